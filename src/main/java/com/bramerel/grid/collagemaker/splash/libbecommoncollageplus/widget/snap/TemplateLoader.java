/*
 * Fills a SnapItem from a JSON asset. It reads the file at the item's asset path into one string,
 * then parses the typeId, width, height and startY keys into the item. Any failure along the way
 * yields null instead of an exception.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class TemplateLoader {

    /**
     * On success it returns the same instance it was given. It returns null for a null item, a
     * null or empty path, an unreadable or empty file, or a missing or mistyped key.
     */
    public static SnapItem loadConfig(SnapItem snapItem, Context context) {
        if (null == snapItem
                || null == snapItem.getAssetPath()
                || snapItem.getAssetPath().length() <= 0) {
            return null;
        }

        String jsonString = readAssetText(snapItem.getAssetPath(), context);
        if (null == jsonString || jsonString.length() <= 0) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String typeId = jsonObject.getString("typeId");
            int width = jsonObject.getInt("width");
            int height = jsonObject.getInt("height");
            int startY = jsonObject.getInt("startY");

            // The setters run only after all four reads have succeeded, so a failed parse leaves
            // the item unchanged.
            snapItem.setTypeId(typeId);
            snapItem.setWidth(width);
            snapItem.setHeight(height);
            snapItem.setStartY(startY);

        } catch (Exception e) {
            return null;
        }

        return snapItem;
    }

    /**
     * Returns null if the asset cannot be opened or read. The text is decoded with the platform
     * default charset.
     */
    public static String readAssetText(String path, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(path);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            String str;
            // readLine strips line terminators, so the lines are joined with nothing between them;
            // JSON tokens need no newline to separate them.
            while (null != (str = bufferedReader.readLine())) {
                stringBuilder.append(str);
            }
            bufferedReader.close();
        } catch (Exception e) {
            return null;
        }
        return stringBuilder.toString();
    }
}

/*
 * Fills a SnapItem from the JSON asset named by its path. readAsset loads the whole asset as one
 * string, and loadTemplate parses typeId, width, height and startY from it into the same item,
 * which it then returns. A missing path, an unreadable or empty asset, or an absent or mistyped
 * key all yield null.
 */
package com.bramerel.grid.collagemaker.splash.sapp.snap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class TemplateLoader {

	public static SnapItem loadTemplate(SnapItem snapItem, Context context) {
		if (snapItem == null || snapItem.getPath() == null
				|| snapItem.getPath().length() <= 0)
			return null;
		String content = readAsset(snapItem.getPath(), context);
		if (content == null || content.length() <= 0)
			return null;
		// All keys are read before any setter runs, so a failed parse leaves the item unchanged.
		try {
			JSONObject jObj = new JSONObject(content);
			String typeID = jObj.getString("typeId");
			int width = jObj.getInt("width");
			int height = jObj.getInt("height");
			int startY = jObj.getInt("startY");
			snapItem.setTypeId(typeID);
			snapItem.setWidth(width);
			snapItem.setHeight(height);
			snapItem.setStartY(startY);
			return snapItem;
		} catch (Exception e) {
			return null;
		}
	}

	public static String readAsset(String assetName, Context ctx) {

		StringBuilder sb = new StringBuilder();

		// Any failure to open or read the asset returns null rather than a partial string.
		try {
			AssetManager am = ctx.getAssets();
			InputStream is = am.open(assetName);

			BufferedReader br = new BufferedReader(new InputStreamReader(is));

			String line;
			// readLine strips line breaks, so the lines are appended with no separators between
			// them.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
		} catch (Exception e) {
			return null;
		}

		return sb.toString();
	}
}

/*
 * Builds OnlineMaterial records by scanning the folder of one material type on the device. Nothing
 * is downloaded or unpacked here. Each record's paths are computed from the folder layout whether
 * or not those files exist.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.material;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcmsquare.io.FileUtils;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the materials of one type that are stored on this device. Each material lives in its own
 * folder <filesDir>/material/<type>/<uniqueName>/ holding "icon", "JSONInfo.txt" and the unpacked
 * content folder <uniqueName>/.
 */
public class MaterialLoader {

    private static final String MATERIAL_DIR = "material";

    /**
     * Returns a new, modifiable list, ordered by folder name; empty when nothing is stored.
     */
    public static List<OnlineMaterial> loadMaterials(Context context, String type) {
        List<OnlineMaterial> materials = new ArrayList<OnlineMaterial>();
        // A null context or type yields the empty list rather than an exception.
        if (context == null || type == null) {
            return materials;
        }
        File typeDir = new File(new File(context.getFilesDir(), MATERIAL_DIR), type);
        File[] dirs = typeDir.listFiles();
        // listFiles gives null when the type folder does not exist or cannot be read.
        if (dirs == null) {
            return materials;
        }
        // All entries share one parent, so sorting the File objects orders them by folder name.
        Arrays.sort(dirs);
        for (File dir : dirs) {
            // Stray plain files in the type folder are skipped.
            if (!dir.isDirectory()) {
                continue;
            }
            String uniqueName = dir.getName();
            OnlineMaterial material = new OnlineMaterial();
            material.setContext(context);
            material.setFunName(type);
            material.setName(uniqueName);
            material.setUniqueName(uniqueName);
            material.setRootFileName(dir.getAbsolutePath());
            // For folder "abc" the content is ".../abc/abc" and the zip ".../abc/abc.zip".
            material.setContentFilePath(new File(dir, uniqueName).getAbsolutePath());
            material.setZipFilePath(new File(dir, uniqueName + ".zip").getAbsolutePath());
            material.setIconFileName(new File(dir, "icon").getAbsolutePath());
            material.setIconType(ResourceItem2.IconType.CACHE);
            File info = new File(dir, "JSONInfo.txt");
            if (info.isFile()) {
                // Without a JSONInfo.txt the material's JSON info is left unset; an unreadable
                // file sets it to null.
                material.setMaterialJSONInfo(readText(info));
            }
            materials.add(material);
        }
        return materials;
    }

    private static String readText(File file) {
        try {
            return FileUtils.readFile(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Keeps a process-wide list of online materials for each string key, along with a flag saying
 * whether that list is stale. load fills both maps from MaterialLoader and drops materials whose
 * content is not on disk. getMaterials and isStale read the maps back, and both work even before
 * any load has run.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.cache;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.onlinestore.material.MaterialLoader;
import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MaterialCache {

    private static Map<String, List<OnlineMaterial>> materialsByKey;
    private static Map<String, Boolean> staleFlags;

    private static String defaultKey = "default";

    public static void load(Context context, String key) {

        if (materialsByKey == null) {
            materialsByKey = new HashMap<String, List<OnlineMaterial>>();
        }
        if (staleFlags == null) {
            staleFlags = new HashMap<String, Boolean>();
        }

        List<OnlineMaterial> materials = MaterialLoader.loadMaterials(context, key);
        // The list is stored before it is filtered, so the removals below shrink the cached list
        // too; three loaded materials with one missing its content leave two cached and the key
        // stale.
        materialsByKey.put(key, materials);
        staleFlags.put(key, false);

        // drop materials whose content is missing and mark the key as stale
        Iterator<OnlineMaterial> iterator = materials.iterator();
        while (iterator.hasNext()) {
            OnlineMaterial mat = iterator.next();
            if (!mat.isContentDownloaded()) {
                iterator.remove();
                staleFlags.put(key, true);
            }
        }
        
        if (materials.size() == 0) {
            staleFlags.put(key, true);
        }
    }

    public static List<OnlineMaterial> getMaterials(String key) {
        if (materialsByKey != null) {
            return materialsByKey.get(key);
        }
        return null;
    }

    /**
     * Only the lists are emptied; stale flags remain, so isStale keeps reporting the result of the
     * last load.
     */
    public static void clear() {
        if (materialsByKey != null) {
            materialsByKey.clear();
        }
    }

    public static boolean isStale(String key) {
        // A key that was never loaded counts as stale.
        if (staleFlags == null || staleFlags.get(key) == null) {
            return true;
        }
        return staleFlags.get(key);
    }

}

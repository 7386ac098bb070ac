/*
 * Checks that the material cache loads, for each type, only materials stored under
 * files/material/<type>/<name> that have both a JSONInfo.txt and an unpacked content folder. It
 * also checks that a type is flagged stale when a material was dropped or nothing was found.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.cache;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.onlinestore.activity.MWOnlineBgStoreActivity;
import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MaterialCacheTest {

    /**
     * Lays out one material: a folder whose JSONInfo.txt holds {"name":...}, plus, when unpacked,
     * a nested folder of the same name with a subfolder 1 inside.
     */
    private static File material(Context context, String type, String name, boolean unpacked) throws Exception {
        File dir = new File(context.getFilesDir(), "material/" + type + "/" + name);
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "JSONInfo.txt"))) {
            w.write("{\"name\":\"" + name + "\"}");
        }
        if (unpacked) {
            new File(dir, name + "/1").mkdirs();
        }
        return dir;
    }

    @Test
    public void keepsOnlyUnpackedMaterialsOfTheType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String type = MWOnlineBgStoreActivity.MATERIAL_TYPE;
        File spring = material(context, type, "spring", true);
        material(context, type, "summer", false);        // downloaded but not unpacked
        material(context, "sticker", "cats", true);       // another type

        MaterialCache.load(context, type);
        List<OnlineMaterial> bgs = MaterialCache.getMaterials(type);
        assertEquals(1, bgs.size());
        OnlineMaterial m = bgs.get(0);
        assertEquals("spring", m.getUniqueName());
        // The content path is the nested folder named after the material, not the material folder
        // itself.
        assertEquals(new File(spring, "spring").getAbsolutePath(), m.getContentFilePath());
        assertEquals("{\"name\":\"spring\"}", m.getMaterialJSONInfo());
        // a material was dropped, so the key is stale
        assertTrue(MaterialCache.isStale(type));

        MaterialCache.load(context, "sticker");
        assertEquals(1, MaterialCache.getMaterials("sticker").size());
        // Every stored sticker material loaded, so that type is not stale.
        assertFalse(MaterialCache.isStale("sticker"));

        // nothing stored yet: an empty list, stale
        MaterialCache.load(context, "frame");
        assertTrue(MaterialCache.getMaterials("frame").isEmpty());
        // A type with no folder gives an empty list, and it still counts as stale.
        assertTrue(MaterialCache.isStale("frame"));
    }
}

package com.bramerel.grid.collagemaker.splash.libcmsquare.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlusSettingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EffectCategory film = new EffectCategory();

    /** A downloaded store item as the store leaves it: <material dir>/<name>/<name>/<file>. */
    private File download(String fun, String name, String title) throws Exception {
        File folder = new File(OnlineStoreParser.getMaterialDir(context, fun), name);
        new File(folder, name).mkdirs();
        assertTrue(new File(folder, name + "/1.png").createNewFile());
        PreferenceUtils.put(context, "group_names", name, title);
        return folder;
    }

    /** An effect of the store; downloaded, its files are where IconListLoader unzips them. */
    private EffectItem effect(String uniqid, String name, boolean downloaded) throws Exception {
        File dir = new File(context.getFilesDir(), "effects/" + uniqid + "/desicons");
        dir.mkdirs();
        if (downloaded) {
            assertTrue(new File(dir, "1.jdata").createNewFile());
        }
        EffectItem item = new EffectItem();
        item.setUniqid(uniqid);
        item.setName(name);
        item.setDescIconDir(dir.getPath() + "/");
        return item;
    }

    @After
    public void forgetEffects() {
        MaterialGroupManager.getInstance().getGroups().remove(film);
    }

    private static RecyclerView page(PlusSettingActivity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.recyclerview_tab)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (RecyclerView) pager.getChildAt(i);
        }
        return null;
    }

    private static String title(RecyclerView page, int row) {
        return ((TextView) page.getChildAt(row).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void listsDownloadedStickersAndEffectsAndDeleteRemovesThem() throws Exception {
        File sticker = download("sticker", "s1", "Stars");
        EffectItem warm = effect("e1", "Warm", true);
        film.addItem(warm);
        film.addItem(effect("e2", "Cold", false));   // in the store, not downloaded
        MaterialGroupManager.getInstance().getGroups().add(film);

        PlusSettingActivity activity = Robolectric.setupActivity(PlusSettingActivity.class);
        RecyclerView stickers = page(activity, 0);
        assertEquals(6, stickers.getAdapter().getItemCount()); // s1 and the five built-in groups
        assertEquals("Stars", title(stickers, 0));
        assertEquals(View.INVISIBLE, stickers.getChildAt(1).findViewById(R.id.btn_delete).getVisibility());
        stickers.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertEquals(5, stickers.getAdapter().getItemCount());
        assertEquals(0, sticker.list().length);

        RecyclerView effects = page(activity, 2);
        assertEquals(1, effects.getAdapter().getItemCount());
        assertEquals("Warm", title(effects, 0));
        effects.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertFalse(warm.getData());
        assertEquals(0, effects.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

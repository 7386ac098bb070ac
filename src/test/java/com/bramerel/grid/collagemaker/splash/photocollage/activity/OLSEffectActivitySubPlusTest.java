package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.content.Intent;
import android.widget.ListView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OLSEffectActivitySubPlusTest {

    private static EffectItem effect(String id, String name) {
        EffectItem item = new EffectItem();
        item.setId(id);
        item.setName(name);
        return item;
    }

    @Test
    public void showsTheEffectsByCategoryAndAnswersTheTappedOne() {
        // the effect list as the effect manager holds it once loaded
        EffectCategory category = new EffectCategory();
        category.setName("Film");
        category.addItem(effect("11", "Warm"));
        category.addItem(effect("12", "Cold"));
        List<EffectCategory> groups = MaterialGroupManager.getInstance().getGroups();
        groups.add(category);
        try {
            OLSEffectActivitySubPlus store = Robolectric.buildActivity(OLSEffectActivitySubPlus.class,
                    new Intent().putExtra("effect_home_more", "true")
                            .putExtra("effect_home_select", effect("12", "Cold"))).setup().get();
            ListView list = store.findViewById(R.id.ols_effect_list);
            int title = list.getCount() - 3;
            assertEquals("Film", list.getItemAtPosition(title));
            assertEquals(title + 2, list.getCheckedItemPosition());   // the preselected "Cold"

            shadowOf(list).performItemClick(title);   // a category title does nothing
            assertEquals(false, store.isFinishing());
            shadowOf(list).performItemClick(title + 1);
            ShadowActivity shadow = shadowOf(store);
            assertTrue(store.isFinishing());
            assertEquals(113, shadow.getResultCode());
            assertEquals("11", ((EffectItem) shadow.getResultIntent().getSerializableExtra("effect_home_select")).getId());
        } finally {
            groups.remove(category);
        }
    }
}

package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.photocollage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The effect store opened from the home screen: the online effects by category. Tapping an effect
 * applies it: result 113 with the effect as "effect_home_select", which the home screen hands on
 * to the photo editor. An effect passed in as "effect_home_select" is shown selected.
 */
public class OLSEffectActivitySubPlus extends Activity {

    private final List<EffectItem> rowItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_ols_effect_sub_plus);

        List<String> rows = new ArrayList<>();
        for (EffectCategory category : MaterialGroupManager.getInstance().getGroups()) {
            rows.add(category.getTitle());
            rowItems.add(null);
            for (EffectItem item : category.getItems()) {
                rows.add("    " + item.getName());
                rowItems.add(item);
            }
        }

        ListView list = (ListView) findViewById(R.id.ols_effect_list);
        list.setEmptyView(findViewById(R.id.ols_effect_empty));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EffectItem item = rowItems.get(position);
                if (item != null) {
                    Intent data = new Intent();
                    data.putExtra("effect_home_select", item);
                    setResult(113, data);
                    finish();
                }
            }
        });

        EffectItem selected = (EffectItem) getIntent().getSerializableExtra("effect_home_select");
        for (int i = 0; selected != null && i < rowItems.size(); i++) {
            if (rowItems.get(i) != null && TextUtils.equals(rowItems.get(i).getId(), selected.getId())) {
                list.setItemChecked(i, true);
                list.setSelection(i);
                break;
            }
        }

        findViewById(R.id.ols_effect_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

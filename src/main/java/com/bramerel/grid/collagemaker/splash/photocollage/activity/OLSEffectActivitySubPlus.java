/*
 * Effect store screen built from MaterialGroupManager's groups. ItemListBuilder's list items
 * become RecyclerView rows in a two-column grid, and a parallel list records what each row opens.
 * Taps go through choose(), which returns an effect at once when getData() is true and otherwise
 * shows the progress view until IconListLoader reports. handBack() then sets the result and
 * finishes. A group title opens an OnlineStoreEffectD2View page laid over the list, and taps on
 * that page also go through choose().
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.adapter.StoreAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.manager.IconListLoader;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.manager.ItemListBuilder;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.ListItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.StoreItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter.StyleStoreListAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view.OnlineStoreEffectD2View;
import com.bramerel.grid.collagemaker.splash.photocollage.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The effect store: the banner, then each group's title and its effects' icons. A group's title
 * opens its page; a tapped effect is downloaded and unzipped first if need be, then handed back
 * as "effect_home_select": with 113 when opened from a group's More ("effect_home_more"), with
 * RESULT_OK when opened for one effect (the home screen's pending item), whose download starts at
 * once.
 */
public class OLSEffectActivitySubPlus extends Activity {

    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_ols_effect_sub_plus);
        progress = findViewById(R.id.ols_effect_progress);
        findViewById(R.id.ols_effect_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // rows of the list, and what a tap on each opens: the group of a title, else an effect
        final List<StoreItem> rows = new ArrayList<>();
        // targets.get(i) is what row i opens, so both lists must grow together; every add below is
        // paired.
        final List<Object> targets = new ArrayList<>();
        List<EffectCategory> groups = MaterialGroupManager.getInstance().getGroups();
        // Each TITLE item takes the next group from this iterator, so the n-th title opens the
        // n-th group.
        Iterator<EffectCategory> titles = groups.iterator();
        for (ListItem item : new ItemListBuilder(this, groups).getItems()) {
            StoreItem row = new StoreItem();
            if (item.getType() == ListItem.Type.TITLE) {
                row.setType(StoreItem.Type.TITLE);
                row.setShowText(item.getShowText());
                targets.add(titles.next());
            } else if (!item.getEffects().isEmpty()) {
                // Only an item's first effect is shown and opened.
                EffectItem effect = item.getEffects().get(0);
                boolean banner = item.getType() == ListItem.Type.VPBANNER;
                row.setType(banner ? StoreItem.Type.BIGIMAGE : StoreItem.Type.NORMAL);
                // A banner row shows the effect's icon path, a normal row its icon.
                row.setIconFileName(banner ? effect.getIconPath() : effect.getIcon());
                targets.add(effect);
            } else {
                // An item with no effects adds neither a row nor a target, which keeps the two
                // lists aligned.
                continue;
            }
            rows.add(row);
        }
        // The empty view shows only when no row was added.
        findViewById(R.id.ols_effect_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);

        RecyclerView list = (RecyclerView) findViewById(R.id.ols_effect_list);
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Normal icons take one of the two columns, and titles and banners span both. Rows
                // BIGIMAGE, TITLE, NORMAL, NORMAL lay out as a banner line, a title line, then two
                // icons side by side.
                return rows.get(position).getType() == StoreItem.Type.NORMAL ? 1 : 2;
            }
        });
        list.setLayoutManager(layout);
        list.setAdapter(new StoreAdapter(this, rows) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time indexes targets, which line up with
                        // rows.
                        Object target = targets.get(position);
                        if (target instanceof EffectCategory) {
                            openGroup((EffectCategory) target);
                        } else {
                            choose((EffectItem) target);
                        }
                    }
                });
            }
        });

        EffectItem selected = (EffectItem) getIntent().getSerializableExtra("effect_home_select");
        // An effect passed in is chosen at once, loading it first if needed, unless the screen was
        // opened from a group's More.
        if (selected != null && !fromMore()) {
            choose(selected);
        }
    }

    private boolean fromMore() {
        // Only the string extra "true" counts as opened from More.
        return "true".equals(getIntent().getStringExtra("effect_home_more"));
    }

    /** The group's page: its first entry gives the title and banner, the others its effects. */
    private void openGroup(final EffectCategory category) {
        OnlineGroup group = new OnlineGroup();
        OnlineContent head = new OnlineContent();
        head.setName(category.getTitle());
        group.addContent(head);
        for (EffectItem effect : category.getItems()) {
            // The first effect's icon path is stored once on the head entry, as its backup2.
            if (head.getBackup2() == null) {
                head.setBackup2(effect.getIconPath());
            }
            OnlineContent cell = new OnlineContent();
            cell.setName(effect.getName());
            cell.setIconUriPath(effect.getIcon());
            group.addContent(cell);
        }
        final OnlineStoreEffectD2View page = new OnlineStoreEffectD2View(this, group);
        // Back on the page removes it from its parent, which shows the list again.
        page.setOnOnlineStoreEffectD2ViewCallBack(new OnlineStoreEffectD2View.EffectD2Callback() {
            @Override
            public void onBack() {
                ((ViewGroup) page.getParent()).removeView(page);
            }
        });
        // cell p shows entry p + 1, the group's effect p; the cells carry no zip of their own, the
        // store downloads the effect
        page.setStyleItemClickListener(new StyleStoreListAdapter.StyleItemClickListener() {
            @Override
            public void onItemClick(View view, int position, OnlineContent content) {
                // The tap is resolved against the category's own effect rather than the
                // OnlineContent, so choose() loads and returns that effect.
                choose(category.getItems().get(position));
            }
        });
        // over the list, under the download's progress
        ViewGroup frame = (ViewGroup) progress.getParent();
        // Inserted at the progress view's index, which moves the progress view after the page so
        // it is drawn on top.
        frame.addView(page, frame.indexOfChild(progress), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void choose(final EffectItem effect) {
        // When getData() is true the effect is handed back without loading.
        if (effect.getData()) {
            handBack(effect);
            return;
        }
        // Progress stays visible until the load reports; success finishes the screen, so only the
        // error path hides it.
        progress.setVisibility(View.VISIBLE);
        new IconListLoader(this, effect).setListener(new IconListLoader.LoadCallback() {
            @Override
            public void onComplete() {
                handBack(effect);
            }

            @Override
            public void onError() {
                progress.setVisibility(View.GONE);
                Toast.makeText(OLSEffectActivitySubPlus.this, R.string.material_download_failed,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handBack(EffectItem effect) {
        // 113 answers a request from More, and RESULT_OK answers the home screen's pending item.
        // The effect goes back under the same "effect_home_select" key it arrived under.
        setResult(fromMore() ? 113 : RESULT_OK, new Intent().putExtra("effect_home_select", effect));
        finish();
    }
}

/*
 * Builds a pager of three reorderable lists, with a tab strip kept in step with it. createPage
 * makes each page from an adapter and the item list that page reorders. One field, dragFrom, is
 * shared by every page and every adapter listener. An adapter's drag callback stores the touched
 * row's position there. The page then captures the rest of the gesture and moves the row as the
 * finger passes other rows. On release it writes each row's index into the preference file named
 * by the page's category. StickerDataSource reads the sticker values back when it builds its
 * groups, and storedPosition reads the effect values back when loadEffects sorts.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.libcmsquare.background.BgManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.res.PlusEffectRes;
import com.bramerel.grid.collagemaker.splash.libcmsquare.io.FileUtils;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.ResourceCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.adapter.EffectListAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.adapter.StickerListAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.adapter.TabAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.adapter.ViewPagerAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar.StickerDataSource;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Manages the materials: one tab each for sticker groups, background groups and downloaded
 * effects. Online entries can be deleted; a row dragged by its handle moves, and the new order is
 * written to the list's order preferences.
 */
public class PlusSettingActivity extends Activity {
    /**
     * Every loaded effect gets this as its group name, so it also begins every effect's order key.
     */
    private static final String EFFECT_GROUP = "effect";
    /**
     * Serves as the effect page's category. Its getName2 names the preference file that both
     * storedPosition and createPage use for effects.
     */
    private final ResourceCategory effectCategory = new ResourceCategory() {
        @Override
        public String getName2() {
            return "EffectOrder";
        }

        @Override
        public List<GroupResource> getResources() {
            return new ArrayList<>();
        }
    };
    /**
     * Adapter position of the row being dragged, or -1 when no drag is in progress. It is shared
     * by all pages and both kinds of listener.
     */
    private int dragFrom = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_setting_plus);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both group pages share this listener. A row's drag handle calls onDragStarted, which
        // arms the drag for that page's next touch events.
        StickerListAdapter.StickerActionListener groupListener = new StickerListAdapter.StickerActionListener() {
            @Override
            public void onItemClicked(int position, ResourceItem2 item) {
            }

            @Override
            public void onDragStarted(boolean isDrag, StickerListAdapter.StickerViewHolder holder) {
                dragFrom = holder.getAdapterPosition();
            }
        };
        List<View> pages = new ArrayList<>();
        // This order fixes the first two pages, with effects added third. It must match the titles
        // array below.
        ResourceCategory[] categories = {new StickerDataSource(this), new BgManager(this)};
        for (ResourceCategory category : categories) {
            List<GroupResource> groups = new ArrayList<>(category.getResources());
            // The same list goes to the adapter and to createPage, which reorders it in place
            // during a drag.
            StickerListAdapter adapter = new StickerListAdapter(this, groups, category);
            adapter.setListener(groupListener);
            pages.add(createPage(adapter, groups, category));
        }
        List<ResourceItem2> effects = loadEffects();
        EffectListAdapter effectAdapter = new EffectListAdapter(this, effects, effectCategory);
        effectAdapter.setListener(new EffectListAdapter.EffectActionListener() {
            @Override
            public void onItemClicked(int position) {
            }

            @Override
            public void onDragStarted(boolean isDrag, EffectListAdapter.EffectViewHolder holder) {
                dragFrom = holder.getAdapterPosition();
            }
        });
        pages.add(createPage(effectAdapter, effects, effectCategory));

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerAdapter(this, pages));
        List<ResourceItem2> tabs = new ArrayList<>();
        int[] titles = {R.string.txt_onlinestore_bottombar_sticker, R.string.txt_onlinestore_bottombar_bg,
                R.string.txt_onlinestore_bottombar_effect};
        for (int title : titles) {
            ResourceItem2 tab = new ResourceItem2();
            tab.setShowText(getString(title));
            tabs.add(tab);
        }
        final TabAdapter tabAdapter = new TabAdapter(this, tabs);
        // A tab click moves the pager, and the page listener below highlights the tab. Together
        // they keep tapping and swiping in step.
        tabAdapter.setListener(new TabAdapter.TabClickListener() {
            @Override
            public void onTabClicked(View view, int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectedPosition(position);
            }
        });
        RecyclerView tabView = (RecyclerView) findViewById(R.id.recyclerview_tab);
        tabView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabView.setAdapter(tabAdapter);
    }

    /**
     * Downloaded effects: the effects of the store whose files IconListLoader has unzipped.
     */
    private List<ResourceItem2> loadEffects() {
        List<ResourceItem2> effects = new ArrayList<>();
        // Walks every store group and keeps only items whose getData() is true. Each one becomes a
        // PlusEffectRes in group "effect", so its order key is "effect" plus its file name.
        for (EffectCategory category : MaterialGroupManager.getInstance().getGroups()) {
            for (EffectItem item : category.getItems()) {
                if (!item.getData()) {
                    continue;
                }
                PlusEffectRes effect = new PlusEffectRes();
                effect.setName(item.getFileName());
                effect.setGroupName(EFFECT_GROUP);
                effect.setOlFilePath(item.getDirectory());
                effect.setShowText(item.getName());
                // The first file that the ".jdata" suffix filter returns becomes the icon, and
                // with none the icon name is null. listFiles gives no fixed order, so "first" is
                // whichever file it returns first.
                File[] icons = new File(item.getDirectory()).listFiles(new FileUtils.SuffixFilter(".jdata"));
                effect.setIconFileName(icons.length > 0 ? icons[0].getPath() : null);
                effect.setIconType(ResourceItem2.IconType.ONLINE);
                effects.add(effect);
            }
        }
        // Example: saved positions A=2, B=0, C=1 give [B, C, A]. Collections.sort is stable, so
        // effects that tie, including unsaved ones that all read as 0, keep the store's group and
        // item order.
        Collections.sort(effects, new Comparator<ResourceItem2>() {
            @Override
            public int compare(ResourceItem2 a, ResourceItem2 b) {
                return Integer.compare(storedPosition(a), storedPosition(b));
            }
        });
        return effects;
    }

    private int storedPosition(ResourceItem2 effect) {
        // Looks up the effect's order key in "EffectOrder". A missing or non-numeric value counts
        // as 0.
        String value = PreferenceUtils.getString(this, effectCategory.getName2(), orderKey(effect));
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Effects are stored under group name + name, as EffectListAdapter keys them. */
    private static String orderKey(ResourceItem2 item) {
        // Example: an effect in group "effect" named "abc" is stored under "effectabc", while any
        // other item uses its bare name.
        return item instanceof PlusEffectRes ? ((PlusEffectRes) item).getGroupName() + item.getName() : item.getName();
    }

    /**
     * A list page that, once a row's drag handle is touched, moves that row to the row under the
     * finger and on release stores every row's index as its position.
     */
    private <T extends ResourceItem2> RecyclerView createPage(RecyclerView.Adapter adapter, final List<T> items,
                                                             final ResourceCategory category) {
        // Subclassed so that the page, rather than its rows, takes the touch stream once a drag is
        // armed.
        RecyclerView page = new RecyclerView(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                int action = e.getActionMasked();
                // Clears a drag whose gesture ended before the page captured it, so a leftover
                // dragFrom cannot hijack the next gesture.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    dragFrom = -1;
                }
                // Returning true while armed sends the rest of the gesture to onTouchEvent below
                // instead of to the row views.
                return dragFrom >= 0 || super.onInterceptTouchEvent(e);
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (dragFrom < 0) {
                    return super.onTouchEvent(e);
                }
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_MOVE) {
                    // Asks rowAt for the adapter position under the finger. The move is ignored
                    // when that position is out of range (including -1) or is the dragged row
                    // itself.
                    int to = rowAt(this, e.getY());
                    if (to >= 0 && to < items.size() && to != dragFrom) {
                        // Example: [A,B,C,D] with dragFrom 0 and the finger over row 2. Removing A
                        // gives [B,C,D], and adding it at 2 gives [B,C,A,D]. dragFrom then becomes
                        // 2, so the next move starts from A's new place.
                        items.add(to, items.remove(dragFrom));
                        dragFrom = to;
                        getAdapter().notifyDataSetChanged();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // On release or cancel the drag stops and the whole order is saved. Each
                    // item's current index is written as a string under its order key, replacing
                    // earlier values. Example: [B,C,A] stores B=0, C=1, A=2.
                    dragFrom = -1;
                    for (int i = 0; i < items.size(); i++) {
                        PreferenceUtils.putString(PlusSettingActivity.this, category.getName2(),
                                orderKey(items.get(i)), String.valueOf(i));
                    }
                }
                // Every event is consumed while a drag is armed, so the list does not scroll under
                // the finger.
                return true;
            }
        };
        // A one-column grid lays rows out as a vertical list, which rowAt relies on when it
        // matches a y value to a single row.
        page.setLayoutManager(new GridLayoutManager(this, 1));
        page.setAdapter(adapter);
        return page;
    }

    /**
     * Only attached children are checked, so a row scrolled off screen is never a target. The
     * result is -1 when y falls outside every child, for example below the last row.
     */
    private static int rowAt(RecyclerView list, float y) {
        // The view's own scroll offset is added before y is compared with the children's top and
        // bottom.
        float contentY = y + list.getScrollY();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contentY >= row.getTop() && contentY < row.getBottom()) {
                return list.getChildAdapterPosition(row);
            }
        }
        return -1;
    }
}

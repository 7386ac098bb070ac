/*
 * Backs a pager with one three-column GridView per preset page. Each grid adapter renders every
 * preset string into a preview bitmap by building the same TextDrawer that a tap hands to the
 * label list, so createLabel is the single place a preset drawer is made. Previews are cached per
 * page and rebuilt lazily in getView when they are missing or recycled. onHide recycles and clears
 * them; onShow makes every grid call getView again, which draws them anew.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.fontlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textdraw.background.TextBackgroundDrawerHost;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWShowTextStickerView;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Three pages of preset labels (new year, love, label), each a grid of label previews. Tapping a
 * preset gives the label list a new drawer made from it. The previews are drawn on onShow and
 * freed on onHide.
 */
public class LabelPagerAdapter extends PagerAdapter {

    /**
     * Page i takes its preset strings from entry i, and the page count equals this array's length.
     */
    private static final int[] TEXT_ARRAYS = {R.array.label_new_year, R.array.label_love, R.array.label_label};
    /**
     * Band colours cycle by page plus index: page 1, preset 5 gives (1 + 5) % 4 = 2, the third
     * colour.
     */
    private static final int[] BG_COLORS = {R.color.text_bg_color_3, R.color.text_bg_color_7,
            R.color.text_bg_color_11, R.color.text_bg_color_15};

    private final MWListLabelView listLabelView;
    private final Context context;
    private final List<LabelGridAdapter> pages = new ArrayList<LabelGridAdapter>();

    public LabelPagerAdapter(MWListLabelView listLabelView) {
        this.listLabelView = listLabelView;
        this.context = listLabelView.getContext();
        for (int i = 0; i < TEXT_ARRAYS.length; i++) {
            pages.add(new LabelGridAdapter(i));
        }
    }

    /** A new drawer for preset index of page: its text, white letters on a coloured band. */
    public TextDrawer createLabel(int page, int index) {
        // The array is read again on each call; an index outside it throws rather than returning
        // null.
        String[] texts = context.getResources().getStringArray(TEXT_ARRAYS[page]);
        TextDrawer drawer = new TextDrawer(context, texts[index]);
        drawer.setTextAlign(TextDrawer.TextAlign.CENTER);
        drawer.setTextColor(0xFFFFFFFF);
        int bg = context.getResources().getColor(BG_COLORS[(page + index) % BG_COLORS.length]);
        // The band goes in the centre background slot and the other four slots stay empty.
        drawer.setTextBackground(new TextBackgroundDrawerHost.TextBackgroundDrawer(drawer,
                new ColorDrawable(bg), new Rect(-15, -10, 15, 10)), null, null, null, null);
        return drawer;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(pages.get(position));
        // Each tap builds a fresh drawer from the captured page and the tapped grid index, so the
        // drawer used to make the preview is never handed out.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                listLabelView.onLabelSelected(createLabel(position, index));
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the grid that instantiateItem added.
        container.removeView((View) object);
    }

    public void onShow() {
        for (LabelGridAdapter page : pages) {
            // notifyDataSetChanged makes the grid ask getView again, which redraws previews that
            // onHide recycled.
            page.notifyDataSetChanged();
        }
    }

    public void onHide() {
        for (LabelGridAdapter page : pages) {
            // After recycling, getView renders each preview again the next time it is asked for.
            page.recycle();
        }
    }

    /**
     * Grid adapter of one page. icons is indexed by preset position and can hold null gaps for
     * presets not drawn yet.
     */
    private class LabelGridAdapter extends BaseAdapter {
        private final int page;
        private final List<Bitmap> icons = new ArrayList<Bitmap>();

        LabelGridAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // The count follows the same string array that createLabel indexes, so every grid
            // position is a valid preset.
            return context.getResources().getStringArray(TEXT_ARRAYS[page]).length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled grid cell is reused when it is already an ImageView.
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            int size = (int) context.getResources().getDimension(R.dimen.label_item_size);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An entry that is missing, or that onHide recycled, is rendered again from a new
            // drawer.
            Bitmap icon = position < icons.size() ? icons.get(position) : null;
            if (icon == null || icon.isRecycled()) {
                icon = MWShowTextStickerView.renderTextDrawer(createLabel(page, position));
                // Pads with nulls so that set works when the grid asks for a later position before
                // the earlier ones.
                while (icons.size() <= position) {
                    icons.add(null);
                }
                icons.set(position, icon);
            }
            image.setImageBitmap(icon);
            return image;
        }

        /**
         * Every cached preview is recycled and the list is emptied, so the next getView for any
         * position renders again.
         */
        void recycle() {
            for (Bitmap b : icons) {
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
            icons.clear();
        }
    }
}

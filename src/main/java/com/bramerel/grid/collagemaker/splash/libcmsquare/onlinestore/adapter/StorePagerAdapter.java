/*
 * Pages a ViewPager through a fixed list of prebuilt views, while an optional list of groups
 * supplies the page titles. The two lists are matched by index only. The page count comes from the
 * views, and a title is the upper-cased group name at the same position, or empty when no group is
 * there. setItems affects titles only, never the pages.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;

import java.util.List;

public class StorePagerAdapter extends PagerAdapter {
    private Context context;
    private List<OnlineGroup> items;
    private List<View> views;

    public StorePagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    public void setItems(List<OnlineGroup> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.items != null && this.items.size() > position && this.items.get(position) != null ? this.items.get(position).getGroupName().toUpperCase() : "";
    }
}

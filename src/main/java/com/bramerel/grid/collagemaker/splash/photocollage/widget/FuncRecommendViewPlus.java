/*
 * Shows a horizontal strip of collage items and starts photo selection when one is tapped.
 * Construction inflates the layout, fills the list from FreeCollageItemLoader through a
 * BackgroundAdapter, and registers this view as the item click listener.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background.BackgroundAdapter;
import com.bramerel.grid.collagemaker.splash.libfreecollage.Application.IntHolder;
import com.bramerel.grid.collagemaker.splash.libfreecollage.item.CollageItem;
import com.bramerel.grid.collagemaker.splash.libfreecollage.res.bg.provider.FreeCollageItemLoader;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlus;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import java.util.List;

public class FuncRecommendViewPlus extends RelativeLayout implements AdapterView.OnItemClickListener {
    private MWWBHorizontalListView horizontalListView;

    public FuncRecommendViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.sl_view_func_recommend_plus, this, true);
        horizontalListView = (MWWBHorizontalListView) findViewById(R.id.home_hot_horizontal_listview);

        setUpAdapter();
    }
    
    private void setUpAdapter() {
        List<CollageItem> collageItems = new FreeCollageItemLoader(getContext(), 19).getItems();
        // The loader's list is copied into an array because BackgroundAdapter is built from an
        // array.
        CollageItem[] items = new CollageItem[collageItems.size()];
        for (int i = 0; i < collageItems.size(); i++) {
            items[i] = collageItems.get(i);
        }

        BackgroundAdapter adapter = new BackgroundAdapter(getContext(), items);
        // -1 matches no index, so no item starts out marked as selected.
        adapter.setSelectedPosition(-1);
        horizontalListView.setAdapter(adapter);
        horizontalListView.setOnItemClickListener(this);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Every item opens the same photo selector with up to 9 photos and collage style Free;
        // only the stored position differs between taps.
        intent.setClass(getContext(), MyPhotoSelectActivityPlus.class);
        intent.putExtra("maxPhotoCount", 9);
        // The tapped position travels through the static IntHolder and not as an Intent extra, so
        // it is set before the activity starts and whatever reads it must look there.
        IntHolder.setValue(position);
        intent.putExtra("collage_style", "Free");
        getContext().startActivity(intent);
    }
}

/*
 * Lets a subclass pick one photo: it supplies onPhotoPicked and receives the tapped photo's Uri.
 * onCreate starts the scan controller, sets up the loader singleton with a MediaSource, registers
 * a callback and then calls load; the callback releases the loader and builds a pager with one tab
 * and one page per album. ViewPager creates pages as needed, and every page's grid adapter is
 * tracked so destroyItem and onDestroy can recycle its views. onDestroy also stops the scan
 * controller.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.grid.PhotoGridAdapter;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumData;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumsLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaLoaderManager;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaScanController;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaSource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Single photo picker: one tab and one page of thumbnails per album; a tap on a thumbnail hands
 * that photo's Uri to onPhotoPicked.
 */
public abstract class BMCommonSinglePhotoSelectorActivity extends MWFragmentActivityTemplate {

    /**
     * Four thumbnails per row; each cell is a square a quarter of the screen width.
     */
    private static final int COLUMNS = 4;

    private ViewPager pager;
    private StPagerSlidingTabStrip tabStrip;
    private AlbumPagerAdapter pagerAdapter;

    public abstract void onPhotoPicked(Uri uri);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_mw_ps_single_selector);
        MediaScanController.start();

        pager = (ViewPager) findViewById(R.id.pager);
        tabStrip = (StPagerSlidingTabStrip) findViewById(R.id.tabs);
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // init must come before getInstance, which returns the loader set up here.
        MediaLoaderManager.init(this, new MediaSource());
        MediaLoaderManager loader = MediaLoaderManager.getInstance();
        // The callback is registered before load is called, so it is in place when the result is
        // reported.
        loader.setCallback(new AlbumsLoadCallback() {
            @Override
            public void onLoaded(AlbumData data) {
                // Releases the loader once its data has arrived, then hands the albums on for
                // display.
                MediaLoaderManager.release();
                showAlbums(data);
            }
        });
        loader.load();
    }

    private void showAlbums(AlbumData data) {
        // The result can arrive after the activity has begun finishing; pages are built then only
        // if it is still running.
        if (isFinishing() || pager == null) {
            return;
        }
        // Null data shows a message and leaves the pager without an adapter.
        if (data == null) {
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
            return;
        }
        pagerAdapter = new AlbumPagerAdapter(data.getAlbums());
        pager.setAdapter(pagerAdapter);
        // The tab strip is bound only after the pager has an adapter, since the tabs take their
        // titles from it.
        tabStrip.setViewPager(pager);
    }

    @Override
    protected void onDestroy() {
        // Stops the scan controller started in onCreate.
        MediaScanController.stop();
        if (pagerAdapter != null) {
            // Recycles the views of every page still alive.
            pagerAdapter.release();
            pagerAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * One grid of thumbnails per album, titled with the album name.
     */
    private class AlbumPagerAdapter extends PagerAdapter {

        private final List<List<BMImageMediaItem>> albums;
        /**
         * Holds the adapters of pages created and not yet destroyed.
         */
        private final List<PhotoGridAdapter> gridAdapters = new ArrayList<PhotoGridAdapter>();

        AlbumPagerAdapter(List<List<BMImageMediaItem>> albums) {
            this.albums = albums;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            List<BMImageMediaItem> album = albums.get(position);
            // A page's title is the album name read from its first photo; an empty album gets an
            // empty title.
            return album.isEmpty() ? "" : album.get(0).getBucketName();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the GridView itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = new GridView(BMCommonSinglePhotoSelectorActivity.this);
            gridView.setNumColumns(COLUMNS);
            // Integer division: a 1080-pixel-wide screen gives square cells of 270 pixels.
            int cellWidth = ScreenUtils.getScreenWidth(BMCommonSinglePhotoSelectorActivity.this) / COLUMNS;
            final PhotoGridAdapter adapter = new PhotoGridAdapter(BMCommonSinglePhotoSelectorActivity.this, false);
            adapter.setGridView(gridView);
            adapter.setItems(albums.get(position));
            adapter.setItemSize(cellWidth, cellWidth);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // The clicked position is looked up in this page's own adapter, and its Uri
                    // goes to the subclass.
                    BMImageMediaItem item = (BMImageMediaItem) adapter.getItem(pos);
                    onPhotoPicked(item.getUri());
                }
            });
            gridAdapters.add(adapter);
            container.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            GridView gridView = (GridView) object;
            // The adapter is taken back from the grid, so the page needs no separate mapping.
            PhotoGridAdapter adapter = (PhotoGridAdapter) gridView.getAdapter();
            if (adapter != null) {
                adapter.recycleViews();
                gridAdapters.remove(adapter);
            }
            container.removeView(gridView);
        }

        void release() {
            for (PhotoGridAdapter adapter : gridAdapters) {
                adapter.recycleViews();
            }
            // Empties the list after recycling, so it holds no adapters once released.
            gridAdapters.clear();
        }
    }
}

/*
 * Shows the device's photo albums as a list, then swaps to a grid fragment of one album's photos
 * when an album is tapped. Tapping a photo adds it to the choose bar at the bottom and refreshes a
 * "selected of max" counter. Albums load asynchronously through one of two loaders picked by API
 * level, and the shared callback fills the list adapter. The grid fragment is created on the first
 * album tap, then hidden and shown again by the back button and later album taps.
 * MediaScanController is started in onCreate and onStart and stopped in onStop and onDestroy.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumData;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumsLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumsLoader;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaLoaderManager;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaScanController;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaSource;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.view.AlbumListAdapter;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.view.BMPhotoChooseBarView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * Class: BMMultiPhotoSelectorActivity<br>
 * Functional description - 选择图片界面的UI类<br>
 */
public class BMMultiPhotoSelectorActivity extends MWFragmentActivityTemplate implements BMPhotoChooseBarView.ChooseBarListener, ImageGridFragment.ImageClickListener {
    AlbumListAdapter albumAdapter;
    ListView albumListView;
    BMPhotoChooseBarView chooseBarView;
    /**
     * Stays null until the first album is tapped, and is then reused for every later album.
     */
    ImageGridFragment photoGridFragment;
    ImageView backButton;
    TextView countView, titleView;
    Button okButton;
    /**
     * Format string that takes two integers, the number selected and the maximum. It is read in
     * onCreate, so anything that formats the counter must run after that.
     */
    String selectedFormat;
    
    /**
     * 最大图片数显示
     */
    int maxCount = 9; // 选择图片的最大数量
    int minCount = 1;
    private int columnCount = 4;  // 每行的列数
    /**
     * pageIndex and pageOffset are only passed to the grid's setSpacing, and both stay 0 in this
     * class.
     */
    private int pageIndex = 0;
    private int pageOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sl_activity_mw_ps_multi_selector);
        MediaScanController.start();

        albumListView = (ListView) findViewById(R.id.listView1);

        okButton = (Button) findViewById(R.id.btOK);

        selectedFormat = getResources().getString(R.string.photo_selected);
        countView = (TextView) findViewById(R.id.tx_middle);
        // With the default maxCount of 9 the counter starts as format(0, 9).
        String msg = String.format(selectedFormat, 0, maxCount);
        countView.setText(msg);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button hands the work to the choose bar. The ChooseBarListener methods of
                // this class have empty bodies.
                chooseBarView.confirmSelection();
            }
        });

        // API level 10 and below use AlbumsLoader directly. Newer levels use the
        // MediaLoaderManager singleton, which must be initialised with this activity and the
        // source before getInstance, and is released in the callback once the albums are shown.
        if (Build.VERSION.SDK_INT <= 10) {
            MediaSource source = new MediaSource();
            AlbumsLoader loader = new AlbumsLoader(currentContext(), source);
            loader.setCallback(new AlbumsLoadCallback() {
                @Override
                public void onLoaded(AlbumData data) {
                    showAlbums(data);
                    dismissProgress();
                }
            });
            loader.load();
        } else {
            MediaSource source = new MediaSource();
            MediaLoaderManager.init(BMMultiPhotoSelectorActivity.this, source);
            MediaLoaderManager loader = MediaLoaderManager.getInstance();
            loader.setCallback(new AlbumsLoadCallback() {
                @Override
                public void onLoaded(AlbumData data) {
                    showAlbums(data);
                    MediaLoaderManager.release();
                    dismissProgress();
                }
            });
            loader.load();
        }

        titleView = (TextView) findViewById(R.id.tx_title);

        backButton = (ImageView) findViewById(R.id.btBack);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // If the album list is visible the user is at the top level, so Back finishes the
                // activity. Otherwise the grid is showing, and photoGridFragment is non-null
                // because the list is only hidden after the fragment has been created in the item
                // click handler.
                if (albumListView.getVisibility() == View.VISIBLE) {
                    closeActivity();
                } else {
                    if (!photoGridFragment.isHidden()) {
                        // Restores the album title, clears and hides the grid, and brings the list
                        // back.
                        titleView.setText(getResources().getString(R.string.lib_album));
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        photoGridFragment.clear();
                        photoGridFragment.setContext(BMMultiPhotoSelectorActivity.this);
                        transaction.hide(photoGridFragment);
                        transaction.commitAllowingStateLoss();
                        albumListView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        chooseBarView = (BMPhotoChooseBarView) findViewById(R.id.photoChooseBarView1);
        chooseBarView.setOnChooseClickListener(this);
        albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each adapter item is one album held as a list of media items. The cast is
                // unchecked.
                List<BMImageMediaItem> album = (List<BMImageMediaItem>) albumAdapter.getItem(position);
                if (photoGridFragment == null) {
                    // The thumbnail size is a quarter of the screen width, so a 1080 px wide
                    // screen gives 270. This is computed apart from columnCount, even though both
                    // use 4.
                    photoGridFragment = ImageGridFragment.newInstance(ScreenUtils.getScreenWidth(BMMultiPhotoSelectorActivity.this) / 4);
                    photoGridFragment.setSpacing(pageIndex,pageOffset);
                    photoGridFragment.setColumns(columnCount);
                    photoGridFragment.setContext(BMMultiPhotoSelectorActivity.this);
                    photoGridFragment.setListener(BMMultiPhotoSelectorActivity.this);
                    photoGridFragment.setItems(album,false);
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity state has been saved, where commit would throw.
                    getSupportFragmentManager().beginTransaction().add(R.id.container, photoGridFragment).commitAllowingStateLoss();
                } else {
                    photoGridFragment.clear();
                    photoGridFragment.setContext(BMMultiPhotoSelectorActivity.this);
                    // On reuse the grid is cleared first and the context is set again before the
                    // new album's items are loaded with the flag set to true.
                    photoGridFragment.setItems(album,true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(photoGridFragment);
                    transaction.commitAllowingStateLoss();
                }


                String title = albumAdapter.getAlbumName(position);
                titleView.setText(title);
                // INVISIBLE keeps the list's layout space. The back button decides what to do by
                // testing exactly this visibility.
                albumListView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * A null result shows a toast. Otherwise a new adapter is built on every load and attached to
     * the list.
     */
    private void showAlbums(AlbumData data) {
        if (data != null) {
            List<List<BMImageMediaItem>> albums = data.getAlbums();
            Log.v("lb", String.valueOf(albums.size()));
            albumAdapter = new AlbumListAdapter(BMMultiPhotoSelectorActivity.this);
            if (albumListView != null) {
                albumAdapter.setListView(albumListView);
            }
            albumAdapter.setData(data, albums);

            albumListView.setAdapter(albumAdapter);
        } else {
            Toast.makeText(BMMultiPhotoSelectorActivity.this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops scanning, then clears the adapter, grid and bar and drops the references to them
        // before the superclass tears down.
        MediaScanController.stop();
        if (albumAdapter != null) {
            albumAdapter.release();
        }
        albumAdapter = null;
        if (photoGridFragment != null) {
            photoGridFragment.clear();
        }
        photoGridFragment = null;
        if (chooseBarView != null) {
            chooseBarView.clear();
        }
        chooseBarView = null;

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Combined with the call in onCreate, start runs twice on first launch, once from onCreate
        // and once from onStart.
        MediaScanController.start();
        super.onStart();
    }

    @Override
    protected void onStop() {
        MediaScanController.stop();
        super.onStop();
    }

    /**
     * Must be called after onCreate, because it uses selectedFormat, countView and chooseBarView.
     * It always shows 0 selected, so setMaxCount(5) shows format(0, 5) whatever is currently
     * chosen.
     */
    public void setMaxCount(int count) {
        String msg = String.format(selectedFormat, 0, count);
        countView.setText(msg);
        chooseBarView.setMax(count);
        this.maxCount = count;
    }

    @Override
    public void onPhotosChosenWithItems(List<Uri> imgUris, List<BMImageMediaItem> items) {
        // do nothing
    }

    @Override
    public void onPhotosChosen(List<Uri> imgUris) {
    }

    @Override
    public void onImageClick(BMImageMediaItem item, View view) {
        // The count is read back from the bar after adding rather than kept here, so the text
        // always matches what the bar holds.
        chooseBarView.addItem(item);
        String msg = String.format(selectedFormat, chooseBarView.getItemCount(), maxCount);
        countView.setText(msg);
    }

    @Override
    public void onPhotoRemoved(BMImageMediaItem item) {
        // A choose-bar callback that recomputes the counter from the bar's current item count once
        // a photo is removed.
        String msg = String.format(selectedFormat, chooseBarView.getItemCount(), maxCount);
        countView.setText(msg);
    }

    public void closeActivity() {
        // 退出Activity
        finish();
    }

    /**
     * Returns the activity itself. The pre-API-11 AlbumsLoader receives its context this way.
     */
    public Context currentContext() {
        return this;
    }
}

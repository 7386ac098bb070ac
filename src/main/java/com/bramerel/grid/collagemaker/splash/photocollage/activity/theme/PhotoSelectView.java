/*
 * Lets the user pick a set number of device photos for a collage. It loads albums from the media
 * store, shows one album at a time in a photo grid fragment with an album list that can be toggled
 * in its place, and can take a new picture with the camera app. The selection is held in three
 * lists of paths, URIs and decoded bitmaps whose indexes must stay matched; a null entry is an
 * empty slot that the next pick fills. Each pick stores the path and URI at once and decodes the
 * bitmap asynchronously, after which the listener receives the live lists and the focused slot.
 * The host context is cast to FragmentActivity, Activity and MWFragmentActivityTemplate, so it
 * must be all three, and it must pass camera results to onCameraResult.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.grid.PhotoGridFragment;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.grid.PhotoItemView;
import com.bramerel.grid.collagemaker.splash.libfreecollage.loader.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.activity.CollageActivityConfig;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumData;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumsLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumsLoader;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaLoaderManager;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaScanController;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaSource;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.view.AlbumListAdapter;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoSelectView extends FrameLayout {

    private Context context;
    private ListView listView;
    private AlbumListAdapter albumAdapter;
    private PhotoGridFragment photoGrid;
    private PhotoSelectListener listener;
    /**
     * Slot index of the bitmap that was decoded last, or -1 when no slot is focused; it is sent
     * with every selection callback.
     */
    private int focusedIndex = -1;
    /**
     * Path slots. Index i here, in selectedUris and in selectedBitmaps describes the same photo,
     * and setPhotosCount may pad all three with nulls up to maxCount.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Toast text for a refused pick; only setPhotosCount assigns it.
     */
    private String maxHint;
    ArrayList<Uri> selectedUris = new ArrayList<>();
    List<Bitmap> selectedBitmaps = new ArrayList<>();
    /**
     * When this is 1, a grid pick replaces slot 0 instead of filling the next free slot.
     */
    private int maxCount = 1;
    /**
     * Album shown in the grid; a tap in the album list changes it, and onAlbumsLoaded moves it to
     * the album named Camera when there is one.
     */
    private int albumIndex = 0;
    /**
     * Read only when the grid fragment is first created: 1 builds it through newInstanceWithMode
     * with false, and any other value through newInstance.
     */
    int mode = 0;
    private View focusedView = null;
    private FragmentActivity activity;

    /**
     * True while a bitmap decode is pending; loadBitmaps drops requests while it is set.
     */
    boolean loading = false;

    /**
     * Evaluated once, when the view is constructed; openCamera creates the folder if it is
     * missing.
     */
    private final String cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera";

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the view;
     * onCameraResult uses it to leave its worker thread.
     */
    Handler handler = new Handler();

    /**
     * Set by openCamera; onCameraResult reads cameraFile to request a media scan of the new shot.
     */
    private Uri cameraUri;
    File cameraFile;
    private String cameraFileName;

    /**
     * Swaps paths, URIs and bitmaps together so their indexes stay matched; out-of-range positions
     * are swallowed by the catch and change nothing.
     */
    public void swapSelected(int fromPosition, int toPosition) {
        try {
            Collections.swap(selectedPaths, fromPosition, toPosition);
            Collections.swap(selectedUris, fromPosition, toPosition);
            Collections.swap(selectedBitmaps, fromPosition, toPosition);
        } catch (Throwable e) {
            // Ignore positions outside the selection
        }
    }

    /**
     * onSelectionChanged receives the same list objects that this view keeps changing, not copies.
     * onDownClick fires from the iv_down button.
     */
    public interface PhotoSelectListener {
        void onSelectionChanged(List<Uri> uriList, List<Bitmap> bitmapList, View focusedView, int focusedIndex);

        void onDownClick();
    }

    public void setOnPhotoSelectViewClickListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public void setOffset(int x, int y) {}

    public PhotoSelectView(@NonNull Context context) {
        super(context);
        // Paired with MediaScanController.stop in release.
        MediaScanController.start();
        initView();
    }

    /**
     * Resizes all three lists to exactly maxCount entries. Extra entries are dropped from the end
     * and their bitmaps recycled, and missing entries become null slots. For example, three picks
     * followed by setPhotosCount(2) drops the third, while two picks followed by setPhotosCount(5)
     * adds three empty slots.
     */
    public void setPhotosCount(int maxCount) {
        // Trim the selection down to the new count
        while (selectedPaths.size() > maxCount) {
            selectedPaths.remove(selectedPaths.size() - 1);
            selectedUris.remove(selectedUris.size() - 1);
            Bitmap bitmap = selectedBitmaps.remove(selectedBitmaps.size() - 1);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        if (selectedPaths.size() < maxCount) {
            int iSize = maxCount - selectedPaths.size();
            for (int i = 0; i < iSize; ++i) {
                selectedPaths.add(null);
                selectedUris.add(null);
                selectedBitmaps.add(null);
            }
        }

        this.maxCount = maxCount;
        String total = getResources().getString(R.string.mult_pics);

        // The resource text is split around the character 9 and maxCount goes between the first
        // two pieces, so a text "A 9 B" becomes "A 4 B" for 4. Only the first two pieces are kept,
        // and a text with no inner 9 falls back to the English hint.
        String[] splitStc = total.split("9");
        if (splitStc.length >= 2) {
            maxHint = splitStc[0] + maxCount + splitStc[1];
        } else {
            maxHint = "Up to " + maxCount + " pictures";
        }

        // Reloads the grid so it marks the trimmed selection. Focus is cleared because slot
        // indexes may no longer exist.
        showAlbum(albumIndex);
        focusedIndex = -1;
        focusedView = null;
        notifySelectionChanged();
    }

    private void initView() {
        context = getContext();

        // The cast throws if the view is created with a context that is not a FragmentActivity.
        activity = (FragmentActivity) context;
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.sl_pc_theme_photo_view_plus, this, true);

        // init album list view
        listView = (ListView) findViewById(R.id.listView1);
        View viewById = findViewById(R.id.iv_down);
        viewById.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownClick();
                }
            }
        });

        // The first load uses INIT_SCAN, which never selects a photo automatically. showAlbum does
        // nothing until onAlbumsLoaded has created albumAdapter.
        loadAlbums(ScanType.INIT_SCAN);
        initAlbumViews(listView);

        bindButtons();
    }

    private void bindButtons() {
        ImageView ivTakeCream = (ImageView) findViewById(R.id.iv_take_cream);
        ivTakeCream.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });

        cleanButton = (ImageView) findViewById(R.id.iv_clean);
        cleanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Padding from setPhotosCount counts here, so the list can be non-empty with no
                // photo selected.
                if (selectedUris.size() == 0) return;
                resetSelection();
            }
        });
    }

    private void initAlbumViews(ListView listView) {
        titleView = (TextView) findViewById(R.id.tx_title);
        selectAlbumBtn = (LinearLayout) findViewById(R.id.ll_select_alb);
        arrorView = (ImageView) findViewById(R.id.iv_alb_img);
        flPreView = (FrameLayout) findViewById(R.id.fl_select_cream);
        flPreView.setVisibility(View.VISIBLE);

        // Bind event of album list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stored so that setPhotosCount, onAlbumsLoaded and resetSelection reload the same
                // album.
                albumIndex = position;
                showAlbum(position);
            }
        });

        // Album button
        selectAlbumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                if (photoGrid == null) return;
                if (!photoGrid.isHidden()) {
                    ft.hide(photoGrid);
                    ft.commitAllowingStateLoss();
                    listView.setVisibility(VISIBLE);
                    arrorView.setBackgroundResource(R.drawable.sl_collage_up);
                } else {
                    ft.show(photoGrid);
                    ft.commitAllowingStateLoss();
                    listView.setVisibility(GONE);
                    arrorView.setBackgroundResource(R.drawable.sl_collage_down);
                }
            }
        });
    }

    /**
     * Bound in initAlbumViews; showAlbum writes to titleView and arrorView.
     */
    TextView titleView;
    LinearLayout selectAlbumBtn;
    ImageView arrorView;
    FrameLayout flPreView;
    ImageView cleanButton;

    /**
     * Shows album i in the grid fragment. The first call creates the fragment, wires its pick
     * callbacks and adds it to R.id.container. Later calls reuse it and reload its images, so the
     * fragment is added only once.
     */
    private void showAlbum(int i) {
        if (albumAdapter == null) return;
        List<BMImageMediaItem> bmImageMediaItems = (List<BMImageMediaItem>) albumAdapter.getItem(i);
        if (photoGrid == null) {
            if (mode == 1) {
                // Half the screen width is passed to the fragment factory.
                photoGrid = PhotoGridFragment.newInstanceWithMode(ScreenUtils.getScreenWidth(context) / 2, false);
            } else {
                photoGrid = PhotoGridFragment.newInstance(ScreenUtils.getScreenWidth(context) / 2);
            }

            photoGrid.setContext(context);
            photoGrid.setListener(new PhotoGridFragment.OnPhotoSelectedListener() {

                @Override
                public void onPhotoSelected(BMImageMediaItem item, View itemView) {
                    focusedView = itemView;
                    if (maxCount == 1) {
                        // Tapping the photo that is already chosen only shows the hint and changes
                        // nothing.
                        if (selectedUris.contains(item.getUri())) {
                            Toast.makeText(context, maxHint, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // With one slot already in use, the new photo takes slot 0. The old path
                        // is deselected in the grid and the old bitmap is recycled, and its slot
                        // is nulled so that the decode started below fills slot 0 again.
                        if (selectedUris.size() == maxCount) {
                            photoGrid.deselectPath(selectedPaths.get(0));
                            selectedUris.set(0, item.getUri());
                            selectedPaths.set(0, item.getPath());
                            Bitmap bitmap = selectedBitmaps.get(0);
                            selectedBitmaps.set(0, null);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } else {
                            selectedUris.add(item.getUri());
                            selectedPaths.add(item.getPath());
                        }
                        loadBitmaps(item.getUri());
                        photoGrid.onPhotoSelected(item, itemView);
                    } else {
                        if (item != null) {
                            // Counts only non-null paths, because the list length includes empty
                            // slots. With maxCount 4 and paths [a, null, c, d], the count is 3, so
                            // the pick is allowed and fills index 1.
                            int max = 0;
                            for (int i = 0; i < selectedPaths.size(); ++i) {
                                if (selectedPaths.get(i) != null) {
                                    ++max;
                                }
                            }

                            if (max >= maxCount) {
                                Toast.makeText(context, maxHint, Toast.LENGTH_LONG).show();
                            } else {
                                addPhoto(item, itemView);
                                photoGrid.onPhotoSelected(item, itemView);
                            }

                        }
                    }
                }

                // Called when the grid reports that an already picked photo was tapped again; the
                // pick is removed.
                @Override
                public void onPhotoSelectedView(BMImageMediaItem item, PhotoItemView itemView) {
                    removePhoto(item, itemView);
                }
            });
            photoGrid.loadImages(bmImageMediaItems, false);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.container, photoGrid).commitAllowingStateLoss();
        } else {
            photoGrid.recycleAdapter();
            photoGrid.setContext(context);
            photoGrid.loadImages(bmImageMediaItems, true);

            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            ft.show(photoGrid);
            ft.commitAllowingStateLoss();
        }

        // Hands the path slots to the grid so it can mark the photos already picked.
        photoGrid.setSelectedPaths(selectedPaths);

        String albumName = albumAdapter.getAlbumName(i);
        titleView.setText(albumName);
        // After an album is chosen, the list is hidden and the arrow points down again.
        listView.setVisibility(INVISIBLE);
        arrorView.setBackgroundResource(R.drawable.sl_collage_down);
    }


    /**
     * Builds a new album adapter from the loaded data and shows the chosen album. A null result
     * changes nothing, and no albums shows the tv_no_pictures message. After a CAREMA_SCAN, the
     * first item of the Camera album is picked with the same single and multi rules as a grid tap.
     */
    private void onAlbumsLoaded(AlbumData data, ScanType t) {
        if (data != null) {
            List<List<BMImageMediaItem>> folders = data.getAlbums();
            if (folders == null || folders.size() == 0) {
                findViewById(R.id.tv_no_pictures).setVisibility(VISIBLE);
            } else {
                // Choose the Camera album and its first item
                int i = 0;
                BMImageMediaItem selectedItem = null;
                for (List<BMImageMediaItem> items : folders) {
                    // Reads the first item of each album, so every album must hold at least one
                    // item. If no album is named Camera, albumIndex keeps its previous value.
                    String name = items.get(0).getBucketName();
                    if (name.equals("Camera")) {
                        selectedItem = items.get(0);
                        albumIndex = i;
                        break;
                    }
                    ++i;
                }

                // Unlike a grid tap, this does not call photoGrid.onPhotoSelected; the grid learns
                // of the pick through setSelectedPaths when showAlbum runs below.
                if (t == ScanType.CAREMA_SCAN && selectedItem != null) {
                    focusedView = null;
                    if (maxCount == 1) {
                        if (selectedUris.size() == maxCount) {
                            photoGrid.deselectPath(selectedPaths.get(0));
                            selectedUris.set(0, selectedItem.getUri());
                            selectedPaths.set(0, selectedItem.getPath());
                            Bitmap bitmap = selectedBitmaps.get(0);
                            selectedBitmaps.set(0, null);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } else {
                            selectedUris.add(selectedItem.getUri());
                            selectedPaths.add(selectedItem.getPath());
                        }
                        loadBitmaps(selectedItem.getUri());
                    } else {
                        if (selectedItem != null) {
                            int max = 0;
                            for (int k = 0; k < selectedPaths.size(); ++k) {
                                if (selectedPaths.get(k) != null) {
                                    ++max;
                                }
                            }

                            if (max >= maxCount) {
                                Toast.makeText(context, maxHint, Toast.LENGTH_LONG).show();
                            } else {
                                addPhoto(selectedItem, null);
                            }

                        }
                    }
                }

                // The old adapter is released before it is replaced.
                AlbumListAdapter adapter = this.albumAdapter;
                if (adapter != null) {
                    adapter.release();
                }

                this.albumAdapter = null;
                this.albumAdapter = new AlbumListAdapter(context);
                if (this.listView != null) {
                    this.albumAdapter.setListView(this.listView);
                }

                this.albumAdapter.setData(data, folders);
                listView.setAdapter(this.albumAdapter);
                showAlbum(albumIndex);
            }
        }
    }

    /**
     * The path and URI are written at once, and the bitmap fills its slot later when the decode
     * finishes. Indexes stay matched only while selectedBitmaps has its first null at the same
     * position as the other two lists.
     */
    public void addPhoto(BMImageMediaItem item, View itemView) {
        fillSlot(selectedPaths, item.getPath());
        fillSlot(selectedUris, item.getUri());
        loadBitmaps(item.getUri());
    }

    /**
     * Writes value into the first null entry, or appends it if there is none. For [a, null, c],
     * the value lands at index 1; for [a, b], it becomes index 2.
     */
    private <V> void fillSlot(List list, V value) {
        boolean added = false;
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i) == null) {
                list.set(i, value);
                added = true;
                break;
            }
        }

        if (!added) {
            list.add(value);
        }

    }

    /**
     * Path and URI are looked up separately and nulled in place, so other slots keep their
     * indexes. The bitmap is cleared, and the listener notified, only when the URI is found.
     */
    private void removePhoto(BMImageMediaItem item, View itemView) {
        int pathIndex = selectedPaths.indexOf(item.getPath());
        if (pathIndex != -1) {
            selectedPaths.set(pathIndex, null);
        }

        int urisIndex = selectedUris.indexOf(item.getUri());
        if (urisIndex != -1) {
            selectedUris.set(urisIndex, null);
            clearSlot(urisIndex);
        }
    }

    /**
     * Stops the media scan started in the constructor and frees both adapters. The fragment itself
     * stays attached.
     */
    public void release() {
        MediaScanController.stop();
        AlbumListAdapter adapter = this.albumAdapter;
        if (adapter != null) {
            adapter.release();
        }
        this.albumAdapter = null;
        if (this.photoGrid != null) {
            this.photoGrid.recycleAdapter();
        }

        this.photoGrid = null;
    }

    /**
     * Decodes one image and places it in the first free bitmap slot. The progress dialog of the
     * host activity is shown for the duration of the decode.
     */
    private void loadBitmaps(Uri imageUri) {
        List<Uri> uriList = new ArrayList<>();
        uriList.add(imageUri);
        // Only one decode runs at a time, and requests made while one is pending are dropped. The
        // flag is reset in onFinish or in onFail.
        if (loading) return;
        loading = true;
        // The size is picked from the length of selectedUris, empty slots included.
        int targetSize = getTargetSize(CollageActivityConfig.SIZE, selectedUris.size());
        BitmapLoader.load(context, uriList, targetSize, new BitmapLoader.LoadCallback() {

            @Override
            public void onLoadStart() {
                ((MWFragmentActivityTemplate) context).showProgress();
            }

            @Override
            public void onBitmapsLoaded(List<Bitmap> result) {
                // An empty result clears the flag and dismisses progress without touching the
                // slots.
                if (result == null || result.size() == 0) {
                    loading = false;
                    ((MWFragmentActivityTemplate) context).dismissProgress();
                    return;
                }
                try {
                    // fillSlot places the bitmap in the first null slot, and focusedIndex is then
                    // set to that slot.
                    fillSlot(selectedBitmaps, result.get(0));
                    focusedIndex = selectedBitmaps.indexOf(result.get(0));
                } catch (Exception e) {
                    // Keep the previous slots if the bitmap could not be placed
                }

                if (selectedBitmaps != null && selectedBitmaps.size() >= 1) {
                    notifySelectionChanged();
                    loading = false;
                    ((MWFragmentActivityTemplate) context).dismissProgress();
                } else {
                    Toast.makeText(context, "Image is not exist!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onLoadError() {
                loading = false;
                ((MWFragmentActivityTemplate) context).dismissProgress();
            }
        });

    }

    /**
     * set returns the bitmap it replaces, so the old bitmap can be recycled. The bounds check
     * covers a bitmap list shorter than the URI list, as when a decode is still pending.
     */
    private void clearSlot(int slot) {
        Bitmap bitmap = slot < selectedBitmaps.size() ? selectedBitmaps.set(slot, null) : null;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        this.focusedIndex = -1;
        this.focusedView = null;
        notifySelectionChanged();
    }

    /**
     * Nothing happens until setOnPhotoSelectViewClickListener has been called.
     */
    private void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(selectedUris, selectedBitmaps, focusedView, focusedIndex);
        }
    }


    /**
     * Maps the photo count to a decode size in pixels, smaller for more photos and smaller again
     * when CollageActivityConfig.lowMemory is set. The result depends only on picSize: 3 photos
     * give 700, or 500 under low memory. Any count outside 1 to 9, including 0, gives 612.
     */
    public int getTargetSize(int estimatedWidth, int picSize) {
        int targetSize;
        switch (picSize) {
            case 1:
                targetSize = CollageActivityConfig.lowMemory ? 800 : 960;
                break;
            case 2:
                targetSize = CollageActivityConfig.lowMemory ? 600 : 800;
                break;
            case 3:
                targetSize = CollageActivityConfig.lowMemory ? 500 : 700;
                break;
            case 4:
                targetSize = CollageActivityConfig.lowMemory ? 400 : 600;
                break;
            case 5:
                targetSize = CollageActivityConfig.lowMemory ? 340 : 520;
                break;
            case 6:
                targetSize = CollageActivityConfig.lowMemory ? 300 : 460;
                break;
            case 7:
                targetSize = CollageActivityConfig.lowMemory ? 300 : 450;
                break;
            case 8:
                targetSize = CollageActivityConfig.lowMemory ? 280 : 430;
                break;
            case 9:
                targetSize = CollageActivityConfig.lowMemory ? 260 : 400;
                break;
            default:
                targetSize = 612;
        }
        return targetSize;
    }

    /**
     * Starts the system camera with request code 65285 and asks it to write the shot to a new file
     * in cameraDir. The host activity must route that result to onCameraResult.
     */
    public void openCamera() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {// 判断内存卡是否存在

            try {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);

                File outDir = new File(cameraDir);// 定义输出文件的文件夹路径和储存名称，以当前时间为文件名
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                // The file is named after the current time in milliseconds, so each shot gets a
                // new name.
                cameraFileName = "IMG" + System.currentTimeMillis()
                        + ".jpg";
                cameraFile = new File(outDir, cameraFileName);// 将时间为名称保存进文件夹
                // From API 24, passing a file URI to another app throws FileUriExposedException,
                // so a content URI from the FileProvider with authority package name plus
                // ".fileprovider" is used. The manifest must declare that provider.
                if (Build.VERSION.SDK_INT >= 24) {
                    cameraUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
                } else {
                    cameraUri = Uri.fromFile(cameraFile);
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); // 将输出送往上述定义的文件及路径
                ((Activity) context).startActivityForResult(intent, 65285);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "no file", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(context, "no SdCard", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The request code is not checked here, and any result other than RESULT_OK is ignored.
     */
    public void onCameraResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;

        try {
            // The scan broadcast is sent from a worker thread, and the album reload is posted back
            // through handler.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // cameraFile is null if openCamera has not run on this instance; the
                        // resulting exception is caught and printed.
                        Uri data = Uri.fromFile(new File(cameraFile.getAbsolutePath()));
                        Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
                        getContext().sendBroadcast(scanner);

                        // The reload runs 600 ms after the scan request. Its CAREMA_SCAN type
                        // makes onAlbumsLoaded pick the first item of the Camera album.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAlbums(ScanType.CAREMA_SCAN);
                            }
                        }, 600);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * INIT_SCAN is the load at construction. CAREMA_SCAN follows a camera shot and triggers the
     * automatic pick.
     */
    enum ScanType {
        INIT_SCAN,
        CAREMA_SCAN
    }

    /**
     * Both branches deliver the result to onAlbumsLoaded with the same scan type.
     */
    private void loadAlbums(ScanType t) {
        if (Build.VERSION.SDK_INT <= 10) {
            MediaSource mediaSource = new MediaSource();
            AlbumsLoader task = new AlbumsLoader(context, mediaSource);
            task.setCallback(new AlbumsLoadCallback() {
                @Override
                public void onLoaded(AlbumData data) {
                    onAlbumsLoaded(data, t);
                }
            });
            task.load();
        } else {
            MediaSource source = new MediaSource();
            // The shared loader is initialised for each load and released right after its
            // callback, so a new load must call init again.
            MediaLoaderManager.init(context, source);
            MediaLoaderManager loader = MediaLoaderManager.getInstance();
            loader.setCallback(new AlbumsLoadCallback() {
                @Override
                public void onLoaded(AlbumData data) {
                    onAlbumsLoaded(data, t);
                    MediaLoaderManager.release();

                }
            });
            loader.load();
        }
    }

    /**
     * Empties all three lists, so later picks append instead of filling padded slots, and reloads
     * the current album with nothing marked.
     */
    private void resetSelection() {
        this.selectedPaths.clear();
        this.selectedUris.clear();
        this.focusedIndex = -1;
        this.focusedView = null;
        // The listener is notified before the bitmaps are recycled, so during that callback the
        // bitmap list still holds them.
        notifySelectionChanged();

        if (selectedBitmaps != null) {
            for (Bitmap bitmap : selectedBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            selectedBitmaps.clear();

            // If albums are not loaded yet, the selection is still cleared but the grid is not
            // reloaded.
            if (albumAdapter == null || photoGrid == null) return;
            List<BMImageMediaItem> bmImageMediaItems = (List<BMImageMediaItem>) albumAdapter.getItem(albumIndex);
            photoGrid.recycleAdapter();
            photoGrid.setContext(context);
            photoGrid.loadImages(bmImageMediaItems, true);
            photoGrid.setSelectedPaths(selectedPaths);
        }
    }
}

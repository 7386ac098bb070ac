/*
 * Shows the detail page for one downloadable online item: header image, name, archive size, an
 * optional preview grid, an ad-lock badge and a download button with a progress bar. initView
 * inflates and sizes the layout first, then returns early when item is null, before any
 * item-dependent step. A download tap either hands a locked item to onItemUse, when the listener
 * says to show an ad, or starts the download and reports onItemDownload. A successful download
 * unzips the item, records it in preferences, deletes the zip and switches the button to its
 * downloaded state.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter.DownloadAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download.FileDownloader;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar.StickerBarView;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.lang.ref.WeakReference;

public class PlusOnlineStoreDownLoadView extends FrameLayout {

    private ImageView mainImage;

    private TextView contentText;
    private TextView lifeText;
    private TextView nameText;
    private TextView downloadButton;

    private View backButton;
    private ProgressBar downloadProgress;

    private OnlineContent item;

    private Context context;

    private DownLoadViewListener clickListener;
    private RecyclerView recyclerView;
    private DownloadAdapter adapter;

    private SimpleTarget<Bitmap> glideTarget;

    private FrameLayout stickerListView;

    private LinearLayout container;

    /**
     * Set by updateAdLock; decides whether a download tap goes to onItemUse instead of
     * downloading.
     */
    private boolean needsUnlock = false;
    /**
     * When true, an item without an unlock record is locked whatever its getBackup3() value.
     */
    private boolean forceLocked = false;
    private View adLockView;

    private LinearLayout downloadContainer;

    public PlusOnlineStoreDownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlusOnlineStoreDownLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only this constructor sets item. The XML constructors reach initView with item still null,
     * and initView then stops after the layout is set up.
     */
    public PlusOnlineStoreDownLoadView(Context context, OnlineContent stickerItem,
            boolean forceLocked) {
        super(context);
        this.item = stickerItem;
        this.forceLocked = forceLocked;
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int layoutid = R.layout.sl_view_onlinestore_download_plus;
        mInflater.inflate(layoutid, this, true);

        stickerListView = (FrameLayout) this.findViewById(R.id.fl_stickerlistview);

        container = (LinearLayout) this.findViewById(R.id.ly_container);

        mainImage = (ImageView) this.findViewById(R.id.img_main);
        nameText = (TextView) this.findViewById(R.id.sticker_name);
        contentText = (TextView) this.findViewById(R.id.zip_content);
        lifeText = (TextView) this.findViewById(R.id.service_life);
        downloadProgress = (ProgressBar) this.findViewById(R.id.download_progress);
        downloadButton = (TextView) this.findViewById(R.id.btn_download);
        backButton = this.findViewById(R.id.btn_back);
        adLockView = this.findViewById(R.id.img_adlock);

        downloadContainer = (LinearLayout) this.findViewById(R.id.ly_download_container);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener attached, taps do nothing and no download starts.
                if (clickListener != null) {
                    // shouldShowAd is asked only for locked items; if it returns false, a locked
                    // item downloads like an unlocked one.
                    if (needsUnlock && clickListener.shouldShowAd()) {
                        clickListener.onItemUse(item.getName(), item);

                    } else {
                        // The download starts before the listener is told, so the progress bar is
                        // already visible when onItemDownload runs.
                        startDownload();
                        clickListener.onItemDownload(item.getName(), item);
                    }
                }
            }
        });
        int width = ScreenUtils.getScreenWidth(context);
        mainImage.getLayoutParams().width = width;
        // The header keeps a 720 by 354 shape at full screen width; a 1080-pixel screen gives 1080
        // * 354 / 720 = 531 pixels.
        mainImage.getLayoutParams().height = (int) (width * 354f / 720f);
        if (item == null) {
            return;
        }
        // An item whose files are already present opens with the button disabled and marked as
        // downloaded.
        if (item.hasContentFiles()) {
            showDownloaded();
        }

        nameText.setText(item.getName());
        String zip = getResources().getString(R.string.stickerbar_store_zip_content);
        String mb = getResources().getString(R.string.stickerbar_store_zip_content_m);

        // Bytes are divided by one million and rounded to two decimals: 1,234,567 becomes
        // 1.234567, Math.round(123.4567) gives 123, and the text shows 1.23.
        float size = 1.0f * item.getSize() / 1000000;
        float size1 = Math.round(size * 100) / 100f;
        contentText.setText(zip + " " + size1 + mb);

        glideTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,
                    com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                synchronized (mainImage) {
                    mainImage.setImageBitmap(resource);
                    OnlineStoreParser.saveBitmap(resource, item.getIconFileName());
                }
            }
        };

        String path = item.getIconUriPath();
        String key = path;
        // The Glide signature key is the last path segment, so a path ending in /icons/a.png gives
        // a.png.
        String[] array = path.split("/");
        if (array != null && array.length > 0) {
            key = array[array.length - 1];
        }

        final ImageView imgView = new WeakReference<>(mainImage).get();
        Bitmap cachedIcon = item.getIconBitmap();
        // A bitmap the item already holds is reused unless it has been recycled; otherwise Glide
        // loads the icon from its URI path at 720 by 354.
        if (cachedIcon != null && (cachedIcon == null || !cachedIcon.isRecycled())) {
            mainImage.setImageBitmap(cachedIcon);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(item.getIconUriPath())
                    .apply(new RequestOptions()
                            .signature(new com.bumptech.glide.signature.ObjectKey(key))
                            .override(720, 354)
                    )
                    .into(imgView);
        }

        // The lock badge, preview grid and colour style all read item fields, so they run only
        // after the null check above.
        updateAdLock();

        initRecyclerView();

        updateColorStyle();

    }

    /**
     * Decides the lock in order. An entry stored under the item name in ad_lock_manager clears it.
     * Otherwise forceLocked sets it. Otherwise a getBackup3() of digits only, such as "3", sets
     * it, while null, empty or "abc" leave it cleared. The badge visibility follows the result. A
     * successful download writes that entry, so a later call reports the item as unlocked.
     */
    public void updateAdLock() {
        if (PreferenceUtils.get(context, "ad_lock_manager", "" + item.getName())
                != null) {
            needsUnlock = false;
        } else {
            if (forceLocked) {
                needsUnlock = true;
            } else {
                if (item.getBackup3() != null && item.getBackup3()
                        .matches("^\\d+$")) {
                    needsUnlock = true;
                } else {
                    needsUnlock = false;
                }
            }
        }
        if (needsUnlock) {
            adLockView.setVisibility(View.VISIBLE);
        } else {
            adLockView.setVisibility(View.GONE);
        }
    }

    private void updateColorStyle() {
        String backup = item.getBackup2();
        if (backup != null && backup.matches("^\\d+$")) {
            // Only the exact strings "1" and "2" change colours; other digit strings such as "3"
            // or "01" pass the check but keep the layout's colours.
            if (backup.equals("1")) {
                container.setBackgroundColor(context.getResources().getColor(R.color.style1_color2));
                // Styles 1 and 2 swap the same two colours between the container background and
                // the three text views.
                nameText.setTextColor(context.getResources().getColor(R.color.style2_color2));
                contentText.setTextColor(context.getResources().getColor(R.color.style2_color2));
                lifeText.setTextColor(context.getResources().getColor(R.color.style2_color2));
            } else if (backup.equals("2")) {
                container.setBackgroundColor(context.getResources().getColor(R.color.style2_color2));
                nameText.setTextColor(context.getResources().getColor(R.color.style1_color2));
                contentText.setTextColor(context.getResources().getColor(R.color.style1_color2));
                lifeText.setTextColor(context.getResources().getColor(R.color.style1_color2));
            }
        }
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // The preview grid is built only when getBackup1() is all digits; otherwise the
        // RecyclerView keeps no adapter.
        if (item.getBackup1() != null && item.getBackup1().matches("^\\d+$")) {

            adapter = new DownloadAdapter(context, item);
            recyclerView.setAdapter(adapter);
            // Column count is itemsPerPage divided by spanCount in integer division, so any
            // remainder is dropped.
            recyclerView.setLayoutManager(new GridLayoutManager(context,
                    StickerBarView.itemsPerPage
                            / StickerBarView.spanCount));
        }
    }

    //显示已下载
    private void showDownloaded() {
        // Disabling the button stops further download taps; the container reappears with the added
        // background instead of the download look.
        downloadProgress.setVisibility(View.INVISIBLE);
        downloadButton.setText(R.string.alreadydownload);
        downloadButton.setEnabled(false);

        downloadContainer.setVisibility(VISIBLE);
        downloadContainer.setBackgroundDrawable(
                context.getResources().getDrawable(R.drawable.sl_xml_btn_stickerbar_added));
    }

    private void startDownload() {
        downloadProgress.setVisibility(View.VISIBLE);
        // The button container stays hidden while downloading; onError shows it again, and a
        // successful result shows it in the downloaded state.
        downloadContainer.setVisibility(INVISIBLE);

        if (!item.hasContentFiles()) {
            //如果没有下载(包括解压完成)
            item.download(context, new FileDownloader.DownloadListener() {
                @Override
                public void onProgress(Integer... value) {
                    // Only the first reported value is used as the bar's progress.
                    downloadProgress.setProgress(value[0]);
                }

                @Override
                public void onError() {
                    // FileDownloader calls this on its download thread
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the UI thread, this hides the bar and shows the button
                            // container again so the download can be retried.
                            downloadProgress.setVisibility(View.INVISIBLE);
                            downloadContainer.setVisibility(VISIBLE);
                        }
                    });
                }

                @Override
                public void onResult(Object result) {
                    // The result is cast to Boolean; a false result changes nothing here.
                    if ((Boolean) result && item != null) {
                        //下载完后不一定解压成功(zip格式错误)
                        try {
                            // Unzipping runs first, so a broken archive throws before any
                            // preference is written or the zip is deleted. The ad_lock_manager
                            // entry written next is what updateAdLock reads.
                            item.unzipMaterial();
                            // 记录包名--》分组名映射关系（名字）
                            PreferenceUtils
                                    .put(context, "ad_lock_manager", "" + item.getName(),
                                            "unlocked");
                            // Maps the unique name to the display name; the colour style from
                            // getBackup2() is stored under the same unique name next.
                            PreferenceUtils
                                    .put(context, "group_names", "" + item.getUniqueName(),
                                            "" + item.getName());
                            //colorstyle
                            PreferenceUtils
                                    .put(context, "sticker_colorstyle", "" + item.getUniqueName(),
                                            "" + item.getBackup2());

                            // Reached only after the unzip and all three preference writes
                            // succeed.
                            item.deleteLocalZip();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when the try block threw, so a failed unzip still shows the
                        // downloaded state.
                        showDownloaded();
                    }
                }
            });
        }
    }

    private void onBackClicked() {
        if (clickListener != null) {
            clickListener.onBackClick();
        }
    }

    public void setOnDownLoadViewItemClickListener(DownLoadViewListener listener) {
        clickListener = listener;
    }

    public interface DownLoadViewListener {

        /**
         * Receives item.getName() from this view as its first argument.
         */
        void onItemDownload(String uniqueName, ResourceItem2 item);

        void onItemUse(String uniqueName, ResourceItem2 data);

        /**
         * Consulted only for locked items, to choose between onItemUse and a download.
         */
        boolean shouldShowAd();

        void onBackClick();
    }
}

/*
 * Builds a photo-editing toolbar by inflating its layout into itself and wiring each tool button
 * to one callback of EditorBarListener, so the host decides what flip, mirror, rotate,
 * change-image and hide-filter do. The filter button instead builds the embedded filter selector
 * lazily on first use, feeding it a preview bitmap and forwarding its resource changes to the same
 * listener. The bitmap given to the constructor becomes owned by the bar: releaseResources
 * recycles it and drops the selector, after which the next filter click rebuilds both. Every click
 * is ignored while no listener is set.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.filter.PlusCommon_Collage_SelectorFilterView;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.view.OnResourceChangedListener;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;

public class PhotoEditorBar extends RelativeLayout {

    private View bgView;
    private View hideFilterView;
    private View filterItemView;
    private View flipVerticalView;
    private View mirrorView;
    private View rotateLeftView;
    private View changeImageView;
    /**
     * Preview source for the filter selector; it may be null or already recycled, in which case
     * showSelectorFilter replaces it before use.
     */
    protected Bitmap bitmap;
    private PlusCommon_Collage_SelectorFilterView selectorFilter;
    private EditorBarListener listener;
    /**
     * Read only by the first showSelectorFilter call after construction or release, so it must be
     * set before then to take effect.
     */
    Uri imageUri;

    /**
     * Keeps the bitmap reference as given and inflates the layout at once, so all tool views exist
     * when construction returns.
     */
    public PhotoEditorBar(Context context, Bitmap mBitmal) {
        super(context);
        bitmap = mBitmal;
        initViews(context);
    }

    /**
     * Replaces any earlier listener; the click handlers read the field at click time, so a
     * listener set after construction still receives later events.
     */
    public void setOnViewFreePhotoEditorBarListener(EditorBarListener listener) {
        this.listener = listener;
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_photoeditor_plus, this, true);
        bgView = findViewById(R.id.bg);
        // swallows clicks so they don't reach views underneath
        bgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        hideFilterView = findViewById(R.id.hide_filter);
        hideFilterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHideFilter();
                }
            }
        });
        filterItemView = findViewById(R.id.item_filter);
        filterItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorFilter();
            }
        });
        flipVerticalView = findViewById(R.id.item_updown);
        flipVerticalView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onFlipVertical();
                }
            }
        });
        mirrorView = findViewById(R.id.item_reversal);
        mirrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onMirror();
                }
            }
        });
        rotateLeftView = findViewById(R.id.item_rotate_left);
        rotateLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onRotateLeft();
                }
            }
        });
        changeImageView = findViewById(R.id.item_change_image);
        changeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onChangeImage();
                }
            }
        });
    }

    /**
     * Does work only while selectorFilter is null, that is on the first call after construction or
     * after releaseResources; later calls return without touching the view, including its
     * visibility.
     */
    private void showSelectorFilter() {
        if (selectorFilter == null) {
            selectorFilter = (PlusCommon_Collage_SelectorFilterView) findViewById(
                    R.id.viewSelectorFilter);
            // Fallback chain for the preview: the current bitmap if usable, else one decoded from
            // imageUri, else the bundled sl_filter/mm.jpg asset; the second check also catches a
            // decode that returned null.
            if (bitmap == null || bitmap.isRecycled()) {
                if (imageUri != null) {
                    bitmap = BitmapScaler.decodeUri(getContext(), imageUri, 300);
                }

                if (bitmap == null || bitmap.isRecycled()) {

                    bitmap = BitmapLoader.loadFromResources(getContext().getResources(),
                            "sl_filter/mm.jpg");
                }
            }
            selectorFilter.setSrcBitmap(bitmap);
            selectorFilter.resetAdapter();
            // Filter picks are relayed to the bar's listener with all four arguments unchanged,
            // checking for a listener at each event.
            selectorFilter.setWBOnResourceChangedListener(new OnResourceChangedListener() {

                @Override
                public void onResourceChanged(ResourceItem2 item, String tag, int y, int fromUser) {
                    if (listener != null) {
                        listener.onResourceChanged(item, tag, y, fromUser);
                    }
                }
            });
            selectorFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases and forgets the selector so the next filter click rebuilds it; the bitmap is
     * recycled only if still live, so callers must not draw it afterwards, and an already recycled
     * one stays referenced and is caught later by isRecycled.
     */
    public void releaseResources() {

        if (selectorFilter != null) {
            selectorFilter.release();
        }
        selectorFilter = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * onResourceChanged passes through the filter selector's event; each other callback maps to
     * exactly one tool button.
     */
    public interface EditorBarListener {

        public void onResourceChanged(ResourceItem2 item, String tag, int type, int fromUser);

        public void onHideFilter();

        public void onFlipVertical();

        public void onMirror();

        public void onRotateLeft();

        public void onChangeImage();
    }
}

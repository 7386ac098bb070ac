/*
 * Sets the collage background to a blurred photo. A strip lists the collage's own photos between a
 * none button and an add button, and a seek bar sets the blur strength. Choosing a photo or
 * releasing the seek bar calls applyBlur, which scales and blurs the image, saves it as a JPEG and
 * points the template view's background at that file. The add button opens a gallery picker whose
 * result arrives in handleResult. CollageSettings holds the shared background index and strength,
 * and setTemplateView builds the strip and saves the current state for canClose to restore.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.blur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.UriBitmapLoader;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.PathResource;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.CameraResult;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;

import org.teldaria.lib.filter.core.blur.BlurFilter;

import java.util.List;

public class PlusBlurBarView extends PlusSubToolbarBase  implements AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {

    private Fragment fragment;

    private BlurBackgroundAdapter adapter;

    private MWWBHorizontalListView listView;
    private SeekBar seekBar;

    /**
     * Cleared when the none button removes the background, so a later seek-bar release does not
     * bring a blurred background back; choosing any other strip cell sets it again.
     */
    private boolean applyOnTouch = true;

    /**
     * Captured in setTemplateView and written back by canClose.
     */
    private ResourceItem2 previousBackground;
    private int previousProgress;

    public PlusBlurBarView(Context context) {
        super(context);
    }

    public PlusBlurBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void fillContent(ViewGroup parent) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sl_collage_view_template_blur_plus, null, false);
        parent.addView(contentView);
        this.seekBar = (SeekBar) contentView.findViewById(R.id.seek_bar_blur);
        this.seekBar.setOnSeekBarChangeListener(this);

        this.listView = (MWWBHorizontalListView) contentView.findViewById(R.id.function_area);
    }

    /**
     * Needs a template view with a bitmap list; otherwise no new adapter is made. Each photo
     * becomes one item, scaled through BitmapScaler.scale with 100 and 100.
     */
    private void initViews() {
        if (templateView == null) {
            return;
        }
        List<Bitmap> bitmaps = templateView.bitmaps;
        if (bitmaps == null) {
            return;
        }
        int itemCount = bitmaps.size();
        BlurBackgroundItem blurBackgroundItem[] = new BlurBackgroundItem[itemCount];
        for (int i = 0; i < blurBackgroundItem.length; i++) {
            blurBackgroundItem[i] = new BlurBackgroundItem();
            blurBackgroundItem[i].setContext(getContext());
            blurBackgroundItem[i].setBitmap(BitmapScaler.scale(bitmaps.get(i), 100, 100));
        }
        this.adapter = new BlurBackgroundAdapter(getContext(), blurBackgroundItem);
        // The strip position is the background index plus one because of the leading none button,
        // so index 2 selects position 3. A picked image (index -1) maps to position 0, a button
        // cell that shows no mark.
        this.adapter.setSelectedPosition(CollageSettings.getBackgroundIndex() + 1);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only stores the strength; the blur is applied when the drag ends.
        CollageSettings.setBlurStrength(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.applyOnTouch) {
            applyBlur(templateView, CollageSettings.getBackgroundIndex(), CollageSettings.getBlurStrength());
        }
    }

    /**
     * An index inside the photo list takes that photo, a negative index reloads the image saved as
     * backgroundSrc by handleResult, and an index past the end yields no bitmap, so nothing
     * changes. Strength is a percent of 55: at 40 the blur gets (int)(55 × 0.4) = 22, and at 0 the
     * blur step is skipped and the scaled image is used as is.
     */
    public static void applyBlur(PlusTemplateView templateView, int backgroundIndex, int strength) {
        Bitmap backgroundBitmap = null;
        if (templateView.bitmaps != null && templateView.bitmaps.size() > 0 && backgroundIndex < templateView.bitmaps.size() && backgroundIndex >= 0) {
            backgroundBitmap = BitmapScaler.scale(templateView.bitmaps.get(backgroundIndex), 200, 200);
        } else if (backgroundIndex <= -1) {
            backgroundBitmap = BitmapScaler.scale(ImageFileUtil.loadBitmap("backgroundSrc"), 200, 200);
        }
        float percent = ((float) strength) / 100;
        if (percent != 0 && backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap = BlurFilter.blur(backgroundBitmap, (int) (55 * percent), true);
        }
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            // Each call writes a new file named with the current time.
            String path = "backgroundBitmap_" + System.currentTimeMillis();
            ImageFileUtil.saveJpeg(path, backgroundBitmap);
            PathResource pathResource = new PathResource();
            pathResource.setPath(path);
            templateView.setBackgroundResource(pathResource);
            templateView.refreshBackground();
            // The view is given only the saved path, so the bitmap is recycled after saving.
            backgroundBitmap.recycle();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is none, the last position is add, and every position between maps to photo
        // index position minus one.
        if (position == 0) {
            templateView.clearBackground();
            this.applyOnTouch = false;
        } else if (position == this.adapter.getCount() - 1) {
            this.applyOnTouch = true;
            if (this.templateView != null) {
                // fragment must already be set through setFragment; handleResult acts only on this
                // same request code.
                Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                imageIntent.setType("image/*");
                // 257: request code for picking a background image
                fragment.startActivityForResult(imageIntent, 257);
            }
        } else {
            this.applyOnTouch = true;
            // Applied with the new index before that index is stored.
            applyBlur(this.templateView, position - 1, CollageSettings.getBlurStrength());
            CollageSettings.setBackgroundIndex(position - 1);
        }
        this.adapter.setSelectedPosition(position);
    }

    public PlusBlurBarView setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
        super.setTemplateView(templateView);
        // The seek bar and strip are filled first, then the background and strength now in force
        // are saved for canClose.
        this.seekBar.setProgress(CollageSettings.getBlurStrength());
        initViews();
        if (this.templateView != null) {
            previousBackground = this.templateView.getBackgroundResource(getContext());
            previousProgress = CollageSettings.getBlurStrength();
        }
        return this;
    }

    @Override
    public void reset() {
        // Releasing the adapter recycles the bitmaps shown in the strip's image cells.
        this.fragment = null;
        if (this.adapter != null) {
            this.adapter.release();
            this.adapter = null;
        }
        super.reset();
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent intent) {
        // A content URI is loaded at the template view's size. Without one, a bitmap is taken from
        // the data extra only when CameraResult finds no image URI, so a result carrying only an
        // image URI loads nothing.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            Uri contentUri = intent.getData();
            if (contentUri == null && intent.getExtras() != null) {
                Uri imageUri = CameraResult.getImageUri(intent);
                if (imageUri == null) {
                    bitmap = (Bitmap) intent.getExtras().get("data");
                }
            } else if (contentUri != null && this.templateView != null) {
                bitmap = UriBitmapLoader.loadFromUri(getContext(), contentUri, templateView.getWidth(), templateView.getHeight());
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // The source is saved as backgroundSrc and index -1 is stored, then applyBlur with
                // -1 reads that file back and blurs it at the current strength.
                if (requestCode == 257) {
                    CollageSettings.setBackgroundIndex(-1);
                    ImageFileUtil.saveJpeg("backgroundSrc", Bitmap.createBitmap(bitmap));
                    applyBlur(this.templateView, -1, CollageSettings.getBlurStrength());
                }
            }
        }
    }

    @Override
    protected String getTitle() {
        // Falls back to the base title when there is no context.
        return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_blur);
    }

    @Override
    protected boolean canClose() {
        // Restores the background and strength captured in setTemplateView before the base class
        // decides whether the panel closes.
        if (this.templateView != null) {
            this.templateView.setBackgroundResource(this.previousBackground);
            this.templateView.refreshBackground();
            CollageSettings.setBlurStrength(previousProgress);
        }
        return super.canClose();
    }
}

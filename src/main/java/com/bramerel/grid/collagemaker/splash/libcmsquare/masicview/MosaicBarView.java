/*
 * Touches on the ImageView are mapped from screen to photo pixels, and when the finger lifts, the
 * stroke is drawn onto a mutable copy with the selected brush's picture as a repeating shader.
 * Brush pictures are built from source rather than the painted copy, so earlier strokes never
 * appear in later brushes. The selected brush is state that the adapter callback changes and each
 * finished stroke reads.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import org.teldaria.lib.filter.core.blur.BlurFilter;

import java.util.List;

/**
 * The mosaic brush: the photo above the brush list (MosaicItemProvider in a MosaicAdapter), with
 * cancel and confirm. Each finger stroke on the photo becomes a MosaicLayer of the chosen brush and
 * is painted at once onto a copy of the photo; confirm hands that copy to the BitmapResultListener,
 * cancel reports onLoadFailed, as the other full-screen bars do.
 */
public class MosaicBarView extends FrameLayout {

    private final Bitmap source;
    private final Bitmap result;
    private final ImageView imageView;
    private final PointMapper mapper;
    private MosaicItem brush;
    private Path stroke;
    private BitmapResultListener listener;

    public MosaicBarView(Context context, Bitmap bitmap) {
        super(context);
        source = bitmap;
        // Canvas needs a mutable bitmap. The view shows this same object, so painting it and
        // invalidating is enough to update the screen.
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mapper = new PointMapper.Builder().withWidth(bitmap.getWidth()).withHeight(bitmap.getHeight()).build();
        LayoutInflater.from(context).inflate(R.layout.sl_view_bar_mosaic_plus, this, true);
        imageView = (ImageView) findViewById(R.id.img_mosaic);
        imageView.setImageBitmap(result);
        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onStroke(event);
                // Consuming every event keeps the MOVE and UP events of a stroke coming to this
                // view.
                return true;
            }
        });

        List<ResourceItem2> items = new MosaicItemProvider(context).getItems();
        // The provider's first item is the brush until the user picks another, so the list must
        // not be empty.
        brush = (MosaicItem) items.get(0);
        MosaicAdapter adapter = new MosaicAdapter(context, items);
        adapter.setOnItemSelectedListener(new MosaicAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, ResourceItem2 item, boolean progmatically) {
                brush = (MosaicItem) item;
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);

        findViewById(R.id.ly_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hands over result itself, not a copy.
                    listener.onBitmapLoaded(result);
                }
            }
        });
    }

    public void setBarViewControlListener(BitmapResultListener listener) {
        this.listener = listener;
    }

    /** Follows the finger in photo pixels; the lifted stroke is painted with the current brush. */
    private void onStroke(MotionEvent event) {
        // The photo's rectangle as drawn: the image matrix maps the bitmap bounds into the content
        // area, and the padding shifts that into the view coordinates that getX and getY use.
        RectF shown = new RectF(0, 0, result.getWidth(), result.getHeight());
        imageView.getImageMatrix().mapRect(shown);
        shown.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        float[] point = mapper.normalize(event.getX(), event.getY(), new PlusSgImageView.ImageBounds(
                new float[]{shown.left, shown.top}, new float[]{shown.right, shown.bottom}));
        // Scaling by the photo's size gives photo pixels, for example 0.5 and 0.25 on an 800×600
        // photo give 400, 150.
        float x = point[0] * source.getWidth();
        float y = point[1] * source.getHeight();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stroke = new Path();
            stroke.moveTo(x, y);
        } else if (stroke != null) {
            stroke.lineTo(x, y);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                MosaicLayer layer = new MosaicLayer();
                layer.setType(brush.getType());
                // For example, a 1000×700 photo gives 1000 / 10 + 1 = 101 pixels.
                layer.setSize(Math.max(source.getWidth(), source.getHeight()) / 10 + 1);
                layer.setPath(stroke);
                paint(layer, brushImage(layer.getType(), brush.getImageFileName()));
                stroke = null;
                imageView.invalidate();
            }
        }
    }

    /** The picture the brush shows through its strokes, at the photo's size. */
    private Bitmap brushImage(Mosaic.MosaicType type, String imagePath) {
        int w = source.getWidth();
        int h = source.getHeight();
        switch (type) {
            case BLUR:
                return BlurFilter.blur(source, 12, false);
            case NORMAL:
                // Shrinking and then enlarging without filtering makes flat blocks, for example
                // 100×50 goes to 8×4 and back, which gives blocks 12.5 pixels wide. Math.max keeps
                // each side at least 1 pixel.
                Bitmap blocks = Bitmap.createScaledBitmap(source, Math.max(1, w / 12), Math.max(1, h / 12), true);
                return Bitmap.createScaledBitmap(blocks, w, h, false);
            case BITMAP_SCALE:
                // Stretched to the photo's size so that one copy covers the whole photo.
                return Bitmap.createScaledBitmap(BitmapLoader.loadBitmap(getContext(), imagePath), w, h, true);
            default:
                // CUSTOM: the painted texture, tiled
                return BitmapLoader.loadBitmap(getContext(), imagePath);
        }
    }

    /**
     * An unscaled BitmapShader lines up with the canvas origin, so each stroked pixel takes the
     * brush picture's pixel at the same coordinates.
     */
    private void paint(MosaicLayer layer, Bitmap image) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(layer.getSize());
        paint.setShader(new BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(result).drawPath(layer.getPath(), paint);
    }
}

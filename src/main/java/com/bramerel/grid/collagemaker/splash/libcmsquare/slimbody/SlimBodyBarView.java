/*
 * Hosts a slimming editor for one bitmap. Dragging on the image view warps the bitmap through a
 * GPU shader, and a preview window is shown while the finger moves. Each warp runs on
 * currentBitmap, and its result becomes the new current bitmap and is pushed onto a capped undo
 * list. Undo and redo move bitmaps between two lists and show the top one, falling back to the
 * original when undo empties. Five size buttons set the touch radius, marker size and warp
 * strength for the next drag. Confirm reports the current bitmap to the listener, while cancel and
 * the back key report failure.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.slimbody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.PlusImageViewTouchBase;
import com.bramerel.grid.collagemaker.splash.libcmsquare.io.FileUtils;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.BitmapFilterTask;

import java.util.ArrayList;
import java.util.List;

public class SlimBodyBarView extends FrameLayout implements View.OnClickListener {

    private Context context;
    /**
     * Never replaced or recycled here; undo falls back to it and the compare overlay shows it.
     */
    private Bitmap originalBitmap;
    private BitmapResultListener barViewControlListener;
    private PlusSlimFaceView slimFaceView;
    private View point1View;
    private View point2View;
    private View point3View;
    private View point4View;
    private View point5View;
    private ImageView sourceImage;
    private ImageView compareButton;
    private ImageView leftButton;
    private ImageView rightButton;
    private FrameLayout previewLayout;
    private ImageView previewImage;
    private ImageView previewPoint;
    /**
     * Raw strength from the selected size button; the default of 0.5 matches point 3, which starts
     * selected. It is scaled by 0.2 before reaching the shader.
     */
    private float strength = 0.5f;
    private int previewSize = 0;
    /**
     * Bitmap on screen and fed to the next warp; it is either originalBitmap or an entry of
     * undoStack.
     */
    private Bitmap currentBitmap;
    /**
     * Warp results, oldest first; the last entry is the current image while any remain. applyWarp
     * caps it at five.
     */
    private List<Bitmap> undoStack;
    /**
     * Results taken off undoStack by undo, the most recently undone at the end; emptied whenever a
     * new warp starts.
     */
    private List<Bitmap> redoStack;
    private SlimFaceShader slimFaceShader;

    public SlimBodyBarView(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.originalBitmap = bitmap;
        // With a null or recycled bitmap nothing is inflated and no child views are looked up, so
        // the other methods that use them depend on this branch having run.
        if (bitmap != null && !bitmap.isRecycled()) {
            initViews();
            initImageEditing();
        }
    }

    public void setBarViewControlListener(BitmapResultListener listener) {
        this.barViewControlListener = listener;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_view_bar_slimebody_plus, this, true);

        setFocusableInTouchMode(true);
        // Taking focus lets onKeyDown receive the back key.
        requestFocusFromTouch();

        findViewById(R.id.ly_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports through onLoadFailed, the same path as the back key.
                if (barViewControlListener != null) {
                    barViewControlListener.onLoadFailed();
                }
            }
        });

        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (barViewControlListener != null) {
                    barViewControlListener.onBitmapLoaded(currentBitmap);
                }
            }
        });

        slimFaceView = (PlusSlimFaceView) findViewById(R.id.ivt_main);

        point1View = findViewById(R.id.ly_point_1);
        point2View = findViewById(R.id.ly_point_2);
        point3View = findViewById(R.id.ly_point_3);
        point4View = findViewById(R.id.ly_point_4);
        point5View = findViewById(R.id.ly_point_5);

        point1View.setOnClickListener(this);
        point2View.setOnClickListener(this);
        point3View.setOnClickListener(this);
        point4View.setOnClickListener(this);
        point5View.setOnClickListener(this);
        // Point 3 starts selected to match the default strength; no radius or marker size is set
        // here until a size button is tapped.
        point3View.setSelected(true);

        sourceImage = (ImageView) findViewById(R.id.iv_src);
        compareButton = (ImageView) findViewById(R.id.iv_compare);
        // Holding the compare button shows the original image on top
        compareButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The overlay copies the current zoom and pan so the original lines up over
                    // the edited image.
                    sourceImage.setImageMatrix(slimFaceView.getImageViewMatrix());
                    sourceImage.setVisibility(View.VISIBLE);
                    compareButton.setPressed(true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sourceImage.setVisibility(View.GONE);
                    compareButton.setPressed(false);
                    return true;
                }
                // Other actions, such as moves, are not consumed.
                return false;
            }
        });

        leftButton = (ImageView) findViewById(R.id.iv_left);
        leftButton.setOnClickListener(this);
        rightButton = (ImageView) findViewById(R.id.iv_right);
        rightButton.setOnClickListener(this);
        previewLayout = (FrameLayout) findViewById(R.id.fl_preview_left);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        // The preview window is 103dp, converted once to pixels for updatePreview.
        previewSize = ScreenUtils.dpToPx(context, 103.0f);
        previewPoint = (ImageView) findViewById(R.id.iv_preview_point);
    }

    private void initImageEditing() {
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
        slimFaceView.setLockTouch(true);
        slimFaceView.setImageBitmap(originalBitmap);
        slimFaceView.setDisplayType(PlusImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        sourceImage.setImageBitmap(originalBitmap);
        previewImage.setImageBitmap(originalBitmap);
        currentBitmap = originalBitmap;
        // Set after the FIT_TO_SCREEN display type is applied so the compare overlay starts
        // aligned.
        sourceImage.setImageMatrix(slimFaceView.getImageViewMatrix());

        slimFaceView.setOnSingleDragListener(new PlusSlimFaceView.SingleDragListener() {
            @Override
            public void onPointSelected(Point point, MotionEvent event) {
                // A new warp starts a new branch of history, so the redo list is cleared and its
                // icon disabled, while undo is enabled because a result will be pushed.
                previewLayout.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.sl_libui_do_left_able);
                redoStack.clear();
                rightButton.setImageResource(R.drawable.sl_libui_do_right_disable);
                
                // Convert view coordinates to positions relative to the bitmap (0..1)
                RectF bitmapRect = slimFaceView.getBitmapRect();
                // Example: bitmap rect left 100 and width 400 with a touch at x 300 gives (300 -
                // 100) / 400 = 0.5, the horizontal middle of the bitmap whatever the zoom.
                float startX = (point.x - bitmapRect.left) / bitmapRect.width();
                float startY = (point.y - bitmapRect.top) / bitmapRect.height();
                float endX = (event.getX() - bitmapRect.left) / bitmapRect.width();
                float endY = (event.getY() - bitmapRect.top) / bitmapRect.height();
                
                // The start is the drag's origin point and the end is the position where it was
                // released.
                applyWarp(new float[]{startX, startY}, new float[]{endX, endY});
            }

            @Override
            public void onDragStart(MotionEvent event) {
            }

            @Override
            public void onDragMove(MotionEvent event) {
                previewLayout.setVisibility(View.VISIBLE);
                // Runs on every move, so the preview follows the finger.
                updatePreview(event.getX(), event.getY(), slimFaceView.getImageViewMatrix());
            }

            @Override
            public void onDragEnd(MotionEvent event) {
                previewLayout.setVisibility(View.GONE);
            }
        });

        // Zero start and end points create the shader early, reading its source before the first
        // warp.
        updateShaderParams(new float[]{0.0f, 0.0f}, new float[]{0.0f, 0.0f});
    }

    private void applyWarp(float[] startPoint, float[] endPoint) {
        // Parameters are set before the task starts, so the strength and points in use are the
        // ones current at release.
        updateShaderParams(startPoint, endPoint);
        
        // The filter runs on currentBitmap, so warps accumulate; the result arrives through the
        // callback, not as a return value.
        BitmapFilterTask.start(currentBitmap, slimFaceShader, new BitmapCallback() {
            @Override
            public void onResult(Bitmap result) {
                currentBitmap = result;
                // Keep at most five undo steps, recycling the oldest one
                if (undoStack.size() >= 5) {
                    // Example: holding five results, the sixth warp recycles the first, after
                    // which five undos lead back to the original rather than to that first result.
                    Bitmap oldBitmap = undoStack.remove(0);
                    if (oldBitmap != null && !oldBitmap.isRecycled()) {
                        oldBitmap.recycle();
                    }
                }
                undoStack.add(result);
                slimFaceView.setImageBitmapWithStatKeep(result);
                // The preview is updated too, so later drags preview the latest result.
                previewImage.setImageBitmap(result);
            }
        });
    }

    private void updateShaderParams(float[] startPoint, float[] endPoint) {
        // Shader source is read from assets once and reused for every warp.
        if (slimFaceShader == null) {
            String shaderCode = FileUtils.readAssetFile(context, "sl_slimbody/sl_slimface_fragment_shader.glsl");
            slimFaceShader = new SlimFaceShader(shaderCode);
        }
        // Example: point 5 sets strength 0.8, giving 0.16; the default 0.5 gives 0.1.
        slimFaceShader.setStrength(strength * 0.2f);
        slimFaceShader.setStartPoints(startPoint);
        slimFaceShader.setEndPoints(endPoint);
    }

    private void setPreviewSize(int width, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewPoint.getLayoutParams();
        // Arguments are in dp, for example 18 by 18 for point 3.
        params.width = ScreenUtils.dpToPx(context, width);
        params.height = ScreenUtils.dpToPx(context, height);
        previewPoint.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        // One handler serves undo, redo and the five size buttons.
        int id = view.getId();
        if (id == R.id.iv_left) {
            if (undoStack.size() > 0) {
                // Undo moves the top result to the redo list; for example undo [A, B] and redo []
                // become [A] and [B], and A is shown.
                redoStack.add(undoStack.remove(undoStack.size() - 1));
                if (undoStack.size() == 0) {
                    leftButton.setImageResource(R.drawable.sl_libui_do_left_disable);
                    // With no results left, the original is shown and the undo icon is disabled.
                    currentBitmap = originalBitmap;
                    slimFaceView.setImageBitmapWithStatKeep(currentBitmap);
                } else {
                    currentBitmap = undoStack.get(undoStack.size() - 1);
                    slimFaceView.setImageBitmapWithStatKeep(currentBitmap);
                }
                previewImage.setImageBitmap(currentBitmap);
                rightButton.setImageResource(R.drawable.sl_libui_do_right_able);
            }
        } else if (id == R.id.iv_right) {
            if (redoStack.size() > 0) {
                // Redo moves the most recently undone result back onto the undo list, where it
                // becomes current.
                undoStack.add(redoStack.remove(redoStack.size() - 1));
                if (redoStack.size() == 0) {
                    rightButton.setImageResource(R.drawable.sl_libui_do_right_disable);
                }
                currentBitmap = undoStack.get(undoStack.size() - 1);
                slimFaceView.setImageBitmapWithStatKeep(currentBitmap);
                previewImage.setImageBitmap(currentBitmap);
                leftButton.setImageResource(R.drawable.sl_libui_do_left_able);
            }
        } else if (id == R.id.ly_point_1) {
            clearPointSelection();
            point1View.setSelected(true);
            // Across the five buttons the radius grows from 42 to 76dp, the marker from 12 to 24dp
            // and the strength from 0.2 to 0.8; all three apply to the next drag.
            slimFaceView.setRadius(ScreenUtils.dpToPx(context, 42.0f));
            setPreviewSize(12, 12);
            strength = 0.2f;
        } else if (id == R.id.ly_point_2) {
            clearPointSelection();
            point2View.setSelected(true);
            slimFaceView.setRadius(ScreenUtils.dpToPx(context, 50.0f));
            setPreviewSize(15, 15);
            strength = 0.35f;
        } else if (id == R.id.ly_point_3) {
            clearPointSelection();
            point3View.setSelected(true);
            slimFaceView.setRadius(ScreenUtils.dpToPx(context, 58.0f));
            setPreviewSize(18, 18);
            strength = 0.5f;
        } else if (id == R.id.ly_point_4) {
            clearPointSelection();
            point4View.setSelected(true);
            slimFaceView.setRadius(ScreenUtils.dpToPx(context, 68.0f));
            setPreviewSize(21, 21);
            strength = 0.65f;
        } else if (id == R.id.ly_point_5) {
            clearPointSelection();
            point5View.setSelected(true);
            slimFaceView.setRadius(ScreenUtils.dpToPx(context, 76.0f));
            setPreviewSize(24, 24);
            strength = 0.8f;
        }
    }

    private void clearPointSelection() {
        // All five are cleared before the caller selects one, so only one stays selected.
        point1View.setSelected(false);
        point2View.setSelected(false);
        point4View.setSelected(false);
        point5View.setSelected(false);
        point3View.setSelected(false);
    }

    // Centers the magnified preview on the touched position
    private void updatePreview(float x, float y, Matrix matrix) {
        matrix.set(matrix);
        int half = previewSize / 2;
        // The translation is added after the image view's own transform. Example: half 150 and a
        // touch at (400, 300) add (-250, -150), moving that image point to (150, 150), the window
        // center.
        matrix.postTranslate(half - x, half - y);
        previewImage.setImageMatrix(matrix);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (barViewControlListener != null) {
                barViewControlListener.onLoadFailed();
            }
        }
        // Returns true for every key, so all key presses are consumed here; only back triggers
        // onLoadFailed.
        return true;
    }
}

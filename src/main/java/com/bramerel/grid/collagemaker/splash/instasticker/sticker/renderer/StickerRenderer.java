package com.bramerel.grid.collagemaker.splash.instasticker.sticker.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.view.StickerController;

/**
 * Draws the frame of the selected sticker with a delete handle on its top-left corner and an edit
 * handle on its bottom-right corner, and turns touches into moves (drag on the sticker), scaling
 * and rotation (drag on the edit handle) or removal (press on the delete handle).
 */
public class StickerRenderer {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int ZOOM = 2;

    /**
     * Turns on the frame and the handle hit tests. It is set together with setSelected.
     */
    public boolean active;
    private final Context context;
    private final float handleRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerController controller;
    private StickerItem selected;
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public StickerRenderer(Context context) {
        this.context = context;
        // 12 dp is 24 px at density 2. The same radius sizes both handles and their hit circles.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The controller whose selected sticker the delete handle removes.
     */
    public void setController(StickerController controller) {
        this.controller = controller;
    }

    public StickerItem getSelected() {
        return selected;
    }

    public void setSelected(StickerItem selected) {
        this.selected = selected;
    }

    /**
     * Corners of the selected sticker on screen: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] corners() {
        float[] pts = {0, 0, selected.width, 0, selected.width, selected.height, 0, selected.height};
        selected.getTransformMatrix().mapPoints(pts);
        return pts;
    }

    private boolean isOnCorner(int x, int y, int corner) {
        // With no active selection, neither handle can be hit.
        if (!active || selected == null) {
            return false;
        }
        float[] pts = corners();
        // corner indexes the point pairs from corners(): 0 is top-left and 2 is bottom-right. A
        // hit is any point within handleRadius of it.
        return Math.hypot(x - pts[corner * 2], y - pts[corner * 2 + 1]) <= handleRadius;
    }

    public boolean isOnDeleteButton(int x, int y) {
        return isOnCorner(x, y, 0);
    }

    public boolean isOnEditButton(int x, int y) {
        return isOnCorner(x, y, 2);
    }

    public void draw(Canvas canvas) {
        if (!active || selected == null || !selected.visible) {
            return;
        }
        float[] p = corners();
        paint.setStyle(Paint.Style.STROKE);
        // A 12 dp radius gives a 2 dp outline.
        paint.setStrokeWidth(handleRadius / 6);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 4; i++) {
            // Wraps 3 to 0 so the last edge closes the frame.
            int j = (i + 1) % 4;
            canvas.drawLine(p[i * 2], p[i * 2 + 1], p[j * 2], p[j * 2 + 1], paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], handleRadius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(p[4], p[5], handleRadius, paint);
    }

    public boolean onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                // Delete is tested before edit, so where the two handles overlap, delete wins.
                if (isOnDeleteButton((int) x, (int) y)) {
                    if (controller != null) {
                        controller.removeSelected();
                    }
                    // Consumed without starting a gesture, and lastX and lastY are not updated on
                    // this return.
                    return true;
                }
                if (isOnEditButton((int) x, (int) y)) {
                    mode = ZOOM;
                } else if (selected != null && selected.containsPoint(x, y)) {
                    mode = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null || mode == NONE) {
                    break;
                }
                if (mode == MOVE) {
                    // A move in sticker space is the change of its translation matrix.
                    Matrix inverse = new Matrix();
                    // A transform with zero scale can't be inverted, and then the move is dropped.
                    if (selected.getTransformMatrix().invert(inverse)) {
                        // Both the last and the current point go through the inverse, so the delta
                        // is in sticker units. At scale 2, a 10 px drag moves 5 units.
                        float[] pts = {lastX, lastY, x, y};
                        inverse.mapPoints(pts);
                        selected.getTranslation().postTranslate(pts[2] - pts[0], pts[3] - pts[1]);
                    }
                } else {
                    zoom(x, y);
                }
                break;
            default:
                // UP, CANCEL and extra pointers all end the gesture.
                mode = NONE;
                break;
        }
        // Stored on every event so the next MOVE measures from here.
        lastX = x;
        lastY = y;
        // True only while a move or zoom is under way.
        return mode != NONE;
    }

    /**
     * Scales and turns the sticker about its centre so the edit handle follows the finger.
     */
    private void zoom(float x, float y) {
        float[] c = {selected.width / 2, selected.height / 2};
        selected.getTransformMatrix().mapPoints(c);
        double before = Math.hypot(lastX - c[0], lastY - c[1]);
        double after = Math.hypot(x - c[0], y - c[1]);
        // Within 1 px of the centre the ratio and angle jump, so such steps are skipped.
        if (before < 1 || after < 1) {
            return;
        }
        // k is the ratio of distances from the centre: going from 40 px to 60 px gives 1.5.
        float k = (float) (after / before);
        Matrix scale = new Matrix();
        scale.setScale(k, k);
        selected.concatScale(scale);
        // The translation is scaled with the sticker, so it is divided back to keep the centre.
        float[] t = new float[9];
        selected.getTranslation().getValues(t);
        // With k = 2, a translation of (30, 10) becomes (15, 5).
        selected.getTranslation().setTranslate(t[Matrix.MTRANS_X] / k, t[Matrix.MTRANS_Y] / k);
        // Degrees swept by the finger about the centre. The sign matches postRotate, so the handle
        // turns with the finger.
        float degrees = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]));
        // Pivots on the on-screen centre measured before this step's scale.
        selected.getRotation().postRotate(degrees, c[0], c[1]);
    }
}

// Replacement for the support library's v4 RoundedBitmapDrawable: the support/androidx libraries are
// not served by Maven Central in a usable form. A BitmapDrawable that, with a corner radius set,
// draws its bitmap stretched over the bounds through a BitmapShader in a rounded rectangle.
package android.support.v4.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public class RoundedBitmapDrawable extends BitmapDrawable {
    private float mCornerRadius;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        getPaint().setAntiAlias(true);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        if (mCornerRadius <= 0 || bitmap == null || getBounds().isEmpty()) {
            super.draw(canvas);
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(getBounds().width() / (float) bitmap.getWidth(), getBounds().height() / (float) bitmap.getHeight());
        matrix.postTranslate(getBounds().left, getBounds().top);
        shader.setLocalMatrix(matrix);
        Paint paint = getPaint();
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(getBounds()), mCornerRadius, mCornerRadius, paint);
        paint.setShader(null);
    }
}

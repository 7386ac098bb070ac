// Replacement for the support library's v7 AppCompatImageView: the support/androidx libraries are
// not served by Maven Central in a usable form. The code only subclasses it, so it is an ImageView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Replacement for android-gif-drawable's GifImageView (pl.droidsonroids.gif): the library ships as an
// aar with native decoding code that does not run on the JVM here, and the code only creates one and
// clears its drawable, so it is a plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    /**
     * Only the Context constructor exists here, unlike the library class, which also has
     * constructors taking XML attributes.
     */
    public GifImageView(Context context) {
        super(context);
    }
}

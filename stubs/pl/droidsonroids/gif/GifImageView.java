// Replacement for android-gif-drawable's GifImageView (pl.droidsonroids.gif): the library is not
// needed for what the code does with it (an empty loading image), so it is a plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }
}

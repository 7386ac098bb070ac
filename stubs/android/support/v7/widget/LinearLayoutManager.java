// Replacement for the support library's v7 LinearLayoutManager: the support/androidx libraries are
// not served by Maven Central in a usable form. Holds the orientation that RecyclerView lays its
// items out in (one after another, vertically or horizontally). reverseLayout is not supported
// (the code always passes false).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    static final int VERTICAL = 1;

    final int mOrientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Kept unchecked; the support class throws.
        mOrientation = orientation;
    }
}

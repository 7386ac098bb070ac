// Replacement for the support library's v4 SwipeRefreshLayout: the support/androidx libraries are
// not served by Maven Central in a usable form. The code only subclasses it as a container (no
// refresh listener is ever set), so it is a FrameLayout holding its child.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Replacement for the design support library's Snackbar: the support/androidx libraries are not
// served by Maven Central in a usable form. make() builds a SnackbarLayout (a LinearLayout) holding
// a TextView with the id snackbar_text (looked up in the app's resources) in the window content
// FrameLayout up from the given view (else the nearest one); show() puts the bar at its bottom and
// removes it after the duration (LENGTH_SHORT -1: 1.5 s, LENGTH_LONG 0: 2.75 s, or the given ms;
// INDEFINITE -2 stays), then calls Callback.onDismissed with DISMISS_EVENT_TIMEOUT (2).
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    private final FrameLayout mParent;
    private final SnackbarLayout mView;
    private final int mDuration;
    private Callback mCallback;

    public static class Callback {
        public void onDismissed(Snackbar transientBottomBar, int event) {
        }
    }

    public static class SnackbarLayout extends LinearLayout {
        SnackbarLayout(Context context) {
            super(context);
        }
    }

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        Context context = parent.getContext();
        mView = new SnackbarLayout(context);
        mView.setBackgroundColor(0xFF323232);
        TextView textView = new TextView(context);
        textView.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(2 * pad, pad, 2 * pad, pad);
        mView.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        FrameLayout fallback = null;
        // Only a FrameLayout counts here, while the library also takes a CoordinatorLayout as the
        // parent.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return new Snackbar((FrameLayout) v, text, duration);
                }
                fallback = fallback != null ? fallback : (FrameLayout) v;
            }
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public Snackbar setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public View getView() {
        return mView;
    }

    /**
     * This stub adds the bar at once, with no queue or animation. The library shows one bar at a
     * time and animates it.
     */
    public void show() {
        mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (mDuration == -2) {
            return;
        }
        long millis = mDuration == -1 ? 1500 : mDuration == 0 ? 2750 : mDuration;
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mParent.removeView(mView);
                if (mCallback != null) {
                    mCallback.onDismissed(Snackbar.this, 2);
                }
            }
        }, millis);
    }
}

/*
 * Provides a horizontal expand/collapse container: a header frame that stays visible and a content
 * frame whose width animates between zero and its measured width when the header is clicked. The
 * header and content layouts come from the el_headerLayout and el_contentLayout attributes and are
 * inflated into the frames of an inner layout. An animating flag, cleared by a Handler after the
 * animation duration, blocks further toggles while one runs. A listener hears when opening or
 * closing starts, each expand frame and the end of expansion, while collapse() and expand() change
 * state from code without the start callbacks.
 */
package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libfilter.R;

public class PlusExpandableLayout extends RelativeLayout {

    private FrameLayout headerLayout;
    private FrameLayout contentLayout;
    private Animation animation;

    /**
     * True from a toggle until animationDuration ms later; timed by a Handler rather than by the
     * animation's own end.
     */
    private Boolean animating = false;
    private Boolean expanded = false;
    /**
     * Duration in ms for both animations and for the toggle lockout; init sets it to 500.
     */
    private Integer animationDuration;

    private Context context;

    /**
     * onOpenStart and onCloseStart run before the animation begins, onAnimationStep on each expand
     * frame, and onOpenEnd on the final expand frame.
     */
    public interface ExpandableLayoutListener {
        public void onOpenStart();

        public void onCloseStart();

        public void onAnimationStep();

        public void onOpenEnd();
    }

    private ExpandableLayoutListener listener;

    public PlusExpandableLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    public PlusExpandableLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        this.context = context;
        final View view = inflate(context, R.layout.sl_view_expandable_plus, this);

        headerLayout = (FrameLayout) view.findViewById(R.id.view_expandable_headerlayout);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlusExpandableLayout);
        final int headerLayoutId = a.getResourceId(R.styleable.PlusExpandableLayout_el_headerLayout, -1);
        final int contentLayoutId = a.getResourceId(R.styleable.PlusExpandableLayout_el_contentLayout, -1);
        contentLayout = (FrameLayout) view.findViewById(R.id.view_expandable_contentLayout);

        // Both attributes are required; a missing one throws before any child is inflated.
        if (headerLayoutId == -1 || contentLayoutId == -1) {
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        }

        // In the layout editor only the empty frames are shown and no click handler is set.
        if (isInEditMode())
            return;

        animationDuration = 500;

        View hView = inflate(context, headerLayoutId, null);
        hView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.addView(hView);

        View cView = inflate(context, contentLayoutId, null);
        cView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(cView);
        // Content starts hidden, so the first header click takes the expand path.
        contentLayout.setVisibility(View.GONE);

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks during an animation are ignored, and the content's visibility decides
                // whether this click opens or closes.
                if(!animating) {
                    if (contentLayout.getVisibility() == View.VISIBLE) {
                        if(listener != null) {
                            listener.onCloseStart();
                        }
                        animateCollapse(contentLayout);
                    } else {
                        if(listener != null) {
                            listener.onOpenStart();
                        }
                        animateExpand(contentLayout);
                    }
                    animating = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animating = false;
                        }
                    }, animationDuration);
                }
            }
        });

        a.recycle();
    }

    /**
     * Measures the content to get its full width, then grows it linearly from 0; for example,
     * 600px content is 300px wide at interpolated time 0.5.
     */
    private void animateExpand(final View view) {
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final int width = view.getMeasuredWidth();

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = 0;
        view.setVisibility(View.VISIBLE);

        AnimationSet set = new AnimationSet(true);

        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame onOpenEnd fires first, then the width switches to
                // WRAP_CONTENT so the content can size itself afterwards.
                if(interpolatedTime == 1) {
                    if(listener != null) {
                        listener.onOpenEnd();
                    }
                    expanded = true;
                }

                view.getLayoutParams().width = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (width * interpolatedTime);
                view.requestLayout();
                if(listener != null) {
                    listener.onAnimationStep();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(animationDuration);
        view.startAnimation(animation);
    }

    /**
     * Shrinks from the last measured width down to 0 and hides the content on the final frame; for
     * example, 600px becomes 450px at 0.25. No step callback is sent while closing.
     */
    private void animateCollapse(final View view) {
        final int width = view.getMeasuredWidth();

        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    view.getLayoutParams().width = width - (int) (width * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(animationDuration);
        view.startAnimation(animation);
    }

    /**
     * Hides the content at once, with no animation or callbacks, and leaves animating untouched,
     * so another layout's callback can call it.
     */
    public void collapse() {
        contentLayout.getLayoutParams().width = 0;
        contentLayout.invalidate();
        contentLayout.setVisibility(View.GONE);
        expanded = false;
    }

    /**
     * Starts the expand animation from code under the same lockout as a header click, but without
     * calling onOpenStart.
     */
    public void expand() {
        if (!animating)
        {
            animateExpand(contentLayout);
            animating = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animating = false;
                }
            }, animationDuration);

        }
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }


    /**
     * Applies to the animation built by the latest expand or collapse. Each toggle builds a fresh
     * animation, so the listener does not carry over to it.
     */
    @Override
    public void setLayoutAnimationListener(Animation.AnimationListener animationListener) {
        animation.setAnimationListener(animationListener);
    }

    public void setonExpandableLayoutListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }
}

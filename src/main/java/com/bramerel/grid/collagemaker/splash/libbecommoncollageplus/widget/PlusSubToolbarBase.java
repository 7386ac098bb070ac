/*
 * Base for sub toolbars that slide into a host container under the collage. Subclasses supply the
 * content and may override the title, the confirm action and the close check. Callers chain
 * attachTo, setTemplateView and setBottomBar, then call show, which adds this view, anchors the
 * template container above it and animates the container open. dismiss re-anchors the template
 * container above the bottom bar and animates the container shut, and reset at animation end
 * clears everything. The attached flag tells the shared animation callbacks whether a show or a
 * hide is running.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageViewUtils;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.ViewAnimUtils;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.collage.PlusBestViewTemplateBottomBar;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;

public abstract class PlusSubToolbarBase extends RelativeLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Host set by attachTo; while null, show adds nothing and dismiss resets at once.
     */
    private ViewGroup container;
    private PlusBestViewTemplateBottomBar bottomBar;
    protected View closeLayout;
    private FrameLayout subToolbarContainer;
    protected PlusTemplateView templateView;
    /**
     * Height given to the container and used as the slide distance; show, close and
     * confirm-dismiss act only when it is above zero.
     */
    private int containerHeight;
    /**
     * True from show until dismiss or dismissNow; read by the animation callbacks.
     */
    private boolean attached = false;

    public PlusSubToolbarBase(Context context) {
        super(context);
        initViews();
    }

    public PlusSubToolbarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs from the constructors, so a subclass's fillContent and getTitle execute before that
     * subclass's field initializers, which would then overwrite any field they assigned.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.sl_collage_view_base_sub_tool_bar_plus, this, true);

        closeLayout = findViewById(R.id.layout_close);
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close needs an attached container with a positive height, and the subclass's
                // canClose must agree; canClose may also have side effects, such as undoing edits.
                if (container == null || containerHeight <= 0 || !canClose()) {
                    return;
                }
                dismiss();
            }
        });

        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (container != null && containerHeight > 0) {
                    dismiss();
                }
                // onConfirm runs even when nothing was attached to dismiss.
                onConfirm();
            }
        });

        ((TextView) findViewById(R.id.sub_toolbar_title)).setText(getTitle());

        subToolbarContainer = (FrameLayout) findViewById(R.id.sub_toolbar_container);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subToolbarContainer.getLayoutParams();
        // Content height = bottom bar height + common bar height - close layout height.
        layoutParams.height = (int) (getResources().getDimension(R.dimen.bottom_bar_height) + getResources().getDimension(R.dimen.collage_common_bar_height) - getResources().
                getDimension(R.dimen.toolbar_bottom_close_layout_height));
        subToolbarContainer.setBackgroundColor(getResources().getColor(R.color.tool_bar_bg));
        fillContent(subToolbarContainer);
    }

    public PlusSubToolbarBase attachTo(ViewGroup container, int containerHeight) {
        this.containerHeight = containerHeight;
        this.container = container;
        // The container is resized here, before show adds this view.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = containerHeight;
        container.setLayoutParams(layoutParams);
        return this;

    }

    protected boolean canClose() {
        return true;
    }

    protected void onConfirm() {
        return;
    }

    /**
     * With a container set, this reads templateView and bottomBar, so both must still be set when
     * it is called.
     */
    public void dismiss() {
        attached = false;
        if (container != null) {
            float topBarHeight = getResources().getDimension(R.dimen.top_bar_height);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) templateView.getContainer().getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, bottomBar.getId());
            layoutParams.topMargin = (int) topBarHeight;
            templateView.getContainer().setLayoutParams(layoutParams);

            // This view is the listener, so onAnimationEnd calls reset once the hide finishes,
            // because attached is already false.
            ViewAnimUtils.animateHide(container, containerHeight, this, this);
        } else {
            reset();
        }
    }

    /**
     * Takes the toolbar down at once, without the slide, so another toolbar can take its place in
     * the same container.
     */
    public void dismissNow() {
        attached = false;
        reset();
    }

    protected abstract void fillContent(ViewGroup content);

    protected String getTitle() {
        return "";
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Editing controls are hidden while a show animates and made visible again while a hide
        // animates.
        int visibility = attached ? View.GONE : View.VISIBLE;
        CollageViewUtils.setEditingVisibility(getContext(), visibility);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end of a hide resets; the end of a show leaves the toolbar in place.
        if (!attached) {
            Log.i("TAG", "onAnimationEnd: ");
            reset();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public PlusSubToolbarBase show() {
        if (container != null && containerHeight > 0) {

            // Content removed by an earlier reset() is filled again before this view is shown.
            if (subToolbarContainer.getChildCount() == 0) {
                fillContent(subToolbarContainer);
            }

            container.addView(this);
            // Set before the animation starts so onAnimationStart hides the editing controls.
            attached = true;

            // Place the template view directly above the sub toolbar container
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) templateView.getContainer().getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, container.getId());
            layoutParams.topMargin = 0;
            templateView.getContainer().setLayoutParams(layoutParams);

            ViewAnimUtils.animateShow(container, containerHeight, this, this);
        }

        if (bottomBar != null) {
            // The bottom bar stays unclickable until reset re-enables it.
            bottomBar.setClickable(false);
        }
        return this;
    }

    public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
        this.templateView = templateView;
        return this;

    }

    /**
     * Hook for activity results; does nothing here.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Drops the template view and bottom bar, empties the content and the container, and
     * re-enables and deselects the bottom bar. setTemplateView and setBottomBar must be called
     * again before the next show.
     */
    public void reset() {
        templateView = null;
        subToolbarContainer.removeAllViews();
        if (container != null) {
            container.removeAllViews();
        }

        if (bottomBar != null) {
            bottomBar.setClickable(true);
            bottomBar.clearSelection();
            bottomBar = null;
        }
    }

    public PlusSubToolbarBase setBottomBar(PlusBestViewTemplateBottomBar bottomBar) {
        this.bottomBar = bottomBar;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // On each animation frame, the view is put back if the container was emptied while this
        // toolbar is still attached.
        if (attached && container != null && container.getChildCount() == 0) {
            container.addView(this);
        }
    }
}

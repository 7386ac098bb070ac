/*
 * A base fragment that splits view creation into fixed steps. onCreateView stores the inflater and
 * parent, then calls loadArguments and setupLayout. setupLayout is expected to call inflateLayout
 * so that rootView is set before it is returned. onViewCreated then calls initViews. onAttach
 * keeps the host as an MWFragmentActivityTemplate, which removeSelf, the progress notifiers and
 * the getContext fallback all depend on. Subclasses also supply requestBitmap, which hands its
 * result back through BitmapCallback.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;

public abstract class BaseTemplateFragment extends Fragment{
    private ViewGroup container;
    private LayoutInflater layoutInflater;
    protected View rootView;
    private MWFragmentActivityTemplate activity;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The parent and inflater are kept only so inflateLayout can use them, so inflateLayout
        // works only during or after onCreateView.
        this.container = container;
        this.layoutInflater = inflater;
        loadArguments();
        // If setupLayout never calls inflateLayout, rootView stays null and the fragment has no
        // view.
        setupLayout();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not an MWFragmentActivityTemplate.
        this.activity = (MWFragmentActivityTemplate) context;
    }

    protected void inflateLayout(int layoutResId) {
        // attachToRoot is false: the parent supplies layout params, but the fragment machinery
        // adds the returned view itself.
        rootView = layoutInflater.inflate(layoutResId, container, false);
    }

    protected View findView(int id) {
        // Returns null before inflation instead of failing.
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    protected abstract void loadArguments();

    protected abstract void setupLayout();

    protected abstract void initViews();

    /**
     * @Description remove self from the activity
     */
    protected void removeSelf() {
        if (this.handler != null) {
            // The handler was created with the fragment on the main thread, so posting delays the
            // removal to a later pass of the main loop. This lets loadArguments request removal
            // while view creation is still running.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        FragmentManager fm = BaseTemplateFragment.this.activity.getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(BaseTemplateFragment.this);
                        ft.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    protected void notifyActivityShown() {
        this.activity.showProgress();
    }
    protected void notifyActivityHidden() {
        this.activity.dismissProgress();
    }

    public abstract void requestBitmap(BitmapCallback callback);

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public Context getContext() {
        // super.getContext() is null once the fragment is detached, so the activity kept by
        // onAttach is used instead. It is null if the fragment was never attached.
        Context context = super.getContext();
        return context != null ? context : this.activity;
    }
}

package com.bramerel.grid.collagemaker.splash.photocollage.mvpbase;

import java.lang.ref.WeakReference;

/**
 * Presenter holding its view weakly, so a finished screen can be collected while work the
 * presenter started is still running; callers check isViewAttached before using getView.
 */
public abstract class BasePresenter<V extends BaseView> {
  private WeakReference<V> viewRef;

  public void attachView(V view) {
    // A second attach replaces the first view.
    viewRef = new WeakReference<V>(view);
  }

  public void detachView() {
    if (viewRef != null) {
      viewRef.clear();
      viewRef = null;
    }
  }

  public boolean isViewAttached() {
    // False both after detachView and once the view has been garbage-collected.
    return viewRef != null && viewRef.get() != null;
  }

  public V getView() {
    return viewRef == null ? null : viewRef.get();
  }

  /**
   * Runs onStart, then loadData.
   */
  public void start() {
    // onStart always runs before loadData.
    onStart();
    loadData();
  }

  public abstract void loadData();

  public abstract void onStart();
}

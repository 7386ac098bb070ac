package com.bramerel.grid.collagemaker.splash.photocollage.mvpbase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that creates its presenter and attaches itself as the presenter's view before the
 * subclass's onCreate goes on, and detaches it when destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
  protected BasePresenter presenter;

  protected abstract BasePresenter createPresenter();

  @SuppressWarnings("unchecked")
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. A subclass should use the presenter only after calling this,
    // because the view is attached here.
    presenter = createPresenter();
    // Throws ClassCastException unless the subclass implements BaseView.
    presenter.attachView((BaseView) this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // After this, work that finishes late finds isViewAttached false.
    presenter.detachView();
  }
}

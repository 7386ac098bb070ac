/*
 * Pairs the home presenter with its view. The view passes task tags, banner positions, hot item
 * clicks and activity results to the presenter. The presenter pushes banners, hot groups and
 * refreshes back through HomeTaskView.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import android.content.Context;
import android.content.Intent;

import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HomeTaskGroup;
import com.bramerel.grid.collagemaker.splash.photocollage.mvpbase.BasePresenter;
import com.bramerel.grid.collagemaker.splash.photocollage.mvpbase.BaseView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface HomeTaskContractPlus {
  @Retention(RetentionPolicy.SOURCE) @interface HomeTask {
  }

  abstract class HomeTaskPresenterContract extends BasePresenter<HomeTaskView> {
    public abstract void refresh();

    public abstract void openTask(String dataSourceTag);

    public abstract List<HomeItem> getBanners();

    public abstract void openSettings();

    /**
     * Returns true when the presenter consumed the result; otherwise the activity passes it to its
     * base class.
     */
    public abstract boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * pos is the item index the banner adapter reports, not a pager page.
     */
    public abstract void onBannerClick(int pos);

    public abstract void onHotItemClick(HomeItem item);
  }

  interface HomeTaskView extends BaseView {
    void showBanners(List<HomeItem> banners);

    void showHotGroups(List<HomeTaskGroup> hotGroups);

    void refreshHotItem();

    void refreshAllHot();

    Context getContext();
  }
}

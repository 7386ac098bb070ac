/*
 * Runs the home screen as the view of a HomeTaskPresenterContract. Buttons, the top image, banners
 * and hot rows turn taps into task tags or items and pass them to the presenter. The presenter
 * calls back through showBanners, showHotGroups, refreshHotItem and refreshAllHot. Banners sit in
 * a looping pager with one padding page at each end. A weakly held handler advances that pager
 * every 4 seconds while the activity is started. Leaving the screen takes two back presses while
 * the exit hint is still showing.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collagemaker.splash.photocollage.CollageUtils;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.ad.AdLoadActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.ad.HomeKeyAdUtilPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.application.CollageFrameApplicationPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.helper.ActivityHelper;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HomeTaskGroup;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HotMaterialsLoader;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.datasource.HomeTaskRepository;
import com.bramerel.grid.collagemaker.splash.photocollage.mvpbase.BaseActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.mvpbase.BasePresenter;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.HomeTopViewPagerIndicatorPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.HotMaterialPlus;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivityPlus extends BaseActivity
    implements View.OnClickListener,
    AdapterView.OnItemClickListener,
    HomeTaskContractPlus.HomeTaskView {

  private LinearLayout hotContainer;
  private ViewPager bannerPager;
  private List<HomeItem> bannerItems;
  private BannerAdapter bannerAdapter;

  /**
   * Posts message 0 to advance the banner pager; it holds the activity only weakly, so a queued
   * message does not keep a finished activity alive.
   */
  private final Handler autoScrollHandler = new AutoScrollHandler(this);
  private ImageView topImage;
  /**
   * Row and position of the last clicked hot item; both stay -1 until a click, and refreshHotItem
   * does nothing while either is -1.
   */
  private int hotGroupIndex = -1;
  private int hotItemIndex = -1;

  /**
   * Delegates to newPresenter, which is protected and can be overridden.
   */
  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before bindClicks and initTopImage look up their views.
    setContentView(R.layout.sl_activity_home_plus);
    bindClicks();
    // initTopImage reads the presenter's banners, so it depends on the presenter being set before
    // this line runs.
    initTopImage();
    try {
      initExtras();
    } catch (Exception ignore) {

    }
    hotContainer = (LinearLayout) findViewById(R.id.hot_container);
    ActivityHelper.init(this);
    application = (CollageFrameApplicationPlus) getApplication();
    try {
      getIntent().getStringExtra("StartTag");
    } catch (Throwable ignore) {

    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * Shows the first banner's image as a header until showBanners hides it; getBanners must return
   * at least one item, since get(0) on an empty list throws. Tapping the header opens the collage
   * task.
   */
  private void initTopImage() {
    topImage = (ImageView) findViewById(R.id.top);
    Glide.with(this)
        .asBitmap()
        .load(
            ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).getBanners()
                .get(0)
                .getImageUrl())
        .into(topImage);
    topImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("collage");
      }
    });
  }

  /**
   * The presenter starts only after onCreate has finished, so the views it may call back into,
   * like hotContainer, are already bound.
   */
  @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).start();
  }

  private void bindClicks() {
    findViewById(R.id.collage).setOnClickListener(this);
    findViewById(R.id.single).setOnClickListener(this);
    findViewById(R.id.splash).setOnClickListener(this);
    findViewById(R.id.template).setOnClickListener(this);
    findViewById(R.id.scrapbook).setOnClickListener(this);
    findViewById(R.id.market).setOnClickListener(this);
    findViewById(R.id.home_setting).setOnClickListener(this);
  }

  /**
   * Refreshes only the remembered item inside the remembered row; a missing child, or one that is
   * not a HotMaterialPlus, is ignored.
   */
  @Override public void refreshHotItem() {
    if (hotGroupIndex == -1 || hotItemIndex == -1) return;
    View item = hotContainer.getChildAt(hotGroupIndex);
    if (item != null && item instanceof HotMaterialPlus) {
      ((HotMaterialPlus) item).refreshItem(hotItemIndex);
    }
  }

  @Override public void refreshAllHot() {
    // Banners are refreshed through their adapter first, then the hot rows; a pager that was never
    // shown is skipped.
    if (bannerPager != null) bannerPager.getAdapter().notifyDataSetChanged();
    if (hotContainer == null) return;
    // the last child is skipped
    for (int i = 0; i < hotContainer.getChildCount() - 1; i++) {
      View childAt = hotContainer.getChildAt(i);
      if (childAt != null && childAt instanceof HotMaterialPlus) {
        ((HotMaterialPlus) childAt).refresh();
      }
    }
  }

  /**
   * Wires the presenter to the shared repository and hot materials loader singletons.
   */
  protected HomeTaskContractPlus.HomeTaskPresenterContract newPresenter() {
    return new HomeTaskPresenter(HomeTaskRepository.InstanceHolder.getInstance(),
        HotMaterialsLoader.SingletonHolder.getInstance());
  }

  CollageFrameApplicationPlus application = null;

  /**
   * Each button logs an analytics name and then opens a task tag; the two differ in places, e.g.
   * scrapbook logs "free" and market opens "sticker", and the settings button logs nothing.
   */
  @Override public void onClick(View v) {
    final int id = v.getId();
    switch (id) {
      case R.id.collage:
        logEvent(this, "collage");
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("collage");
        break;
      case R.id.single:
        logEvent(this, "single");
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("single");
        break;
      case R.id.splash:
        logEvent(this, "splash");
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("splash");
        break;
      case R.id.template:
        logEvent(this, "template");
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("template");
        break;
      case R.id.scrapbook:
        logEvent(this, "free");
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("scrapbook");
        break;
      case R.id.market:
        logEvent(this, "market");
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("sticker");
        break;
      case R.id.home_setting:
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("setting");
        break;
      // Starts AdLoadActivityPlus with request code 111; its result reaches the presenter first
      // through onActivityResult.
      case R.id.pip:
        logEvent(this, "btn_ad");

        Intent adIntent = new Intent(this, AdLoadActivityPlus.class);
        startActivityForResult(adIntent, 111);
        break;
      // Any other view id that reaches this listener is treated as an ad button.
      default:
        logEvent(this, "btnad");
        ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask("ad");
        break;
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The settings menu item is consumed here; any other item goes to the default handling.
    if (item.getItemId() == R.id.action_settings) {
      ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openSettings();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Positions from the adapter are already item indices; with ignoreSelection set they shift back
   * by one and clamp at zero, e.g. 3 becomes 2 and 0 stays 0.
   */
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    if (bannerAdapter.ignoreSelection) {
      --position;
      if (position < 0) position = 0;
    }
    ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).onBannerClick(position);
  }

  /**
   * Replaces the ViewStub with the banner pager; a stub is gone once inflated, so a second call
   * would not find it.
   */
  @Override public void showBanners(List<HomeItem> bannerItems) {
    ((ViewStub) findViewById(R.id.banner)).inflate();
    bannerPager = (ViewPager) findViewById(R.id.vp_banner);
    this.bannerItems = bannerItems;
    bannerAdapter = new BannerAdapter(this.bannerItems, this);
    final HomeTopViewPagerIndicatorPlus indicator =
        (HomeTopViewPagerIndicatorPlus) findViewById(R.id.cpi_banner);
    // The indicator is attached before the adapter, and bindIndicator gives it the real item count
    // rather than the padded page count.
    indicator.setViewPager(bannerPager);
    bannerAdapter.bindIndicator(indicator);
    bannerPager.setAdapter(bannerAdapter);
    bannerPager.setOffscreenPageLimit(1);
    bannerPager.setPageMargin(
        (int) (getResources().getDimension(R.dimen.home_content_margin) / 2.0f));
    // Once banners are showing, the header image is cleared and removed from the layout.
    topImage.setImageDrawable(null);
    topImage.setVisibility(View.GONE);
  }

  /**
   * Schedules one advance in 4000 ms; finishUpdate calls this again after each page settles, which
   * keeps the cycle going.
   */
  protected void startAutoScroll() {
    autoScrollHandler.sendEmptyMessageDelayed(0, 4000);
  }

  /**
   * Drops any pending advance so that no jump fires after a stop.
   */
  protected void stopAutoScroll() {
    autoScrollHandler.removeMessages(0);
  }

  @Override protected void onStart() {
    super.onStart();
    ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).refresh();
    if (bannerPager != null && bannerPager.getAdapter().getCount() > 1) startAutoScroll();
  }

  @Override protected void onStop() {
    super.onStop();
    // Auto-scroll stops while the screen is hidden, and the back-press flag is reset so that
    // coming back needs two presses again.
    stopAutoScroll();
    backPressedOnce = false;
  }

  @Override public void showHotGroups(List<HomeTaskGroup> groups) {
    // Removes every row except the last child and inserts the new groups before it; e.g. with 3
    // rows plus one trailing child, removeViews(0, 3) leaves 1 child and insertion starts at index
    // 0.
    hotContainer.removeViews(0, hotContainer.getChildCount() - 1);
    addHotGroups(groups, hotContainer.getChildCount() - 1, null);
  }

  private void addHotGroups(final List<HomeTaskGroup> groups, int position,
      ViewGroup.LayoutParams params) {
    // An empty list adds nothing.
    if (groups.size() <= 0) return;
    for (final HomeTaskGroup group : groups) {
      final HotMaterialPlus hot = new HotMaterialPlus(this);
      group.getTag();
      // Each row captures its own container index at insertion time; openItem stores it for
      // refreshHotItem.
      final int groupIndex = position;
      if (params != null) hot.setLayoutParams(params);
      // This runs after the optional params, so every row ends up full width with wrap-content
      // height.
      hot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      hot.setDataSourceGroup(group);
      // The apply, icon and name clicks of a row all lead to the same openItem.
      hot.setItemListeners(new HotMaterialPlus.MaterialAdapter.ClickListener() {
        @Override public void onApplyClick(int adapterPosition, HomeItem item) {
          openItem(adapterPosition, item);
        }

        @Override public void onIconClick(int adapterPosition, HomeItem item) {
          openItem(adapterPosition, item);
        }

        @Override public void onNameClick(int adapterPosition, HomeItem item) {
          openItem(adapterPosition, item);
        }

        private void openItem(int adapterPosition, HomeItem item) {
          // The indices are stored before the presenter is notified, so a refreshHotItem that the
          // click triggers targets this row.
          hotGroupIndex = groupIndex;
          hotItemIndex = adapterPosition;
          ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).onHotItemClick(item);
          if (group != null && item != null) {
            logHotEvent(HomeActivityPlus.this, group.getTag(), item.getTitle());
          }
        }
      }, new View.OnClickListener() {
        // The more button opens the group's own task, using the group tag as the task tag.
        @Override public void onClick(View v) {
          ((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).openTask(group.getTag());
          if (group != null) {
            logHotEvent(HomeActivityPlus.this, group.getTag(), "more");
          }
        }
      });
      hotContainer.addView(hot, position);
      position++;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The presenter sees each result first; only results it reports as unhandled reach the base
    // activity.
    if (!((HomeTaskContractPlus.HomeTaskPresenterContract) presenter).handleActivityResult(
        requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * True from the first back press until the snackbar is dismissed or onStop runs.
   */
  boolean backPressedOnce = false;

  /**
   * A first press shows the exit hint; a second press while the hint is still up finishes the
   * activity with a fade.
   */
  @Override public void onBackPressed() {
    if (!backPressedOnce) {
      CollageUtils.showSnackbar(topImage, getResources().getString(R.string.exit_hint), -1,
          new Snackbar.Callback() {
            @Override public void onDismissed(Snackbar transientBottomBar, int event) {
              backPressedOnce = false;
            }
          });
      backPressedOnce = true;
    } else {
      finish();
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // Home key watching is dropped whenever the activity pauses.
    HomeKeyAdUtilPlus.getInstance().unregisterHomeWatcher(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels a pending finishRunnable so it cannot run after destruction.
    if (handler != null) {
      handler.removeCallbacks(finishRunnable);
    }
  }

  /**
   * Sends one counted event whose map key is the event name itself and whose value is the item
   * name.
   */
  private static void logEvent(Context context, String itemName) {
    Map<String, String> map = new HashMap<>();
    map.put(HomeActivityPlus.EVENT_NAME_HOME_ITEM_CLICK, itemName);
    MobclickAgent.onEventValue(context, HomeActivityPlus.EVENT_NAME_HOME_ITEM_CLICK, map, 1);
  }

  private static final String EVENT_NAME_HOME_ITEM_CLICK = "home_item_click";
  private static final String EVENT_NAME_HOME_HOT_ITEM_CLICK = "home_hot_item_click";

  /**
   * Here the map key is the group tag and the value is the item title, or "more" for the group's
   * more button.
   */
  private static void logHotEvent(Context context, String tag, String name) {
    Map<String, String> map = new HashMap<>();
    map.put(tag, name);
    MobclickAgent.onEventValue(context, HomeActivityPlus.EVENT_NAME_HOME_HOT_ITEM_CLICK, map, 1);
  }

  private void initExtras() {
  }

  /**
   * Loops the banners by padding one extra page at each end; pages map to items by modulo.
   */
  private class BannerAdapter extends PagerAdapter {
    private final List<HomeItem> items;
    private final OnItemClickListener clickListener;
    private HomeTopViewPagerIndicatorPlus indicator;

    private BannerAdapter(List<HomeItem> items, OnItemClickListener listener) {
      this.items = items;
      this.clickListener = listener;
    }

    @Override public int getCount() {
      // Zero or one item gets no padding; with 3 items the count is 5, pages 0 to 4.
      return items.size() <= 1 ? items.size() : items.size() + 2;
    }

    /**
     * The page finishUpdate last acted on, so repeated updates on the same page are ignored;
     * ignoreSelection makes onItemClick shift positions back by one.
     */
    private int lastPosition = -1;
    public boolean ignoreSelection = false;

    @Override public boolean isViewFromObject(View view, Object o) {
      // instantiateItem returns the page view itself as its key.
      return view == o;
    }

    @Override public Object instantiateItem(ViewGroup container, final int position) {
      // With 3 items, pages 0 to 4 show items 0, 1, 2, 0, 1, so each padding page matches the real
      // page it jumps to.
      final int index = position % items.size();
      // Ad items get the ad layout with no image load and no click listener.
      if (items.get(index) instanceof AdHomeItem) {
        View r = LayoutInflater.from(HomeActivityPlus.this)
            .inflate(R.layout.sl_home_banner_item_ad_plus, container, false);
        FrameLayout adContainer = (FrameLayout) r.findViewById(R.id.banner_ad_container);

        FrameLayout.LayoutParams adLParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adLParams.gravity = Gravity.CENTER;

        container.addView(r);
        return r;
      }

      View view = LayoutInflater.from(HomeActivityPlus.this)
          .inflate(R.layout.sl_home_banner_item_plus, container, false);

      final ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_item_view);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

      // Loads the image crop-filled, with a placeholder shown until it arrives.
      Glide.with(container.getContext())
          .asBitmap()
          .apply(new RequestOptions().placeholder(R.drawable.sl_material_glide_load_default_500).centerCrop())
          .load(items.get(index).getImageUrl())
          .into(imageView);

      imageView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Reports the item index, not the page position, to the activity's onItemClick.
          clickListener.onItemClick(null, imageView, index, 0);
        }
      });
      container.addView(view);
      return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object view) {
      container.removeView((View) view);
    }

    /**
     * Runs after every pager update; with more than one page it acts once per newly current page.
     */
    @Override public void finishUpdate(ViewGroup container) {
      int currentItem = bannerPager.getCurrentItem();
      if (bannerPager.getAdapter().getCount() <= 1 || lastPosition == currentItem) return;
      lastPosition = currentItem;

      // Auto-scroll is halted first and restarted only on landing on a real page.
      stopAutoScroll();

      // the first and last pages are extra pages that jump back into the real range
      if (currentItem == 0) {
        // With 3 items, page 0 jumps to page 3, which shows item 0 again.
        int trueTo = bannerPager.getAdapter().getCount() - 2;
        bannerPager.setCurrentItem(trueTo, false);
      } else if (currentItem == bannerPager.getAdapter().getCount() - 1) {
        // The last page (page 4 with 3 items) jumps to page 1 after 200 ms, letting the scroll
        // settle; both pages show item 1.
        bannerPager.postDelayed(new Runnable() {
          @Override public void run() {
            bannerPager.setCurrentItem(1, false);
          }
        }, 200);
      } else {
        // A real page restarts the 4-second timer; after a jump, the update for the landing page
        // restarts it.
        startAutoScroll();
      }
    }

    public void bindIndicator(HomeTopViewPagerIndicatorPlus indicator) {
      this.indicator = indicator;
      if (indicator != null && items != null) {
        // The indicator counts real items, not the padding pages.
        indicator.setViewCount(items.size());
      }
    }
  }

  private static class AutoScrollHandler extends Handler {
    private final Reference<HomeActivityPlus> activityRef;

    AutoScrollHandler(HomeActivityPlus activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Moves one page forward with animation; it does not reschedule itself, since finishUpdate
     * does that.
     */
    @Override public void handleMessage(Message msg) {
      // Does nothing once the activity is gone or before banners are shown.
      if (activityRef.get() == null || activityRef.get().bannerPager == null) return;
      int position = activityRef.get().bannerPager.getCurrentItem();
      activityRef.get().bannerPager.setCurrentItem(position + 1);
    }
  }

  /**
   * Only used to cancel finishRunnable in onDestroy.
   */
  private Handler handler = new Handler();

  private boolean pendingFinish = false;
  /**
   * Finishes with the same fade as the second back press.
   */
  private Runnable finishRunnable = new Runnable() {
    @Override public void run() {
      HomeActivityPlus.this.finish();
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  };

  /**
   * Hands the presenter the activity as its context.
   */
  @Override public Context getContext() {
    return this;
  }
}

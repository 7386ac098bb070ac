/*
 * Shows a sticker picker: a horizontal list of sticker groups sits above a ViewPager whose pages
 * are either a banner for a recommended group or a grid of stickers, with a dot indicator for the
 * page inside the current group. initData creates the StickerListManager and group adapter and
 * starts loading; only when loading finishes does initPages build the pager and pagerHelper, which
 * selectGroup needs. Tapping a group moves the pager to that group's first page. Swiping reselects
 * the group and updates list and dots. Tapping a sticker hands it to the listener through
 * dispatchSticker.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.StImageViewOnline;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlusVerStickerView extends FrameLayout {

  private Context context;
  private ViewPager viewPager;
  private StickerPagerHelper pagerHelper;
  private StickerGroupAdapter groupAdapter;
  /**
   * Five grid adapters, one per reusable grid view, at the same index as their grids in initPages;
   * reset and release recycle their images.
   */
  private final List<StickerGridAdapter> holders = new ArrayList<>();
  MWWBHorizontalListView groupList;
  /**
   * When false, the view selects the group stored in preferences as last applied once loading
   * ends.
   */
  private boolean normalShow = true;
  /**
   * Set only by the sticker constructor and cleared at first use, so a reload through reset does
   * not jump again.
   */
  private boolean pendingAutoSelect = false;
  private StickerItem initialSticker;

  StickerListManager dataProvider;
  private StickerChooseListener listener;

  public void setOnStickerNewChooseListener(StickerChooseListener listener) {
    this.listener = listener;
  }

  public PlusVerStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
    initData();
  }

  /**
   * Asks onLoadFinished to select the group whose name matches this sticker; sticker must be
   * non-null because its name is read there.
   */
  public PlusVerStickerView(Context context, StickerItem sticker) {
    super(context);
    this.normalShow = true;
    this.pendingAutoSelect = true;
    this.initialSticker = sticker;
    initView(context);
    initData();
  }

  public PlusVerStickerView(Context context, boolean normalShow) {
    super(context);
    this.normalShow = normalShow;
    initView(context);
    initData();
  }

  public void setNormalShow(boolean normalShow) {
    this.normalShow = normalShow;
  }

  public void initView(Context context) {
    // Stored before loading starts because the load callback reads context for preferences.
    this.context = context;
    inflate(getContext(), R.layout.sl_mw_view_sticker_v, this);
    findViewById(R.id.fl_sure).setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        // Every button checks the listener, since it may be set after construction or never;
        // btn_addmore and bottom_store both open the store.
        if (PlusVerStickerView.this.listener != null) {
          PlusVerStickerView.this.listener.onSure();
        }
      }
    });
    findViewById(R.id.btn_addmore).setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        if (PlusVerStickerView.this.listener != null) {
          PlusVerStickerView.this.listener.onOpenStore();
        }
      }
    });
    findViewById(R.id.bottom_store).setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        if (PlusVerStickerView.this.listener != null) {
          PlusVerStickerView.this.listener.onOpenStore();
        }
      }
    });
    findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        if (PlusVerStickerView.this.listener != null) {
          PlusVerStickerView.this.listener.onConfirm();
        }
      }
    });
    ((TextView) findViewById(R.id.sub_toolbar_title)).setText(getContext().getString(R.string.sticker));
    viewPager = ((ViewPager) findViewById(R.id.view_pager));
  }

  private void initData() {
    dataProvider = new StickerListManager(getContext());
    groupAdapter = new StickerGroupAdapter(getContext(), this, dataProvider);
    // Group 0 stays highlighted until initPages selects the group of page 0.
    groupAdapter.setSelectedGroup(0);
    groupList = (MWWBHorizontalListView) findViewById(R.id.HorizontalListView);
    groupList.setAdapter(groupAdapter);
    groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent,
          View view, int position, long id) {
        // Passing true leaves the group list where it is and only moves the pager.
        PlusVerStickerView.this.selectGroup(position, true);
      }
    });
    dataProvider.load(new StickerListManager.LoadCallback() {

      @Override
      public void onLoadFinished() {
        PlusVerStickerView.this.groupAdapter.notifyDataSetChanged();
        // The pager is built only here, once data exists, because its page count comes from
        // dataProvider.
        PlusVerStickerView.this.initPages();
        // Once loaded, jump to the last applied group or to the group of the given sticker.
        if (!normalShow) {

          // A null or empty stored name makes findGroupPosition return -1, so nothing is selected.
          String applyStickerName = PreferenceUtils.getString(context, "sp_smd", "key_smd_apply");
          final int groupPosition = PlusVerStickerView.this.groupAdapter.findGroupPosition(applyStickerName);
          if (groupPosition != -1) {
            // The selection runs 300 ms later on the looper of the thread running this callback,
            // not inside the callback itself.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                PlusVerStickerView.this.selectGroup(groupPosition, false);
              }
            }, 300L);
          }
        } else if (pendingAutoSelect) {
          // Cleared before use, so any later load skips this branch.
          pendingAutoSelect = false;
          String initialStickerName = initialSticker.getName();
          final int groupPosition = PlusVerStickerView.this.groupAdapter.findGroupPosition(initialStickerName);
          
          if (groupPosition != -1) {
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                PlusVerStickerView.this.selectGroup(groupPosition, false);
              }
            }, 200L);
          }
        }
      }
    });
  }

  public void selectGroup(int groupPosition, boolean useSmoothScroll) {

    // Treats each group item as 60 dp wide and centers it on screen: with 180 px items on a 1080
    // px screen, group 5 gives 900 - (1080 - 180) / 2 = 450, so its span 900..1080 appears at
    // 450..630; low positions give negative values.
    if (!useSmoothScroll) {
      // Center the selected group in the horizontal list.
      final int scrollX = ScreenUtils.dp2px(getContext(), 60.0F) * groupPosition
          - (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 60.0F)) / 2;
      groupList.scrollToX(scrollX);
    }
    final StickerGroup group = this.groupAdapter.getGroup(groupPosition);
    // Jumps without animation to the group's first page; pagerHelper exists only after initPages,
    // so this must not run before loading ends.
    this.pagerHelper.setCurrentItem(group.getFirstPageIndex(), false);
  }

  /**
   * Recycles icon bitmaps in every adapter, detaches the pager adapter, then calls initData to
   * reload; groupAdapter is null in between, and initPages adds five new grid adapters after the
   * load.
   */
  public void reset() {
    if (groupAdapter != null) {
      groupAdapter.clearHolders();
    }
    groupAdapter = null;
    Iterator<StickerGridAdapter> localIterator = holders.iterator();
    while (localIterator.hasNext()) {
      StickerGridAdapter localStickerGridAdapter = localIterator.next();
      localStickerGridAdapter.clearHolders();
    }
    this.viewPager.setAdapter(null);
    this.holders.clear();
    initData();
  }

  private void initPages() {
    
    final List<View> localList = new ArrayList<>();
    int i = 0;
    // Five grids are inflated once and then reused for every grid page.
    while (i < 5) {
      GridView localStickerGridView = (GridView) LayoutInflater.from(getContext())
          .inflate(R.layout.sl_ver_gridview_plus, null, false);
      localList.add(localStickerGridView);
      final StickerGridAdapter localStickerGridAdapter = new StickerGridAdapter(getContext());
      holders.add(localStickerGridAdapter);
      localStickerGridView.setAdapter(localStickerGridAdapter);
      localStickerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
          // The grid adapter returns a StickerGroup for the tapped cell, which dispatchSticker
          // passes on to the listener.
          StickerGroup localStickerGroup = localStickerGridAdapter.getStickerAt(position);
          PlusVerStickerView.this.dispatchSticker(localStickerGroup);
        }
      });
      i += 1;
    }

    pagerHelper = new StickerPagerHelper(viewPager);
    final PlusVerPageIndicatorView pageIndicatorView = (PlusVerPageIndicatorView) findViewById(R.id.vp_indicator);

    // Maps page 0 to its group so the list highlights the group the pager shows first.
    int firstGroupIndex = groupAdapter.getGroupIndex(0);
    groupAdapter.setSelectedGroup(firstGroupIndex);

    StickerGroup firstGroup = groupAdapter.getGroup(firstGroupIndex);
    // A recommended group shows a banner instead of sticker pages, so its indicator is hidden.
    if ((firstGroup != null) && (firstGroup.isRecommended())) {
      pageIndicatorView.setVisibility(View.GONE);
    }

    if (firstGroup != null) {
      pageIndicatorView.setPageCount(firstGroup.getPageCount());
      // Page 0 relative to the group's first page; a first group starting at page 0 lights dot 0.
      pageIndicatorView.setSelectedPage(0 - firstGroup.getFirstPageIndex());
    }
    PagerAdapter pagerAdapter = new PagerAdapter() {
      @Override
      public int getCount() {
        // One pager page for each grid page or banner across all groups, as counted by the data
        // provider.
        return PlusVerStickerView.this.dataProvider.getPageCount();
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        int groupIndex = PlusVerStickerView.this.groupAdapter.getGroupIndex(position);
        StickerGroup localStickerGroup = PlusVerStickerView.this.groupAdapter.getGroup(groupIndex);

        // A recommended group gets a newly inflated banner, found by name in StickerManager's
        // recommended list; without a match the banner stays empty and has no download action.
        if (localStickerGroup.isRecommended()) {
          StickerItem localStickerItem = null;
          Iterator<StickerItem> localIterator = StickerManager.getInstance().getRecommendedList().iterator();
          for (; ; ) {
            if (!localIterator.hasNext()) {
              localStickerItem = null;
              break;
            }
            localStickerItem = localIterator.next();
            if (localStickerGroup.getName().equals(localStickerItem.getName())) {
              break;
            }
          }

          View rootViewPlus = LayoutInflater.from(PlusVerStickerView.this.getContext())
              .inflate(R.layout.sl_sticker_bar_item_style_one_plus, null, false);
          final StickerItem finalStickerItem = localStickerItem;
          if (finalStickerItem != null) {
            ((StImageViewOnline) rootViewPlus.findViewById(R.id.rec_icon))
                .setImageBitmapFromUrl(finalStickerItem.getBanner());
            ((TextView) rootViewPlus.findViewById(R.id.rec_name)).setText(finalStickerItem.getName());

            rootViewPlus.findViewById(R.id.rec_download).setOnClickListener(new OnClickListener() {
              public void onClick(View v) {
                if ((finalStickerItem == null) || (PlusVerStickerView.this.listener == null)) {
                  return;
                }
                PlusVerStickerView.this.listener.onStickerDownload(finalStickerItem);
              }
            });
          }
          container.addView(rootViewPlus);
          return rootViewPlus;
        } else {
          // The five grid pages are reused in rotation.
          int pagePosition = position % 5;
          // Page 7 uses grid slot 2 and shares it with page 2, which holds only while no more than
          // five grid pages are attached at once.
          StickerGridAdapter localStickerGridAdapter = holders.get(pagePosition);

          // Offset of this page's first sticker within its group, as computed by
          // computePagePosition.
          int currentPagePosition = groupAdapter.computePagePosition(localStickerGroup, position);
          localStickerGridAdapter.setGroup(localStickerGroup, currentPagePosition);

          GridView localGridView = (GridView) localList.get(pagePosition);
          // The grid may still sit in a container from its earlier page; Android throws if a view
          // that has a parent is added again, so it is detached first.
          ViewGroup localViewGroup = (ViewGroup) localGridView.getParent();
          if (localViewGroup != null) {
            localViewGroup.removeView(localGridView);
          }
          container.addView(localGridView);

          return localGridView;
        }
      }

      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      // Grids are not removed, because they are reused and detached in instantiateItem.
      public void destroyItem(ViewGroup container, int position, Object object) {
        if (!localList.contains(object)) {
          container.removeView((View) object);
        }
      }
    };
    viewPager.setAdapter(pagerAdapter);

    // Keeps the group highlight, list scroll and dots in step with swipes.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public void onPageScrollStateChanged(int state) {
      }

      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      public void onPageSelected(int position) {
        int groupIndex = PlusVerStickerView.this.groupAdapter.getGroupIndex(position);
        PlusVerStickerView.this.groupAdapter.setSelectedGroup(groupIndex);
        // Puts the group's left edge at the start of the list (groupIndex * 60 dp), unlike the
        // centered scroll in selectGroup.
        PlusVerStickerView.this.groupList
            .scrollToX(ScreenUtils.dp2px(PlusVerStickerView.this.context, 60.0F) * groupIndex);

        StickerGroup localStickerGroup = PlusVerStickerView.this.groupAdapter.getGroup(groupIndex);
        if (localStickerGroup.isRecommended()) {
          // A count of zero removes every dot, so the setSelectedPage call below changes nothing
          // for a banner.
          pageIndicatorView.setPageCount(0);
          pageIndicatorView.setVisibility(View.GONE);
        } else {
          pageIndicatorView.setPageCount(localStickerGroup.getPageCount());
          pageIndicatorView.setVisibility(View.VISIBLE);
        }

        // The dot index is the page minus the group's first page: page 12 in a group starting at
        // page 10 lights dot 2.
        pageIndicatorView.setSelectedPage(position - localStickerGroup.getFirstPageIndex());
      }
    });
  }

  private void dispatchSticker(final StickerGroup result) {
    if (listener == null) {
      return;
    }
    List<ResourceItem2> resultList = new ArrayList<>();
    // For groups that use their icon as image, the group's own fields are rewritten in place so
    // the applied item loads its image from the icon asset file.
    if (result.useIconAsImage()) {
      result.setImageType(ResourceItem2.IconType.ASSERT);
      result.setImageFileName(result.getIconFileName());
      result.setIconType(ResourceItem2.IconType.ASSERT);
    }
    // The listener gets a list of exactly one item.
    resultList.add(result);
    listener.onStickersApplied(resultList);
  }

  /**
   * Recycles icon bitmaps in all adapters but keeps the adapters and pager attached and starts no
   * reload, unlike reset.
   */
  public void release() {
    if (groupAdapter != null) {
      groupAdapter.clearHolders();
    }

    if (holders != null) {
      for (StickerGridAdapter holder : holders) {
        holder.clearHolders();
      }
    }
  }

  /**
   * Host callbacks; onStickersApplied receives the tapped sticker and onStickerDownload the
   * recommended item behind a banner.
   */
  public static abstract interface StickerChooseListener {

    void onStickersApplied(List<ResourceItem2> stickers);

    void onOpenStore();

    void onStickerDownload(StickerItem sticker);

    void onConfirm();

    void onSure();

  }
}

/*
 * A fragment inside PlusMaterialLibraryActivity that lists stickers from StickerManager in a
 * two-column grid. Row 0 is a banner carousel, and each group follows as one full-width title row
 * and then its items. loadData computes each title's adapter position in sectionStarts and maps it
 * to its group in sectionGroups; the adapter uses both arrays to pick view types, span sizes and
 * the item for each position. Tapping a banner or an item opens an unlock or detail activity, for
 * result when the host requests it.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerGroup;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusHomeTopViewPagerIndicator;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.StImageViewOnline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * onAttach registers it with the host as the Refreshable, so the host can call refresh to rebind
 * every row.
 */
public class StickerMaterialFragment extends Fragment implements PlusMaterialLibraryActivity.Refreshable {
	/**
	 * Only its size is used, to count sticker rows in getItemCount.
	 */
	private List<StickerItem> recommendedStickers; // all stickers
	/**
	 * The iteration order of its key set during loadData fixes the order of sections on screen.
	 */
	private Map<StickerGroup, List<StickerItem>> stickerGroups; // all stickers
	private List<StickerItem> bannerStickers; // stickers for banner
	/**
	 * Its isDownloaded result decides both how an item row is styled and which activity a tap
	 * opens.
	 */
	private StickerCache2 unlockChecker;

	/**
	 * Ascending adapter positions of group title rows, one per group. Groups of 3, 5 and 2 items
	 * give [1, 5, 11]: titles at 1, 5 and 11, items at 2-4, 6-10 and 12-13.
	 */
	private int[] sectionStarts;
	/**
	 * Maps each title position to its group; both title and item binding look up their group
	 * through it.
	 */
	private Map<Integer, StickerGroup> sectionGroups = new HashMap<>();

	private StickerAdapter adapter = new StickerAdapter();

	private FrameLayout adContainer;

	/**
	 * Must be set before onCreateView, because loadData matches it while building sections.
	 */
	private String targetGroupName;
	/**
	 * -1 means no initial scroll; otherwise the title position of the target group.
	 */
	private int scrollPosition = -1;

	/**
	 * Copied from the host in onAttach; when true, taps start activities for result with request
	 * code 1639 and a for_result extra.
	 */
	private boolean resultMode = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be a PlusMaterialLibraryActivity; any other host throws
		// ClassCastException.
		PlusMaterialLibraryActivity activity = (PlusMaterialLibraryActivity) context;
		resultMode = activity.isForResult();
		activity.setListener(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = View.inflate(getContext(), R.layout.sl_fragment_material_plus, null);
		// loadData has to run first, because it sets scrollPosition and sectionStarts, and
		// setupRecycler reads both.
		loadData();
		setupRecycler(view);
		return view;
	}

	private void loadData() {
			unlockChecker = new StickerCache2(getContext());

			bannerStickers = StickerManager.getInstance().getMBannerList();
			recommendedStickers = StickerManager.getInstance().getAllItems();

			stickerGroups = StickerManager.getInstance().getGroupMap();
			// On empty data sectionStarts stays null, and getItemCount reports no rows so nothing
			// reads it.
			if (stickerGroups == null || stickerGroups.size() == 0) {
				Toast.makeText(getContext(), "Data Error", Toast.LENGTH_SHORT).show();
				return;
			}
			// Each group takes one title row plus its items, and position 0 is the carousel, so
			// the first title sits at 1.
			Set<StickerGroup> groupSet = stickerGroups.keySet();
			sectionStarts = new int[groupSet.size()];
			int index = 0;
			StickerGroup previousGroup = null;
			int sectionStart;
			// each group occupies a title row followed by its items; position 0 is the carousel
			for (StickerGroup group : groupSet) {
				if (index == 0) {
					sectionStarts[index] = 1;
				} else {
					// A group's start is the previous start plus the previous group's item count
					// plus its own title row; with starts 1 and then 3 items, the next start is 1
					// + 3 + 1 = 5.
					sectionStarts[index] = sectionStarts[index - 1] + stickerGroups.get(previousGroup).size() + 1;
				}
				sectionStart = sectionStarts[index];
				sectionGroups.put(sectionStart, group);

					// check if position for the target group
					checkTargetGroup(index, group);

				index++;
				previousGroup = group;
			}
	}

	private void checkTargetGroup(int index, StickerGroup group) {
		// isEmpty also covers null. If several groups share the name, the last one matched sets
		// the position.
		if (		!TextUtils.isEmpty(targetGroupName) && targetGroupName.equals(group.getName())) {
			scrollPosition = sectionStarts[index];
		}
	}

	private void setupRecycler(View view) {
		RecyclerView rv = (RecyclerView) view.findViewById(R.id.fm_rv);
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
		// The carousel and title rows span both columns, and items take one column each, so items
		// sit two per row.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if (position == 0) {
					return 2;
				}
				for (int pos : sectionStarts) {
					if (position == pos) {
						return 2;
					}
				}
				return 1;
			}
		});
		rv.setLayoutManager(layoutManager);
		rv.setAdapter(adapter);

		// Scrolls only when loadData matched the target group.
		if (scrollPosition != -1) {
			layoutManager.scrollToPosition(scrollPosition);
		}
	}

	@Override
	public void refresh() {
		// Rebinds existing rows only; the lists and section positions from loadData are not
		// reloaded.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	public void setTargetGroupName(String targetGroupName) {
		this.targetGroupName = targetGroupName;
	}

	private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		/**
		 * getItemViewType returns only these three values, so onCreateViewHolder never reaches its
		 * null return.
		 */
		private int TYPE_CAROUSEL = 0;
		private int TYPE_STICKER = 1;
		private int TYPE_GROUP_TITLE = 2;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_CAROUSEL) {
				return new CarouselHolder(View.inflate(getContext(), R.layout.sl_sticker_item_carousel_plus, null));
			} else if (viewType == TYPE_STICKER) {
				View view = LayoutInflater.from(getContext()).inflate(R.layout.sl_item_matrial_item_plus, parent, false);
				return new StickerItemHolder(view);
			} else if (viewType == TYPE_GROUP_TITLE) {
				View view = LayoutInflater.from(getContext()).inflate(R.layout.sl_sticker_group_title_layout_plus, parent, false);
				return new GroupTitleHolder(view);
			}
			return null;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The carousel holder is reused, so binding refreshes its pager, the indicator's page
			// count and the indicator's selected page.
			if (position == 0) {
				if (holder instanceof CarouselHolder) {
					CarouselHolder h = (CarouselHolder) holder;
					h.carouselAdapter.notifyDataSetChanged();
					h.indicator.setViewCount(bannerStickers.size());
					h.indicator.setSelected(h.viewPager.getCurrentItem());
				}
			} else if (holder instanceof StickerItemHolder) {
				// Maps a grid position to a group and an index inside it: with starts [1, 5, 11],
				// position 7 gives section 1 and index 7 - 5 - 1 = 1, the second item of that
				// group.
				int sectionIndex = findSectionIndex(position);
				if (sectionIndex == -1) {
					return;
				}
				int index = position - sectionStarts[sectionIndex] - 1;
				List<StickerItem> list = stickerGroups.get(sectionGroups.get(sectionStarts[sectionIndex]));
				StickerItemHolder h = (StickerItemHolder) holder;
				StickerItem item = list.get(index);
				String name = item.getImage();
				Glide.with(getActivity()).load(name).apply(new RequestOptions().placeholder(R.drawable.sl_material_glide_load_default_500)).into(h.cornerIcon);
				h.nameText.setText(item.getName());

				if (unlockChecker.isDownloaded(item)) { // unlocked, show
					// Padding is read before setBackgroundResource, because setting a background
					// can replace the view's padding with the drawable's; it is then restored with
					// zero top and bottom.
					int hl = h.hintText.getPaddingLeft();
					int hr = h.hintText.getPaddingRight();
					h.hintText.setTextColor(getResources().getColor(R.color.white));
					h.hintText.setBackgroundResource(R.drawable.sl_solid_not_normal_usually);
					h.hintText.setText(getString(R.string.material_apply));
					h.hintText.setPadding(hl, 0, hr, 0);
					h.hintImage.setVisibility(View.GONE);
					h.coinLayout.setVisibility(View.GONE);

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.nameText.getLayoutParams();
					layoutParams.leftMargin = 0;
					// Rows are recycled, so each branch sets the name's layout rules completely;
					// the locked branch removes this centring rule again.
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					h.nameText.setLayoutParams(layoutParams);
				} else { // locked
					int hl = h.hintText.getPaddingLeft();
					int hr = h.hintText.getPaddingRight();
					// Locked items show the free label in orange; VIP items add their coin cost,
					// and the others show the hint image instead.
					h.hintText.setTextColor(0xFFFFBB44);
					h.hintText.setBackgroundResource(R.drawable.sl_stroke_not_normal_usually);
					h.hintText.setText(getString(R.string.material_free));
					if (item.isVip()) {
						h.coinLayout.setVisibility(View.VISIBLE);
						// Appending "" turns the value into text, so setText shows it as written.
						h.coinText.setText(item.getVipValue() + "");
						h.hintImage.setVisibility(View.GONE);
					} else {
						h.hintImage.setVisibility(View.VISIBLE);
						h.coinLayout.setVisibility(View.GONE);
					}
					h.hintText.setPadding(hl, 0, hr, 0);

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.nameText.getLayoutParams();
					// 8dp converted to pixels for the current screen.
					layoutParams.leftMargin = ScreenUtils.dip2px(getActivity(), 8);
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
					h.nameText.setLayoutParams(layoutParams);
				}
			} else if (holder instanceof GroupTitleHolder) {
				GroupTitleHolder titleHolder = (GroupTitleHolder) holder;
				// Finds the matching start and shows that group's name;
				// sectionGroups.get(position) is keyed by the same start.
				for (int pos : sectionStarts) {
					if (position == pos) {
						StickerGroup group = sectionGroups.get(position);
						titleHolder.groupName.setText(group.getName());
					}
				}
			}
		}

		/**
		 * Returns the section whose start is below the position and whose next start is above it,
		 * or the last section. A title position fails both tests, as does 0 or -1: with starts [1,
		 * 5, 11], position 5 returns -1 and 12 returns 2.
		 */
		private int findSectionIndex(int position) {
			for (int i = 0; i < sectionStarts.length; i++) {
				if (position > sectionStarts[i]
						&& (i == sectionStarts.length - 1 || position < sectionStarts[i + 1])) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return TYPE_CAROUSEL;
			}
			for (int pos : sectionStarts) {
				if (position == pos) {
					return TYPE_GROUP_TITLE;
				}
			}
			return TYPE_STICKER;
		}

		@Override
		public int getItemCount() {
			// Zero rows when loading failed, so nothing reads the null sectionStarts.
			if (stickerGroups == null || stickerGroups.isEmpty()) {
				return 0;
			}
			// Correct only when getAllItems holds as many items as all group lists combined; 10
			// items in 3 groups give 10 + 1 + 3 = 14 rows.
			return recommendedStickers.size() + 1 /* + 1 is for the carousel*/ + stickerGroups.size() /* group title*/;
		}

		class CarouselHolder extends RecyclerView.ViewHolder {
			PlusHomeTopViewPagerIndicator indicator;

			private ViewPager viewPager;
			/**
			 * Builds one page per banner sticker when the pager asks for it.
			 */
			private PagerAdapter carouselAdapter = new PagerAdapter() {
				@Override
				public int getCount() {
					return bannerStickers.size();
				}

				@Override
				public boolean isViewFromObject(View view, Object object) {
					return view == object;
				}

				@Override
				public void destroyItem(ViewGroup container, int position, Object object) {
					// Removes the same view that instantiateItem added and returned;
					// isViewFromObject compares by identity.
					if (object instanceof View) {
						container.removeView((View) object);
					}
				}

				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					View view = View.inflate(getContext(), R.layout.sl_sticker_carousel_item_plus, null);
					final ImageView imageView = (ImageView) view.findViewById(R.id.mii_img);
					ViewGroup.LayoutParams params = imageView.getLayoutParams();
					params.width = ScreenUtils.getScreenWidth(getContext());
					// Keeps a 900:510 width to height ratio: a 1080-pixel screen gives a
					// 612-pixel-high image.
					params.height = (int) (params.width * (510 / 900f));
					StickerItem item = bannerStickers.get(position);
					String url = item.getBanner();
					Glide.with(getActivity()).load(url).into(new SimpleTarget<Drawable>() {
						@Override
						public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
							imageView.setImageDrawable(drawable);
						}
					});
					container.addView(view);
					// Uses the page's position to read the tapped banner. A VIP sticker that is
					// not downloaded opens the unlock activity with a coin_material extra; any
					// other sticker opens the detail activity.
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							StickerItem item = bannerStickers.get(position);
							if (item.isVip() && !unlockChecker.isDownloaded(item)) { // when vip
								intent.setClass(getActivity(),getUnlockActivityClass());
								intent.putExtra("coin_material", "sticker");
							} else {
								intent.setClass(getActivity(), getDetailActivityClass());
							}
							intent.putExtra("sticker", item);
							if (resultMode) {
								intent.putExtra("for_result", true);
								startActivityForResult(intent, 1639);
							} else {
								startActivity(intent);
							}
						}
					});
					return view;
				}
			};


			public CarouselHolder(View view) {
				super(view);
				this.bindViews(view);
			}

			private void bindViews(View view) {
				viewPager = (ViewPager) view.findViewById(R.id.sticker_view_pager);
				indicator = (PlusHomeTopViewPagerIndicator) view.findViewById(R.id.indicator_viewpager);
				// Assigns the fragment's field, so each new carousel holder replaces the container
				// stored there.
				adContainer = (FrameLayout) view.findViewById(R.id.rl_adSticker);
				initAd();

				// Keeps three pages on each side of the current one alive, so neighbouring banners
				// stay built while swiping.
				viewPager.setOffscreenPageLimit(3);
				indicator.setIndicatorResource(R.drawable.sl_bg_indicator_sticker);
				indicator.setSelected(0);

				// create ratio for the carousel, the ratio is 510/900
				ViewGroup.LayoutParams params = viewPager.getLayoutParams();
				params.width = ScreenUtils.getScreenWidth(getContext());
				params.height = (int) (params.width * (510 / 900f));

				// Pages within one page width of the centre shrink toward 0.85 and shift inward.
				// With width 1000, height 567 and position 0.5, scale is 0.85 and translationX is
				// -75 + 21.25 = -53.75. Because MIN_ALPHA is 0, the alpha formula yields 1 inside
				// that range, and pages beyond it are transparent.
				viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
					@Override
					public void transformPage(View view, float position) {
						float MIN_SCALE = 0.85f;
						float MIN_ALPHA = 0.0f;
						int pageWidth = view.getWidth();
						int pageHeight = view.getHeight();
						if (position < -1) {
							view.setAlpha(MIN_ALPHA);
						} else if (position <= 1) {
							float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
							float shrink = 1 - scaleFactor;
							float vertMargin = pageHeight * shrink / 2;
							float horzMargin = pageWidth * shrink / 2;

							if (position < 0) {
								view.setTranslationX(horzMargin - vertMargin / 2);
							} else {
								view.setTranslationX(-horzMargin + vertMargin / 2);
							}

							view.setScaleX(scaleFactor);
							view.setScaleY(scaleFactor);

							view.setAlpha((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * MIN_ALPHA + 1);
						} else {
							view.setAlpha(MIN_ALPHA);
						}
					}
				});
				viewPager.setAdapter(carouselAdapter);
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int position) {
						// Keeps the indicator in step with swipes; onBindViewHolder also syncs it
						// on rebind.
						indicator.setSelected(position);
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
			}
		}


		class StickerItemHolder extends RecyclerView.ViewHolder {
			PlusRoundedCornerImageView cornerIcon;

			TextView nameText;
			TextView hintText;
			LinearLayout coinLayout;
			TextView coinText;
			ImageView hintImage;
			public StickerItemHolder(View view) {
				super(view);
				// Half the screen width, so each cell in the two-column grid is as tall as it is
				// wide.
				view.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(getActivity()) / 2f - ScreenUtils.dip2px(getActivity(), 0f));

				cornerIcon = (PlusRoundedCornerImageView) view.findViewById(R.id.iv_group_icon);
				coinLayout = (LinearLayout) view.findViewById(R.id.view_coin);
				coinText = (TextView) view.findViewById(R.id.txt_bgres_coins);
				// 4 is a raw pixel value, set before any image arrives because the radius applies
				// only to bitmaps set afterwards.
				cornerIcon.setCornerRadius(4);

				hintImage = (ImageView) view.findViewById(R.id.item_tv_hint_img);
				nameText = (TextView) view.findViewById(R.id.sticker_g_name);
				hintText = (TextView) view.findViewById(R.id.item_tv_hint);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Read at tap time, so the position matches the current adapter data;
						// NO_POSITION (-1) makes findSectionIndex return -1, and the tap is
						// ignored.
						int position = getAdapterPosition();
						int sectionIndex = findSectionIndex(position);
						if (sectionIndex == -1) {
							return;
						}
						int index = position - sectionStarts[sectionIndex] - 1;
						List<StickerItem> list = stickerGroups.get(sectionGroups.get(sectionStarts[sectionIndex]));

						Intent intent = new Intent();
						StickerItem item = list.get(index);
						// Same rule as a banner tap: locked VIP items go to the unlock screen, and
						// the rest go to the detail screen.
						if (item.isVip() && !unlockChecker.isDownloaded(item)) { // when vip
							intent.setClass(getActivity(),getUnlockActivityClass());
							intent.putExtra("coin_material", "sticker");
						} else {
							intent.setClass(getActivity(), getDetailActivityClass());
						}
						intent.putExtra("sticker", item);
						if (resultMode) {
							intent.putExtra("for_result", true);
							startActivityForResult(intent, 1639);
						} else {
							startActivity(intent);
						}
					}
				});
			}
		}

		class GroupTitleHolder extends RecyclerView.ViewHolder {
			private TextView groupName;
			private StImageViewOnline groupIcon;

			public GroupTitleHolder(View view) {
				super(view);
				groupName = (TextView) view.findViewById(R.id.group_name);
				groupIcon = (StImageViewOnline) view.findViewById(R.id.sticker_group_icon);
			}
		}
	}

	@NonNull
	private Class getDetailActivityClass() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			if (activity instanceof PlusMaterialLibraryActivity) {
				Class c = ((PlusMaterialLibraryActivity) activity).getStickerDetailClass();
				if (c != null) return c;
			}
		}
		return PlusStickerMaterialDetailActivity.class;
	}

	/**
	 * Uses the host's coin detail class; without one it opens the same default detail activity.
	 */
	private Class getUnlockActivityClass() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			if (activity instanceof PlusMaterialLibraryActivity) {
				Class c = ((PlusMaterialLibraryActivity) activity).getCoinDetailClass();
				if (c != null) return c;
			}
		}
		return PlusStickerMaterialDetailActivity.class;
	}

	/**
	 * Called from the carousel holder's bindViews right after adContainer is assigned.
	 */
	private void initAd() {
	}
}

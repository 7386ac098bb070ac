/*
 * Shows a material library as a two-column grid. The first row is a banner carousel, and each
 * group follows as a full-width title row and then its items. Data comes from the
 * MaterialGroupManager singleton. When no grouped data is cached, a load is started and an
 * observer rebuilds the layout once it finishes. buildGroupPositions fills groupTitlePositions and
 * groupByPosition, which the span lookup, view-type choice, binding and clicks use to map adapter
 * positions back to group items. Taps open a theme or download screen, or hand the material back
 * as a result when the host came from the theme screen.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.GroupMagazineLoader;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.fragment.PlusRoundedCornerImageView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusHomeTopViewPagerIndicator;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.ThemeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.download.DownloadActivityPlus;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.StImageViewOnline;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Implements RefreshListener so the host activity can request a full grid redraw through
 * refresh().
 */
public class MaterialLibFragment extends Fragment implements MagMaterialLibPlus.RefreshListener {

    /**
     * Maps each group title's adapter position to its group, so an item finds its group through
     * the title position that precedes it. Entries are only added, in buildGroupPositions.
     */
    private Map<Integer, MaterialGroup> groupByPosition = new HashMap<>();

    /**
     * -1表示不滚动
     */
    private int pendingScrollPosition = -1;
    /**
     * Name of the group to scroll to on first display. Only checkSelectedGroup reads it, so it
     * must be set before the positions are built.
     */
    private String selectedGroupName;
    private StickerAdapter adapter = new StickerAdapter();
    /**
     * Banner items from getBanners. Their count sets both the carousel page count and the
     * indicator dot count.
     */
    private List<MaterialItem> materials;
    private List<MaterialItem> topMaterials;
    private boolean fromThemeActivity;
    /**
     * Group-to-items map whose key iteration order fixes the order of groups on screen. It stays
     * null or empty until the manager has data.
     */
    private Map<MaterialGroup, List<MaterialItem>> groupedMaterials;
    /**
     * Created in initRecyclerView. Binding and every click path use its isDownloaded check to
     * choose between the theme and download screens.
     */
    Magnifier purchaseChecker;
    /**
     * Read from the host in onAttach. When true, carousel taps start their screen for a result and
     * add the for_result extra.
     */
    private boolean openForResult = false;
    private FrameLayout adStickerLayout;
    /**
     * Only assigned when loadMaterials has to start a load. The observer uses it to unregister
     * itself.
     */
    private MaterialGroupManager materialManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement MagMaterialLibPlus, or this cast throws
        // ClassCastException. Registering as listener is what lets the host call refresh().
        MagMaterialLibPlus sticker = (MagMaterialLibPlus) context;
        openForResult = sticker.isForResult();
        sticker.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.sl_fragment_material_plus, null);

        // Data is loaded before the RecyclerView is set up. When the data is already cached,
        // groupTitlePositions and pendingScrollPosition then exist before the span lookup and the
        // initial scroll use them.
        loadMaterials();
        initRecyclerView(view);
        return view;
    }

    /**
     * 获取贴纸
     */
    private void loadMaterials() {
        // Without a context nothing is loaded. groupedMaterials stays null, so the adapter reports
        // zero rows.
        if (getContext() == null) {
            return;
        }

        /* 首页轮播数据 */
        materials = MaterialGroupManager.getInstance().getBanners();

        /* 首页可编辑数据 */
        topMaterials = MaterialGroupManager.getInstance().getFilteredItems();

        /* 首页组列表数据 */
        groupedMaterials = MaterialGroupManager.getInstance().getGroupedItems();

        // Only the grouped data decides whether a load is needed; banners and filtered items are
        // taken as they are.
        if (groupedMaterials == null || groupedMaterials.size() == 0) {
            /* 通过远程获取分组数据 */
            if(getActivity() != null)
                ((MagMaterialLibPlus) getActivity()).showProgress();

            // The loader is given a zero update interval for the group endpoint before the manager
            // starts loading groups.
            GroupMagazineLoader loader = new GroupMagazineLoader(getContext());
            String exampleUrl = "https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2";
            loader.setUpdateInterval(getContext(), exampleUrl, 0L);
            materialManager = MaterialGroupManager.getInstance();
            materialManager.loadGroups(getContext());
            // The observer handles one notification. It removes itself first, then rereads the
            // grouped data and either rebuilds the positions or shows an error toast.
            materialManager.addObserver(new Observer() {
                @Override
                public void update(Observable o, Object type) {
                    // getActivity is null if the fragment was detached before the load finished,
                    // so the progress indicator is hidden only while attached.
                    if(getActivity() != null)
                        ((MagMaterialLibPlus) getActivity()).hideProgress();
                    materialManager.deleteObserver(this);
                    groupedMaterials = MaterialGroupManager.getInstance().getGroupedItems();
                    Context ctx = getContext();
                    // Rebuilds when the data is non-empty, and also when it is non-null but the
                    // fragment has lost its context. With a context present, null or empty data
                    // shows the toast instead.
                    if (groupedMaterials != null && (groupedMaterials.size() != 0 || ctx == null)) {
                        buildGroupPositions();
                        adapter.notifyDataSetChanged();
                    } else if (ctx != null) {
                        Toast.makeText(ctx, "Data Error", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
        } else {
            // With cached data, positions are built synchronously, so the scroll target is ready
            // before initRecyclerView runs.
            buildGroupPositions();
        }
    }

    /**
     * Adapter position of each group title, in group order. Position 0 belongs to the carousel, so
     * the first title is at 1. The array is null until buildGroupPositions runs.
     */
    private int[] groupTitlePositions;

    /**
     * Each title sits right after the previous group's items: previous title + previous group size
     * + 1. With group A of 3 items and group B of 2, A's title is 1 and its items 2 to 4. B's
     * title is 1 + 3 + 1 = 5, with items 6 and 7.
     */
    private void buildGroupPositions() {

        Set<MaterialGroup> setKey = groupedMaterials.keySet();
        //0是轮播
        groupTitlePositions = new int[setKey.size()];
        int i = 0;
        // Holds the previous group so its size can be read when placing the next title.
        MaterialGroup lMaterialGroup = null;
        for (MaterialGroup sticker : setKey) {
            int itemIndexGroupStart;
            if (i == 0) {
                itemIndexGroupStart = 1;
                groupTitlePositions[i] = itemIndexGroupStart;
            } else {
                itemIndexGroupStart = groupTitlePositions[i - 1] + groupedMaterials.get(lMaterialGroup).size() + 1;
                groupTitlePositions[i] = itemIndexGroupStart;
            }

            groupByPosition.put(itemIndexGroupStart, sticker);

            // Checked in the same pass, so the matching title position is used as soon as it is
            // computed.
            checkSelectedGroup(i, sticker);
            lMaterialGroup = sticker;
            ++i;
        }
    }

    /**
     * 判断有没有选中的组
     */
    private void checkSelectedGroup(int i, MaterialGroup sticker) {
        // A null or empty name leaves pendingScrollPosition unchanged. If several groups share the
        // name, the last match wins.
        if (!TextUtils.isEmpty(selectedGroupName)) {
            if (selectedGroupName.equals(sticker.getName())) {
                pendingScrollPosition = groupTitlePositions[i];
            }
        }
    }

    private void initRecyclerView(View view) {
        RecyclerView rv = view.findViewById(R.id.fm_rv);
        // Two columns: items take one span each, while the carousel and group titles span both.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    // Before the positions are built, only position 0 spans the full width.
                    if (groupTitlePositions != null) {
                        for (int i : groupTitlePositions) {
                            if (position == i) {
                                return 2;
                            }
                        }
                    }
                    return 1;
                }
            }
        });
        rv.setLayoutManager(manager);
        // Created here, after loadMaterials, so it exists before any row is bound or clicked.
        purchaseChecker = new Magnifier(getContext());
        // The host's launch intent decides whether grid taps return a result instead of opening a
        // new screen. The context must be an Activity for this cast.
        fromThemeActivity =
                ((Activity) getContext()).getIntent().getBooleanExtra("theme_activity", false);
        rv.setAdapter(adapter);

        // Scrolls only if the selected group's title was already found when this runs.
        if (pendingScrollPosition != -1) {
            manager.scrollToPosition(pendingScrollPosition);
        }
    }

    @Override
    public void refresh() {
        // Rebinds every row, so the coin, hint and download states are evaluated again.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Call this before the view is created. The name is compared with MaterialGroup.getName during
     * buildGroupPositions.
     */
    public void setSelectedGroupName(String selectedGroupName) {
        this.selectedGroupName = selectedGroupName;
    }

    /**
     * Row layout: position 0 is the carousel, then each group contributes a title row followed by
     * its items, at the positions computed in buildGroupPositions.
     */
    private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int viewTypeCarousel = 0;
        private int viewTypeItem = 1;
        private int viewTypeGroupTitle = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any other type yields null; getItemViewType only returns the three values handled
            // here.
            if (viewType == viewTypeCarousel) {
                return new CarouselHolder(View.inflate(getContext(), R.layout.sl_mag_item_carousel_plus, null));
            } else if (viewType == viewTypeItem) {
                return new MaterialItemHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.sl_item_matrial_item__mag_plus, parent, false)
                );
            } else if (viewType == viewTypeGroupTitle) {
                return new GroupTitleHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.sl_mag_group_title_layout_plus, parent, false)
                );
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            // Position 0 always holds the carousel. Binding refreshes its pager and resyncs the
            // indicator with the page currently shown.
            if (position == 0) {
                if (holder instanceof CarouselHolder) {
                    CarouselHolder cHolder = (CarouselHolder) holder;
                    cHolder.carouselPagerAdapter.notifyDataSetChanged();
                    cHolder.indicator.setViewCount(materials.size());
                    cHolder.indicator.setSelected(cHolder.viewPager.getCurrentItem());

                }
            } else if (holder instanceof MaterialItemHolder) {
                // Index into groupTitlePositions of the group containing this row, or -1 for rows
                // that are not items.
                int itemHash = findGroupIndex(position);
                if (itemHash == -1) return;

                // Offset from the title, minus one for the title row itself. For position 3 with
                // its title at 1, this gives item index 1.
                int itemIndex = position - groupTitlePositions[itemHash];
                itemIndex = itemIndex - 1;

                int key = groupTitlePositions[itemHash];
                MaterialGroup group = groupByPosition.get(key);

                List<MaterialItem> groupList = groupedMaterials.get(group);

                MaterialItemHolder iHolder = ((MaterialItemHolder) holder);
                // An index past the end of the list falls back to the first item.
                MaterialItem material = groupList.get(itemIndex >= groupList.size() ? 0 : itemIndex);

                String imgUrl = material.getImage();

                // Bundled materials read a thumbnail file from the assets folder under their asset
                // path; others load the remote image through Glide with a placeholder. If the
                // asset cannot be opened, the stack trace is printed and the icon is not set.
                if (material.getAssertType() == ResourceItem2.IconType.ASSERT) {
                    try {
                        InputStream is = getContext().getResources().getAssets()
                                .open(material.getAssertPath() + "thumbnail.post");
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        iHolder.iconView.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(getActivity()).load(imgUrl)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable
                                            .sl_material_glide_load_default_300))
                            .into(iHolder.iconView);
                }

                iHolder.groupNameText.setText(material.getName());

                // Hint styling is reset on every bind because holders are reused across rows. The
                // side paddings are saved so that only top and bottom padding are cleared later.
                int paddingLeft = iHolder.hintText.getPaddingLeft();
                int paddingRight = iHolder.hintText.getPaddingRight();
                iHolder.hintText.setTextColor(-0x44bc);
                iHolder.hintText.setBackgroundResource(R.drawable.sl_stroke_not_normal_usually);
                iHolder.hintText.setText(getString(R.string.material_free));

                // Paid items show their coin value and hide the hint image. Free items show the
                // hint image only while isDownloaded is false.
                if (material.isVip()) {
                    iHolder.coinLayout.setVisibility(View.VISIBLE);
                    iHolder.coinText.setText("" + material.getVipValue());
                    iHolder.hintImage.setVisibility(View.GONE);
                } else {
                    if (!purchaseChecker.isDownloaded(material)) {
                        iHolder.hintImage.setVisibility(View.VISIBLE);
                    } else {
                        iHolder.hintImage.setVisibility(View.GONE);
                    }
                    iHolder.coinLayout.setVisibility(View.GONE);
                }
                iHolder.hintText.setPadding(paddingLeft, 0, paddingRight, 0);

                // Sets a left margin of 8 dp converted to pixels. Clearing CENTER_IN_PARENT and
                // adding CENTER_VERTICAL keeps the name vertically centred but left-aligned.
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) iHolder.groupNameText.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dip2px(getActivity(), 8);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                iHolder.groupNameText.setLayoutParams(layoutParams);
            } else if (holder instanceof GroupTitleHolder) {
                GroupTitleHolder gHolder = (GroupTitleHolder) holder;
                // Confirms the row is a title before looking up its group in groupByPosition.
                for (int i : groupTitlePositions) {
                    if (position == i) {
                        MaterialGroup group = groupByPosition.get(position);
                        gHolder.groupNameView.setText(group.getName());
                    }
                }
            }
        }

        /**
         * Returns i when position lies strictly between title i and title i + 1, or after the last
         * title. With titles at 1 and 5, position 3 gives 0 and position 7 gives 1. Positions 0, 1
         * and 5 give -1, as do negative positions.
         */
        private int findGroupIndex(int position) {
            if (groupTitlePositions != null) {
                for (int i = 0; i < groupTitlePositions.length; ++i) {
                    if (position > groupTitlePositions[i]) {
                        if (i == groupTitlePositions.length - 1) {
                            return i;
                        } else {
                            if (position < groupTitlePositions[i + 1]) {
                                return i;
                            }
                        }
                    }
                }
            }
            return -1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return viewTypeCarousel;
            }

            // Until the positions are built, every row after 0 counts as an item.
            if (groupTitlePositions != null) {
                for (int i : groupTitlePositions) {
                    if (position == i) {
                        return viewTypeGroupTitle;
                    }
                }
            }

            return viewTypeItem;
        }

        @Override
        public int getItemCount() {
            //轮播占1个位置，每个组标题各占1个位置
            if (groupedMaterials == null) {
                return 0;
            }
            // One row for the carousel, one per group title, plus the manager's sequence counter.
            return MaterialGroupManager.getInstance().sequence + 1
                    + groupedMaterials.size();
        }


        /**
         * One grid cell. Binding and clicking resolve its material the same way: from the adapter
         * position, through findGroupIndex and the group's title position.
         */
        class MaterialItemHolder extends RecyclerView.ViewHolder {

            PlusRoundedCornerImageView iconView;
            TextView groupNameText;
            TextView hintText;
            ImageView hintImage;
            LinearLayout coinLayout;
            TextView coinText;
        
            public MaterialItemHolder(View itemView) {
                super(itemView);

                // Cell height is half the screen width, minus a term that converts 0 dp.
                itemView.getLayoutParams().height =
                        (int) (ScreenUtils.getScreenWidth(getActivity()) / 2.0f - ScreenUtils.dip2px(getActivity(), 0));

                iconView = itemView.findViewById(R.id.iv_group_icon);
                coinLayout = itemView.findViewById(R.id.view_coin);
                coinText = itemView.findViewById(R.id.txt_bgres_coins);
                iconView.setCornerRadius(4);
                hintImage = itemView.findViewById(R.id.item_tv_hint_img);
                groupNameText = itemView.findViewById(R.id.sticker_g_name);
                hintText = itemView.findViewById(R.id.item_tv_hint);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns -1 when the holder is no longer bound.
                        // findGroupIndex then returns -1 and the click is ignored.
                        int position = getAdapterPosition();
                        int itemHash = findGroupIndex(position);
                        if (itemHash == -1) return;

                        int itemIndex = position - groupTitlePositions[itemHash];
                        itemIndex = itemIndex - 1;

                        int key = groupTitlePositions[itemHash];
                        MaterialGroup group = groupByPosition.get(key);

                        List<MaterialItem> groupList = groupedMaterials.get(group);

                        Intent intent = new Intent();
                        // Unlike binding, there is no fallback to the first item here.
                        MaterialItem material = groupList.get(itemIndex);

                        purchaseChecker.isDownloaded(material);

                        // Downloaded and bundled materials go to the theme screen. Others go to
                        // the download screen.
                        if (purchaseChecker.isDownloaded(material)
                                || material.getAssertType() == ResourceItem2.IconType.ASSERT) {
                            // When started from the theme screen, the material goes back as the
                            // magres extra with RESULT_OK, and the host finishes.
                            if (fromThemeActivity) {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("magres", material);
                                ((Activity) getContext()).setResult(Activity.RESULT_OK, resultIntent);
                                ((Activity) getContext()).finish();

                            } else {
                                // CLEAR_TOP reuses an existing ThemeActivityPlus in the task and
                                // clears the activities above it.
                                intent.setClass(getContext(), ThemeActivityPlus.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("magres", material);
                                getContext().startActivity(intent);
                            }
                        } else {
                            // The download screen is started for a result with request code 1
                            // through the host activity, so the result reaches the activity rather
                            // than this fragment. The theme_activity extra passes the origin
                            // along.
                            if (fromThemeActivity) {
                                intent.setClass(getContext(), DownloadActivityPlus.class);
                                intent.putExtra("magres", material);
                                intent.putExtra("theme_activity", true);
                                ((Activity) getContext()).startActivityForResult(
                                        intent, 1
                                );
                            } else {
                                // A plain start; the download screen gets no theme_activity extra
                                // here.
                                intent.setClass(getContext(), DownloadActivityPlus.class);
                                intent.putExtra("magres", material);
                                getContext().startActivity(intent);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Full-width title row; binding sets only the group name.
         */
        class GroupTitleHolder extends RecyclerView.ViewHolder {

            private StImageViewOnline groupIconView;
            private TextView groupNameView;

            public GroupTitleHolder(View itemView) {
                super(itemView);
                groupNameView = itemView.findViewById(R.id.group_name);
                groupIconView = itemView.findViewById(R.id.sticker_group_icon);
            }

        }

        /**
         * Carousel row. Its pager adapter is created with the holder, so each holder has its own.
         */
        class CarouselHolder extends RecyclerView.ViewHolder {

            private ViewPager viewPager;
            PlusHomeTopViewPagerIndicator indicator;

            public CarouselHolder(View itemView) {
                super(itemView);
                bindViews(itemView);
            }

            private PagerAdapter carouselPagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    // Page count follows the banner list in materials.
                    return materials.size();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Pages are the root views returned by instantiateItem, and isViewFromObject
                    // matches them by identity.
                    if (object instanceof View) {
                        container.removeView((View) object);
                    }
                }

                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    View rootView = View.inflate(getContext(), R.layout.sl_sticker_carousel_item_plus, null);
                    final ImageView imageView = rootView.findViewById(R.id.mii_img);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The image is as wide as the screen, with its height scaled from that width
                    // by the fixed ratio below.
                    layoutParams.width = ScreenUtils.getScreenWidth(getContext());
                    //调宽高比例
                    layoutParams.height = (int) (layoutParams.width * 0.64411765f);
                    String imgUrl = materials.get(position).getBanner();

                    // Loading into a SimpleTarget sets the drawable directly, without Glide sizing
                    // it to the ImageView.
                    Glide.with(getActivity()).load(imgUrl)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    imageView.setImageDrawable(drawable);
                                }
                            });

                    container.addView(rootView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // position is captured as final, so each page's click opens its own
                            // banner item.
                            MaterialItem material = materials.get(position);

                            // Uses host-supplied activity classes, unlike the grid cells, which
                            // name ThemeActivityPlus and DownloadActivityPlus directly.
                            if (purchaseChecker.isDownloaded(material)) {
                                intent.setClass(getActivity(), getThemeActivityClass());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("magres", material);
                            } else {
                                intent.setClass(getActivity(), getDownloadActivityClass());
                                intent.putExtra("magres", material);
                            }
                            // With openForResult, the fragment's own startActivityForResult is
                            // used, so the result returns to this fragment under request code
                            // 1639.
                            if (openForResult) {
                                intent.putExtra("for_result", true);
                                startActivityForResult(intent, 1639);
                            } else {
                                startActivity(intent);
                            }

                        }
                    });

                    return rootView;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    return view == o;
                }
            };

            private void bindViews(View itemView) {
                viewPager = itemView.findViewById(R.id.sticker_view_pager);
                indicator = itemView.findViewById(R.id.indicator_viewpager);
                // adStickerLayout is a fragment field, so each newly created carousel holder
                // replaces it.
                adStickerLayout = itemView.findViewById(R.id.rl_adSticker);
                setupAdSticker();

                // Keeps up to three pages on each side of the current one alive.
                viewPager.setOffscreenPageLimit(3);
                indicator.setIndicatorResource(R.drawable.sl_bg_indicator_sticker);
                indicator.setSelected(0);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(getContext());
                //调宽高比例
                layoutParams.height = (int) (layoutParams.width * 0.64411765f);

                // With MIN_ALPHA at 1, the alpha formula below always gives 1 for pages within one
                // width of the centre. Only pages farther out are hidden.
                final float MIN_SCALE = 0.85f;
                final float MIN_ALPHA = 1.0f;

                // Passing true draws the pages in reverse order.
                viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View view, float position) {
                        int pageWidth = view.getWidth();
                        int pageHeight = view.getHeight();

                        if (position < -1) {
                            // [-Infinity,-1)
                            // This page is way off-screen to the left.
                            view.setAlpha(0);

                        } else if (position <= 1) {
                            // [-1,1]
                            // Modify the default slide transition to shrink the page as well
                            float scaleFactor ;
                            //当前页缩放并往后
                            //左页从100%缩放到85%
                            //右页从85%缩放到100%
                            scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

                            // For a 1000 by 640 page at position 0.5, the scale is max(0.85, 0.5)
                            // = 0.85 and the gap is 0.15. The vertical margin is 48 and the
                            // horizontal margin 75, giving a translation of -75 + 24 = -51 pixels.
                            float gapScale = (1.0f - scaleFactor);
                            float verticalMargin = pageHeight * gapScale / 2;
                            float horizontalMargin = pageWidth * gapScale / 2;

                            // Left pages shift right and right pages shift left, pulling the
                            // shrunken neighbours toward the centre page.
                            if (position < 0) {
                                view.setTranslationX(horizontalMargin - verticalMargin / 2);
                            } else {
                                view.setTranslationX(-horizontalMargin + verticalMargin / 2);
                            }

                            // Scale the page down (between MIN_SCALE and 1)
                            view.setScaleX(scaleFactor);
                            view.setScaleY(scaleFactor);

                            view.setAlpha(
                                    MIN_ALPHA
                                            + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 -
                                            MIN_ALPHA));

                        } else {
                            // (1,+Infinity]
                            // This page is way off-screen to the right.
                            view.setAlpha(0);
                        }
                    }
                });

                viewPager.setAdapter(carouselPagerAdapter);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Moves the indicator dot to the newly selected page.
                        indicator.setSelected(position);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    /**
     * Prefers the page class the host activity supplies and falls back to DownloadActivityPlus,
     * so the result is never null.
     */
    @NonNull
    private Class getDownloadActivityClass() {
        Class activityClass = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof MagMaterialLibPlus) {
                MagMaterialLibPlus mActivity = (MagMaterialLibPlus) activity;
                activityClass = mActivity.getPageClass();
            }
        }
        if (activityClass != null) return activityClass;
        else return DownloadActivityPlus.class;
    }

    private void setupAdSticker(){

    }

    /**
     * Uses the same getPageClass lookup as getDownloadActivityClass and falls back to
     * ThemeActivityPlus. A host that supplies a class therefore gets that class for both screens.
     */
    private Class getThemeActivityClass() {
        Class activityClass = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof MagMaterialLibPlus) {
                MagMaterialLibPlus mActivity = (MagMaterialLibPlus) activity;
                activityClass = mActivity.getPageClass();
            }
        }
        if (activityClass != null) return activityClass;
        else return ThemeActivityPlus.class;
    }
}

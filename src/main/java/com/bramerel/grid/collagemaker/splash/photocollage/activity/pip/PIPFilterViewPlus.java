/*
 * Builds a horizontal filter bar of eight collapsible groups and reports the filter the user taps.
 * The constructors clear one icon folder on external storage, make sure another exists, then
 * inflate the layout, fill the tag maps and attach a listener to each group layout. When a group
 * opens, its listener collapses all groups and pulls the bar back. The classic, movie, winter and
 * vintage listeners also load that group's filters from FilterDataSource into the group's own
 * list, and animation steps keep the opening header in view. The item click listener and the like
 * button share filterGroupData, filterAdapter and selectedIndex, so both act on the group loaded
 * last; the like button keeps liked filters in one comma-joined preference string.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.libcollage.widget.CollageResAdapter;
import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.FilterAdapter;
import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.FilterDataSource;
import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusExpandableLayout;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.io.File;
import java.util.HashMap;

/**
 * It can be created in code with a mode or from XML, where the third constructor argument becomes
 * mode. release recycles the bitmap given to setFiterBitmap and clears the icon folder again.
 */
public class PIPFilterViewPlus extends FrameLayout {

    /**
     * Position, within the loaded group, of the last tapped filter. The like button reads the item
     * at this position from filterGroupData, so it stays 0 until a filter is tapped.
     */
    protected int selectedIndex;
    private int mode = 0;
    /**
     * Set by loadFilterGroup to the size of the loaded group and reset to 0 when any group starts
     * closing. collapseOtherGroups multiplies it by itemWidth to pull the bar back.
     */
    private int filterCount = 0; //Filter count of one group.
    /**
     * Position in groupIndexMap of the group opened last. It is compared with the position of the
     * newly opening group to decide whether the bar is pulled back.
     */
    private int lastExpandedGroup = 0;

    private ImageView groupIcon1;
    private ImageView groupIcon2;
    private ImageView groupIcon3;
    private ImageView groupIcon4;

    private View likeButton;

    private HorizontalScrollView filterScrollView;

    private MWWBHorizontalListView filterListView;
    private FilterDataSource filterGroupData;
    private FilterAdapter filterAdapter;

    /**
     * Width in pixels of one filter cell. The 65 default is replaced in initView by a dimension
     * resource, and every list width and scroll distance is a multiple of it.
     */
    private int itemWidth = 65; //one filter width
    /**
     * Last scroll target computed by scrollToGroup, in pixels.
     */
    private int scrollOffset; // scroll offset to current group

    /**
     * Data-source group number last passed to loadFilterGroup, not the position from
     * groupIndexMap. The item click listener compares it with 0 to hide the like button.
     */
    private int currentGroup = 0; // 0-3 group have expanded

    protected CollageResAdapter squareAdapter;

    private Context context;
    /**
     * Receives each tapped filter. When it is null, a tap only updates selectedIndex.
     */
    private OnFilterSelectListener toolBarListener;
    /**
     * Bitmap handed in by setFiterBitmap. This class reads it only in release, where it is
     * recycled.
     */
    private Bitmap filterBitmap;


    // Add new group here ------------------------------------------ 1
    private PlusExpandableLayout winterLayout;
    private PlusExpandableLayout classicLayout;
    private PlusExpandableLayout sweetLayout;
    private PlusExpandableLayout lomoLayout;
    private PlusExpandableLayout filmLayout;
    private PlusExpandableLayout bwLayout;
    private PlusExpandableLayout vintageLayout;
    private PlusExpandableLayout movieLayout;

    /**
     * Group layouts indexed by their groupIndexMap position. scrollToGroup walks the entries
     * before a group to count visible layouts, so every slot must be filled.
     */
    private PlusExpandableLayout[] expandableLayouts; //group layout array

    /**
     * groupIndex is the data-source group number given to loadFilterGroup. likesFilter is the
     * liked-filter preference string as it was read when that group was loaded.
     */
    public interface OnFilterSelectListener {
        void onFilterSelected(ResourceItem2 filterItem, int filterIndex, int groupIndex, String likesFilter);
    }

    /**
     * Both constructors clear the square icon folder and create the collage icon folder before
     * inflating, so this file work runs each time the view is built.
     */
    public PIPFilterViewPlus(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        clearSquareIconCache();
        ensureCollageIconDir();
        initView(context);
    }

    public void setOnSquareUiFilterToolBarViewListener(
            OnFilterSelectListener listener) {
        toolBarListener = listener;
    }

    public void setFiterBitmap(Bitmap filterBitmap) {
        this.filterBitmap = filterBitmap;
    }

    /**
     * Layout constructor. defStyle is stored as mode and is not passed on; the superclass receives
     * only context and attrs.
     */
    public PIPFilterViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        this.mode = defStyle;
        clearSquareIconCache();
        ensureCollageIconDir();
        initView(context);
    }

    private final String favoriteTag = "Favorite";

    // Add new group here ------------------------------------------ 2
    private final String winterTag = "Winter";
    private final String classicTag = "Classic";
    private final String sweetTag = "Sweet";
    private final String lomoTag = "Lomo";
    private final String filmTag = "Film";
    private final String fadeTag = "Fade";
    private final String bwTag = "B&W";
    private final String vintageTag = "Vintage";
    private final String movieTag = "Movie";

    /**
     * Group tag to display name, filled in initView.
     */
    HashMap<String, String> groupNameMap = new HashMap<String, String>();
    /**
     * Group tag to position in the bar, 0 to 7. The size of this map fixes the length of
     * expandableLayouts.
     */
    HashMap<String, Integer> groupIndexMap = new HashMap<String, Integer>();
    /**
     * Group tag to the id of that group's filter list view. loadFilterGroup looks it up through
     * currentGroupName.
     */
    HashMap<String, Integer> groupIconIdMap = new HashMap<String, Integer>();

    /**
     * Tag of the group that opened last. The open listeners set it before calling loadFilterGroup,
     * because that method finds the list view through it.
     */
    String currentGroupName = "";

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view with attachToRoot true, so the findViewById calls below search
        // the inflated children.
        mInflater.inflate(R.layout.sl_pip_ui_filter_view_plus, this, true);

        // itemWidth is taken from a header image width, and the same value serves as the width of
        // one filter cell.
        itemWidth = (int) getResources().getDimension(R.dimen.fliter_group_head_img_width);

        // Add new group here ------------------------------------------ 3
        groupNameMap.put(classicTag, "Classic");
        groupNameMap.put(vintageTag, "Vintage");
        groupNameMap.put(sweetTag, "Sweet");
        groupNameMap.put(lomoTag, "Lomo");
        groupNameMap.put(fadeTag, "Fade");
        groupNameMap.put(bwTag, "B&W");
        groupNameMap.put(winterTag, "Winter");
        groupNameMap.put(movieTag, "Movie");

        // These positions index expandableLayouts and drive scrollToGroup. For example, winter is
        // 6, so opening it counts the visible layouts at positions 0 to 5.
        groupIndexMap.put(classicTag, 0);
        groupIndexMap.put(vintageTag, 1);
        groupIndexMap.put(sweetTag, 2);
        groupIndexMap.put(lomoTag, 3);
        groupIndexMap.put(fadeTag, 4);
        groupIndexMap.put(bwTag, 5);
        groupIndexMap.put(winterTag, 6);
        groupIndexMap.put(movieTag, 7);

        //init groups
        initGroups();

        // Add new group here ------------------------------------------ 4
        expandableLayouts = new PlusExpandableLayout[groupIndexMap.size()];
        // This runs after initGroups because the layout fields are only assigned there; filling it
        // earlier would store nulls that scrollToGroup dereferences. The fade position holds
        // filmLayout.
        expandableLayouts[groupIndexMap.get(classicTag)] = classicLayout;
        expandableLayouts[groupIndexMap.get(vintageTag)] = vintageLayout;
        expandableLayouts[groupIndexMap.get(sweetTag)] = sweetLayout;
        expandableLayouts[groupIndexMap.get(lomoTag)] = lomoLayout;
        expandableLayouts[groupIndexMap.get(fadeTag)] = filmLayout;
        expandableLayouts[groupIndexMap.get(bwTag)] = bwLayout;
        expandableLayouts[groupIndexMap.get(winterTag)] = winterLayout;
        expandableLayouts[groupIndexMap.get(movieTag)] = movieLayout;

        // Add new group here ------------------------------------------ 5
        groupIconIdMap.put(classicTag, R.id.hrzlvFilter0);
        groupIconIdMap.put(vintageTag, R.id.hrzlvFilter1);
        groupIconIdMap.put(sweetTag, R.id.hrzlvFilter2);
        groupIconIdMap.put(lomoTag, R.id.hrzlvFilter3);
        groupIconIdMap.put(fadeTag, R.id.hrzlvFilter4);
        groupIconIdMap.put(bwTag, R.id.hrzlvFilter5);
        groupIconIdMap.put(winterTag, R.id.hrzlvFilter6);
        groupIconIdMap.put(movieTag, R.id.hrzlvFilter7);
    }

    /**
     * Loads four header icons from assets, then finds each group layout and attaches its open,
     * close and animation callbacks. The like button listener is attached last.
     */
    private void initGroups() {
        // Add new group here ------------------------------------------ 6
        Bitmap winterBitmap = BitmapLoader.loadFromAssets(getResources(),
                "sl_filter/group/autum_w.png");
        Bitmap classicBitmap = BitmapLoader.loadFromAssets(getResources(),
                "sl_filter/group/beauty_w.png");
        Bitmap sweetBitmap = BitmapLoader.loadFromAssets(getResources(),
                "sl_filter/group/summer_w.png");
        Bitmap lomoBitmap = BitmapLoader.loadFromAssets(getResources(),
                "sl_filter/group/winter_w.png");

        // Each icon view gets one of the asset bitmaps loaded above.
        groupIcon1 = (ImageView) findViewById(R.id.img_FilterGroup_icon);
        groupIcon1.setImageBitmap(winterBitmap);
        TextView classicBitmap1 = (TextView) findViewById(R.id.txt_name);

        groupIcon2 = (ImageView) findViewById(R.id.img_FilterGroup_icon2);
        groupIcon2.setImageBitmap(classicBitmap);
        TextView yello5511 = (TextView) findViewById(R.id.txt_name2);

        groupIcon3 = (ImageView) findViewById(R.id.img_FilterGroup_icon3);
        groupIcon3.setImageBitmap(sweetBitmap);
        TextView yello31 = (TextView) findViewById(R.id.txt_name3);

        groupIcon4 = (ImageView) findViewById(R.id.img_FilterGroup_icon4);
        groupIcon4.setImageBitmap(lomoBitmap);
        TextView yello33 = (TextView) findViewById(R.id.txt_name4);


        // Add new group here ------------------------------------------ 7
        classicLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_classic);
        // The open sequence for groups that load data is: collapse everything and pull the bar
        // back, set currentGroupName, load the filters, then record this group as last expanded.
        // Recording must come after collapseOtherGroups, which compares against the previous
        // value.
        classicLayout
                .setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
                    @Override
                    public void onOpenStart() {
                        collapseOtherGroups(groupIndexMap.get(classicTag));
                        currentGroupName = classicTag;
                        // This loads data-source group 0. The numbers passed here differ from
                        // groupIndexMap positions: classic is position 0 and source group 0, while
                        // movie is position 7 and source group 1.
                        loadFilterGroup(0);
                        lastExpandedGroup = groupIndexMap.get(classicTag);
                    }

                    @Override
                    public void onCloseStart() {
                        // Once this group has started closing, a later pull-back in
                        // collapseOtherGroups moves the bar by 0 pixels.
                        filterCount = 0;
                    }

                    @Override
                    public void onAnimationStep() {
                        // Re-scrolls to this header on each animation step, because the widths of
                        // the lists before it change while they expand or collapse.
                        scrollToGroup(groupIndexMap.get(classicTag));
                    }

                    @Override
                    public void onOpenEnd() {
                        // Once the group is fully open, the adapter is flagged and notified
                        // through refreshAdapter.
                        refreshAdapter();
                    }
                });
        movieLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_movie);
        movieLayout
                .setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
                    @Override
                    public void onOpenStart() {
                        collapseOtherGroups(groupIndexMap.get(movieTag));
                        currentGroupName = movieTag;
                        // This loads data-source group 1, while movie sits at position 7 in the
                        // bar.
                        loadFilterGroup(1);
                        lastExpandedGroup = groupIndexMap.get(movieTag);
                    }

                    @Override
                    public void onCloseStart() {
                        filterCount = 0;
                    }

                    @Override
                    public void onAnimationStep() {
                        scrollToGroup(groupIndexMap.get(movieTag));
                    }

                    @Override
                    public void onOpenEnd() {
                        refreshAdapter();
                    }
                });
        winterLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_winter);
        winterLayout
                .setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
                    @Override
                    public void onOpenStart() {
                        collapseOtherGroups(groupIndexMap.get(winterTag));
                        currentGroupName = winterTag;
                        // This loads data-source group 2; winter is position 6.
                        loadFilterGroup(2);
                        lastExpandedGroup = groupIndexMap.get(winterTag);
                    }

                    @Override
                    public void onCloseStart() {
                        filterCount = 0;
                    }

                    @Override
                    public void onAnimationStep() {
                        scrollToGroup(groupIndexMap.get(winterTag));
                    }

                    @Override
                    public void onOpenEnd() {
                        refreshAdapter();
                    }
                });
        vintageLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_vintage);
        vintageLayout
                .setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
                    @Override
                    public void onOpenStart() {
                        collapseOtherGroups(groupIndexMap.get(vintageTag));
                        currentGroupName = vintageTag;
                        // This loads data-source group 3; vintage is position 1.
                        loadFilterGroup(3);
                        lastExpandedGroup = groupIndexMap.get(vintageTag);
                    }

                    @Override
                    public void onCloseStart() {
                        filterCount = 0;
                    }

                    @Override
                    public void onAnimationStep() {
                        scrollToGroup(groupIndexMap.get(vintageTag));
                    }

                    @Override
                    public void onOpenEnd() {
                        refreshAdapter();
                    }
                });
        sweetLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_sweet);
        // Opening this group does not call loadFilterGroup, so filterGroupData and filterAdapter
        // still refer to the last loaded group. The same holds for the lomo, film and B&W groups
        // below.
        sweetLayout.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                collapseOtherGroups(groupIndexMap.get(sweetTag));
                currentGroupName = sweetTag;
                lastExpandedGroup = groupIndexMap.get(sweetTag);
            }

            @Override
            public void onCloseStart() {
                filterCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToGroup(groupIndexMap.get(sweetTag));
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        lomoLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_lomo);
        lomoLayout.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                collapseOtherGroups(groupIndexMap.get(lomoTag));
                currentGroupName = lomoTag;
                lastExpandedGroup = groupIndexMap.get(lomoTag);
            }

            @Override
            public void onCloseStart() {
                filterCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToGroup(groupIndexMap.get(lomoTag));
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        filmLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_film);
        filmLayout.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                collapseOtherGroups(groupIndexMap.get(fadeTag));
                currentGroupName = filmTag;
                lastExpandedGroup = groupIndexMap.get(fadeTag);
            }

            @Override
            public void onCloseStart() {
                filterCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToGroup(groupIndexMap.get(fadeTag));
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        bwLayout = (PlusExpandableLayout) findViewById(R.id.filter_group_bw);
        bwLayout.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                collapseOtherGroups(groupIndexMap.get(bwTag));
                currentGroupName = bwTag;
                lastExpandedGroup = groupIndexMap.get(bwTag);
            }

            @Override
            public void onCloseStart() {
                filterCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToGroup(groupIndexMap.get(bwTag));
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        filterScrollView = (HorizontalScrollView) findViewById(R.id.hrzScrollView);

        // Toggles the selected filter in the liked list, stored under key IsFilterLike in
        // preference group FilterLike. Each entry has three comma-separated fields: name, type and
        // icon file name.
        likeButton = findViewById(R.id.btn_filter_like);
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No group has been loaded yet, so there is no filter to like.
                if (filterGroupData == null) {
                    return;
                }
                FilterItem filterItem = (FilterItem) filterGroupData
                        .getRes(selectedIndex);
                String filterName = filterItem.getName();
                String filterType = filterItem.getFilterType().toString();
                String filterIconName = filterItem.getIconFileName();

                String isFilterLike = PreferenceUtils.get(context,
                        "FilterLike", "IsFilterLike");
                if (filterName != null && filterType != null) {
                    // On the first like, the string becomes a single entry with no leading comma.
                    if (isFilterLike == null || "".equals(isFilterLike)) {
                        PreferenceUtils.save(context,
                                "FilterLike", "IsFilterLike",
                                filterName + "," + filterType + "," + filterIconName);
                        filterItem.setIsShowLikeIcon(true);
                        v.setSelected(true);
                        filterAdapter.notifyDataSetChanged();
                        return;
                    }
                    String currentFilterLike = filterName + "," + filterType + "," + filterIconName;

                    // Matching is by substring, so an entry counts as liked when its three fields
                    // appear in order anywhere in the string.
                    if (isFilterLike.contains(currentFilterLike)) {

                        // The three replaces cover the entry's position: with a trailing comma
                        // when it is first or in the middle, with a leading comma when it is last,
                        // and bare when it is the only entry. For example, removing B,u,b from
                        // A,t,a,B,u,b finds no B,u,b followed by a comma, then removes ,B,u,b and
                        // leaves A,t,a.
                        String newIsFilterLike = isFilterLike.replace(currentFilterLike + ",", "")
                                .replace("," + currentFilterLike, "")
                                .replace(currentFilterLike, "");

                        PreferenceUtils.save(context,
                                "FilterLike", "IsFilterLike", newIsFilterLike);
                        filterItem.setIsShowLikeIcon(false);
                        v.setSelected(false);
                        filterAdapter.notifyDataSetChanged();
                    } else {
                        // Appends the new entry after a comma. In each branch, the item's like
                        // icon and the button's selected state then follow what was stored.
                        PreferenceUtils
                                .save(context, "FilterLike",
                                        "IsFilterLike", isFilterLike
                                                + "," + filterName
                                                + "," + filterType + "," + filterIconName);
                        filterItem.setIsShowLikeIcon(true);
                        v.setSelected(true);
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * The offset is itemWidth times the number of visible layouts before the group. For example,
     * with itemWidth 65 and positions 0 to 2 all visible, opening position 3 scrolls to 195.
     */
    protected void scrollToGroup(int groupIndex) {
        int visibleExpandedCount = 0;
        for (int i = 0; i < groupIndex; i++) {
            PlusExpandableLayout expandableLayout = expandableLayouts[i];
            if (expandableLayout.getVisibility() == View.VISIBLE) {
                ++visibleExpandedCount;
            }
        }

        // Only the horizontal position changes; the vertical target stays 0.
        scrollOffset = visibleExpandedCount * itemWidth;
        filterScrollView.smoothScrollTo(scrollOffset, 0);
    }

    /**
     * Sets the adapter's refresh flag and then notifies it. It is called when a group finishes
     * opening.
     */
    protected void refreshAdapter() {
        filterAdapter.setNeedRefresh(true);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * All of the group layouts are collapsed here. When the new group is to the right of the
     * last one opened, the bar is pulled back by the width of the list loaded before. That list
     * shrinks as it collapses, so the new header stays in view.
     */
    protected void collapseOtherGroups(int group) {
        // Add new group here ------------------------------------------ 11

        classicLayout.collapse();
        sweetLayout.collapse();
        lomoLayout.collapse();
        bwLayout.collapse();
        winterLayout.collapse();
        movieLayout.collapse();
        vintageLayout.collapse();
        filmLayout.collapse();

        // filterCount still holds the previous group's count, because loadFilterGroup runs after
        // this call, unless a close callback has already zeroed it. For example, with last
        // expanded position 1 holding 10 filters, opening position 4 with itemWidth 65 scrolls the
        // bar left by 650. Opening a group to the left does not scroll.
        if (group > lastExpandedGroup) {
            filterScrollView.scrollBy(-itemWidth * filterCount, 0);
        }

    }

    /**
     * Loads the filters of the given group into the list of the current group.
     *
     * @param groupIndex
     */

    private void loadFilterGroup(int groupIndex) {

        // Stores the data-source number for the like-button rule in the item click listener.
        currentGroup = groupIndex;
        // The liked-filter string may be null or empty. It is passed to FilterDataSource and
        // captured by the click listener as it is now, so later likes do not change the captured
        // value.
        String likesFilter = PreferenceUtils.get(context, "FilterLike",
                "IsFilterLike");

        // currentGroupName must already have been set by the open listener. The list view found
        // here replaces filterListView.
        filterListView = (MWWBHorizontalListView) findViewById(groupIconIdMap.get(currentGroupName));
        filterGroupData = new FilterDataSource(getContext(), groupIndex, likesFilter);
        filterCount = filterGroupData.getCount();
        // The list is made wide enough for every filter, so the outer HorizontalScrollView does
        // the scrolling. For example, 12 filters at 65 pixels give a width of 780.
        filterListView.getLayoutParams().width = itemWidth * filterCount;
        final FilterItem[] filterList = new FilterItem[filterCount];

        // Copies each data-source item into the array given to the adapter.
        for (int j = 0; j < filterCount; j++) {
            if (j < filterCount) {
                FilterItem object = (FilterItem) filterGroupData.getRes(j);
                filterList[j] = object;
            }
        }

        // The previous group's adapter is recycled before a new one replaces it.
        if (null != filterAdapter) {
            filterAdapter.recycle();
        }
        filterAdapter = new FilterAdapter(context, filterList, 0xFFFFFF);
        filterListView.setAdapter(filterAdapter);
        // groupIndex and likesFilter are captured from this call, so taps report the group that
        // was loaded here, even after a later group opens without loading.
        filterListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {

                        // Stored before the listener check, so the like button acts on this filter
                        // even when no listener is set.
                        selectedIndex = position;
                        FilterItem filterItem = (FilterItem) filterGroupData
                                .getRes(position);
                        if (null != toolBarListener) {
                            toolBarListener.onFilterSelected(filterItem,
                                    selectedIndex, groupIndex, likesFilter);
                            // The highlight moves only when a listener is set.
                            filterAdapter.setSelectedPosition(position);

                            // The like button is hidden for the first filter of group 0 and
                            // shown again for any other filter.
                            if (currentGroup == 0 && position == 0) {
                                likeButton.setVisibility(View.INVISIBLE);
                            } else {
                                likeButton.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }

    /**
     * Frees the list, the square adapter and the filter bitmap. filterListView becomes null and is
     * found again by the next loadFilterGroup.
     */
    public void release() {
        if (null != filterListView) {
            filterListView.setAdapter(null);
            filterListView = null;
        }
        if (null != squareAdapter) {
            squareAdapter.releaseBitmaps();
        }
        squareAdapter = null;

        // Deletes the SquareMakerFilterIcon folder again, as the constructors do.
        clearSquareIconCache();
        // The isRecycled check keeps a bitmap that is already recycled from being recycled a
        // second time.
        if (null != filterBitmap && !filterBitmap.isRecycled()) {
            filterBitmap.recycle();
        }
        filterBitmap = null;
    }

    /**
     * Removes the folder SquareMakerFilterIcon under external storage, together with everything in
     * it.
     */
    private void clearSquareIconCache() {
        String squareMakerFilterIconPath = Environment
                .getExternalStorageDirectory().getPath()
                + "/SquareMakerFilterIcon";
        clearFolder(squareMakerFilterIconPath);
    }

    /**
     * Creates CollageFilterIcon under external storage, with any missing parent folders, when it
     * does not exist; an existing folder is left alone.
     */
    private void ensureCollageIconDir() {
        String collageMaker = Environment.getExternalStorageDirectory().getPath()
                + "/CollageFilterIcon";
        File collageMakerDir = new File(collageMaker);
        if (!collageMakerDir.exists()) {
            collageMakerDir.mkdirs();
        }
    }

    private void clearFolder(String folderPath) {
        clearFolder(new File(folderPath));
    }

    /**
     * Deletes depth-first: files are removed, and each subfolder is emptied and removed by the
     * recursive call. A null, missing or non-directory argument does nothing.
     */
    private void clearFolder(File folder) {
        if (null != folder && folder.exists() && folder.isDirectory()) {
            File[] fileArray = folder.listFiles();
            for (File file : fileArray) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    clearFolder(file);
                }
            }
            // Runs last because a folder can only be deleted once it is empty.
            folder.delete();
        }
    }
}

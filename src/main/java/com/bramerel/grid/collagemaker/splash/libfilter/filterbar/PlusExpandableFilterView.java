/*
 * Builds a horizontally scrolling filter bar of eight collapsible groups, where opening a group
 * loads that group's filters into its own horizontal list so the user can pick and like one. Each
 * group's open callback first collapses every group and corrects the scroll offset, then loads the
 * group's data source and adapter, and only then records it as the open group. Animation frames
 * keep the scroll view on that group, and the end of the open animation refreshes the adapter. The
 * fields dataSource, filterAdapter, itemCount, currentGroup and selectedItem describe the group
 * loaded last, and the item click handler and the like button both read them.
 */
package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libfilter.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusExpandableFilterView extends FrameLayout {
   
    private Context context;

    /**
     * Receives the picked filter item, its position within its group and the group index. As the
     * last argument it gets the liked-filter preference string that was read when that group was
     * loaded.
     */
    public interface OnFilterSelectedListener {
        public void onFilterSelected(ResourceItem2 resmob, int index, int group, String filterName);
    }

    private HorizontalScrollView scrollView;
    /**
     * Last horizontal offset in pixels requested by scrollToCurrentGroup.
     */
    private int scrollX;
    private MWWBHorizontalListView listView;
    /**
     * Position, in the current group's data source, of the last clicked item. The like button acts
     * on this item, so a click must set it before the button is shown.
     */
    protected int selectedItem;

    private ImageView groupIcon1, groupIcon2, groupIcon3, groupIcon4, groupIcon5;
    

    private PlusExpandableLayout layout1;
    private PlusExpandableLayout layout2;
    private PlusExpandableLayout layout3;
    private PlusExpandableLayout layout4;
    private PlusExpandableLayout layout5;
    private PlusExpandableLayout layout6;
    private PlusExpandableLayout layout7;
    private PlusExpandableLayout layout8;
    /**
     * Horizontal list ids indexed by group number 0 to 7. loadGroup picks the list to fill from
     * this array, so the order must match the index each header's listener passes.
     */
    private int[] listViewIds = {
            R.id.hrzlvFilter0,
            R.id.hrzlvFilter1,
            R.id.hrzlvFilter2,
            R.id.hrzlvFilter3,
            R.id.hrzlvFilter4,
            R.id.hrzlvFilter5,
            R.id.hrzlvFilter6,
            R.id.hrzlvFilter7,
    };
    private PlusExpandableLayout[] layouts = {
            layout1,
            layout2,
            layout3,
            layout4,
            layout5,
            layout6,
            layout7,
            layout8,
    };
    private int[] groupIds = {
            R.id.filtergroup0,
            R.id.filtergroup1,
            R.id.filtergroup2,
            R.id.filtergroup3,
            R.id.filtergroup4,
            R.id.filtergroup5,
            R.id.filtergroup6,
            R.id.filtergroup7,
    };

    protected ResourceSelectAdapter resource;
    private FilterDataSource dataSource;
    private FilterAdapter filterAdapter;

    /**
     * Number of items in the open group, or 0 once its header starts closing. onGroupOpened uses
     * it to undo the width the previous group's list took up.
     */
    private int itemCount = 0;
    private OnFilterSelectedListener listener;

    private View likeButton;

    /**
     * Index of the group opened last. It still holds the previous index while onGroupOpened runs,
     * because each open handler assigns it only after that call.
     */
    private int openGroup = 0;

    /**
     * Width of one filter item in dp, used both to size a group's list and to compute scroll
     * offsets; for example, 10 items give a 900dp list.
     */
    private int itemWidthDp = 90;

    /**
     * Group whose data is loaded. loadGroup sets it, and scrolling and the item click handler read
     * it.
     */
    private int currentGroup = 0;

    public PlusExpandableFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // setupViews looks up children of the inflated layout, so the inflation in initView must
        // come first.
        initView(context);
    }

    public PlusExpandableFilterView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public void setOnExpandableFilterViewListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated children to this view lets setupViews find them through
        // this.findViewById.
        inflater.inflate(R.layout.sl_view_expandable_filter_plus, this, true);
        setupViews();
    }
    private TextView txtName1;
    private TextView txtName2;
    private TextView txtName3;
    private TextView txtName4;
    private TextView txtName5;

    private void setupViews() {
        // Five group header icons are loaded by path and set on five header image views; the
        // matching name text views are only looked up.
        Bitmap groupbm1 = BitmapLoader.loadBitmap(getResources(), "sl_filter/group/autumn_w.png");
        Bitmap groupbm2 = BitmapLoader.loadBitmap(getResources(), "sl_filter/group/beauty_w.png");
        Bitmap groupbm3 = BitmapLoader.loadBitmap(getResources(), "sl_filter/group/summer_w.png");
        Bitmap groupbm4 = BitmapLoader.loadBitmap(getResources(), "sl_filter/group/winter_w.png");
        Bitmap groupbm5 = BitmapLoader.loadBitmap(getResources(), "sl_filter/group/glorify_w.png");
        groupIcon1 = (ImageView)this.findViewById(R.id.img_FilterGroup_icon);
        groupIcon1.setImageBitmap(groupbm1);
        txtName1 = (TextView) this.findViewById(R.id.txt_name);
        groupIcon2 = (ImageView)this.findViewById(R.id.img_FilterGroup_icon1);
        groupIcon2.setImageBitmap(groupbm2);
        txtName2 = (TextView) this.findViewById(R.id.txt_name1);
        groupIcon3 = (ImageView)this.findViewById(R.id.img_FilterGroup_icon2);
        groupIcon3.setImageBitmap(groupbm3);
        txtName3 = (TextView) this.findViewById(R.id.txt_name2);
        groupIcon4 = (ImageView)this.findViewById(R.id.img_FilterGroup_icon3);
        groupIcon4.setImageBitmap(groupbm4);
        txtName4 = (TextView) this.findViewById(R.id.txt_name3);
        groupIcon5 = (ImageView)this.findViewById(R.id.img_FilterGroup_icon4);
        groupIcon5.setImageBitmap(groupbm5);
        txtName5 = (TextView) this.findViewById(R.id.txt_name4);

        // Every layout gets the same four callbacks, differing only in the group index. Open start
        // collapses all groups and loads this one, close start hides the like button and zeroes
        // itemCount, each expand frame rescrolls, and open end refreshes the adapter.
        layout1 = (PlusExpandableLayout) findViewById(R.id.filtergroup0);
        layout1.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                // Must run before openGroup is updated, since it compares the new index with the
                // previously open one.
                onGroupOpened(0);
                loadGroup(0);
                openGroup = 0;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                // Zeroing here means that a later open of a higher group makes no scroll
                // correction for a group that is already closed.
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        layout2 = (PlusExpandableLayout) findViewById(R.id.filtergroup1);
        layout2.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                onGroupOpened(1);
                loadGroup(1);
                openGroup = 1;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        layout3 = (PlusExpandableLayout) findViewById(R.id.filtergroup2);
        layout3.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                onGroupOpened(2);
                loadGroup(2);
                openGroup = 2;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {

                refreshAdapter();
            }
        });

        layout4 = (PlusExpandableLayout) findViewById(R.id.filtergroup3);
        layout4.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                onGroupOpened(3);
                layout4.expand();

                loadGroup(3);
                openGroup = 3;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        layout5 = (PlusExpandableLayout) findViewById(R.id.filtergroup4);
        layout5.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                onGroupOpened(4);
                loadGroup(4);
                openGroup = 4;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        layout6 = (PlusExpandableLayout) findViewById(R.id.filtergroup5);
        layout6.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                onGroupOpened(5);
                loadGroup(5);
                openGroup = 5;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        layout7 = (PlusExpandableLayout) findViewById(R.id.filtergroup6);
        layout7.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                onGroupOpened(6);
                loadGroup(6);
                openGroup = 6;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        layout8 = (PlusExpandableLayout) findViewById(R.id.filtergroup7);
        layout8.setonExpandableLayoutListener(new PlusExpandableLayout.ExpandableLayoutListener() {
            @Override
            public void onOpenStart() {
                onGroupOpened(7);
                loadGroup(7);
                openGroup = 7;
            }

            @Override
            public void onCloseStart() {
                likeButton.setVisibility(INVISIBLE);
                itemCount = 0;
            }

            @Override
            public void onAnimationStep() {
                scrollToCurrentGroup();
            }

            @Override
            public void onOpenEnd() {
                refreshAdapter();
            }
        });

        scrollView = (HorizontalScrollView) findViewById(R.id.hrzScrollView);

        likeButton = findViewById(R.id.btn_filter_like);
        // Toggles the selected item in the liked list. The list is one preference string of
        // comma-joined name,type,icon triples with commas between triples; for example, liking B
        // after A gives "A,T1,a.png,B,T2,b.png".
        likeButton.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // Uses selectedItem against the current data source, so the item always comes from
                // the group loaded last.
                FilterItem item = (FilterItem) dataSource.getItem(selectedItem);
                String realname = item.getName();
                String anothername = item.getFilterType().toString();
                String filterUrl = item.getIconFileName();
                String nameString  = PreferenceUtils.getString(context ,"FilterLike","IsFilterLike");
                // A missing name or type leaves both the preference and the button state
                // unchanged.
                if(realname==null|| anothername==null){
                    return;
                }
                // When nothing is stored yet, the entry becomes the whole string with no leading
                // comma.
                if(nameString==null||"".equals(nameString)){
                    PreferenceUtils.putString(context, "FilterLike", "IsFilterLike",realname+","+anothername+","+filterUrl);


                    // The item's flag controls the like icon the adapter shows, the button's
                    // selected state mirrors it, and notifyDataSetChanged redraws the list.
                    item.setIsShowLikeIcon(true);
                    v.setSelected(true);
                    filterAdapter.notifyDataSetChanged();
                }else{
                    if(nameString.contains(realname+","+anothername+","+filterUrl)){
                        // The three replaces cover the entry as first or middle item (trailing
                        // comma), as last item (leading comma) and as the only item. For example,
                        // removing A from "A,T1,a.png,B,T2,b.png" leaves "B,T2,b.png".
                        nameString=nameString.replace(realname+","+anothername+","+filterUrl+",","");
                        nameString=nameString.replace(","+realname+","+anothername+","+filterUrl,"");
                        nameString=nameString.replace(realname+","+anothername+","+filterUrl,"");
                        PreferenceUtils.putString(context, "FilterLike", "IsFilterLike",
                                nameString);
                        item.setIsShowLikeIcon(false);
                        v.setSelected(false);
                        filterAdapter.notifyDataSetChanged();
                    }else{
                        // Appends the triple with a leading comma so that triples stay
                        // comma-separated.
                        nameString=nameString+","+realname+","+anothername+","+filterUrl;
                        PreferenceUtils.putString(context, "FilterLike", "IsFilterLike",
                                nameString);
                        item.setIsShowLikeIcon(true);
                        v.setSelected(true);
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Scrolls to currentGroup times the item width; for example, group 3 with 90dp items scrolls
     * to 270dp in pixels. It runs on every expand frame, so the open group stays in view while its
     * list widens.
     */
    protected void scrollToCurrentGroup() {
        scrollX = currentGroup * ScreenUtils.dip2px(context, itemWidthDp);
        scrollView.smoothScrollTo(scrollX, 0);
    }

    protected void refreshAdapter() {
        // Runs once the open animation has finished, flagging the adapter for refresh before
        // notifying it.
        filterAdapter.setNeedRefresh(true);
        filterAdapter.notifyDataSetChanged();
    }

    protected void onGroupOpened(int i) {
        // GONE keeps the like button hidden until an item in the new group is clicked.
        likeButton.setVisibility(GONE);

        // Collapses all eight groups at once without animation, including the one about to open.
        // Its header click starts that group's expand animation right after this callback returns.
        layout1.collapse();
        layout2.collapse();
        layout3.collapse();
        layout4.collapse();
        layout5.collapse();
        layout6.collapse();
        layout7.collapse();
        layout8.collapse();
        // When the new group lies right of the previous one, the previous group's list, itemCount
        // items wide, vanishes to its left. The view therefore scrolls back by that width; for
        // example, 10 items shift it by -900dp.
        if (i > openGroup) {
            scrollView.scrollBy(ScreenUtils.dip2px(context, -itemWidthDp * itemCount), 0);
        }
    }

    private void loadGroup(int group) {
        // Set first so that the scroll steps and the click handler see the new group.
        currentGroup = group;
        // Read once per load. The click handler passes this same string to the listener, even
        // after the like button changes the stored value.
        final String likedFilters  = PreferenceUtils.getString(context ,"FilterLike","IsFilterLike");
        listView = (MWWBHorizontalListView) findViewById(listViewIds[group]);
        dataSource = new FilterDataSource(getContext(), group, likedFilters);
        this.itemCount = dataSource.getCount();
        int itemwidth = ScreenUtils.dip2px(context, itemWidthDp) * this.itemCount;
        // Lays out all items side by side at itemCount times the item width in pixels; a group
        // with 0 items gets a 0-width list.
        listView.getLayoutParams().width = itemwidth;
        // Items are copied into an array for the adapter. The data source itself is kept for click
        // and like lookups.
        FilterItem[] items = new FilterItem[itemCount];
        for (int i = 0; i < itemCount; i++) {
            items[i] = (FilterItem) dataSource.getItem(i);
        }
        if(filterAdapter != null){
        	// The previous group's adapter is recycled before it is replaced.
        	filterAdapter.recycle();
        }
        filterAdapter= new FilterAdapter(context, items, FilterGroupHelper.getGroup(group));//add all items to the filter adapter
        filterAdapter.setListener(new FilterAdapter.FilterAdapterListener(){});
        listView.setAdapter(filterAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // selectedItem is updated even with no listener set, but the adapter selection and
                // the like button change only when one is set.
                selectedItem = position;
                FilterItem tmpMob = (FilterItem) dataSource.getItem(position);  
                if (listener != null) {
                    listener.onFilterSelected(tmpMob, position, group, likedFilters);
                    filterAdapter.setSelectedPosition(position);
                    // The first item of group 0 never shows the like button. Every other item
                    // shows it, selected when that item is already liked.
                    if (currentGroup == 0 && position == 0) {
                        likeButton.setVisibility(INVISIBLE);
                    } else {
                        likeButton.setVisibility(VISIBLE);
                        likeButton.setSelected(tmpMob.getIsShowLikeIcon());
                    }
                }
            }
        });
    }

    /**
     * Detaches the adapter from the last loaded list and recycles any bitmaps held by resource.
     * Afterwards listView stays null until another group is loaded.
     */
    public void release() {
        if (this.listView != null) {
            this.listView.setAdapter(null);
            listView = null;
        }
        if (resource != null) {
            resource.recycleBitmaps();
        }
        resource = null;
    }
}

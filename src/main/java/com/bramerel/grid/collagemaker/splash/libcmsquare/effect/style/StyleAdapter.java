/*
 * Drives a RecyclerView of effect styles in which group entries expand in place: opening a group
 * inserts its children into the items list right after it, and closing removes them again. Each
 * StyleViewHolder handles its own clicks. It calls collapseGroup to shut any other open group
 * before toggling, then reports the selection or the toggle through Listener. Freshly inserted
 * positions are queued in expandedPositions so that bindData plays an add-in animation once for
 * each. selectedPosition and openedGroupPosition are shared by all holders and drive the selection
 * mark and the group index reported with selections.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.EffectConstants;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the effect style list, whose groups expand into their children in place.
 */
public class StyleAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Holds roughly how many 70 dp cells fit across the screen, computed when a holder is built
     * and 0 until then. At most spanCount - 1 new children are queued for the add-in animation.
     */
    private int spanCount = 0;

    /**
     * The list passed to the constructor is this same object and is edited in place, so the
     * caller's list gains and loses group children as groups open and close.
     */
    private List<ResourceItem2> items;
    private Listener listener;
    private StyleViewHolder lastViewHolder;
    /**
     * Adapter positions of freshly inserted children still waiting for their entry animation;
     * bindData drops each entry once it has animated.
     */
    private List<Integer> expandedPositions = new ArrayList<Integer>();

    public interface Listener {

        /**
         * groupPosition is the position of the open group at the moment of the click, or -1 when
         * no group is open.
         */
        void onItemSelected(int position, int groupPosition, ResourceItem2 item);

        /**
         * openOrClose is true when the group at position was just expanded and false when it was
         * collapsed.
         */
        void onGroupToggled(int position, boolean openOrClose);
    }

    /**
     * Create a style adapter.
     *
     * @param context The context
     */
    public StyleAdapter(List<ResourceItem2> items, Context context) {
        init(context, items);
    }

    /**
     * A value of -1 means no group is open or no row is selected; bindData compares
     * selectedPosition with each bound position to show the mark.
     */
    private int openedGroupPosition = -1, selectedPosition = -1;

    class StyleViewHolder extends RecyclerView.ViewHolder {


        View itemRoot;
        ImageView img, groupImage, addImage;
        TextView name, groupName, addName;
        View selectMark, groupContainer, contentContainer, addContainer;


        public StyleViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;

            groupContainer = itemView.findViewById(R.id.ly_group_container);
            contentContainer = itemView.findViewById(R.id.ly_content_container);
            addContainer = itemView.findViewById(R.id.ly_add);

            //group items
            groupImage = (ImageView) itemView.findViewById(R.id.img_main_group);
            groupName = (TextView) itemView.findViewById(R.id.textname_group);


            //add items
            addImage = (ImageView) itemView.findViewById(R.id.img_main_add);
            addName = (TextView) itemView.findViewById(R.id.textname_add);


            //content items
            img = (ImageView) itemView.findViewById(R.id.img_main);
            name = (TextView) itemView.findViewById(R.id.textname);
            selectMark = itemView.findViewById(R.id.textselect);

            // Recomputed for every created holder. For example, a 1050 px wide screen on which 70
            // dp is 210 px gives 5, so up to 4 children animate on expansion.
            spanCount = (int) Math.ceil(ScreenUtils.getScreenWidth(context) / ScreenUtils.dip2px(context, 70.0F));

            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    int groupPosition, itemPosition;
                    ResourceItem2 item;
                    groupPosition = openedGroupPosition;
                    // The position is read at click time, so it reflects earlier inserts and
                    // removals; it is -1 while the holder has no position, and the range check
                    // then makes the click a no-op.
                    itemPosition = getAdapterPosition();

                    if (itemPosition >= 0 && itemPosition < items.size()) {
                        item = items.get(itemPosition);
                    } else {
                        return;
                    }
                    if (item instanceof GroupResource) {
                        // A group with the special name is not expanded; it is selected like an
                        // ordinary item.
                        if (TextUtils.equals(item.getName(), EffectConstants.SPECIAL_NAME)) {
                            if (listener != null) {
                                listener.onItemSelected(itemPosition, groupPosition, item);
                            }
                            selectedPosition = itemPosition;
                            StyleAdapter.this.notifyDataSetChanged();
                        } else {
                            // Closing another open group that sits above this one removes rows
                            // before it, so the position is fetched again after the collapse.
                            collapseGroup(itemPosition);
                            itemPosition = getAdapterPosition();

                            if (itemPosition >= 0 && itemPosition < items.size()) {
                                item = items.get(itemPosition);
                            } else {
                                return;
                            }
                            // Opening or closing a group clears the item selection.
                            selectedPosition = -1;
                            GroupResource groupItem = (GroupResource) item;
                            boolean selected = groupItem.isSelected();
                            int count = groupItem.getChildren().size();
                            if (!selected) {
                                openedGroupPosition = itemPosition;
                                groupItem.setSelected(!selected);
                                // Children go right after the group, in order: a group at 3 with 2
                                // children puts them at 4 and 5, and both are queued for animation
                                // if the cap allows.
                                for (int i = 0; i < count; i++) {
                                    items.add(itemPosition + i + 1, groupItem.getChildren().get(i));

                                    if (expandedPositions.size() < spanCount - 1) {
                                        expandedPositions.add(itemPosition + i + 1);
                                    }

                                }
                                notifyItemRangeInserted(itemPosition + 1, count);
                                if (listener != null) {
                                    listener.onGroupToggled(itemPosition, true);
                                }
                            } else {
                                openedGroupPosition = -1;
                                groupItem.setSelected(!selected);
                                // Each pass removes whatever sits right after the group, so count
                                // passes take out exactly the children inserted when the group
                                // opened; pending entry animations are dropped as well.
                                for (int i = 0; i < count; i++) {
                                    items.remove(itemPosition + 1);
                                    expandedPositions.clear();
                                }
                                notifyItemRangeRemoved(itemPosition + 1, count);
                                if (listener != null) {
                                    listener.onGroupToggled(itemPosition, false);
                                }
                            }
                        }
                    } else {
                        // A plain child item is reported with the open group's position, then all
                        // rows are redrawn so the selection mark moves.
                        if (listener != null) {
                            listener.onItemSelected(itemPosition, groupPosition, item);
                        }
                        selectedPosition = itemPosition;
                        StyleAdapter.this.notifyDataSetChanged();
                    }

                }
            });

        }

        public void bindData(int pos) {

            boolean anim = false;
            int matchId = -1;
            // If a position is queued more than once, the last match wins.
            for (int i = 0; i < expandedPositions.size(); i++) {
                if (expandedPositions.get(i) == pos) {
                    anim = true;
                    matchId = i;
                }
            }
            if (anim) {
                Animation an = AnimationUtils.loadAnimation(context, R.anim.sl_explist_addin);
                itemRoot.startAnimation(an);
                // matchId is an index into the list, so remove(int) drops that entry rather than
                // searching for a value, and the animation plays only on the first bind after
                // insertion.
                expandedPositions.remove(matchId);
            }
            ResourceItem2 item = items.get(pos);

            ImageView iv;
            TextView tv;
            // Three layouts share one item view: groups whose name ends in "_add" use the add
            // container, other groups use the group container, and children use the content
            // container; only the chosen one stays visible.
            if (item instanceof GroupResource) {
                contentContainer.setVisibility(View.GONE);
                if (!item.getName().endsWith("_add")) {
                    groupContainer.setVisibility(View.VISIBLE);
                    addContainer.setVisibility(View.GONE);
                    iv = groupImage;
                    tv = groupName;

                } else {
                    groupContainer.setVisibility(View.GONE);
                    addContainer.setVisibility(View.VISIBLE);
                    iv = addImage;
                    tv = addName;
                }
            } else {
                iv = img;
                tv = name;
                groupContainer.setVisibility(View.GONE);
                addContainer.setVisibility(View.GONE);
                contentContainer.setVisibility(View.VISIBLE);
            }

            // Icons load synchronously during binding, from assets when the icon type is ASSERT
            // and through loadBitmap otherwise; a null or zero-sized bitmap leaves the image view
            // unchanged.
            if (item.getIconFileName() != null) {
                if (item.getIconType() == ResourceItem2.IconType.ASSERT) {
                    Bitmap bmp = BitmapLoader.loadAssetBitmap(context, item.getIconFileName());
                    if (bmp != null && bmp.getHeight() > 0
                            && bmp.getWidth() > 0) {
                        iv.setImageBitmap(bmp);
                    }
                } else {
                    Bitmap bmp = BitmapLoader.loadBitmap(context, item.getIconFileName());
                    if (bmp != null && bmp.getHeight() > 0
                            && bmp.getWidth() > 0) {
                        iv.setImageBitmap(bmp);
                    }
                }
            } else {
                iv.setImageBitmap(null);
            }
            tv.setText(item.getShowText());
            // Entries whose name ends in "_add" never show the selection mark, even at
            // selectedPosition.
            if (selectedPosition == pos && !item.getName().endsWith("_add")) {
                selectMark.setVisibility(View.VISIBLE);
            } else {
                selectMark.setVisibility(View.GONE);
            }

        }

    }


    private void init(Context context, List<ResourceItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((StyleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Every holder is inflated from the same layout whatever the viewType, and bindData chooses
     * which part is visible.
     */
    public StyleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lastViewHolder = new StyleViewHolder(inflater.inflate(
                R.layout.sl_view_style3_adapter_item_plus, parent, false));
        return lastViewHolder;
    }

    public void bindItemHolder(StyleViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Finds the last group marked selected and, unless it is the group at position, unmarks it and
     * removes the rows right after it. Because it counts children from the group's current child
     * list, that list must still match what was inserted. Nothing happens when no group is open.
     */
    public void collapseGroup(int position) {
        int openGroup = -1;
        for (int i = 0; i < items.size(); i++) {
            ResourceItem2 item = items.get(i);
            if (item instanceof GroupResource) {
                GroupResource group = (GroupResource) item;
                if (group.isSelected()) {
                    openGroup = i;
                }
            }
        }
        if (openGroup >= 0 && position != openGroup) {
            GroupResource group = (GroupResource) items.get(openGroup);
            group.setSelected(false);
            for (int i = 0; i < group.getChildren().size(); i++) {
                items.remove(openGroup + 1);
            }
            notifyItemRangeRemoved(openGroup + 1, group.getChildren().size());
        }
    }

    /**
     * Marks position as selected from outside and redraws all rows; passing -1 clears the mark.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Acts like a click on position 0, but it only opens. A special-name first item is selected;
     * otherwise any other open group is collapsed and the first group is expanded if it is closed.
     * An already open first group stays open, and an empty list returns at once.
     */
    public void toggleFirstGroup() {

        if (items.size() <= 0) {
            return;
        }
        ResourceItem2 item = items.get(0);
        if (item instanceof GroupResource) {
            if (TextUtils.equals(item.getName(), EffectConstants.SPECIAL_NAME)) {
                if (listener != null) {
                    listener.onItemSelected(0, openedGroupPosition, item);
                }
                selectedPosition = 0;
                StyleAdapter.this.notifyDataSetChanged();
            } else {
                collapseGroup(0);
                // The list is checked again after collapseGroup has removed rows, before index 0
                // is read.
                if (items.size() <= 0) {
                    return;
                }
                item = items.get(0);
                selectedPosition = -1;
                GroupResource groupItem = (GroupResource) item;
                boolean selected = groupItem.isSelected();
                int count = groupItem.getChildren().size();
                if (!selected) {
                    openedGroupPosition = 0;
                    groupItem.setSelected(!selected);
                    for (int i = 0; i < count; i++) {
                        items.add(0 + i + 1, groupItem.getChildren().get(i));
                        // spanCount is 0 if no holder has been created yet, and in that case no
                        // child is queued for animation.
                        if (expandedPositions.size() < spanCount - 1) {
                            expandedPositions.add(0 + i + 1);
                        }
                    }
                    if (listener != null) {
                        listener.onGroupToggled(0, true);
                    }
                }
            }
        }
    }
}

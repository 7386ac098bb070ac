/*
 * Shows a titled section of a HomeTaskGroup: a header icon loaded with Glide, a "more" view, and
 * the group's items in a two-column grid. setDataSourceGroup fills the header and hands the item
 * list to MaterialAdapter, which diffs it on a background thread through AsyncListDiffer and binds
 * icon, name and an apply label. Clicks on those three parts go through the adapter to a
 * ClickListener set by setItemListeners. ItemSpacingDecoration spaces the two columns, and
 * ItemHolder sizes each icon as a square filling its column.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeItem;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HomeTaskGroup;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class HotMaterialPlus extends RelativeLayout {
	private RecyclerView recyclerView;
	private MaterialAdapter adapter;
	
	private TextView titleView;
	private ImageView iconView;
	private View moreView;
	/**
	 * Read by initViews to hide the more view; setMore updates it together with the view.
	 */
	private boolean moreVisible=true;

	public HotMaterialPlus(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout must be inflated into this view before initViews, because every findViewById
		// there looks up its children.
		View.inflate(getContext(), R.layout.sl_widget_hot_material_plus,this);
		initViews();
	}

	public HotMaterialPlus(Context context) {
		// Passes null attributes, and then style 0 through the two-argument constructor.
		this(context,null);
	}

	public HotMaterialPlus(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	/**
	 * Relies on initViews having created the adapter and found the more view, which the
	 * constructors always do.
	 */
	public void setItemListeners(MaterialAdapter.ClickListener listener,OnClickListener moreListener){
		adapter.setClickListener(listener);
		moreView.setOnClickListener(moreListener);
	}


	private void initViews(){
		titleView = (TextView) findViewById(R.id.title);
		iconView = (ImageView) findViewById(R.id.icon);
		moreView=findViewById(R.id.more);
		if(!moreVisible)moreView.setVisibility(GONE);
        recyclerView= (RecyclerView) findViewById(R.id.recycler_view);
		// ItemSpacingDecoration decides left or right column by position % 2, which matches this
		// span count of 2.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
		
		adapter=new MaterialAdapter();

		// A single 15dp value is used for left, right, top and column spacing.
		recyclerView.addItemDecoration(new ItemSpacingDecoration(ScreenUtils.dp2px(getContext(),15f)));
		recyclerView.setAdapter(adapter);
		
	}
	/**
	 * sourceGroup must not be null. The list is submitted to the differ, so rows change only after
	 * its background diff completes.
	 */
	public void setDataSourceGroup(HomeTaskGroup sourceGroup){
		titleView.setText(sourceGroup.getTitle());
		Glide.with(getContext()).asBitmap()
							   .load(sourceGroup.getCover())
				.apply(new RequestOptions().placeholder(R.drawable.sl_home_hot_icon))
				.into(iconView);
		adapter.setItems(sourceGroup.getItems());
	}
	public void refreshItem(int index){
		// Rebinds one row from the differ's current list without submitting a new list, so changes
		// made in place to an existing HomeItem can be shown.
		adapter.notifyItemChanged(index);
	}
	
	public void refresh(){
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Shows or hides the view according to the argument; the flag also affects later initViews calls.
	 */
	public void setMore(boolean more){
		moreVisible=more;
		if(moreView!=null)moreView.setVisibility(more?VISIBLE:GONE);
	}
	
	/**
	 * Gives grid cells edge and column spacing, assuming two columns where even positions are on
	 * the left.
	 */
	static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
		int left;
		int right;
		int top;
		int spacing;

		public ItemSpacingDecoration(int spacing) {
			this(spacing, spacing, spacing, spacing);
		}

		/**
		 * The third argument is the column spacing, and the fourth is the top inset that every
		 * item receives.
		 */
		public ItemSpacingDecoration(int left, int right, int spacing, int top) {
			this.left = left;
			this.right = right;
			this.spacing = spacing;
			this.top = top;
		}

		@Override
		public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
			// Views with no adapter position (-1, for example while being removed) get no offsets.
			int position = parent.getChildAdapterPosition(view);
			if (position >= 0 && parent.getAdapter() != null) {
				int right = 0;
				int left = 0;
				int bottom = 0;
				// The column gap is split between the two cells: with spacing 31 px, the left cell
				// takes 31/2 = 15 on its right and the right cell takes 31 - 15 = 16 on its left,
				// totalling 31.
				if (position % 2 == 0) {
					right = spacing / 2;
					left = this.left;
					// For a left-column item at count-2, the last row is full, so both of its
					// cells get bottom spacing. For example, with 6 items, positions 4 and 5 get
					// it; with 5 items, only position 4 does.
					if (position == parent.getAdapter().getItemCount() - 2) {
						bottom = spacing;
					}
				} else {
					left = spacing - spacing / 2;
					right = this.right;
				}
				if (position == parent.getAdapter().getItemCount() - 1) {
					bottom = spacing;
				}

				outRect.left = left;
				outRect.right =right;
				outRect.top = top;
				outRect.bottom = bottom;
			}
		}
	}
	public static class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

		/**
		 * Two items count as the same entry when their icon URLs are equal. Their contents count
		 * as equal when the applied flag matches, so only a change in applied state rebinds an
		 * existing entry.
		 */
		private static final DiffUtil.ItemCallback<HomeItem> diffCallback = new DiffUtil.ItemCallback<HomeItem>() {
			@Override
			public boolean areItemsTheSame(@NonNull HomeItem oldItem, @NonNull HomeItem newItem) {
				return oldItem.getIconUrl().equals(newItem.getIconUrl());
			}

			@Override
			public boolean areContentsTheSame(@NonNull HomeItem oldItem, @NonNull HomeItem newItem) {
				return oldItem.isApplied() == newItem.isApplied();
			}
		};
		public interface ClickListener{
			void onApplyClick(int position,HomeItem item);
			void onIconClick(int position,HomeItem item);
			void onNameClick(int position,HomeItem item);
		}
		/**
		 * The differ posts its computed updates to this adapter. getCurrentList is the list that
		 * both binding and item count read.
		 */
		private final AsyncListDiffer<HomeItem> differ = new AsyncListDiffer<>(this, diffCallback);
		public MaterialAdapter.ClickListener clickListener;

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			 View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sl_layout_home_cell_item_plus, parent, false);
			 return new ItemHolder(inflate);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			HomeItem homeItem=differ.getCurrentList().get(position);
			ItemHolder itemHolder= (ItemHolder) holder;
			// Null entries are left bound to whatever the holder showed before.
			if(homeItem!=null){
			   Context context=itemHolder.itemView.getContext();
				Glide.with(context)
									   .load(homeItem.getIconUrl())
						.apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(context, 6f)))))
				  .into(itemHolder.icon);

				itemHolder.nameView.setText(homeItem.getName());
				// Applied items show "Apply" in white with the selected state. Others show "Free"
				// in the accent colour, unselected, so the label background can follow the state.
				if(homeItem.isApplied()){
					itemHolder.applyView.setText("Apply");
					itemHolder.applyView.setTextColor(Color.WHITE);
					itemHolder.applyView.setSelected(true);
				}else {
					itemHolder.applyView.setText("Free");
					itemHolder.applyView.setTextColor(context.getResources().getColor(R.color.colorAccent));
					itemHolder.applyView.setSelected(false);
				}
				// Listeners are set again on every bind, so a recycled holder reports its current
				// item and the position it was bound at.
				itemHolder.applyView.setOnClickListener(v->dispatchApplyClick(position,homeItem,v));
				itemHolder.nameView.setOnClickListener(v->dispatchNameClick(position,homeItem,v));
				itemHolder.icon.setOnClickListener(v->dispatchIconClick(position,homeItem,v));
			}
		}
		
		private void dispatchApplyClick(int position, HomeItem homeItem, View view) {
			// Clicks are dropped when no listener has been set.
			if(clickListener!=null)clickListener.onApplyClick(position,homeItem);
		}
		private void dispatchNameClick(int position, HomeItem homeItem, View view) {
			if(clickListener!=null)clickListener.onNameClick(position,homeItem);
		}
		private void dispatchIconClick(int position, HomeItem homeItem, View view) {
			if(clickListener!=null)clickListener.onIconClick(position,homeItem);
		}

		@Override
		public int getItemCount() {
			return differ.getCurrentList().size();
		}

		public void setItems(List<HomeItem> items){
			// The current list is replaced only once the asynchronous diff finishes; until then
			// getItemCount reports the old size.
			differ.submitList(items);
		}
		
		public void setClickListener(ClickListener clickListener) {
			this.clickListener = clickListener;
		}
	}
	static class ItemHolder extends  RecyclerView.ViewHolder{
		ImageView icon;
		TextView nameView,applyView;
		public ItemHolder(@NonNull View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.icon);
			// Each icon is a square half of the screen width minus 45dp, which is the 15dp left,
			// 15dp middle and 15dp right spacing. For example, 1080 px wide at 3x density gives
			// (1080 - 135) / 2 = 472 px.
			int itemWidth=(ScreenUtils.getScreenWidth(icon.getContext())- ScreenUtils.dp2px(icon.getContext(),45f))/2;
			ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
			iconParams.width=itemWidth;
			iconParams.height=itemWidth;
			nameView=itemView.findViewById(R.id.text_name);
			applyView=itemView.findViewById(R.id.apply_text);
		}
	}
	
}

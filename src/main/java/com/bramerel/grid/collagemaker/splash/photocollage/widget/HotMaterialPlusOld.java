/*
 * Shows a titled section of a HomeTaskGroup with its items in one horizontally scrolling row.
 * setDataSourceGroup fills the header title and cover and passes the list to OldAdapter, which
 * keeps the list itself and rebinds everything on each change. Item size comes from
 * setItemLayoutParams when it is called before holders are created; otherwise it comes from a
 * square dimension resource. AdHomeItem entries are bound as empty cells, and whole-item clicks go
 * to an OnItemClickListener.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.AdHomeItem;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeItem;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HomeTaskGroup;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class HotMaterialPlusOld extends RelativeLayout {
	private RecyclerView recyclerView;
	private OldAdapter adapter;
	
	private TextView titleView;
	private ImageView iconView;
	private View moreView;
	private boolean moreVisible=true;


	public HotMaterialPlusOld(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View.inflate(getContext(), R.layout.sl_widget_hot_material_plus_old,this);
		initViews();
	}
	public HotMaterialPlusOld(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	 /**
	  * Only holders created after this call are affected, because OldItemHolder reads the params
	  * in its constructor.
	  */
	 public void setItemLayoutParams(ViewGroup.LayoutParams layoutParams){
		 adapter.setItemLayoutParams(layoutParams);
	 }

	private void initViews(){
		titleView = (TextView) findViewById(R.id.title);
		iconView = (ImageView) findViewById(R.id.icon);
		moreView=findViewById(R.id.more);
		if(!moreVisible)moreView.setVisibility(GONE);
        recyclerView= (RecyclerView) findViewById(R.id.recycler_view);
		// Items run left to right in one unreversed row.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
		
		adapter=new OldAdapter();

		recyclerView.setAdapter(adapter);
		
	}
	public void setDataSourceGroup(HomeTaskGroup sourceGroup){
		titleView.setText(sourceGroup.getTitle());
		Glide.with(getContext()).asBitmap()
							   .load(sourceGroup.getCover())
				.apply(new RequestOptions().placeholder(R.drawable.sl_home_hot_icon))
				.into(iconView);

		adapter.setItems(sourceGroup.getItems());
	}
	
	
	public void setMore(boolean more){
		moreVisible=more;
		// The view is shown or hidden according to the argument.
		if(moreView!=null)moreView.setVisibility(more?VISIBLE:GONE);
	}
	public static class OldAdapter extends RecyclerView.Adapter{
		/**
		 * Null until setItems, in which case getItemCount reports zero.
		 */
		private List<HomeItem> items;
		private ViewGroup.LayoutParams itemLayoutParams;
		
		public interface OnItemClickListener{
			void onItemClick(int position,HomeItem item);
		}
		private OldAdapter.OnItemClickListener itemClickListener;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((OldItemHolder) holder,position);
		}

		public void setItemLayoutParams(ViewGroup.LayoutParams layoutParams){
			itemLayoutParams=layoutParams;
		}

		public void setItems(List<HomeItem> items) {
			// The caller's list is stored as is, and notifyDataSetChanged rebinds every visible
			// item.
			this.items = items;
			notifyDataSetChanged();
		}

		public OldItemHolder createItemHolder(ViewGroup parent, int viewType) {
			// The view is inflated without a parent, so no layout params from the XML root apply;
			// the holder constructor sets them.
			View view = View.inflate(parent.getContext(), R.layout.sl_adapter_hot_material_plus, null);
			return new OldItemHolder(view);
		}
		public void bindItem(OldItemHolder holder, int position) {
			// Out-of-range positions and null entries return early, which leaves the holder
			// showing its previous binding.
			if (position < 0 || position >= getItemCount()) return;
			HomeItem item = items.get(position);
			if(item==null)return;
          // Ad items get no content, so a recycled holder is cleared of what the previous item
          // left on it.
          if(item instanceof AdHomeItem){
			  Glide.with(holder.itemView.getContext()).clear(holder.imageView);
			  holder.infoView.setVisibility(GONE);
			  holder.nameView.setText(null);
			  holder.downloadView.setVisibility(GONE);
		  }else{
              Glide.with(holder.itemView.getContext()).asBitmap()
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.sl_material_glide_load_default_300))
                  .load(item.getIconUrl())
                  .into(holder.imageView);
			  // The info area is made visible here only when the item has a non-empty name.
			  if(!TextUtils.isEmpty(item.getName())) {
				  holder.infoView.setVisibility(VISIBLE);
					holder.nameView.setText(item.getName());
			  }

              // Applied items hide the download view and centre the name with no padding. Others
              // show the download view and start-align the name with 10dp of left padding.
              if(item.isApplied()){
				  holder.downloadView.setVisibility(GONE);
				  holder.nameView.setGravity(Gravity.CENTER);
				  holder.nameView.setPadding(0,0,0,0);
			  }else {
				  holder.downloadView.setVisibility(VISIBLE);
				  holder.nameView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				  holder.nameView.setPadding(ScreenUtils.dp2px(holder.itemView.getContext(),10f),0,0,0);
			  }
		  }
		}
		class OldItemHolder extends  RecyclerView.ViewHolder{
			private ImageView imageView;
			private TextView nameView;
			private ViewGroup rootLayout;
			private View downloadView, infoView;

			public OldItemHolder(View itemView) {
				super(itemView);
				// Margins are 0 on the left, margin on top and bottom, and twice the margin on the
				// right, so neighbouring items are 2 × margin apart.
				int margin = (int) itemView.getResources().getDimension(R.dimen.home_adapter_item_margin);
				if (itemLayoutParams!= null) {
					// The same params object is given to every holder's view, so the margins set
					// on it apply to all of them.
					itemView.setLayoutParams(itemLayoutParams);
					if (itemLayoutParams instanceof ViewGroup.MarginLayoutParams) {
						((ViewGroup.MarginLayoutParams) itemLayoutParams).setMargins(0, margin, margin * 2, margin);
					}
				} else {
					// Without supplied params each item is a square of this dimension.
					int itemWidth = (int) itemView.getResources().getDimension(R.dimen.home_adapter_item_size);
					ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(itemWidth, itemWidth);
					marginLayoutParams.setMargins(0, margin, margin * 2, margin);
					itemView.setLayoutParams(marginLayoutParams);
				}

				imageView = (ImageView) itemView.findViewById(R.id.item_image);
				nameView = (TextView) itemView.findViewById(R.id.item_name);

				downloadView = itemView.findViewById(R.id.item_download);
				rootLayout = itemView.findViewById(R.id.ly_item_root);
				infoView = itemView.findViewById(R.id.item_info);

				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// getAdapterPosition returns -1 while an update is pending, and the list
						// may have shrunk, so both cases are checked before reading items.
						int position = getAdapterPosition();
						if (position < 0 || position >= items.size()) return;
						if(itemClickListener!=null)itemClickListener.onItemClick(position,items.get(position));
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return items == null ? 0 : items.size();
		}
	}
	
}

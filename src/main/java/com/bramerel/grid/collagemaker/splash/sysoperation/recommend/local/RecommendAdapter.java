/*
 * Binds a list of string-keyed maps to recommendation rows. Each row decodes an icon and a main
 * image from the paths under image_icon and image_main, shows txt_install and txt_desc, and
 * reports packageName and startActivityName to the listener when its install button is tapped.
 * Every holder it inflates is kept in holders and owns its two bitmaps, which are recycled when
 * the row is reused and all at once by recycleAll. Row height scales a 480 by 343 design to the
 * screen width.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysoperation.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> items;
	private int screenWidth;

	private OnItemClickListener listener;

	// 物理显示设计图宽高
	private int designWidth = 480;
	private int designHeight = 343 ;
	private int scaledHeight;
	private int itemHeight;
	
	/**
	 * Holds one entry per inflated row; reused rows are not added again, so recycleAll can reach
	 * every bitmap still shown.
	 */
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();

	public final class ViewHolder{
		public ImageView iconView;
		public Bitmap iconBitmap;
		public ImageView mainImage;
		public Bitmap mainBitmap;
		public TextView installText;
		public TextView descText;
		public FrameLayout installButton;
		
		public FrameLayout itemContainer;
	}

	public interface OnItemClickListener {
		/**
		 * 点击窗口
		 * @param packageName
		 */
		void onItemClick(String packageName,String startActivityName);
	}

	public RecommendAdapter(Context context, List<Map<String,Object>> items) {
		this.context = context;
		this.screenWidth = ScreenUtils.screenWidth(context);

		// Keeps the 480:343 ratio at full screen width. For example, a 1080 px screen gives 343 /
		// (480 / 1080) = 771.75, truncated to 771 px, and itemHeight then adds 20 dp.
		scaledHeight = (int) (designHeight / ((float) designWidth / screenWidth));
		itemHeight = scaledHeight + ScreenUtils.dip2px(context, 20);
		
		this.items = items;
	}

	public void recycleAll(){
		if (items != null) {
			// This is the list passed to the constructor, so clearing it empties the caller's list
			// too, and getCount then returns 0.
			items.clear();
			items = null;
		}
		
		for (int j = 0; j < holders.size(); j++) {
			ViewHolder viewHolder = holders.get(j);
			
			// Views are cleared before recycling so that none of them draws a recycled bitmap.
			viewHolder.iconView.setImageBitmap(null);
			if (viewHolder.iconBitmap != null && !viewHolder.iconBitmap.isRecycled()) viewHolder.iconBitmap.recycle();
			viewHolder.iconBitmap = null;
			viewHolder.mainImage.setImageBitmap(null);
			if (viewHolder.mainBitmap != null && !viewHolder.mainBitmap.isRecycled()) viewHolder.mainBitmap.recycle();
			viewHolder.mainBitmap = null;
		}
		holders.clear();
	}

	/**
	 * 点击监听
	 * @param listener
	 */
	public void setListener(OnItemClickListener listener){
		this.listener = listener;
	}


	@Override
	public int getCount() {
		if(items != null){
			return items.size();
		}else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sl_mw_view_recommend_item, parent, false);
			holder = new ViewHolder();
			holder.iconView =(ImageView)convertView.findViewById(R.id.img_icon);
			holder.mainImage =(ImageView)convertView.findViewById(R.id.image_main);
			holder.installText =(TextView)convertView.findViewById(R.id.txt_install);
			holder.descText =(TextView)convertView.findViewById(R.id.txt_Desc);
			holder.installButton =(FrameLayout)convertView.findViewById(R.id.install_btn);
			holder.itemContainer = (FrameLayout)convertView.findViewById(R.id.fl_main);
			convertView.setTag(holder);
			
			holders.add(holder);
		}else {
			holder =(ViewHolder)convertView.getTag();
			
			// A reused row still holds the previous position's bitmaps, so they are freed here
			// before new ones are decoded.
			holder.iconView.setImageBitmap(null);
			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) holder.iconBitmap.recycle();
			holder.iconBitmap = null;
			holder.mainImage.setImageBitmap(null);
			if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) holder.mainBitmap.recycle();
			holder.mainBitmap = null;
		}
		
		// setup height
		int itemLayoutHeight = itemHeight + ScreenUtils.dip2px(context, 50+80);
		convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemLayoutHeight));

		final Map<String,Object> item = items.get(position);
		Bitmap iconBitmap = null;
		try {
			// String.valueOf turns a missing key into the text "null". An OutOfMemoryError while
			// decoding leaves the bitmap null, so the row shows no icon.
			iconBitmap = BitmapLoader.decodePath(context.getResources(), String.valueOf(item.get("image_icon")));
		} catch (OutOfMemoryError e) {

		}
		holder.iconBitmap = iconBitmap;
		holder.iconView.setImageBitmap(iconBitmap);
		holder.installText.setText(String.valueOf(item.get("txt_install")));
		holder.descText.setText(String.valueOf(item.get("txt_desc")));

		Bitmap mainImageBitmap = null;
		try {

			mainImageBitmap = BitmapLoader.decodePath(context.getResources(), String.valueOf(item.get("image_main")));

		} catch (OutOfMemoryError e) {

		}
		holder.mainBitmap = mainImageBitmap;
		holder.mainImage.setImageBitmap(mainImageBitmap);
		
		// The cast requires fl_main to sit inside a FrameLayout in the item layout.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.itemContainer.getLayoutParams();
		layoutParams.height = itemHeight;
		
		final RecommendAdapter.ViewHolder finalViewHolder = holder;
		holder.installButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// type must be numeric: a missing key gives "null", and Integer.valueOf then
				// throws before the listener is called.
				int typePic = Integer.valueOf(String.valueOf(item.get("type")));
				String packageName = String.valueOf(item.get("packageName"));
				String startActivityName = String.valueOf(item.get("startActivityName"));

				if (listener != null) {
					listener.onItemClick(packageName,startActivityName);
				}
			}
		});
		
		finalViewHolder.iconView.invalidate();
		finalViewHolder.mainImage.invalidate();
		return convertView;
	}
}

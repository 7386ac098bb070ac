/*
 * Supplies the views of a horizontal list of gradient swatches, one per ResourceItem2, each of
 * which must be a BackgroundGradient or the cast in getView throws. getView reuses rows through a
 * ViewHolder kept in the view tag, sizes a square icon from the screen width capped by a 50dp row
 * height, and paints a rounded copy of the item's gradient as the icon's background rather than
 * its image.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.gradient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundGradient;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image.StBorderImageView;

import java.util.ArrayList;
import java.util.List;

public class GradientAdapter extends BaseAdapter{

	private Context context;
    /**
     * Held by reference; PlusGradientBarView passes the provider's own list, so orientation
     * changes made on those items show up here when a row is next bound.
     */
    private List<ResourceItem2> items = new ArrayList<>();
    private List<ViewHolder> viewHolders = new ArrayList<>();
    /**
     * Row height in pixels for 50dp; it also bounds the icon size.
     */
    int itemSize;

	public GradientAdapter(Context context, List<ResourceItem2> l) {
		this.context = context;
        this.items = l;        
        itemSize = ScreenUtils.dip2px(context, 50);        
	}
	
	@Override
	public int getCount() {
		if(this.items == null){
			return 0;
		}
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	/**
	 * Throws for a position outside the list; unlike getCount, it has no handling for a null list.
	 */
	public ResourceItem2 getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public final class ViewHolder {
		public StBorderImageView iconView;
        public View frameView;
        public Bitmap bitmap;
    }
	
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if ( convertView == null ) {
			convertView = LayoutInflater.from( context ).inflate(
					R.layout.sl_collage_view_gradient_icon_item_plus, parent, false );
			holder = new ViewHolder();
			holder.iconView = (StBorderImageView)convertView.findViewById( R.id.img_icon );
			holder.iconView.setCircleState(true);
			holder.iconView.setRadius(20);
			holder.frameView = convertView.findViewById(R.id.FrameLayout1);
			convertView.setTag( holder );
			viewHolders.add( holder );
		} else {
			holder = (ViewHolder)convertView.getTag();
			holder.iconView.setImageBitmap(null);
			if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		final ResourceItem2 item = items.get( position );
		
		// Row height is forced to itemSize on every bind, reused rows included.
		holder.frameView.getLayoutParams().height = itemSize;
		
		BackgroundGradient Ele = (BackgroundGradient)item;
		if(holder.bitmap != null && !holder.bitmap.isRecycled()){
			holder.bitmap.recycle();
		}
		
		// a sixth of the screen width less 30dp, capped to the item size less 8dp
		int width = ScreenUtils.dip2px(context, ScreenUtils.getScreenWidth(context) - 30) / 6;
		// Worked example: at a density of 2, itemSize is 100px and the cap is 100 - 16 = 84px, so
		// the icon never exceeds 84x84 there.
		if(width > itemSize-ScreenUtils.dip2px(context, 8)){
			width = itemSize-ScreenUtils.dip2px(context, 8);
		}
		RelativeLayout.LayoutParams pl = (RelativeLayout.LayoutParams)holder.iconView.getLayoutParams();
		if(pl == null){
			pl = new RelativeLayout.LayoutParams(width, width);
		}else{
			pl.width = width;
			pl.height = width;
		}	
		holder.iconView.setLayoutParams(pl);
		holder.iconView.setImageBitmap(null);
		// The drawable is copied through its constant state so the 20px corner radius goes on a
		// fresh GradientDrawable; the cast requires that copy to be a GradientDrawable.
		Drawable d = Ele.toDrawable();
		d.setBounds(0,0,holder.iconView.getWidth(),holder.iconView.getHeight());
		Drawable.ConstantState state = d.getConstantState();
		GradientDrawable drawable = (GradientDrawable)state.newDrawable();
		recycleDrawable(d);
		drawable.setCornerRadius(20);
		// setBackground is used above API 16, the older setBackgroundDrawable otherwise.
		if (Build.VERSION.SDK_INT > 16) 
			holder.iconView.setBackground(drawable);
		else
			holder.iconView.setBackgroundDrawable(drawable);
		
		holder.iconView.invalidate();
		return convertView;
	}
	
	/**
	 * Recycles only the bitmap of a BitmapDrawable that still holds a live one; any other drawable
	 * type is left as is.
	 */
	public void recycleDrawable(Drawable d){
		if(d instanceof BitmapDrawable){
			BitmapDrawable bd = (BitmapDrawable)d;
			Bitmap ve = bd.getBitmap();
			if(ve != null && !ve.isRecycled()){
				ve.recycle();
			}
		}
	}

}

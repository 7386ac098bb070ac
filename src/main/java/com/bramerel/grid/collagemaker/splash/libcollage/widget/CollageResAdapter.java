/*
 * Builds the item views of a selectable resource strip: an icon, an optional label, download and
 * background overlays, a like marker, and a highlight for one selected position, shown either as a
 * border on the icon or as label colors. getView reuses views through a ViewHolder stored in the
 * view tag, recycles the bitmap the holder owned, and then loads the new icon either directly from
 * the item or through an async callback; circle items go through createCircleBitmap first.
 * positionViews remembers the last view handed out for each position, so selectPosition can move
 * the highlight in place and the handler can reset the overlays of one position. releaseBitmaps
 * recycles every bitmap reachable from the holders, plus lastBitmap and shadowBitmap, and belongs
 * after the views are no longer shown.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image.StBorderImageView;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollageResAdapter extends ArrayAdapter<ResourceItem2> {
	/**
	 * Sizes are in dp and go through ScreenUtils.dip2px only when a view is inflated, so changing
	 * them later does not resize views that are being reused.
	 */
	private int imageWidth = 52;
	private int imageHeight = 52;
	private int itemHeight = 60;
	private int labelMargin = 0;

	private LayoutInflater inflater;
	private String packageName;

	private int textColor = 0xff000000;

	private int textBackground = 0x0;

	/**
	 * Grows by one entry for each inflated view and is never trimmed, so releaseBitmaps can reach
	 * holders whose views are no longer attached.
	 */
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();

	/**
	 * These two label colors are only applied when textOnlySelection is true; otherwise the
	 * selected icon gets a border instead.
	 */
	private int selectedTextColor = 0x0;
	private int selectedTextBackground = 0xff0000ff;
	private boolean shadowEnabled = false;
	private Bitmap shadowBitmap = null;
	private int textWidth = 52;
	/**
	 * A value of -1 leaves the label at its layout height, because the height is only applied when
	 * this is above zero.
	 */
	private int textHeight = -1;
	private int textSize = 11;
	/**
	 * A value of 0 means unset; a positive value overrides the width computed from imageWidth.
	 */
	private int fixedWidth = 0;

	private Context context;
	private boolean filletEnabled = false;
	private boolean textOnlySelection = false;

	private ImageView.ScaleType iconScaleType = ImageView.ScaleType.FIT_CENTER;
	private ImageView.ScaleType selectedScaleType = ImageView.ScaleType.FIT_CENTER;
	private boolean scaleTypeEnabled = false;

	/**
	 * A value of -1 leaves the select marker at its layout width.
	 */
	private int selectIconWidth = -1;
	private boolean roundCornerEnabled = false;
	private int cornerRadius = 0;
	private boolean borderDashed = false;
	private float borderDashWidth = 0.0f;
	float borderWidth = 5.0f;

	private boolean selectedScaleEnabled = false;

	private int textBottomMargin = 6;

	/**
	 * A value of -1 means nothing is selected, so no position matches it in getView.
	 */
	public int selectedPosition = -1;

	/**
	 * The currently highlighted icon and its holder, kept so that selectPosition can remove the
	 * highlight before moving it.
	 */
	StBorderImageView selectedIcon;
	ViewHolder selectedHolder;

	int itemCount = 0;

	/**
	 * The item's own icon bitmap from the most recent async-icon binding; rebinding does not
	 * recycle a holder bitmap that is this same object, and releaseBitmaps recycles it.
	 */
	private Bitmap lastBitmap;
	/**
	 * A null array is passed on to ArrayAdapter unchanged and leaves itemCount at 0.
	 */
	public CollageResAdapter(Context context, ResourceItem2[] objects) {
		super(context, R.layout.sl_res_view_widget_selectitem_plus, objects);
		if(objects != null) {
			itemCount = objects.length;
		}

		inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context= context;
		packageName = context.getApplicationInfo().packageName;
	}

	/**
	 * Takes effect the next time getView or selectPosition styles the selected icon.
	 */
	public void setBorderWidth(float w) {
		this.borderWidth = w;
	}
	
	/**
	 * dashWidth also sets the corner radius for non-async icons, at half its value; for example, 8
	 * gives BitmapLoader.roundCorners a radius of 4.
	 */
	public void setDashedBorder(boolean dashed, float dashWidth) {
		this.borderDashed = dashed;
		this.borderDashWidth = dashWidth;
	}
	
	/**
	 * All three values are dp and only affect views inflated after this call.
	 */
	public void setItemSize(int itemH, int imageW, int imageH) {
		this.itemHeight = itemH;
		this.imageWidth = imageW;
		this.imageHeight = imageH;
	}
	
	/**
	 * Maps each position to the last view returned for it; an entry goes stale once that view is
	 * reused for another position, which is why readers compare the icon tag with the item.
	 */
	HashMap<Integer, View> positionViews = new HashMap<Integer, View>();
	/**
	 * A reused view only has its selection, overlay and like state restyled, while a new view is
	 * inflated, sized and given a holder; both paths then set the icon or color, the label text
	 * and the overlay alphas. Any exception is printed and the view is returned as it stands.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
	    try
        {
            final ResourceItem2 item = getItem(position);
            item.setContext(this.context);

            StBorderImageView icon = null;

            ImageView downloadView, backgroundView,  selectItemView, likeView;
            TextView textView = null;
            ProgressBar progressBar;
            Bitmap bitmap;
            ViewHolder holder;

            // Items that are not ResourceItem count as local, so their download overlays stay
            // hidden.
            boolean isLocal = true;
            boolean showLikeIcon = false;
            if (item instanceof ResourceItem)
            {
                isLocal = ((ResourceItem) item).isImageResInLocal(getContext());
                if (((ResourceItem) item).getIsShowLikeIcon())
                {
                    showLikeIcon = true;
                }
            }

            if(view != null) {

                holder = (ViewHolder)view.getTag();
                icon = holder.icon;
                // The tag marks which item this icon currently shows; the async callback and
                // selectPosition compare it with an item to detect reuse.
                icon.setTag(item);
                icon.setRoundCorner(roundCornerEnabled, cornerRadius);

                // A reused view may carry the highlight of the position it showed before, so the
                // selection state is set again in both directions.
                if(selectedPosition != position){
                    // not selected
                    if(textOnlySelection){
                        // In text-only mode, this view's own label is restored to the normal
                        // colors.
                        if(holder.textView != null){
                            holder.textView.setTextColor(textColor);
                            holder.textView.setBackgroundColor(textBackground);
                        }
                    } else {
                        icon.setShowBorder(false);
                    }
                } else {
                    selectedIcon = icon;
                    selectedHolder = holder;
                    if(textOnlySelection){
                        if(selectedHolder != null && selectedHolder.textView != null){
                            selectedHolder.textView.setTextColor(selectedTextColor);
                            selectedHolder.textView.setBackgroundColor(selectedTextBackground);
                        }
                    } else {
                        icon.setBorderColor(borderColor);
                        icon.setShowBorder(true);
                        icon.setBorderWidth(borderWidth);
                        icon.setShadow(shadowEnabled, shadowBitmap);
                        icon.setDashedBorder(borderDashed, borderDashWidth);
                    }
                }

                // The previous icon is detached before its bitmap is recycled so the view never
                // draws a recycled bitmap; the shared lastBitmap is left alone because the item
                // still owns it.
                icon.setImageBitmap(null);
                if (holder.bitmap != lastBitmap) {
                    if (holder.bitmap != null && !holder.bitmap.isRecycled())
                    {
                        holder.bitmap.recycle();
                        holder.bitmap = null;
                    }
                }
                holder.bitmap = null;

                downloadView = holder.downloadView;
                progressBar = holder.progressBar;

                // downloadView is only null when the layout has no such view, and then the
                // overlays are not touched here.
                if (downloadView != null) {

                    if (isLocal) {
                        downloadView.setVisibility(View.INVISIBLE);
                        holder.backgroundView.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    else {
                        downloadView.setVisibility(View.VISIBLE);
                        holder.backgroundView.setVisibility(View.VISIBLE);
                    }
                }

                if (showLikeIcon)
                {
                    holder.likeView.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.likeView.setVisibility(View.INVISIBLE);
                }
            } else {
                // Inflating with attachToRoot false returns the item root itself, with layout
                // params taken from the parent so its width and height can be adjusted below.
                view = inflater.inflate(R.layout.sl_res_view_widget_selectitem_plus, parent, false);

                icon = (StBorderImageView)view.findViewById(R.id.item_icon);
                icon.setRoundCorner(roundCornerEnabled, cornerRadius);

                if(filletEnabled){
                    icon.setFilletState(filletEnabled);
                }

                if(scaleTypeEnabled){
                    icon.setScaleType(iconScaleType);
                }

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if(layoutParams != null) {
                    layoutParams.height = ScreenUtils.dip2px(getContext(), itemHeight);

                    // The item is at least 8 dp wider than the image; for example, imageWidth 52
                    // makes the item at least 60 dp wide.
                    if(ScreenUtils.dip2px(getContext(), imageWidth + 2 * 4) > layoutParams.width) {
                        layoutParams.width = ScreenUtils.dip2px(getContext(), imageWidth + 2 * 4);
                    }
                    if(fixedWidth > 0) {
                        layoutParams.width = ScreenUtils.dip2px(getContext(), fixedWidth);
                    }

                    if(fitWidth) {
                        // widen the item until screen width / item width has a fractional part between 0.4 and 0.6
                        float screenWidth = ScreenUtils.getScreenWidth(context);
                        float ww = screenWidth / layoutParams.width;
                        float k = ww - ((int) ww);
                        int iii = layoutParams.width;

                        while (k <= 0.40 || k >= 0.6) {
                            iii++;
                            ww = screenWidth / iii;
                            k = ww - ((int) ww);
                        }
                        layoutParams.width = iii;
                    }
                }

                // The icon and its surrounding frame both take the exact image size in pixels.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
                if (params != null) {
                    params.width = ScreenUtils.dip2px(getContext(), imageWidth);
                    params.height = ScreenUtils.dip2px(getContext(), imageHeight);
                }

                if(selectedScaleEnabled){
                    icon.setScaleType(selectedScaleType);
                }

                final FrameLayout frame = (FrameLayout) view.findViewById(R.id.item_layout);
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) frame.getLayoutParams();
                if (frameParams != null)
                {
                    frameParams.width = ScreenUtils.dip2px(getContext(), imageWidth);
                    frameParams.height = ScreenUtils.dip2px(getContext(), imageHeight);
                }

                // When the item shows a label, both the icon and the frame get textBottomMargin dp
                // of bottom margin.
                if (item.getIsShowText())
                {
                    params.bottomMargin = ScreenUtils.dip2px(getContext(), textBottomMargin);
                    frameParams.bottomMargin = ScreenUtils.dip2px(getContext(), textBottomMargin);
                }

                progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                downloadView = (ImageView) view.findViewById(R.id.imageDownload);
                backgroundView = (ImageView) view.findViewById(R.id.imageBackGround);
                selectItemView = (ImageView) view.findViewById(R.id.imgItemSelect);
                likeView = (ImageView) view.findViewById(R.id.imageLike);

                textView = (TextView) view.findViewById(R.id.textView1);
                if (textView != null)
                {
                    textView.setTextColor(textColor);
                    // A background of 0 leaves the layout's own label background on a new view.
                    if (textBackground != 0)
                    {
                        textView.setBackgroundColor(textBackground);
                    }
                    textView.setWidth(ScreenUtils.dip2px(getContext(), textWidth));
                    textView.setTextSize(textSize);
                    if (textHeight > 0) {
                        textView.setHeight(ScreenUtils.dip2px(getContext(), textHeight));
                    }
                    // INVISIBLE rather than GONE keeps the label's space, so items with and
                    // without text keep the same height.
                    if (item.getIsShowText())
                    {
                        textView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        textView.setVisibility(View.INVISIBLE);
                    }
                    // A margin of 0 keeps the label margin from the layout.
                    if(labelMargin != 0){
                        FrameLayout.LayoutParams textSrcLp = (FrameLayout.LayoutParams)textView.getLayoutParams();
                        textSrcLp.bottomMargin = ScreenUtils.dip2px(getContext(), labelMargin);
                        textView.setLayoutParams(textSrcLp);
                    }
                }
                if(selectIconWidth > 0){
                    FrameLayout.LayoutParams selectIconLp = (FrameLayout.LayoutParams) selectItemView.getLayoutParams();
                    selectIconLp.width = ScreenUtils.dip2px(getContext(), selectIconWidth);
                    selectItemView.setLayoutParams(selectIconLp);
                }

                icon.setTag(item);

                holder = new ViewHolder();
                holder.icon = icon;
                holder.progressBar = progressBar;
                holder.downloadView = downloadView;
                holder.backgroundView = backgroundView;
                holder.selectItemView = selectItemView;
                holder.likeView = likeView;
                holder.textView = textView;

                // A freshly inflated view for the selected position becomes the tracked selection
                // at once, so a later selectPosition can clear it.
                if(selectedPosition == position){
                    selectedIcon = holder.icon;
                    selectedHolder = holder;
                    if(!textOnlySelection){
                        holder.icon.setBorderColor(borderColor);
                        holder.icon.setShowBorder(true);
                        holder.icon.setBorderWidth(borderWidth);
                        holder.icon.setShadow(shadowEnabled, shadowBitmap);
                        holder.icon.setDashedBorder(borderDashed, borderDashWidth);

                        holder.icon.invalidate();
                    } else if (selectedHolder.textView != null) {
                        selectedHolder.textView.setTextColor(selectedTextColor);
                        selectedHolder.textView.setBackgroundColor(selectedTextBackground);
                    }
                }

                // Remote items show the download marker at 50% and its background at 20% opacity;
                // local items hide both.
                if (isLocal)
                {
                    downloadView.setVisibility(View.INVISIBLE);
                    holder.backgroundView.setVisibility(View.INVISIBLE);
                    setViewAlpha(downloadView, 0.0f);
                    setViewAlpha(holder.backgroundView, 0.0f);
                }
                else
                {
                    downloadView.setVisibility(View.VISIBLE);
                    holder.backgroundView.setVisibility(View.VISIBLE);
                    setViewAlpha(downloadView,  0.50f);
                    setViewAlpha(holder.backgroundView, 0.20f);
                }

                if (showLikeIcon)
                {
                    holder.likeView.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.likeView.setVisibility(View.INVISIBLE);
                }

                view.setTag(holder);
                holders.add(holder);
            }

            // Color items show their color as the icon background and own no bitmap, so nothing is
            // recycled for them on the next rebind.
            if (item instanceof ColorResource)
            {
                ColorResource colorItem = (ColorResource) item;
                holder.icon.setBackgroundColor(colorItem.getColorValue());
                holder.bitmap = null;

                if (holder.textView != null)
                {
                    if (item.getIsShowText())
                    {
                        // A text color of 0 means the item does not override the adapter's label
                        // color.
                        if (item.getTextColor() != 0)
                        {
                            holder.textView.setTextColor(item.getTextColor());
                        }

                        holder.textView.setText(item.getShowText());
                    }
                    else
                    {
                        holder.textView.setText("");
                    }
                }
            }
            else
            {
                bitmap = holder.bitmap;
                // The item's own icon bitmap, which is used directly or circle-cropped for the
                // synchronous path.
                Bitmap lastBitmap_old = item.getIconBitmap();

                if (bitmap != lastBitmap && bitmap != null && !bitmap.isRecycled())
                {
                    holder.icon.setImageBitmap(null);
                    bitmap.recycle();
                }

                if(holder.textView != null) {
                    if(item.getIsShowText()) {
                        if(item.getTextColor() != 0) {
                            holder.textView.setTextColor(item.getTextColor());
                        }

                        holder.textView.setText(item.getShowText());
                    } else {
                        holder.textView.setText("");
                    }
                }

                // Async icons arrive later through the callback. The holder may be reused for
                // another position by then, so the result is only shown while the holder still
                // shows this item.
                if(item.getAsyncIcon()) {
                    // Recording the item's bitmap here keeps the next rebinding of any holder from
                    // recycling it.
                    lastBitmap = lastBitmap_old;
                    final ViewHolder _holder = holder;
                    item.getAsyncIconBitmap(new IconLoadCallback() {
                        // Runs when the item delivers its icon; a null icon or a holder now tagged
                        // with another item leaves the view unchanged.
                        @Override
                        public void onIconLoaded(Bitmap icon) {
                            if(icon != null && _holder.icon.getTag() == item) {
                                // The crop replaces the loaded icon only when it succeeded, and
                                // only then is the loaded icon recycled; the holder then owns
                                // whichever bitmap is shown.
                                if(item.isCircle()) {
                                    Bitmap circleBitmap = createCircleBitmap(icon);
                                    if(circleBitmap != null && !circleBitmap.isRecycled()) {
                                        if (icon != null && !icon.isRecycled()) {
                                            icon.recycle();
                                        }
                                        icon = circleBitmap;
                                    }
                                }

                                _holder.icon.setImageBitmap(icon);
                                _holder.bitmap = icon;
                            }
                        }
                    });
                } else {
                    // A successful circle crop recycles the item's bitmap and takes its place.
                    if (item.isCircle())
                    {
                        Bitmap circleBitmap = createCircleBitmap(lastBitmap_old);
                        if (circleBitmap != null && !circleBitmap.isRecycled())
                        {
                            if (lastBitmap_old != null && !lastBitmap_old.isRecycled())
                            {
                                lastBitmap_old.recycle();
                            }
                            lastBitmap_old = circleBitmap;
                        }
                    }


                    // The view shows the rounded copy returned by BitmapLoader.roundCorners, while
                    // holder.bitmap keeps the bitmap before rounding for later recycling.
                    holder.icon.setImageBitmap(BitmapLoader.roundCorners(lastBitmap_old, borderDashWidth / 2.0f));
                    holder.bitmap = lastBitmap_old;
                }
            }

            // Alphas are applied again on every bind, because a reused view may still hold the
            // alpha of a remote item.
            if(isLocal) {
                setViewAlpha(holder.downloadView, 0.0f);
                setViewAlpha(holder.backgroundView, 0.0f);
            } else {
                setViewAlpha(holder.downloadView, 0.5f);
                setViewAlpha(holder.backgroundView, 0.2f);
            }

            positionViews.put(position, view);

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

		return view;
	}

	private int borderColor = Color.rgb(0, 235, 232);
	public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

	private boolean fitWidth = false;
	/**
	 * Scales the input to a square whose side is the shorter edge capped at 90 px, so 120x80
	 * becomes 80x80 and 200x150 becomes 90x90. When the scale succeeds, the input is recycled. It
	 * then draws a filled oval inset by 10 px, draws the bitmap only where that oval is, and adds
	 * a white 3 px ring. It returns null for a null or recycled input or when drawing fails.
	 */
	private Bitmap createCircleBitmap(Bitmap bitmap) {
    	if (bitmap == null || bitmap.isRecycled()) {
    		return null;
    	}

        int width = 0;
        if (bitmap.getWidth() > bitmap.getHeight()) {
        	width = bitmap.getHeight();
        }
        else {
        	width = bitmap.getWidth();
        }

        if (width > 90) {
        	width = 90;
        }

        Bitmap newBitmap = BitmapScaler.scale(bitmap, width, width);
        if (newBitmap != null) {
        	if (bitmap != null && !bitmap.isRecycled()) {
        		bitmap.recycle();
        	}
        	bitmap = newBitmap;
        }

		try {
	        newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	        Canvas canvas;
	        try {
	        	canvas = new Canvas(newBitmap);
	        }
	        catch (Exception ex) {
	        	ex.printStackTrace();
	        	
	        	if (newBitmap != null && !newBitmap.isRecycled()) {
	        		newBitmap.recycle();
	        	}

	        	// If a Canvas cannot wrap the blank bitmap, a mutable ARGB_8888 copy of the source
	        	// is drawn on instead.
	        	newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	        	canvas = new Canvas(newBitmap);
	        }
	        
	        Rect rect = new Rect(0, 0, width, width);

	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        // Alpha 0 makes the whole canvas transparent, so pixels outside the oval stay clear.
	        canvas.drawARGB(0, 255, 255, 255);
	        paint.setColor(0xff424242);

	        bitmap.getWidth();
	        RectF rectOval = new RectF(10, 10, bitmap.getWidth() - 10, bitmap.getHeight() - 10);
	        bitmap.getWidth();
	        canvas.drawArc(rectOval, 0, 360, true, paint);


	        // SRC_IN keeps source pixels only where the destination is already opaque, which
	        // limits the bitmap to the oval drawn before it.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bitmap, rect, rect, paint);
	        paint = new Paint();
	        paint.setAntiAlias(true);
	        float strokeSize = 3.0f;
	        paint.setStrokeWidth(strokeSize);
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setColor(Color.WHITE);

	        float center = bitmap.getWidth() / 2.0f;
	        // The ring radius is 5 px short of the half-width, so the 3 px stroke stays inside the
	        // bitmap edge.
	        canvas.drawCircle(center, center, center - 5.0f, paint);

	        return newBitmap;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Records the position first, so a later getView highlights it even when no current view
	 * matches. The view on screen is only restyled while its icon tag is still this position's
	 * item. The old highlight is cleared only when a different icon becomes selected; when no view
	 * matches, it stays until getView rebinds that view.
	 */
	public void selectPosition(int position) {
		selectedPosition = position;
		
		View view = positionViews.get(position);
		// A cached view that now shows another item is treated as absent, which keeps the
		// highlight off the wrong cell.
		if(view != null && ((ViewHolder)view.getTag()).icon.getTag() != getItem(position)) {
			view = null;
		}
		if(view != null) {
	        ViewHolder holder = (ViewHolder)view.getTag();
	        if(holder.icon != selectedIcon) {
	        	if(selectedIcon != null) {
	        		if(textOnlySelection){
	                    if (selectedHolder != null && selectedHolder.textView != null) {
	                        selectedHolder.textView.setTextColor(textColor);
	                        selectedHolder.textView.setBackgroundColor(textBackground);
	                    }
	                } else {
	                    selectedIcon.setShowBorder(false);
	                    selectedIcon.setShadow(shadowEnabled, shadowBitmap);
	                    selectedIcon.invalidate();
	                }
	        	}
		        
		        selectedIcon = holder.icon;
		        selectedHolder = holder;
	        }
	        
	        if(selectedIcon != null) {
	        	// Color and width are applied even when the icon was already selected, so calling
	        	// this again picks up changed border settings.
	        	selectedIcon.setBorderColor(borderColor);
	        	selectedIcon.setBorderWidth(borderWidth);
	        	
	        	if(textOnlySelection){
					if (selectedHolder != null && selectedHolder.textView != null) {
						selectedHolder.textView.setTextColor(selectedTextColor);
						selectedHolder.textView.setBackgroundColor(selectedTextBackground);
					}
				} else {
					selectedIcon.setShowBorder(true);
					selectedIcon.setShadow(shadowEnabled, shadowBitmap);
					selectedIcon.setDashedBorder(borderDashed, borderDashWidth);
					
	        		selectedIcon.invalidate();
				}
	        }
		}

	}

    /**
     * Created with the Looper of the constructing thread, so messages are handled there. Message 1
     * carries the position as its string form in obj and returns that position's overlays to the
     * download state with a toast.
     */
    private Handler downloadHandler = new Handler() {
    	@Override
    	public void handleMessage(Message message) {
    		switch (message.what) {
			case 0:
				
				break;
			case 1:
				int position = Integer.parseInt(message.obj.toString());
				
				View view = positionViews.get(position);
				if(view != null) {
					ViewHolder holder = (ViewHolder)view.getTag();
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.backgroundView.setVisibility(View.VISIBLE);
					holder.downloadView.setVisibility(View.VISIBLE);
					
					Toast.makeText(context, "Download failed!", 
							Toast.LENGTH_SHORT).show();
				}
				break;
    		}    		
    	}
    };

	/**
	 * A zero-length AlphaAnimation with fillAfter keeps the view at the given alpha after it ends;
	 * starting it replaces any animation already running on the view.
	 */
	private void setViewAlpha(View view, float alpha) {
		AlphaAnimation alpAni = new AlphaAnimation(alpha, alpha);
		alpAni.setDuration(0);
		alpAni.setFillAfter(true);
		view.startAnimation(alpAni);
	}
	
	/**
	 * bitmap is the bitmap this holder owns, which is recycled when the holder is rebound or
	 * released.
	 */
	private class ViewHolder {
		public StBorderImageView icon;
		public ProgressBar progressBar;
		public ImageView downloadView, backgroundView,  selectItemView, likeView;
		public Bitmap bitmap;
		public TextView textView;
	}

	/**
	 * Each view is detached from its bitmap before recycling, and holder.bitmap is cleared so a
	 * later bind does not recycle it twice.
	 */
	public void releaseBitmaps() {
		if (lastBitmap != null && !lastBitmap.isRecycled())
		{
			lastBitmap.recycle();
		}

		for (int i = 0; i < holders.size(); i++) {
			ViewHolder holder = holders.get(i);
			holder.icon.setImageBitmap(null);
			if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		
		if(shadowBitmap != null){
			if(!shadowBitmap.isRecycled()){
				shadowBitmap.recycle();
			}
			shadowBitmap = null;
		}
	}
}

/*
 * Shows a horizontal bottom bar of background choices: none, color, blur, three image groups and
 * add. Each choice's icon is loaded into its ImageView when the view is built. Tapping none or add
 * goes straight to the registered listener. Tapping color, blur or an image group hides the main
 * button row and puts a chooser into a sub-panel; that chooser's back or clear callback removes it
 * and shows the row again. A selection made in a chooser resets the none icon to its unselected
 * look and is forwarded to the listener. recycleBitmaps frees every icon bitmap when the bar is no
 * longer needed.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.Map;

public class CollageBackgroundView extends FrameLayout {

	private Context context;
	private ImageView backgroundNoneView;
	private ImageView backgroundColorView;
	private ImageView backgroundBlurView;
	private ImageView backgroundImage1View;
	private ImageView backgroundImage2View;
	private ImageView backgroundImage3View;
	private ImageView backgroundAddView;

	/**
	 * One bitmap per button, kept so recycleBitmaps and resetNoneBackground can detach and free
	 * exactly what each ImageView shows.
	 */
	private Bitmap noneBitmap;
	private Bitmap colorBitmap;
	private Bitmap blurBitmap;
	private Bitmap image1Bitmap;
	private Bitmap image2Bitmap;
	private Bitmap image3Bitmap;
	private Bitmap addBitmap;

	/**
	 * subPanel holds at most one chooser at a time, because every open and close clears it first.
	 * functionArea is the button row that each chooser hides while it is shown.
	 */
	private FrameLayout subPanel;
	private View functionArea;
	/**
	 * While this is null, taps on none and add do nothing and chooser selections are dropped, but
	 * the color, blur and image choosers still open and close.
	 */
	private OnCommonCollageBackgroundListener listener;


	/**
	 * Requested bar height in pixels. It is also passed to every chooser, and initViews raises the
	 * root layout to at least 70dp.
	 */
	int height = 0;

	/**
	 * Paths of icon files keyed by integer. Only key 0 is read here, for the blur button's
	 * preview. The map is also passed to the blur chooser.
	 */
	private Map<Integer, String> iconPaths;

	public void setOnCommonCollageBackgroundListener(OnCommonCollageBackgroundListener listener) {
		this.listener = listener;
	}

	/**
	 * height and iconPaths are assigned before initViews because initViews reads height for the
	 * layout and, through getIconBitmap, reads iconPaths.
	 */
	public CollageBackgroundView(Context context, AttributeSet attrs, int h , Map<Integer, String> icons) {
		super(context, attrs);
		this.context = context;

		this.height = h;
		this.iconPaths = icons;
		initViews(context);
	}

	/**
	 * Inflates the layout into this view, sizes the root, loads all seven icons, then wires one
	 * click handler per button. The final step sets the pager's minimum width.
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_common_collage_background_group_plus, this, true);

		RelativeLayout root = (RelativeLayout) findViewById(R.id.ly_root);
		LayoutParams lp = (LayoutParams) root.getLayoutParams();
		// Example: with h = 0 the root gets the 70dp default in pixels. With h larger than that
		// default, h is used as given.
		int defaultHeight = ScreenUtils.dip2px(context, 70.0f);

		if (height > defaultHeight) {
			lp.height = height;
		} else {
			lp.height = defaultHeight;
		}

		backgroundNoneView = (ImageView) findViewById(R.id.img_background_none);
		backgroundColorView = (ImageView) findViewById(R.id.img_background_color);
		backgroundBlurView = (ImageView) findViewById(R.id.img_background_blur);
		backgroundImage1View = (ImageView) findViewById(R.id.img_background_image1);
		backgroundImage2View = (ImageView) findViewById(R.id.img_background_image2);
		backgroundImage3View = (ImageView) findViewById(R.id.img_background_image3);
		backgroundAddView = (ImageView) findViewById(R.id.img_background_add);

		noneBitmap = BitmapLoader.loadResourceBitmap(context.getResources(),
				R.drawable.sl_common_collage_bottombar_none);
		colorBitmap = BitmapLoader.loadResourceBitmap(context.getResources(),
				R.drawable.sl_common_collage_bottombar_color);
		// Unlike the other icons, the blur icon is composed at runtime from a user image, so it
		// depends on iconPaths.
		blurBitmap = getIconBitmap();
		image1Bitmap = BitmapLoader.loadAssetBitmap(context.getResources()
				, "sl_square_bg" + "/" + "bg1" + "/" + "bg1_group_icon.png");
		image2Bitmap = BitmapLoader.loadAssetBitmap(context.getResources()
				, "sl_square_bg" + "/" + "bg2" + "/" + "bg2_group_icon.png");
		image3Bitmap = BitmapLoader.loadAssetBitmap(context.getResources()
				, "sl_square_bg" + "/" + "bg3" + "/" + "bg3_group_icon.png");
		addBitmap = BitmapLoader.loadResourceBitmap(context.getResources(),
				R.drawable.sl_common_collage_bottombar_add);


		backgroundNoneView.setImageBitmap(noneBitmap);
		backgroundColorView.setImageBitmap(colorBitmap);
		backgroundBlurView.setImageBitmap(blurBitmap);
		backgroundImage1View.setImageBitmap(image1Bitmap);
		backgroundImage2View.setImageBitmap(image2Bitmap);
		backgroundImage3View.setImageBitmap(image3Bitmap);
		backgroundAddView.setImageBitmap(addBitmap);
		subPanel = (FrameLayout) findViewById(R.id.ly_background_sub);
		functionArea = findViewById(R.id.function_area);
		// The none handler swaps in the selected icon. The other buttons' selections call
		// resetNoneBackground, which puts the unselected icon back.
		backgroundNoneView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					resetNoneBackground();
					noneBitmap = BitmapLoader.loadResourceBitmap(CollageBackgroundView.this.context.getResources(),
							R.drawable.sl_common_collage_bottombar_none_selected);
					backgroundNoneView.setImageBitmap(noneBitmap);
					listener.onNoneSelected();
				}
			}
		});
		backgroundColorView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlusCommon_Collage_BackgroundView_ColorView chooserView = new PlusCommon_Collage_BackgroundView_ColorView(
						context, null, height);
				chooserView
						.setOnCommonCollageBackgroundColorChooseListener(new PlusCommon_Collage_BackgroundView_ColorView.OnColorChooseListener() {
							@Override
							public void onBackClicked() {
								subPanel.removeAllViews();
								functionArea.setVisibility(View.VISIBLE);
							}

							@Override
							public void onColorChosen(ColorResource item) {
								if (listener != null) {
									resetNoneBackground();
									listener.onColorSelected(item);
								}
							}
						});
				// INVISIBLE rather than GONE keeps the row's space in the layout while the chooser
				// covers it.
				functionArea.setVisibility(View.INVISIBLE);
				subPanel.removeAllViews();
				subPanel.addView(chooserView);
			}
		});
		backgroundBlurView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundBlurChooser chooserView = new BackgroundBlurChooser(
						context, null, height, iconPaths);
				chooserView
						.setOnCommonCollageBackgroundBlurChooseListener(new BackgroundBlurChooser.BlurChooseListener() {
							@Override
							public void onCleared() {
								subPanel.removeAllViews();
								functionArea.setVisibility(View.VISIBLE);
							}

							@Override
							public void onSelected(int blur, int trans) {
								if (listener != null) {
									resetNoneBackground();
									listener.onBlurSelected(blur, trans);
								}
							}
						});
				functionArea.setVisibility(View.INVISIBLE);
				subPanel.removeAllViews();
				subPanel.addView(chooserView);
			}
		});
		// The three image buttons differ only in the group number passed to
		// BackgroundImageChooser: 1, 2 or 3, matching the bg1, bg2 and bg3 group icons loaded
		// above.
		backgroundImage1View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundImageChooser chooserView = new BackgroundImageChooser(
						context, null, height, 1);
				chooserView
						.setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.ImageChooseListener() {
							@Override
							public void onCleared() {
								subPanel.removeAllViews();
								functionArea.setVisibility(View.VISIBLE);
							}

							@Override
							public void onSelected(ResourceItem2 item) {
								if (listener != null) {
									resetNoneBackground();
									listener.onImageSelected(item);
								}
							}
						});
				functionArea.setVisibility(View.INVISIBLE);
				subPanel.removeAllViews();
				subPanel.addView(chooserView);
			}
		});
		backgroundImage2View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundImageChooser chooserView = new BackgroundImageChooser(
						context, null, height, 2);
				chooserView
						.setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.ImageChooseListener() {
							@Override
							public void onCleared() {
								subPanel.removeAllViews();
								functionArea.setVisibility(View.VISIBLE);
							}

							@Override
							public void onSelected(ResourceItem2 item) {
								if (listener != null) {
									resetNoneBackground();
									listener.onImageSelected(item);
								}
							}
						});
				functionArea.setVisibility(View.INVISIBLE);
				subPanel.removeAllViews();
				subPanel.addView(chooserView);
			}
		});
		backgroundImage3View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundImageChooser chooserView = new BackgroundImageChooser(
						context, null, height, 3);
				chooserView
						.setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.ImageChooseListener() {
							@Override
							public void onCleared() {
								subPanel.removeAllViews();
								functionArea.setVisibility(View.VISIBLE);
							}

							@Override
							public void onSelected(ResourceItem2 item) {
								if (listener != null) {
									resetNoneBackground();
									listener.onImageSelected(item);
								}
							}
						});
				functionArea.setVisibility(View.INVISIBLE);
				subPanel.removeAllViews();
				subPanel.addView(chooserView);
			}
		});
		// Add opens no chooser; it only clears the none selection and notifies the listener.
		backgroundAddView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					resetNoneBackground();
					listener.onAddClicked();
				}
			}
		});



		//所有 options
		LinearLayout pager = (LinearLayout) findViewById(R.id.layout_pager);

		// Screen width is compared in dp. Above 525dp the pager is at least the full screen width
		// in pixels. Otherwise it is held to 525dp, so a 360dp-wide screen gets a pager wider than
		// the screen.
		int width = ScreenUtils.getScreenWidthDp(getContext());
		if (width > 525) {
			pager.setMinimumWidth(ScreenUtils.getScreenWidth(getContext()));
		} else {
			pager.setMinimumWidth(ScreenUtils.dip2px(getContext(), 525));
		}

	}

	/**
	 * Builds the blur button icon from the image at iconPaths key 0, drawing the blur mark on top.
	 * If that image can't be loaded, it falls back to a plain square in the main color. The result
	 * is RGB_565, so any transparency in the source is lost.
	 */
	public Bitmap getIconBitmap() {
		Bitmap result = null;

		String path = iconPaths.get(0);

		Bitmap bg = ImageFileUtil.loadBitmap(path);
		// The loaded image is copied into a new bitmap and then recycled, so the returned bitmap
		// never shares pixels with the file bitmap.
		if (bg != null && !bg.isRecycled()) {
			result = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(),
					Bitmap.Config.RGB_565);
			Canvas c = new Canvas(result);
			c.drawBitmap(bg, null, new Rect(0, 0, bg.getWidth(), bg.getHeight()),
					null);
			if (bg != null && !bg.isRecycled()) {
				bg.recycle();
			}

			Bitmap mark = null;
			mark = BitmapLoader.loadResourceBitmap(context.getResources(),
					R.drawable.sl_common_collage_bottombar_blur4);

			// Example: for a 200x200 result and a 100x100 mark, the mark is scaled to 80x80 and
			// drawn from (60,60) to (140,140).
			if (mark != null && !mark.isRecycled()) {
				// mark drawn centered at 80% of its size
				int left = (int) ((result.getWidth() - mark.getWidth() * 0.8) / 2);
				int top = (int) ((result.getHeight() - mark.getHeight() * 0.8) / 2);
				Rect rect = new Rect(left, top,
						(int) (left + mark.getWidth() * 0.8),
						(int) (top + mark.getHeight() * 0.8));
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				c.drawBitmap(mark, null, rect, paint);

				if (mark != null && !mark.isRecycled()) {
					mark.recycle();
				}
			}
		} else {
			// In the fallback the mark is drawn at its natural size. A 60x60 mark on the 100x100
			// square lands at (20,20).
			result = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
			Canvas c = new Canvas(result);
			c.drawColor(context.getResources().getColor(R.color.common_collage_main_color));
			Bitmap mark = BitmapLoader.loadResourceBitmap(context.getResources(),
					R.drawable.sl_common_collage_bottombar_blur4);

			if (mark != null && !mark.isRecycled()) {
				c.drawBitmap(mark,
						(int) ((result.getWidth() - mark.getWidth()) / 2f),
						(int) ((result.getHeight() - mark.getHeight()) / 2f), null);

				if (mark != null && !mark.isRecycled()) {
					mark.recycle();
				}
			}
		}

		return result;
	}

	/**
	 * Returns the none button to its unselected icon by freeing the current bitmap and loading the
	 * unselected drawable again.
	 */
	public void resetNoneBackground() {
		// The view is detached from the bitmap before it is recycled, so the ImageView is never
		// left drawing a recycled bitmap.
		backgroundNoneView.setImageBitmap(null);
		if (noneBitmap != null) {
			if (!noneBitmap.isRecycled()) {
				noneBitmap.recycle();
			}
			noneBitmap = null;
		}

		noneBitmap = BitmapLoader.loadResourceBitmap(context.getResources(),
				R.drawable.sl_common_collage_bottombar_none);
		backgroundNoneView.setImageBitmap(noneBitmap);
	}

	/**
	 * Each view is cleared before its bitmap is recycled, and each field is set to null, so
	 * calling this again does nothing. After it runs all buttons are blank until an icon is
	 * reloaded, for example by resetNoneBackground.
	 */
	public void recycleBitmaps() {
		backgroundNoneView.setImageBitmap(null);
		if (noneBitmap != null) {
			if (!noneBitmap.isRecycled()) {
				noneBitmap.recycle();
			}
			noneBitmap = null;
		}
		backgroundColorView.setImageBitmap(null);
		if (colorBitmap != null) {
			if (!colorBitmap.isRecycled()) {
				colorBitmap.recycle();
			}
			colorBitmap = null;
		}
		backgroundBlurView.setImageBitmap(null);
		if (blurBitmap != null) {
			if (!blurBitmap.isRecycled()) {
				blurBitmap.recycle();
			}
			blurBitmap = null;
		}
		backgroundImage1View.setImageBitmap(null);
		if (image1Bitmap != null) {
			if (!image1Bitmap.isRecycled()) {
				image1Bitmap.recycle();
			}
			image1Bitmap = null;
		}
		backgroundImage2View.setImageBitmap(null);
		if (image2Bitmap != null) {
			if (!image2Bitmap.isRecycled()) {
				image2Bitmap.recycle();
			}
			image2Bitmap = null;
		}
		backgroundImage3View.setImageBitmap(null);
		if (image3Bitmap != null) {
			if (!image3Bitmap.isRecycled()) {
				image3Bitmap.recycle();
			}
			image3Bitmap = null;
		}
		backgroundAddView.setImageBitmap(null);
		if (addBitmap != null) {
			if (!addBitmap.isRecycled()) {
				addBitmap.recycle();
			}
			addBitmap = null;
		}

	}

	/**
	 * Callbacks from the bar to its host. onNoneSelected and onAddClicked come from direct taps;
	 * the others come from chooser selections.
	 */
	public interface OnCommonCollageBackgroundListener {
		public void onNoneSelected();

		/**
		 * blur and trans are passed through unchanged from BackgroundBlurChooser's onSelected.
		 */
		public void onBlurSelected(int blur, int trans);

		public void onColorSelected(ColorResource item);

		public void onImageSelected(ResourceItem2 item);

		public void onAddClicked();
	}
}

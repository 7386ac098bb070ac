/*
 * A non-cancelable rating dialog with the stages Like, Rate and Suggest, where each of the two
 * buttons either moves it to another stage or hands the choice to RateManager, which stores the
 * choice and closes the pending dialog. updateView redraws the tip, the button content and the
 * title image for the current stage, and it can only run once onCreate has looked up the views.
 * Each stage switch recycles the previous title bitmap before decoding the next one, so only one
 * title bitmap is held at a time.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.rate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysoperation.R;
import com.bramerel.grid.collagemaker.splash.sysoperation.ad.InterstitialAdLoader;
import com.bramerel.grid.collagemaker.splash.sysoperation.rate.RateManager;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class RateDialog extends AlertDialog {

	public enum RateStage {Like, Rate, Suggest};

	private Context context;
	private RateStage stage;
	private TextView tipsText;
	private TextView leftText, rightText;
	private ImageView leftImage,rightImage;
	private ImageView iconImage;
	private boolean fiveStarsPrompt = false;
	private InterstitialAdLoader rateListener;
	/**
	 * Title image decoded for the current stage; it is owned here and recycled whenever the stage
	 * changes.
	 */
	private Bitmap titleBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sl_mw_dialog_rate);

		// Screen width in dp. Above 500 dp, the content is fixed at 400 dp wide and the title
		// image at 400 by 88 dp, so a 600 dp tablet gets a 400 dp dialog while a 360 dp phone
		// keeps the layout's own sizes.
		int metrics = ScreenUtils.screenWidthDp(context);
		if(metrics > 500){
			findViewById(R.id.rateContent).getLayoutParams().width = ScreenUtils.dip2px(context, 400);
		}

		this.tipsText = (TextView) this.findViewById(R.id.tips);
		this.leftText = (TextView) this.findViewById(R.id.leftbuttonText);
		this.rightText = (TextView) this.findViewById(R.id.rightbuttonText);

		this.leftImage = (ImageView)this .findViewById(R.id.leftbuttonImage);
		this.rightImage = (ImageView) this.findViewById(R.id.rightbuttonImage);

		this.iconImage = (ImageView) this.findViewById(R.id.imageIcon);
		if(metrics > 500){
			iconImage.getLayoutParams().width = ScreenUtils.dip2px(context, 400);
			iconImage.getLayoutParams().height = ScreenUtils.dip2px(context, 88);
			
		}

		this.findViewById(R.id.leftbutton).setOnClickListener(new LeftButtonListener());
		this.findViewById(R.id.rightbutton).setOnClickListener(new RightButtonListener());

		updateView();

		// Back presses and outside touches no longer close it, so closing comes from the buttons'
		// RateManager calls, which use cancel.
		setCancelable(false);
	}

	private void updateView() {
		// The Like stage shows the two image buttons with their text hidden; Rate and Suggest do
		// the reverse and also fill in the button labels.
		if (stage == RateStage.Like) {
			tipsText.setText(R.string.rate_like);
			leftImage.setVisibility(View.VISIBLE);
			leftText.setVisibility(View.INVISIBLE);
			rightImage.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.INVISIBLE);

			// The view is cleared before the old bitmap is recycled so that it never draws a
			// recycled bitmap.
			iconImage.setImageBitmap(null);
			if (titleBitmap != null && !titleBitmap.isRecycled()) titleBitmap.recycle();
			titleBitmap = null;
			titleBitmap = BitmapLoader.decodeResource(context.getResources(), R.drawable.sl_mw_v_title_like);
			iconImage.setImageBitmap(titleBitmap);
		}
		if (stage == RateStage.Rate) {
			if (fiveStarsPrompt) {
				tipsText.setText(R.string.rate_5stars);
			} else {
				tipsText.setText(R.string.rate_5stars_2);
			}
			leftImage.setVisibility(View.INVISIBLE);
			rightImage.setVisibility(View.INVISIBLE);
			leftText.setText(R.string.rate_5stars_left);
			rightText.setText(R.string.rate_5stars_right);
			leftText.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.VISIBLE);

			iconImage.setImageBitmap(null);
			if (titleBitmap != null && !titleBitmap.isRecycled()) titleBitmap.recycle();
			titleBitmap = null;
			titleBitmap = BitmapLoader.decodeResource(context.getResources(), R.drawable.sl_mw_v_title_go);
			iconImage.setImageBitmap(titleBitmap);
		}
		if (stage == RateStage.Suggest) {
			tipsText.setText(R.string.rate_suggest);
			leftImage.setVisibility(View.INVISIBLE);
			rightImage.setVisibility(View.INVISIBLE);
			leftText.setText(R.string.rate_suggest_left);
			rightText.setText(R.string.rate_suggest_right);
			leftText.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.VISIBLE);

			iconImage.setImageBitmap(null);
			if (titleBitmap != null && !titleBitmap.isRecycled()) titleBitmap.recycle();
			titleBitmap = null;
			titleBitmap = BitmapLoader.decodeResource(context.getResources(), R.drawable.sl_mw_v_title_suggest);
			iconImage.setImageBitmap(titleBitmap);
		}
	}


	/**
	 * Right button: on Like with fiveStarsPrompt set, the dialog moves to Rate, and otherwise the
	 * like is saved and the dialog closes. On Rate it saves rated and opens the store page, and on
	 * Suggest it goes through markFeedbacked.
	 */
	private class RightButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			if (stage == RateStage.Like) {
				if (fiveStarsPrompt) {
					stage = RateStage.Rate;
					updateView();
					RateManager.markLiked(context);
				} else {
					RateManager.markLiked(context);
					RateManager.cancelPending();
				}
			} else {
				if (stage == RateStage.Rate) RateManager.markRated(context);
				if (stage == RateStage.Suggest) RateManager.markFeedbacked(context, rateListener);
			}
		}

	}

	/**
	 * Left button: on Like it switches to Suggest and saves not-liked, on Rate it saves later and
	 * closes, and on Suggest it just closes.
	 */
	private class LeftButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			if (stage == RateStage.Like) {
				stage = RateStage.Suggest;
				updateView();
				RateManager.markNotLiked(context);
			} else {
				if (stage == RateStage.Rate) RateManager.markLater(context);
				if (stage == RateStage.Suggest) RateManager.cancelPending();
			}
		}

	}

	/**
	 * Opens on the Like stage; fiveStarsPrompt chooses the Rate stage text, and rateListener is
	 * shown after feedback.
	 */
	public RateDialog(Context context, boolean fiveStarsPrompt, InterstitialAdLoader rateListener) {
		super(context);
		this.context = context;
		this.stage = RateStage.Like;
		this.fiveStarsPrompt = fiveStarsPrompt;
		this.rateListener = rateListener;
	}

	protected RateDialog() {
		super(null);
	}
}

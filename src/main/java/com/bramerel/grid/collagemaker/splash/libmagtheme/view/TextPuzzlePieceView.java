/*
 * Frame that shows one styled text item: it owns a PlusTextContentView, copies the fields of a
 * TextStyle into it, and hands rendering requests to it. The TextStyle holds the text that
 * getTextString reads back, so setTextString and the format mode write into the style as well as
 * into the view. setmTextPuzzlePiece must run before the text accessors, which dereference the
 * style.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libmagtheme.font.FontLoader;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.TextStyle;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.TextFormatter;

import java.util.Locale;

public class TextPuzzlePieceView extends FrameLayout {
	TextStyle textPiece = null;
	PlusTextContentView textContentView;
	CropOverlayView backgroundView;
	private Typeface typeface = Typeface.DEFAULT;
	Context context;
	Rect textRect;

	public TextPuzzlePieceView(Context context) {
		super(context);
		this.context = context;
		backgroundView = new CropOverlayView(this.context);
		textContentView = new PlusTextContentView(context);
		addView(textContentView);
	}

	public Bitmap renderBitmap(float scale) {
		Bitmap bitmap = textContentView.renderBitmap(scale);
		return bitmap;
	}

	public void setmTextPuzzlePiece(TextStyle mTextPuzzlePiece) {
		this.textPiece = mTextPuzzlePiece;

		// The displayed size is the style's text size multiplied by its letter spacing value.
		textContentView.setTextSize(textPiece.getTextSize()*textPiece.getLetterSpacing());
		textContentView.setTextColor(textPiece.getColor());

		String sufiix = textPiece.getSuffix();
		String prefix = textPiece.getPrefix();
		// The style suffix picks the locale used for formatting: en_US, cn_CN and cn_TW map to US,
		// CHINA and CHINESE, and anything else keeps the device default.
		Locale locale = Locale.getDefault();

		if (sufiix.equals("en_US")) {
			locale = Locale.US;
		} else if (sufiix.equals("cn_CN")) {
			locale = Locale.CHINA;
		} else if (sufiix.equals("cn_TW")) {
			locale = Locale.CHINESE;
		}

		// Set before any text so that setTextString truncates against this limit rather than the
		// content view's default of 0.
		textContentView.setTextMaxLength(textPiece.getMaxWidth());

		String preText = textPiece.getText();

		// Mode 1 formats the prefix with TextFormatter and stores the result back into the style.
		// Mode 2 leaves whatever text the content view already has. Any other mode shows the
		// style's own text.
		if (textPiece.getTextMode() == 1) {

			String formatText = TextFormatter.format(prefix, locale);
			textPiece.setText(formatText);
			textContentView.setTextString(formatText);
		} else if (textPiece.getTextMode() != 2) {
			textContentView.setTextString(preText);
		}


		String fontName = textPiece.getFontName();


		Typeface fontTemp;

		if (fontName.equals("default")) {
			fontTemp = Typeface.DEFAULT;
			textContentView.setTypeface(fontTemp);
		} else {
			String fontType = textPiece.getFontExtension();
			String fontFolder = textPiece.getFontFolder();


			// Only the cached branch records the typeface in this view, so after the default or
			// download branch getmTypeface still returns the previous typeface.
			if (FontLoader.isFontCached(context, fontName + fontType, fontFolder)) {

				fontTemp = FontLoader.loadTypeface(context,
						fontName + fontType, fontFolder);
				textContentView.setTypeface(fontTemp);
				setmTypeFace(fontTemp);
			}else{
				// Starts a download and falls back to the default typeface for now.
				FontLoader fontLoader = new FontLoader();
				fontLoader.downloadFont(context,fontName,null);
				fontTemp = Typeface.DEFAULT;
				textContentView.setTypeface(fontTemp);
			}
		}

		textContentView.setStrokeWidth(textPiece.getColor());
		textContentView.setmAlign(textPiece.getAlignment());


		textContentView.setIsShadow(textPiece.isStroke());
		textContentView.setShadowRadius(textPiece.getScale());
		textContentView.setShadowOffset(textPiece.getShadowDx(),textPiece.getShadowDy());
		textContentView.setShadowColor(textPiece.getShadowColor());
	}


	public void setmTypeFace(Typeface mTypeFace) {
		this.typeface = mTypeFace;
		textContentView.setTypeface(mTypeFace);
	}

	public Typeface getmTypeface(){
		return typeface;
	}

	public void setTextString(String text) {
		// Writes the style and the view together so getTextString stays in step with what is
		// drawn.
		textPiece.setText(text);
		textContentView.setTextString(text);
	}

	public String getTextString() {
		return textPiece.getText();
	}

	public int getTextMagLengh(){
		// Maximum length from the style, the same limit that setmTextPuzzlePiece hands to the
		// content view.
		return textPiece.getMaxWidth();
	}

	/**
	 * The same Rect object is handed to the text view, which keeps the reference, so later changes
	 * to it affect its drawing.
	 */
	public void setTextRect(Rect rect) {

		textRect = rect;
		textContentView.setViewRect(textRect);
		backgroundView.setViewRect(textRect);
		// Fades the overlay from half opacity to invisible once, over one second after a 200 ms
		// delay.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(backgroundView,"alpha",0.5f,0f);
		objectAnimator.setDuration(1000);
		objectAnimator.setRepeatCount(0);
		objectAnimator.setStartDelay(200);
		objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator.start();
	}


}

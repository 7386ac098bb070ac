/*
 * A bottom tool bar for the collage editor with eight sections (template, sticker, background,
 * frame, adjust, shadow, filter, text), each with an icon and a selection indicator. Tapping a
 * section first clears every indicator and icon selection through clearSelection, then marks most
 * sections as chosen and forwards the tap to the BarListener. The host can mark a section from
 * code through setImageSelected. The shadow section keeps its own on/off state, which flips on
 * each tap. A listener must be set before any tap, because the handlers call it without checking
 * for null.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusTemplateBar extends RelativeLayout {

	private ImageView templateView;
	private ImageView stickerView;
	private ImageView bgView;
	private ImageView frameView;
	private ImageView adjustView;
	private ImageView shadowView;
	private ImageView filterView;
	private ImageView textView;

	private View templateSelected;
	private View stickerSelected;
	private View bgSelected;
	private View frameSelected;
	private View adjustSelected;
	private View shadowSelected;
	private View filterSelected;
	private View textSelected;

	/**
	 * Receives every section tap; it is public and is also assigned through setListener.
	 */
	public BarListener listener;

	/**
	 * Shadow toggle state. It starts off and is inverted on every shadow tap, so the first tap
	 * reports true and the second reports false.
	 */
	private boolean shadowChecked = false;

	public PlusTemplateBar(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}

	/**
	 * Inflates the bar layout into this view, then wires the click handlers before it looks up the
	 * indicator and icon views. The handlers only read those fields when tapped, and by then the
	 * lookups below have filled them.
	 */
	private void initView(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.sl_bar_collage_plus, this, true);

		findViewById(R.id.ly_template).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing first means at most one indicator is visible after a tap.
				clearSelection();
				templateSelected.setVisibility(View.VISIBLE);
				listener.onTemplate();
			}
		});

		findViewById(R.id.ly_sticker).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sticker section clears the bar but shows no indicator of its own before
				// calling back; the text section does the same.
				clearSelection();
				listener.onSticker();
			}
		});

		findViewById(R.id.ly_bg).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSelection();
				bgSelected.setVisibility(View.VISIBLE);
				listener.onBg();
			}
		});

		findViewById(R.id.ly_frame).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSelection();
				frameSelected.setVisibility(View.VISIBLE);
				listener.onFrame();
			}
		});

		findViewById(R.id.ly_adjust).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSelection();
				adjustSelected.setVisibility(View.VISIBLE);
				listener.onAdjust();
			}
		});

		findViewById(R.id.ly_shadow).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSelection();
				shadowSelected.setVisibility(View.VISIBLE);
				// The state is flipped before the callback so the listener gets the new value. The
				// indicator is shown whether the toggle turns on or off.
				shadowChecked = !shadowChecked;
				listener.onShadow(shadowChecked);
			}
		});

		findViewById(R.id.ly_filter).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSelection();
				filterSelected.setVisibility(View.VISIBLE);
				listener.onFilter();
			}
		});

		findViewById(R.id.ly_text).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSelection();
				listener.onText();
			}
		});

		templateSelected = findViewById(R.id.img_selected_template);
		stickerSelected = findViewById(R.id.img_selected_sticker);
		bgSelected = findViewById(R.id.img_selected_bg);
		frameSelected = findViewById(R.id.img_selected_frame);
		adjustSelected = findViewById(R.id.img_selected_adjust);
		shadowSelected = findViewById(R.id.img_selected_shadow);
		filterSelected = findViewById(R.id.img_selected_filter);
		textSelected = findViewById(R.id.img_selected_text);

		templateView = (ImageView) findViewById(R.id.templateImageview);
		stickerView = (ImageView) findViewById(R.id.stickerImageview);
		bgView = (ImageView) findViewById(R.id.bgImageview);
		frameView = (ImageView) findViewById(R.id.frameImageview);
		adjustView = (ImageView) findViewById(R.id.adjustImageview);
		shadowView = (ImageView) findViewById(R.id.shadowImageview);
		filterView = (ImageView) findViewById(R.id.filterImageview);
		textView = (ImageView)findViewById(R.id.textImageview);
		LinearLayout layout_pager = (LinearLayout) findViewById(R.id.layout_pager);
		// Sets a minimum width for the section strip: the full screen width on screens wider than
		// 448dp, otherwise 448dp in pixels. For example, a 360dp screen gets 448dp and a 600dp
		// screen gets its own width.
		if (ScreenUtils.getScreenWidthDp(getContext()) > 448) {
			layout_pager.setMinimumWidth(ScreenUtils.getScreenWidth(getContext()));
		} else {
			layout_pager.setMinimumWidth(ScreenUtils.dpToPx(getContext(), 448));
		}
	}

	/**
	 * Marks one section from code by showing its indicator and setting its icon's selected state,
	 * which the tap handlers never set. It does not clear the other sections, so call
	 * clearSelection first to get a single selection. SCALE has no case here and changes nothing.
	 */
	public void setImageSelected(BarSection type) {
		switch (type) {
        case TEMPLATE:
            templateSelected.setVisibility(View.VISIBLE);
            templateView.setSelected(true);
            break;
        case STICKER:
            stickerSelected.setVisibility(View.VISIBLE);
            stickerView.setSelected(true);
            break;
        case BG:
        	bgSelected.setVisibility(View.VISIBLE);
        	bgView.setSelected(true);
            break;
        case FRAME:
        	frameSelected.setVisibility(View.VISIBLE);
            frameView.setSelected(true);
            break;
        case ADJUST:
        	adjustSelected.setVisibility(View.VISIBLE);
            adjustView.setSelected(true);
            break;
        case SHADOW:
        	shadowSelected.setVisibility(View.VISIBLE);
            shadowView.setSelected(true);
            break;
        case FILTER:
        	filterSelected.setVisibility(View.VISIBLE);
            filterView.setSelected(true);
            break;
        case TEXT:
        	textSelected.setVisibility(View.VISIBLE);
            textView.setSelected(true);
            break;
		}
	}

	public void setListener(BarListener listener) {
		this.listener = listener;
	}

	/**
	 * Callbacks for the sections, one call per tap; onShadow carries the shadow state after it has
	 * been toggled.
	 */
	public interface BarListener {
		void onTemplate();

		void onSticker();

		void onBg();

		void onFrame();

		void onAdjust();

		void onShadow(boolean shadowChecked);

		void onFilter();
		
		void onText();
	}

	/**
	 * Sections that setImageSelected can mark. SCALE has no matching view in this bar.
	 */
	public enum BarSection {
		TEMPLATE, STICKER, BG, FRAME, ADJUST, SHADOW, FILTER, SCALE,TEXT
	}

	/**
	 * Hides every indicator and deselects every icon. INVISIBLE keeps each indicator's layout
	 * space, so the bar does not shift. Each tap handler calls this before marking its own
	 * section.
	 */
	public void clearSelection() {
		templateSelected.setVisibility(View.INVISIBLE);
		stickerSelected.setVisibility(View.INVISIBLE);
		bgSelected.setVisibility(View.INVISIBLE);
		frameSelected.setVisibility(View.INVISIBLE);
		adjustSelected.setVisibility(View.INVISIBLE);
		shadowSelected.setVisibility(View.INVISIBLE);
		filterSelected.setVisibility(View.INVISIBLE);
		textSelected.setVisibility(View.INVISIBLE);

		templateView.setSelected(false);
		stickerView.setSelected(false);
		bgView.setSelected(false);
		frameView.setSelected(false);
		adjustView.setSelected(false);
		shadowView.setSelected(false);
		filterView.setSelected(false);
		textView.setSelected(false);
	}

}

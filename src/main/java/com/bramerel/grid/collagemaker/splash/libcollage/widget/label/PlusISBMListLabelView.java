/*
 * Label picker with a three-page pager of label sets and matching tabs, a back button, and a
 * button that starts a plain text. initView inflates the layout and wires the pager and tabs;
 * setupViews then reads contentView, so it relies on initView having run first. Picking a label
 * hides this view and the sticker surface and hands the drawer to the edit view. Going back hides
 * this view, restores the surface and notifies the owning text view. Visibility changes are
 * forwarded to the pager adapter so it can react to being shown or hidden.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.LabelPagerAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWEditLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWShowTextStickerView;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * List视图, 该类为ISB+ List的专用类
 */

public class PlusISBMListLabelView extends MWListLabelView {

	protected MWEditLabelView editLabelView;

	protected View contentView;

	private ViewPager viewPager;
	private LabelPagerAdapter labelPagerAdapter;
	private View newYearTab;
	private View loveTab;
	private View labelTab;

	/**
	 * Owner set by setInstaTextView; every call to it here is null-checked, so the list still
	 * works before an owner is attached.
	 */
	protected MWInstaTextView instaTextView;
	protected MWShowTextStickerView showTextStickerView;

	public PlusISBMListLabelView(Context context) {
		super(context);
		setupViews();
	}

	public PlusISBMListLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	@Override
	public void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.sl_collage_list_label_view_plus, null);

		viewPager = (ViewPager) contentView.findViewById(R.id.label_view_pager);
		labelPagerAdapter = new LabelPagerAdapter(this);
		viewPager.setAdapter(labelPagerAdapter);
		// Keeps the tabs in step with swipes: pages 0, 1 and 2 select the new-year, love and label
		// tabs, and any other page leaves all tabs cleared.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				clearTabSelection();
				switch (page) {
				case 0:
					newYearTab.setSelected(true);
					break;
				case 1:
					loveTab.setSelected(true);
					break;
				case 2:
					labelTab.setSelected(true);
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		contentView.findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls this class's own setVisibility, so the adapter's onHide and
				// onListLabelHidden run before onListLabelBack below.
				try{
					setVisibility(View.INVISIBLE);
				}catch (Exception e){
					Map<String,String> map=new HashMap<String, String>();
					map.put("Text_SetVisible","Text_SetVisible");
				}
				try{
					showTextStickerView.setSurfaceVisibility(View.VISIBLE);
				}catch (Exception e){
					Map<String,String> map=new HashMap<String, String>();
					map.put("showTextStickerSurfaceView","showTextStickerSurfaceView");
				}

				if (instaTextView != null) {
					instaTextView.onListLabelBack();
				}
			}
		});

		newYearTab = contentView.findViewById(R.id.btn_label_new_year);
		// Each tab clears all three and then selects itself, so exactly one tab is selected;
		// setCurrentItem then fires onPageSelected when the page actually changes, which repeats
		// the same selection.
		newYearTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearTabSelection();
				newYearTab.setSelected(true);
				if (viewPager != null) {
					viewPager.setCurrentItem(0);
				}
			}
		});
		loveTab = contentView.findViewById(R.id.btn_label_love);
		loveTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearTabSelection();
				loveTab.setSelected(true);
				if (viewPager != null) {
					viewPager.setCurrentItem(1);
				}
			}
		});
		labelTab = contentView.findViewById(R.id.btn_label_label);
		labelTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearTabSelection();
				labelTab.setSelected(true);
				if (viewPager != null) {
					viewPager.setCurrentItem(2);
				}
			}
		});
		// The first tab starts selected to match the pager's initial page 0.
		newYearTab.setSelected(true);
		
		addView(contentView);
	}
	
	/**
	 * Needs contentView, which is assigned only in initView, so this must run after initView. The
	 * text button reuses the back button's click to hide this view and restore the sticker
	 * surface, then asks the owner to add a new text.
	 */
	private void setupViews() {
		contentView.findViewById(R.id.btn_label_text).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (contentView != null) {
					View back = contentView.findViewById(R.id.button_back);
					if (back != null) {
						back.performClick();

						if (instaTextView != null) {
							instaTextView.addText();
						}
					}
				}
			}
		});
		RelativeLayout contentLayout = (RelativeLayout) contentView.findViewById(R.id.content_layout);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
		// Content height follows screen width; for example, a width of 1080 gives 1080 / 2.3 =
		// 469.56, which is truncated to 469.
		layoutParams.height = (int) ((ScreenUtils.getScreenWidth(getContext()) / 2.3));
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (labelPagerAdapter != null) {
			if (visibility == View.VISIBLE) {
				labelPagerAdapter.onShow();
			} else if (visibility == View.INVISIBLE) {
				labelPagerAdapter.onHide();
			}
		}

		if (instaTextView != null && visibility == View.INVISIBLE) {
			instaTextView.onListLabelHidden();
		}
	}

	private void clearTabSelection() {
		newYearTab.setSelected(false);
		loveTab.setSelected(false);
		labelTab.setSelected(false);
	}

	@Override
	public void onLabelSelected(final TextDrawer textDrawer) {

		if (editLabelView != null && textDrawer != null) {
			showTextStickerView.setSurfaceVisibility(View.INVISIBLE);
			setVisibility(View.INVISIBLE);

			editLabelView.startEdit(textDrawer);
		}
	}

	@Override
	public MWEditLabelView getEditLabelView() {
		return editLabelView;
	}

	@Override
	public void setEditLabelView(MWEditLabelView editLabelView) {
		this.editLabelView = editLabelView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return true;
	}

	@Override
	public MWInstaTextView getInstaTextView() {
		return instaTextView;
	}

	@Override
	public void setInstaTextView(MWInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}

	@Override
	public MWShowTextStickerView getShowTextStickerView() {
		return showTextStickerView;
	}

	@Override
	public void setShowTextStickerView(MWShowTextStickerView showTextStickerView) {
		this.showTextStickerView = showTextStickerView;
	}
}

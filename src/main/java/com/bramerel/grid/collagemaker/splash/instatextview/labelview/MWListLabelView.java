/*
 * Hosts a label-picking pane that pages through three label categories with a ViewPager backed by
 * LabelPagerAdapter and keeps three category buttons in step with the current page. Tapping a
 * button clears all button highlights, highlights that button and moves the pager, and swiping the
 * pager highlights the matching button through onPageSelected. A label passed to onLabelSelected
 * is forwarded to the registered OnListChangedListener, which also receives back-button taps.
 * Changes to VISIBLE and INVISIBLE are relayed to the adapter as onShow and onHide. The edit, text
 * and sticker views are only stored and returned by their accessors.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.labelview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.label.R;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.LabelPagerAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWShowTextStickerView;

/**
 * Label pane with label categories.
 */
public class MWListLabelView extends FrameLayout {

  /**
   * Built with this view passed to its constructor.
   */
  private LabelPagerAdapter adapter;
  private ViewPager viewPager;

  private View btnNewYear;
  private View btnLove;
  private View btnLabel;
  protected OnListChangedListener listener;
  protected View contentView;
  protected MWInstaTextView instaTextView;
  protected MWEditLabelView editLabelView;
  protected MWShowTextStickerView showTextStickerView;

  public MWListLabelView(Context context) {

    super(context);

    initView();

  }

  public MWListLabelView(Context context, AttributeSet attrs) {

    super(context, attrs);

    initView();

  }

  public void initView() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.sl_mw_list_label_view, this, true);
    viewPager = (ViewPager) findViewById(R.id.label_view_pager);
    adapter = new LabelPagerAdapter(MWListLabelView.this);
    viewPager.setAdapter(adapter);
    // The button fields are assigned further down, and this listener reads them only when a page
    // is later selected.
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public void onPageScrolled(int i, float v, int i2) {
      }

      // Pages 0, 1 and 2 map to the new-year, love and label buttons, and any other index leaves
      // every button unhighlighted.
      public void onPageSelected(int page) {
        clearSelection();
        switch (page) {
          case 0:
            btnNewYear.setSelected(true);
            break;
          case 1:
            btnLove.setSelected(true);
            break;
          case 2:
            btnLabel.setSelected(true);
            break;
          default:
            break;
        }
      }

      public void onPageScrollStateChanged(int i) {
      }
    });
    findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onBack();
        }
      }
    });

    // new year
    btnNewYear = findViewById(R.id.btn_label_new_year);
    btnNewYear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The highlight is set here as well as in onPageSelected, so the button still lights up
        // when the pager is already on that page and reports no new selection.
        clearSelection();
        btnNewYear.setSelected(true);
        if (viewPager != null) viewPager.setCurrentItem(0);
      }
    });
    // label_love
    btnLove = findViewById(R.id.btn_label_love);
    btnLove.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearSelection();
        btnLove.setSelected(true);
        if (viewPager != null) viewPager.setCurrentItem(1);
      }
    });

    // label label
    btnLabel = findViewById(R.id.btn_label_label);
    btnLabel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearSelection();
        btnLabel.setSelected(true);
        if (viewPager != null) viewPager.setCurrentItem(2);
      }
    });

    // The first category starts highlighted, matching the pager's initial page 0.
    btnNewYear.setSelected(true);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);

    if (adapter != null) {
      // GONE triggers neither onShow nor onHide, only VISIBLE and INVISIBLE do.
      if (visibility == View.VISIBLE) {
        adapter.onShow();
      } else if (visibility == View.INVISIBLE) {
        adapter.onHide();
      }
    }
  }

  /**
   * Called before every new highlight so that only one category button stays selected.
   */
  private void clearSelection() {
    btnNewYear.setSelected(false);
    btnLove.setSelected(false);
    btnLabel.setSelected(false);
  }

  /** A preset label was tapped. */
  public void onLabelSelected(TextDrawer text) {
    notifyItemSelected(text);
  }

  public MWEditLabelView getEditLabelView() {
    return editLabelView;
  }

  public void setEditLabelView(MWEditLabelView editLabelView) {
    this.editLabelView = editLabelView;
  }

  public MWInstaTextView getInstaTextView() {
    return instaTextView;
  }

  public void setInstaTextView(MWInstaTextView instaTextView) {
    this.instaTextView = instaTextView;
  }

  public MWShowTextStickerView getShowTextStickerView() {
    return showTextStickerView;
  }

  public void setShowTextStickerView(MWShowTextStickerView showTextStickerView) {
    this.showTextStickerView = showTextStickerView;
  }

  /**
   * Does nothing when no listener has been registered.
   */
  public void notifyItemSelected(TextDrawer text) {
    if (listener != null) {
      listener.onItemSelected(text);
    }
  }

  /**
   * Always reports the touch as handled, so touches on the pane are not passed to views underneath
   * it.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    return true;
  }

  public void setListChangedListener(OnListChangedListener listener) {
    this.listener = listener;
  }

  public interface OnListChangedListener {
    void onItemSelected(TextDrawer text);

    void onBack();
  }
}

/*
 * Toolbar page with buttons for whole-template edits: filter, two mirror buttons and two rotate
 * buttons. onClick sends each button to the template view, or for filter opens a
 * PlusPhotoEditFilterBarView attached inside this page. isShown and dismiss take that nested bar
 * into account, so it is reported and released along with this page.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.photoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter.PlusPhotoEditFilterBarView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;

/**
 * 整体编辑
 **/
public class PlusTemplateViewEditBar2 extends PlusSubToolbarBase implements View.OnClickListener {
  private PlusPhotoEditFilterBarView filterBar;

  public PlusTemplateViewEditBar2(Context context) {
    super(context);
  }

  public PlusTemplateViewEditBar2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void fillContent(ViewGroup content) {
    // Inflated against content so its layout params fit that container, but attached by addView
    // below.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.sl_collage_view_template_photoedit_plus, content, false);

    view.findViewById(R.id.edit_filter).setOnClickListener(this);
    view.findViewById(R.id.edit_mirror_h).setOnClickListener(this);
    view.findViewById(R.id.edit_mirror_v).setOnClickListener(this);
    view.findViewById(R.id.edit_turn_left).setOnClickListener(this);
    view.findViewById(R.id.edit_turn_right).setOnClickListener(this);
    content.addView(view);
  }

  @Override
  public void onClick(View view) {
    // Clicks do nothing until a template view has been set.
    if (templateView != null) {
      if (view.getId() == R.id.edit_filter) {
        filterBar = new PlusPhotoEditFilterBarView(getContext())
            .setTemplateView(templateView)
            .attachTo((ViewGroup) findViewById(R.id.ly_filter_bar));
      } else if (view.getId() == R.id.edit_mirror_h) {
        // The two mirror buttons differ only in the angle passed to flip.
        templateView.flip(-180.0F);
      } else if (view.getId() == R.id.edit_mirror_v) {
        templateView.flip(0.0F);
      } else if (view.getId() == R.id.edit_turn_left) {
        // Turn left rotates by -90 degrees and turn right by 90.
        templateView.rotate(-90.0F);
      } else if (view.getId() == R.id.edit_turn_right) {
        templateView.rotate(90.0F);
      }
    }
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public boolean isShown() {
    // Counts as shown while the nested filter bar is visible, even if the base view is not.
    if (filterBar != null && filterBar.isShown()) return true;
    return super.isShown();
  }

  @Override
  public void dismiss() {
    // The filter bar is released and cleared before this page itself is dismissed.
    if (filterBar != null) {
      filterBar.release();
      filterBar = null;
    }
    super.dismiss();
  }
}

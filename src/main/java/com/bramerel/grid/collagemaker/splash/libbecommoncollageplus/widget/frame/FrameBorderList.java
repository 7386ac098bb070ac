/*
 * Builds the fixed list of collage borders offered by the frame bar, read from asset paths. The
 * constructor fills the list once, and getCount and getItem expose it by index. That index is the
 * frame index the bar stores, so entry order matters. Entry 0 is a plain ori entry with only an
 * icon; entries 1 to 14 are nine-piece borders from folders sl_border1 to sl_border14.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.frame;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class FrameBorderList implements ResourceProvider {

  /**
   * Index 0 is ori and index N holds sl_borderN, 15 entries in all.
   */
  private List<FrameResource> borders;
  private Context context;

  public FrameBorderList(Context context) {
    this.context = context;
    borders = new ArrayList<FrameResource>();
    populateBorders();
  }

  @Override
  public int getCount() {
    return borders.size();
  }

  @Override
  public ResourceItem2 getItem(int index) {
    // Out-of-range indices throw from the list.
    return borders.get(index);
  }

  protected void populateBorders() {
    // All eight edge and corner paths are null, and this ten-argument overload leaves enabled
    // unset.
    FrameResource border = createBorder("ori", "sl_border/sl_border00/icon.png", null, null, null, null, null, null, null, null);
    borders.add(border);

    // With i from 1 to 14, i = 3 gives name sl_border3, left edge sl_border/sl_border3/l.png and
    // top-left corner sl_border/sl_border3/l-t.png.
    int count = 14;
    for (int i = 1; i <= count; i++) {
      String repertory = "sl_border" + String.valueOf(i);
      String name = repertory;
      String iconfile = "sl_border/" + repertory + "/icon.png";
      String leftfile = "sl_border/" + repertory + "/l.png";
      String rightfile = "sl_border/" + repertory + "/r.png";
      String topfile = "sl_border/" + repertory + "/t.png";
      String bottomfile = "sl_border/" + repertory + "/b.png";
      String topleftfile = "sl_border/" + repertory + "/l-t.png";
      String bottomleftfile = "sl_border/" + repertory + "/l-b.png";
      String toprightfile = "sl_border/" + repertory + "/r-t.png";
      String bottomrightfile = "sl_border/" + repertory + "/r-b.png";
      // Uses the overload that also sets enabled to true.
      border = createBorder(name, iconfile, leftfile, rightfile, topfile, bottomfile, topleftfile,
          bottomleftfile, toprightfile, bottomrightfile,true);
      // Borders 1, 2, 4, 5 and 6 get a margin of 50; the rest are not given one here.
      if (i == 1 || i == 2 || i == 4 || i == 5 || i == 6) {
        border.setMargin(50);
      }
      borders.add(border);
    }
  }

  /**
   * Fills a FrameResource with its icon asset, four edge and four corner image paths and the
   * nine-piece layout type; enabled is not touched.
   */
  protected FrameResource createBorder(String name, String iconFileName,
                                       String leftFileName,
                                       String rightFileName,
                                       String topFileName,
                                       String bottomFileName,
                                       String topLeftFileName,
                                       String bottomLeftFileName,
                                       String topRightFileName,
                                       String bottomRightFileName) {
    FrameResource border = new FrameResource(context);
    border.setContext(context);
    border.setName(name);
    border.setIconType(ResourceItem2.IconType.ASSERT);
    border.setIconFileName(iconFileName);
    border.setLeftEdgePath(leftFileName);
    border.setRightEdgePath(rightFileName);
    border.setTopEdgePath(topFileName);
    border.setBottomEdgePath(bottomFileName);
    border.setTopLeftPath(topLeftFileName);
    border.setBottomLeftPath(bottomLeftFileName);
    border.setTopRightPath(topRightFileName);
    border.setBottomRightPath(bottomRightFileName);
    border.setLayoutType(FrameResource.LayoutType.NINE);
    return border;
   }
  /**
   * Same as the ten-argument overload, but also sets enabled from isNeedRes.
   */
  protected FrameResource createBorder(String name, String iconFileName,
                                       String leftFileName,
                                       String rightFileName,
                                       String topFileName,
                                       String bottomFileName,
                                       String topLeftFileName,
                                       String bottomLeftFileName,
                                       String topRightFileName,
                                       String bottomRightFileName,
                                       boolean isNeedRes) {
    FrameResource border = new FrameResource(context);
    border.setContext(context);
    border.setName(name);
    border.setIconType(ResourceItem2.IconType.ASSERT);
    border.setIconFileName(iconFileName);
    border.setLeftEdgePath(leftFileName);
    border.setRightEdgePath(rightFileName);
    border.setTopEdgePath(topFileName);
    border.setBottomEdgePath(bottomFileName);
    border.setTopLeftPath(topLeftFileName);
    border.setBottomLeftPath(bottomLeftFileName);
    border.setTopRightPath(topRightFileName);
    border.setBottomRightPath(bottomRightFileName);
    border.setLayoutType(FrameResource.LayoutType.NINE);
    border.setEnabled(isNeedRes);
    return border;
   }
}

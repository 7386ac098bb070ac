/*
 * Builds the looping page indicator from an attribute set that gives it blue fill, green page, red
 * stroke, a 2 px stroke and a 10 px radius. It attaches the indicator to a ViewPager whose adapter
 * has five pages, lays it out at 200x30 and draws it into a bitmap. Sampled pixels must show three
 * dots, the first one filled as the current page and a stroke ring around the dots.
 */
package com.bramerel.grid.collagemaker.splash.viewpagerindicator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.photocollage.widget.InfiniteCirclePagerIndicatorPlus;
import com.itcm.collageframe.stylesnappic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StCirclePageIndicatorTest {

    @Test
    public void loopingIndicatorReadsTheStyleableColoursByIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The colours are ARGB hex: fill blue, page green, stroke red.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vpiFillColor, "#ff0000ff")
                .addAttribute(R.attr.vpiPageColor, "#ff00ff00")
                .addAttribute(R.attr.vpiStrokeColor, "#ffff0000")
                .addAttribute(R.attr.vpiStrokeWidth, "2px")
                .addAttribute(R.attr.vpiRadius, "10px")
                .build();
        InfiniteCirclePagerIndicatorPlus indicator = new InfiniteCirclePagerIndicatorPlus(activity, attrs);

        // a looping banner: 3 pages plus the 2 extra wrap-around pages
        ViewPager pager = new ViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's view is also its key object, so a view matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(activity);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setViewPager(pager);
        // Exact measure specs fix the size at 200x30, so the dot positions are the same on every
        // run.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 200, 30);
        Bitmap bitmap = Bitmap.createBitmap(200, 30, Bitmap.Config.ARGB_8888);
        // Drawing into a bitmap lets the test read the pixels back.
        indicator.draw(new Canvas(bitmap));

        // three dots 30 px apart centred at x = 65, 95, 125; the first is the current page
        assertEquals(Color.BLUE, bitmap.getPixel(65, 11));
        assertEquals(Color.GREEN, bitmap.getPixel(95, 11));
        assertEquals(Color.GREEN, bitmap.getPixel(125, 11));
        // x = 134 is 9 px right of the last dot's centre, inside the 2 px stroke that sits on its
        // 10 px edge.
        assertEquals(Color.RED, bitmap.getPixel(134, 11));
        // x = 155 lies past the last dot, where nothing is drawn and the pixel stays fully
        // transparent.
        assertEquals(0, bitmap.getPixel(155, 11));
    }
}

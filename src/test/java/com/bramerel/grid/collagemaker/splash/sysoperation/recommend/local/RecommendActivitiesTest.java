/*
 * Starts the two recommendation list activities with bar colours in the intent and checks that
 * each list opens empty, that the colours reach the top bar, and that the home button finishes the
 * activity.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.recommend.local;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysoperation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivitiesTest {

    @Test
    public void localListOpensWithTheLoadersItemsAndBackCloses() {
        // Colours travel as decimal strings of the packed int, e.g. Color.RED is 0xFFFF0000, sent
        // as "-65536", so the activity must parse a signed value.
        Intent intent = new Intent().putExtra("topcolor", String.valueOf(Color.RED)).putExtra("isRecInstaSquare", false);
        MWLocalRecommendActivity activity = Robolectric.buildActivity(MWLocalRecommendActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.recommendListView);
        // the local loader lists nothing, so the list is empty
        assertEquals(0, list.getAdapter().getCount());
        // The bar's background must be a ColorDrawable, or the cast fails.
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.top_rec).getBackground()).getColor());
        activity.findViewById(R.id.top_home).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardListTakesTheBarColoursAndOpensEmpty() {
        // Both the bar colour and the title's text colour arrive here, again as strings;
        // isRecInstaSquare is not sent.
        Intent intent = new Intent().putExtra("topcolor", String.valueOf(Color.BLUE))
                .putExtra("textcolor", String.valueOf(Color.YELLOW));
        MWCardRecommendActivity activity = Robolectric.buildActivity(MWCardRecommendActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.recommendListView);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(Color.BLUE, ((ColorDrawable) activity.findViewById(R.id.top_relative_temp).getBackground()).getColor());
        assertEquals(Color.YELLOW, ((TextView) activity.findViewById(R.id.top_title_id)).getCurrentTextColor());
        activity.findViewById(R.id.top_home).performClick();
        assertTrue(activity.isFinishing());
    }
}

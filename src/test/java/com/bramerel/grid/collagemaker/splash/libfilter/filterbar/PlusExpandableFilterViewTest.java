/*
 * Tests the expandable filter bar in a bare activity. Tapping a group header opens that group's
 * horizontal filter list. A tap on a filter reports the FilterItem and its group through the
 * listener. The like button flags the filter, and favourites are then seen by a bar created
 * afterwards in a new activity. Group 0 acts as the favourites list, where a no-filter entry comes
 * ahead of the liked filters. The second test checks that liking a filter again removes only that
 * one from the favourites.
 */
package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libfilter.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.teldaria.lib.filter.gpu.GPUFilterType;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlusExpandableFilterViewTest {

    /**
     * Every listener callback appends here in order, so index 0 is the first filter chosen in a
     * test.
     */
    private final List<FilterItem> chosen = new ArrayList<>();
    private final List<Integer> chosenGroups = new ArrayList<>();

    private PlusExpandableFilterView startBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlusExpandableFilterView bar = new PlusExpandableFilterView(activity);
        activity.setContentView(bar);
        // Of the listener's four arguments, only the resource and the group are recorded.
        bar.setOnExpandableFilterViewListener((res, index, group, liked) -> {
            chosen.add((FilterItem) res);
            chosenGroups.add(group);
        });
        return bar;
    }

    /**
     * GROUPS and LISTS are parallel arrays: index g pairs a group's header with its filter list.
     */
    private static final int[] GROUPS = {R.id.filtergroup0, R.id.filtergroup1, R.id.filtergroup2, R.id.filtergroup3,
            R.id.filtergroup4, R.id.filtergroup5, R.id.filtergroup6, R.id.filtergroup7};
    private static final int[] LISTS = {R.id.hrzlvFilter0, R.id.hrzlvFilter1, R.id.hrzlvFilter2, R.id.hrzlvFilter3,
            R.id.hrzlvFilter4, R.id.hrzlvFilter5, R.id.hrzlvFilter6, R.id.hrzlvFilter7};

    /** Taps the group's header and returns its filter list. */
    private MWWBHorizontalListView open(PlusExpandableFilterView bar, int group) {
        ((PlusExpandableLayout) bar.findViewById(GROUPS[group])).getHeaderLayout().performClick();
        return (MWWBHorizontalListView) bar.findViewById(LISTS[group]);
    }

    private void tap(MWWBHorizontalListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, 0);
    }

    @Test
    public void listsGroupsReportsTheChosenFilterAndKeepsFavouritesAcrossARestart() {
        PlusExpandableFilterView bar = startBar();
        int[] counts = {1, 6, 6, 6, 6, 6, 12, 16};
        // Groups 7 down to 2 are opened first and group 1 last, so the list tapped next is the one
        // opened most recently.
        for (int g = 7; g >= 2; g--) {
            assertEquals("group " + g, counts[g], open(bar, g).getAdapter().getCount());
        }
        assertEquals(counts[0], open(bar, 0).getAdapter().getCount());
        MWWBHorizontalListView autumn = open(bar, 1);
        assertEquals(counts[1], autumn.getAdapter().getCount());
        // Position 2 in group 1 is expected to be AUTUMN_03, reported with group 1.
        tap(autumn, 2);
        assertEquals(GPUFilterType.AUTUMN_03, chosen.get(0).getFilterType());
        assertEquals(1, (int) chosenGroups.get(0));
        assertEquals(View.VISIBLE, bar.findViewById(R.id.btn_filter_like).getVisibility());

        bar.findViewById(R.id.btn_filter_like).performClick();
        // The FilterItem the callback handed over now reports the like icon, so liking changes
        // that same item.
        assertTrue(chosen.get(0).getIsShowLikeIcon());

        // A new activity and bar; the favourites shown below come from what the like stored, not
        // from the first bar.
        PlusExpandableFilterView restarted = startBar();
        ListAdapter favourites = open(restarted, 0).getAdapter();
        // One liked filter gives a count of 2, because slot 0 holds the no-filter entry.
        assertEquals(2, favourites.getCount());
        FilterItem favourite = (FilterItem) favourites.getItem(1);
        assertEquals(GPUFilterType.AUTUMN_03, favourite.getFilterType());
        assertTrue(favourite.getIsShowLikeIcon());
        ListAdapter autumnAgain = open(restarted, 1).getAdapter();
        // Only the liked position is flagged; its neighbour at position 3 is not.
        assertTrue(((FilterItem) autumnAgain.getItem(2)).getIsShowLikeIcon());
        assertFalse(((FilterItem) autumnAgain.getItem(3)).getIsShowLikeIcon());
    }

    @Test
    public void unlikingRemovesOnlyThatFavourite() {
        PlusExpandableFilterView bar = startBar();
        MWWBHorizontalListView summer = open(bar, 3);
        tap(summer, 0);
        bar.findViewById(R.id.btn_filter_like).performClick();
        tap(summer, 4);
        bar.findViewById(R.id.btn_filter_like).performClick();
        tap(summer, 0);
        // A second like on position 0 undoes the first, leaving only position 4 (SUMMER_05) among
        // the favourites.
        bar.findViewById(R.id.btn_filter_like).performClick();

        ListAdapter favourites = open(startBar(), 0).getAdapter();
        assertEquals(2, favourites.getCount());
        assertEquals(GPUFilterType.NOFILTER, ((FilterItem) favourites.getItem(0)).getFilterType());
        assertEquals(GPUFilterType.SUMMER_05, ((FilterItem) favourites.getItem(1)).getFilterType());
    }
}

/*
 * Holds one lazily created, process-wide record of the last selected blur index and a tap counter.
 * Both values start at -1, meaning nothing is selected.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

public class BackgroundSelection {
    private static BackgroundSelection instance;
    private int selectedIndex = -1;
    private int clickCount = -1;

    private BackgroundSelection() {
    }

    /**
     * The method is synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized BackgroundSelection getInstance() {
        if (instance == null) {
            instance = new BackgroundSelection();
        }
        return instance;
    }

    // repeated taps on the same item cycle the count from 1 to 4
    public void select(int index) {
        // For example, starting from -1, select(2) gives a count of 1. Further select(2) calls
        // give 2, 3 and 4, and the fifth call wraps back to 1. Selecting a different index
        // restarts the count at 1.
        if (selectedIndex != index) {
            clickCount = 1;
        } else {
            clickCount++;
            if (clickCount > 4) {
                clickCount = 1;
            }
        }
        selectedIndex = index;
    }

    public void setClickCount(int count) {
        this.clickCount = count;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getClickCount() {
        return clickCount;
    }
}

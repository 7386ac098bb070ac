package com.bramerel.grid.collagemaker.splash.instatextview.resource;

/**
 * Stand-in for the analytics client (outside code): records nothing.
 */
public class StatsLogger {
    private static final StatsLogger INSTANCE = new StatsLogger();

    public static StatsLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Gets the text length and the picked emoji position, and records nothing.
     */
    public void addEmoji(int textLength, int position) {
    }
}

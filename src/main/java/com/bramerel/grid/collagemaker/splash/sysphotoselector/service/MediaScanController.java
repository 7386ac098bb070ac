package com.bramerel.grid.collagemaker.splash.sysphotoselector.service;

/**
 * Counts the screens that are showing the media store: each start is matched by a stop, and the
 * count never goes below zero. Scanning is wanted while the count is above zero.
 */
public class MediaScanController {

    private static int activeCount = 0;

    public static synchronized void start() {
        activeCount++;
    }

    public static synchronized void stop() {
        // Keeps an extra stop, such as one from a screen that never called start, from driving the
        // count negative.
        if (activeCount > 0) {
            activeCount--;
        }
    }
}

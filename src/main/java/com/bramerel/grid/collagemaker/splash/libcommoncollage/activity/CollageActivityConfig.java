package com.bramerel.grid.collagemaker.splash.libcommoncollage.activity;

/**
 * Settings of the grid collage editors: the output size of the finished collage, and whether the
 * device is short of memory (photos are then decoded smaller).
 */
public class CollageActivityConfig {
    /**
     * Static and mutable, so a change applies to every editor that reads it afterwards.
     */
    public static int SIZE = 960;
    public static boolean lowMemory = false;
}

package com.bramerel.grid.collagemaker.splash.sysutillib.lib.block;

/**
 * Packages left out of the app recommendations. The list is empty.
 */
public class PackageBlockList {
}

package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus;

/**
 * The bundled background image groups (assets sl_square_bg/bg1..bg7) and the size photos are
 * decoded at for a grid collage.
 */
public class BackgroundAssets {
    /** Number of images in each bundled group bg1..bg7 (bg_icon_N.png + bg_main_N.jpg). */
    public static int[] defaultImages = {2, 2, 2, 2, 2, 2, 2};
    /** The same counts under the name the square editor uses. */
    public static int[] imagePaths = defaultImages;

    /**
     * Longest side each photo is decoded at: the more photos, the smaller; ten or more use 612.
     * Same table as the template activity's sizeForCount, so baseSize does not change it.
     */
    public static int getLoadSize(int baseSize, int photoCount) {
        int size;
        // Counts of 0 or below also fall to the default 612, which is more than the sizes for 4 to
        // 9 photos.
        switch (photoCount) {
            case 1:
                size = 960;
                break;
            case 2:
                size = 800;
                break;
            case 3:
                size = 700;
                break;
            case 4:
                size = 600;
                break;
            case 5:
                size = 520;
                break;
            case 6:
                size = 460;
                break;
            case 7:
                size = 450;
                break;
            case 8:
                size = 430;
                break;
            case 9:
                size = 400;
                break;
            default:
                size = 612;
                break;
        }
        return size;
    }
}

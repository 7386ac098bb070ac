package com.bramerel.grid.collagemaker.splash.sysbackground.color;

/**
 * The fixed colour list of the colour galleries. Text views remember a colour by its index here
 * (29 is the default stroke colour, black; 33 the default text colour, white).
 */
public class ColorPalette {
    /**
     * Indices are stored by text views, so inserting or reordering entries changes saved colours.
     * Index 29 must stay black and 33 white.
     */
    private static final int[] COLORS = {
            0xFFFFCDD2, 0xFFEF9A9A, 0xFFE57373, 0xFFF44336, 0xFFD32F2F, 0xFFB71C1C,
            0xFFFFCC80, 0xFFFF9800, 0xFFE65100,
            0xFFFFF59D, 0xFFFFEB3B, 0xFFF9A825,
            0xFFC5E1A5, 0xFF8BC34A, 0xFF33691E,
            0xFF80CBC4, 0xFF009688, 0xFF004D40,
            0xFF81D4FA, 0xFF03A9F4, 0xFF01579B,
            0xFF9FA8DA, 0xFF3F51B5, 0xFF1A237E,
            0xFFCE93D8, 0xFF9C27B0, 0xFF4A148C,
            0xFF795548, 0xFF5D4037,
            0xFF000000, 0xFF424242, 0xFF9E9E9E, 0xFFE0E0E0, 0xFFFFFFFF,
            0xFFF8BBD0, 0xFFE91E63
    };

    /**
     * 36 entries, indices 0 to 35.
     */
    public static int colorCount = COLORS.length;

    /**
     * There is no range check: an index outside 0..colorCount-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getColor(int index) {
        return COLORS[index];
    }
}

/*
 * Builds the font list the text editors pick from: one entry with a null path for the system
 * default, then one asset-backed entry per bundled file, in array order. A TextDrawer keeps an
 * entry's list position as its typeface index. Callers look fonts up by that index through
 * getFontResource, which returns null outside the list.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.font;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The font list of the text editors: the system default, then the fonts bundled in
 * assets/sl_fonts. The index in this list is the typeface index kept by a TextDrawer.
 */
public class FontListLoader {
    /**
     * Order matters: entry i of this array lands at list position i + 1, because position 0 is the
     * default.
     */
    private static final String[] FONT_FILES = {
            "sl_font_sans.ttf", "sl_font_sans_bold.ttf", "sl_font_sans_light.ttf",
            "sl_font_sans_oblique.ttf", "sl_font_sans_condensed.ttf", "sl_font_serif.ttf",
            "sl_font_serif_bold.ttf", "sl_font_serif_italic.ttf", "sl_font_serif_bold_italic.ttf",
            "sl_font_serif_condensed.ttf", "sl_font_serif_condensed_italic.ttf", "sl_font_mono.ttf",
            "sl_font_mono_bold.ttf", "sl_font_mono_oblique.ttf", "sl_font_mono_bold_oblique.ttf"
    };

    private final List<FontResource> fontResources = new ArrayList<FontResource>();

    public FontListLoader(Context context) {
        load(context);
    }

    public void load(Context context) {
        // Clearing first makes a second load rebuild the list rather than append to it; afterwards
        // the list holds FONT_FILES.length + 1 entries, 16 here.
        fontResources.clear();
        fontResources.add(create(context, "Default", null));
        for (String file : FONT_FILES) {
            // The display name drops the last four characters, the .ttf suffix, so
            // "sl_font_mono.ttf" becomes "sl_font_mono".
            fontResources.add(create(context, file.substring(0, file.length() - 4), "sl_fonts/" + file));
        }
    }

    private static FontResource create(Context context, String name, String path) {
        FontResource res = new FontResource();
        res.setContext(context);
        res.setName(name);
        res.setFontName(name);
        res.setFontPath(path);
        res.setFontType(ResourceItem2.IconType.ASSERT);
        res.setIconType(ResourceItem2.IconType.ASSERT);
        return res;
    }

    public List<FontResource> getFontResources() {
        return fontResources;
    }

    public FontResource getFontResource(int index) {
        return index >= 0 && index < fontResources.size() ? fontResources.get(index) : null;
    }

    public int getCount() {
        return fontResources.size();
    }
}

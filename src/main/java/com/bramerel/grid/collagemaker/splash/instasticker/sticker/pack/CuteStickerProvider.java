/*
 * Defines the cute sticker pack: loadItems appends twenty asset-backed items in a fixed order, so
 * an item's list position equals the number in its name. For example, getItem(0) returns
 * cute_0000. Names are zero-based with four digits, but their icon and image files are numbered
 * from one.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack;

public class CuteStickerProvider extends BaseStickerProvider{

    @Override
    public void loadItems(){
        // Each add raises getCount by one. The icon comes from the pack's icons subfolder and the
        // full image from the pack folder itself, both with the same number.
        items.add( createItem( getContext(), "cute_0000", "cute/icons/icon_1.png", "cute/1.png" ) );
        items.add( createItem( getContext(), "cute_0001", "cute/icons/icon_2.png", "cute/2.png" ) );
        items.add( createItem( getContext(), "cute_0002", "cute/icons/icon_3.png", "cute/3.png" ) );
        items.add( createItem( getContext(), "cute_0003", "cute/icons/icon_4.png", "cute/4.png" ) );
        items.add( createItem( getContext(), "cute_0004", "cute/icons/icon_5.png", "cute/5.png" ) );
        items.add( createItem( getContext(), "cute_0005", "cute/icons/icon_6.png", "cute/6.png" ) );
        items.add( createItem( getContext(), "cute_0006", "cute/icons/icon_7.png", "cute/7.png" ) );
        items.add( createItem( getContext(), "cute_0007", "cute/icons/icon_8.png", "cute/8.png" ) );
        items.add( createItem( getContext(), "cute_0008", "cute/icons/icon_9.png", "cute/9.png" ) );

        // Worked offset: cute_0009 sits at index 9 and reads cute/icons/icon_10.png and
        // cute/10.png. The file number is always the name number plus one, so a new sticker must
        // advance both numbers together.
        items.add( createItem( getContext(), "cute_0009", "cute/icons/icon_10.png", "cute/10.png" ) );
        items.add( createItem( getContext(), "cute_0010", "cute/icons/icon_11.png", "cute/11.png" ) );
        items.add( createItem( getContext(), "cute_0011", "cute/icons/icon_12.png", "cute/12.png" ) );
        items.add( createItem( getContext(), "cute_0012", "cute/icons/icon_13.png", "cute/13.png" ) );
        items.add( createItem( getContext(), "cute_0013", "cute/icons/icon_14.png", "cute/14.png" ) );
        items.add( createItem( getContext(), "cute_0014", "cute/icons/icon_15.png", "cute/15.png" ) );
        items.add( createItem( getContext(), "cute_0015", "cute/icons/icon_16.png", "cute/16.png" ) );
        items.add( createItem( getContext(), "cute_0016", "cute/icons/icon_17.png", "cute/17.png" ) );
        items.add( createItem( getContext(), "cute_0017", "cute/icons/icon_18.png", "cute/18.png" ) );
        items.add( createItem( getContext(), "cute_0018", "cute/icons/icon_19.png", "cute/19.png" ) );
        // This is the final entry, at index 19, so getCount() is 20 after a single load.
        items.add( createItem( getContext(), "cute_0019", "cute/icons/icon_20.png", "cute/20.png" ) );
    }

}

/*
 * Keeps an in-memory list of sticker items that subclasses fill in loadItems, and serves that list
 * by position and by name through the ResourceProvider interface. The caller sets the context
 * first and then calls loadItems. getCount, getItem and getResource then all read the same list.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStickerProvider implements ResourceProvider{

    Context context;
    /**
     * Only subclass loadItems calls add to this list, and nothing here clears it, so calling
     * loadItems twice appends a second copy of every entry.
     */
    List<ResourceItem> items = new ArrayList<>();

    @Override
    public ResourceItem2 getResource(int index) {
        return getItem(index);
    }

    public void setContext(Context context){
        this.context = context;
    }

    public Context getContext(){
        return this.context;
    }

    public abstract void loadItems();

    @Override
    public int getCount(){
        return items.size();
    }

    /**
     * The index must be in 0 to getCount()-1, otherwise the ArrayList throws
     * IndexOutOfBoundsException.
     */
    public ResourceItem getItem(int index){
        return items.get(index);
    }

    /**
     * Walks the list in insertion order and returns the first item whose name equals the argument
     * exactly, or null when no item matches. With duplicate names, the earliest entry wins.
     */
    public ResourceItem findByName(String name){
        for( int i=0; i<items.size(); i++ ){
            ResourceItem item = items.get(i);
            if( item.getName().compareTo( name ) ==0 ){
                return item;
            }
        }

        return null;
    }

    // Builds an item whose icon and image are both read from the assets folder
    protected ResourceItem createItem(Context context, String name,
                                   String iconFileName,
                                   String imageFileName){
        // The item receives the context stored by setContext, so setContext must run before
        // loadItems.
        ResourceItem item = new ResourceItem();
        item.setContext( this.context );
        item.setName( name );
        item.setIconFileName( iconFileName );
        item.setIconType( ResourceItem2.IconType.ASSERT);
        item.setImageFileName(imageFileName);
        item.setImageType( ResourceItem2.IconType.ASSERT);

        return item;
    }

}

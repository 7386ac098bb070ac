/*
 * Flattens effect categories into one list for the store's main page: one banner item first, then
 * for each category a title item followed by one NORMAL item per effect. Effects whose flag is "1"
 * are also collected into the banner's effects, and they still appear in their own category.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.manager;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述</b><br>
 * 列表项构建器
 */
public class ItemListBuilder {
    private Context context;
    private List<ListItem> items;
    public ItemListBuilder(Context c,List<EffectCategory> categories){
        this.context=c;
        items=new ArrayList<>();

        ListItem banner=new ListItem();
        banner.setType(ListItem.Type.VPBANNER);
        // The banner is added before it is filled; filling it later works because the list holds
        // the same object.
        items.add(banner);

        for(EffectCategory category:categories){
            ListItem subHead=new ListItem();
            subHead.setType(ListItem.Type.TITLE);
            subHead.setShowText(category.getTitle());
            items.add(subHead);

            List<EffectItem> subItems=category.getItems();
            for(int i = 0, len = subItems.size(); i < len; i++){
                EffectItem effect = subItems.get(i);
                // getFlag must not be null, or equals throws NullPointerException.
                if(effect.getFlag().equals("1")){
                    banner.getEffects().add(effect);
                }
                ListItem sub=new ListItem();
                sub.setType(ListItem.Type.NORMAL);
                sub.setEffect(effect);
                items.add(sub);
            }
        }
    }

    public List<ListItem> getItems(){
        return items;
    }
}

/*
 * Exposes a settable list of online materials through the ResourceProvider interface, so callers
 * read the count and items by index.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.cache;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;

import java.util.ArrayList;
import java.util.List;

public class MaterialProvider implements ResourceProvider {
    
    Context context;
    
    private List<OnlineMaterial> materials;
    
    public MaterialProvider(Context context) {
        this.context  = context;
        materials = new ArrayList<OnlineMaterial>();
    }
    
    @Override
    public int getCount() {
        return materials.size();
    }

    @Override
    public ResourceItem2 getItem(int i) {
        // An index at or past the end gives null instead of throwing; with two materials,
        // getItem(2) returns null.
        if (materials != null && materials.size() > i) {
            return materials.get(i);
        }
        return null;
    }
    
    /**
     * Keeps the caller's list reference, so later changes to that list show through getCount and
     * getItem.
     */
    public void setMaterials(List<OnlineMaterial> materials) {
        this.materials = materials;
    }

}

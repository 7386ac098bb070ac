package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the effect store list: the banner (several effects), a group title, or one effect.
 */
public class ListItem extends ResourceItem2 {

    /**
     * VPBANNER rows hold several effects, the others one.
     */
    public enum Type {
        VPBANNER, TITLE, NORMAL
    }

    private Type type;
    private final List<EffectItem> effects = new ArrayList<>();

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /**
     * The live list, shared with callers.
     */
    public List<EffectItem> getEffects() {
        return effects;
    }

    /**
     * Replaces any previous effects, leaving exactly one.
     */
    public void setEffect(EffectItem effect) {
        effects.clear();
        effects.add(effect);
    }
}

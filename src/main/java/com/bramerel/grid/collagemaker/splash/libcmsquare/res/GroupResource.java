package com.bramerel.grid.collagemaker.splash.libcmsquare.res;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A named, ordered, expandable group of resource items (a background, sticker or effect group).
 * The label holds the group's folder; the position is read from a preference file.
 */
public class GroupResource extends ResourceItem2 {

    public enum ResourceSource {
        ASSERT, ONLINE
    }

    private final List<ResourceItem2> children = new ArrayList<>();
    private ResourceSource source;
    private String label;
    private int position;
    private boolean selected;
    private int count;

    public GroupResource(Context context) {
        // parsePosition reads its preference file through this context.
        setContext(context);
    }

    public void addChild(ResourceItem2 child) {
        children.add(child);
    }

    public List<ResourceItem2> getChildren() {
        return children;
    }

    /**
     * The same live list as getChildren, so changes made through either are seen by the group.
     */
    public List<ResourceItem2> getItems() {
        return getChildren();
    }

    public ResourceSource getSource() {
        return source;
    }

    public void setSource(ResourceSource source) {
        this.source = source;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Reads this group's stored order (key = its name) from the preference file prefName; a
     * missing or unreadable value gives 0.
     */
    public void parsePosition(String prefName) {
        // The value is trimmed before parsing, so " 7 " reads as 7. A non-numeric value gives 0,
        // as a missing one does, so such groups sort together.
        String value = PreferenceUtils.getString(context, prefName, getName());
        try {
            position = value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            position = 0;
        }
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Holds one store group as parsed from the item list: its id, display and unique names, icon URL
 * and sort order, plus the OnlineContent items added to it. The parser creates one group per
 * distinct group_id, sets its fields once, and appends contents as it meets items carrying that
 * id.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model;

import java.util.ArrayList;
import java.util.List;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class OnlineGroup extends ResourceItem2 {
	private String groupId;
	private String groupName;
	private String uniqueGroupName;
	private int groupOrder;
	private String groupIconUriPath;
	private String groupIconFilePath;
	private IconType groupType;
	private int contentCount;
	private List<OnlineContent> contents;

	/**
	 * Stays 0 unless the parser read a group_order other than -1. The parser orders its returned
	 * groups by this value.
	 */
	public int getGroupOrder() {
		return groupOrder;
	}

	public void setGroupOrder(int groupOrder) {
		this.groupOrder = groupOrder;
	}

	public void setGroupId(String id) {
		groupId = id;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String name) {
		groupName = name;
	}

	public void setGroupIconUriPath(String path) {
		groupIconUriPath = path;
	}

	public String getUniqueGroupName() {
		return uniqueGroupName;
	}

	public void setUniqueGroupName(String uniqueGroupName) {
		this.uniqueGroupName = uniqueGroupName;
	}

	public void setGroupType(IconType iconType) {
		groupType = iconType;
	}

	/**
	 * Returns null until the first addContent call, so a group with no items has no list at all.
	 */
	public List<OnlineContent> getContents() {
		return contents;
	}

	public void addContent(OnlineContent content) {
		if (contents == null) {
			contents = new ArrayList<OnlineContent>();
		}
		contents.add(content);
	}

	@Override
	public String toString() {
		return "PlusWBMaterialGroupRes [groupID=" + groupId + ", groupName=" + groupName
				+ ", uniqueGroupName=" + uniqueGroupName + ", groupOrder=" + groupOrder
				+ ", groupIconUriPath=" + groupIconUriPath + ", groupIconFilePath="
				+ groupIconFilePath + ", groupType=" + groupType + ", contentCount=" + contentCount
				+ "]";
	}
}

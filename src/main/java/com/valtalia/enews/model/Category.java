/*
 * A named, collapsible group of bookmarks with a creation timestamp kept as a string. The
 * constructor starts the group with an empty mutable list. A Date passed in is turned into the
 * same zoned timestamp format that Bookmark uses.
 */
package com.valtalia.enews.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Category {

	private String mLabel;
	private String mCreateDate;
	/**
	 * getItems hands out this same list, so callers add or remove bookmarks on it directly.
	 * setItems replaces it by reference.
	 */
	private List<Bookmark> items;
	private boolean mCollapsed = false;

	public void setCreateDate(String pCreateDate) {
		this.mCreateDate = pCreateDate;
	}

	public void setCreateDate(Date pCreateDate) {
		this.mCreateDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(pCreateDate);
	}

	public Category(String pLabel) {
		this.mLabel = pLabel;
		items = new ArrayList<Bookmark>();
	}

	public String getCreateDate() {
		return mCreateDate;
	}

	public List<Bookmark> getItems() {
		return items;
	}

	public String getLabel() {
		return mLabel;
	}

	public boolean isCollapsed() {
		return mCollapsed;
	}

	public void setCollapsed(boolean pCollapsed) {
		this.mCollapsed = pCollapsed;
	}

	public void setItems(List<Bookmark> pItems) {
		this.items = pItems;
	}

	public void setLabel(String pLabel) {
		this.mLabel = pLabel;
	}

	/**
	 * Values are joined with no separators between the fields, so the result is meant for debug
	 * output only.
	 */
	public String toString() {
		String infos = "";
		infos += "mLabel=" + mLabel;
		infos += "mCreateDate=" + mCreateDate;
		infos += "mCollapsed=" + mCollapsed;
		infos += "items=" + items;
		return infos;
	}
}

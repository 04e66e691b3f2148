/*
 * Holds one saved bookmark as a serializable value object, with its type defaulting to PAGE. The
 * creation time is stored as one full timestamp string. A date-only form is worked out from it the
 * first time it is asked for, then cached. Both creation-time setters clear that cache, so the
 * date always follows the latest timestamp.
 */
package com.valtalia.enews.model;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Bookmark implements Serializable {

	public static final Type DEFAULT_BOOKMARK_TYPE = Type.PAGE;

	public enum Type {PAGE, ARTICLE}

	private int mVerticalIndex;
	/**
	 * Transient, so the bitmap is not written out on serialization and is null after an instance
	 * is read back.
	 */
	private transient Bitmap mImageBitmap;
	private String mIssueId;
	private String mOriginalImageName;
	private String mThumbnailImageName;
	private String mCreateDateAndTime;
	private String mContentRefId;
	private String mPubDate;
	private Type type;
	private String mCreateDate;
	/**
	 * Starts as an empty string, not null, so callers can show or compare the label without a null
	 * check.
	 */
	private String mBookmarkLabel = "";
	private String mIssueURL;

	/**
	 * Resetting the cached date makes the next getCreateDate call work it out again from this new
	 * string.
	 */
	public void setCreateDate(String pCreateDate) {
		this.mCreateDateAndTime = pCreateDate;
		this.mCreateDate = null;
	}

	public void setCreateDate(Date pCreateDate) {
		// Writes 24-hour time and a numeric zone offset such as +0100, using the device's default
		// time zone.
		this.mCreateDateAndTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(pCreateDate);
		this.mCreateDate = null;
	}

	public Bookmark() {
		type = DEFAULT_BOOKMARK_TYPE;
	}

	public Bookmark(Type pType) {
		type = pType;
	}

	public String getBookmarkLabel() {
		return mBookmarkLabel;
	}

	public String getContentRefId() {
		return mContentRefId;
	}

	public String getCreateDate() {
		// Works out the date only when there is a timestamp and no cached date yet. A cached empty
		// string also counts as not yet worked out.
		if (mCreateDateAndTime != null && (mCreateDate == null || mCreateDate.isEmpty())) {
			SimpleDateFormat ISO8601DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ssZ");
			Date date;
			try {
				date = ISO8601DATEFORMAT.parse(mCreateDateAndTime);
				SimpleDateFormat StandardDATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
				// Keeps only year, month and day, formatted in the default time zone, and caches
				// them for later calls.
				mCreateDate = StandardDATEFORMAT.format(date);
			} catch (ParseException e) {
				// On a parse failure the cache stays null, so this returns null and the parse is
				// tried again on every call.
				Log.d("Bookmark", "failed to parse date" + mCreateDateAndTime, e);
			}
		}
		return mCreateDate;
	}

	public String getCreateDateAndTime() {
		return mCreateDateAndTime;
	}

	public Bitmap getImageBitmap() {
		return mImageBitmap;
	}

	public String getIssueId() {
		return mIssueId;
	}

	public String getIssueURL() {
		return mIssueURL;
	}

	public String getOriginalImageName() {
		return mOriginalImageName;
	}

	public String getPubDate() {
		return mPubDate;
	}

	public String getThumbnailImageName() {
		return mThumbnailImageName;
	}

	public Type getType() {
		return type;
	}

	public int getVerticalIndex() {
		return mVerticalIndex;
	}

	public void setBookmarkLabel(String pBookmarkLabel) {
		this.mBookmarkLabel = pBookmarkLabel;
	}

	public void setContentRefId(String pContentRefId) {
		this.mContentRefId = pContentRefId;
	}

	public void setImageBitmap(Bitmap pImageBitmap) {
		this.mImageBitmap = pImageBitmap;
	}

	public void setIssueId(String pIssueId) {
		this.mIssueId = pIssueId;
	}

	public void setIssueURL(String pIssueURL) {
		this.mIssueURL = pIssueURL;
	}

	public void setOriginalImageName(String pOriginalImageName) {
		this.mOriginalImageName = pOriginalImageName;
	}

	public void setPubDate(String pPubDate) {
		this.mPubDate = pPubDate;
	}

	public void setThumbnailImageName(String pThumbnailImageName) {
		this.mThumbnailImageName = pThumbnailImageName;
	}

	public void setType(Type pType) {
		this.type = pType;
	}

	public void setVerticalIndex(int pVerticalIndex) {
		this.mVerticalIndex = pVerticalIndex;
	}

}

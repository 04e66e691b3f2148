/*
 * Holds one entry of the issue overview list, either a page thumbnail or a section header, told
 * apart by its ItemType. Instances are made only through the two static factories, because both
 * constructors are private and set only the title, id and section position. After creation only
 * the bitmap and the interstitial flag can change.
 */
package com.valtalia.enews.reader.issue_overview;

import android.graphics.Bitmap;

public class ThumbnailItem {
    private Bitmap mBitmap;
    private long mId;
    private String mTitle;
    private IssueOverviewItemAdapter.ItemType mType;

    private boolean mIsSpreadItem = false;
    /**
     * -1 means the entry has no page; section entries keep it because only newItem assigns a page
     * index.
     */
    private int mPageIndex = -1;
    private int mSectionPos = 0;

    private boolean isInterstitial;
    /**
     * Starts empty, so section entries return an empty string here rather than null.
     */
    private String thumbnailFileName = "";

    private ThumbnailItem(String title, long id) {
        mTitle = title;
        mId = id;
    }

    private ThumbnailItem(String title, long id, int sectionposition) {
        mTitle = title;
        mId = id;
        mSectionPos = sectionposition;
    }

    /**
     * Builds a page entry of type ITEM and stores every argument exactly as given, with no checks.
     */
    public static ThumbnailItem newItem(String title, long id, String thumbnailFileName,
                                        Bitmap bitmap, boolean isSpreadItem, int pageIndex,
                                        int sectionPos, boolean isInterstitial) {
        ThumbnailItem item = new ThumbnailItem(title, id);
        item.mBitmap = bitmap;
        item.mIsSpreadItem = isSpreadItem;
        item.mPageIndex = pageIndex;
        item.mSectionPos = sectionPos;
        item.mType = IssueOverviewItemAdapter.ItemType.ITEM;
        item.isInterstitial = isInterstitial;
        item.thumbnailFileName = thumbnailFileName;
        return item;
    }

    /**
     * Builds a section header of type SECTION; its bitmap stays null, the page index stays -1, and
     * the spread and interstitial flags stay false.
     */
    public static ThumbnailItem newSection(String title, long id, int sectionposition) {
        ThumbnailItem item = new ThumbnailItem(title, id, sectionposition);
        item.mType = IssueOverviewItemAdapter.ItemType.SECTION;
        return item;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public long getId() {
        return mId;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public int getSectionPos() {
        return mSectionPos;
    }

    public String getThumbnailFileName() {
        return thumbnailFileName;
    }

    public String getTitle() {
        return mTitle;
    }

    public IssueOverviewItemAdapter.ItemType getType() {
        return mType;
    }

    public boolean isInterstitial() {
        return isInterstitial;
    }

    public boolean isSpreadItem() {
        return mIsSpreadItem;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void setInterstitial(boolean interstitial) {
        isInterstitial = interstitial;
    }
}

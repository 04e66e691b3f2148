package com.valtalia.bookmark.data;

/**
 * One row of the bookmark list: a publication heading (divider, its name in date), a month
 * heading (text item, its text in title) or a bookmark (bookmarkData), with its selection state.
 */
public class BookmarkItem {
    private final boolean textItem;
    private final String title;
    private final BookmarkData bookmarkData;
    private final boolean divider;
    private final String date;
    private boolean selected;
    private boolean selectMode;

    public BookmarkItem(boolean textItem, String title, BookmarkData bookmarkData, boolean divider, String date) {
        this.textItem = textItem;
        this.title = title;
        this.bookmarkData = bookmarkData;
        this.divider = divider;
        this.date = date;
    }

    public BookmarkItem(boolean textItem, String title, BookmarkData bookmarkData, boolean divider) {
        this(textItem, title, bookmarkData, divider, null);
    }

    public boolean isTextItem() { return textItem; }
    public String getTitle() { return title; }
    public BookmarkData getBookmarkData() { return bookmarkData; }
    public boolean isDivider() { return divider; }
    public String getDate() { return date; }

    /** Publication and month headings. */
    public boolean isHeader() { return textItem || divider; }

    /** A row that is neither a heading nor holds a bookmark. */
    public boolean isPlaceholder() { return !isHeader() && bookmarkData == null; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    /** Whether the list is in select mode, so the row shows its check box. */
    public boolean isSelectMode() { return selectMode; }
    public void setSelectMode(boolean selectMode) { this.selectMode = selectMode; }
}

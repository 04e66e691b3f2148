/*
 * Feeds a list view of pages: getCount groups the core's pages into views, and getView creates or
 * reuses a PageView and points it at the first page of its group. The shared bitmap is rebuilt
 * only when the parent's size changes and is recycled by onDestroy.
 */
package com.artifex.mupdf.viewer;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Supplies one PageView per displayed page (or pair of pages when the core shows two), rendered
 * for the size of the ReaderView. The pages share one bitmap for their zoomed-in patch.
 */
public class PageAdapter extends BaseAdapter {
    private final String pageId;
    private final String issueUrl;
    private final MuPDFCore core;
    private final List<String> blinkAbleLinks;
    private Bitmap sharedHqBm;

    public PageAdapter(String pageId, String issueUrl, MuPDFCore core, List<String> blinkAbleLinks) {
        this.pageId = pageId;
        this.issueUrl = issueUrl;
        this.core = core;
        this.blinkAbleLinks = blinkAbleLinks;
    }

    private int pagesPerView() {
        // A document shorter than the display count shows one page per view: displayPages 2 with a
        // 1-page document gives 1.
        return core.countPages() >= core.getDisPlayPages() ? core.getDisPlayPages() : 1;
    }

    @Override
    public int getCount() {
        if (core == null) return 0;
        int perView = pagesPerView();
        // Ceiling division: 5 pages at 2 per view gives (5+1)/2 = 3 views, the last holding page 4
        // alone.
        return (core.countPages() + perView - 1) / perView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PageView pageView;
        if (convertView == null) {
            // PageViews made earlier keep the bitmap they were given when a new one replaces it.
            if (sharedHqBm == null || sharedHqBm.getWidth() != parent.getWidth() || sharedHqBm.getHeight() != parent.getHeight())
                sharedHqBm = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
            pageView = new PageView(parent.getContext(), core, pageId, new Point(parent.getWidth(), parent.getHeight()),
                    sharedHqBm, blinkAbleLinks);
        } else {
            pageView = (PageView) convertView;
        }
        int page = position * pagesPerView();
        // getPageSize moves the core to this page as a side effect.
        pageView.setPage(page, core.getPageSize(page));
        return pageView;
    }

    public String getIssueUrl() {
        return issueUrl;
    }

    public void onDestroy() {
        // A recycled bitmap cannot be drawn, so no PageView may draw after this.
        if (sharedHqBm != null) sharedHqBm.recycle();
        sharedHqBm = null;
    }
}

package com.artifex.mupdf.viewer;

import com.artifex.mupdf.fitz.Link;

/**
 * The link under a touch point and which displayed page it belongs to (0 first page, 1 second).
 */
public class PageLinkInfo {
    public Link link;
    public int pageNo;

    public PageLinkInfo(Link link, int pageNo) {
        this.link = link;
        this.pageNo = pageNo;
    }
}

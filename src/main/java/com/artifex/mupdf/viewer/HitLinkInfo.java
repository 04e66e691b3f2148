/*
 * Identifies a link hit on a given page, so that equal hits can be matched by value in
 * collections.
 */
package com.artifex.mupdf.viewer;

import com.artifex.mupdf.fitz.Link;

import java.util.Objects;

public class HitLinkInfo {
    public Link link;
    public int pageNo;

    public HitLinkInfo(Link link, int pageNo) {
        this.link = link;
        this.pageNo = pageNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HitLinkInfo that = (HitLinkInfo) o;
        // Equal when the page matches and either the links are equal or their URIs match; hashCode
        // uses only URI and page to stay consistent with this.
        return pageNo == that.pageNo && (link.equals(that.link) || link.getURI().equals(that.link.getURI()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(link.getURI(), pageNo);
    }
}

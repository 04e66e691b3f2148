package com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox;

import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;

/**
 * A pager of page content that can tell the surrounding pager whether it is busy with a touch
 * itself (scrolling inside a zoomed page or a web view), so that the pager does not take the
 * gesture.
 */
public interface PageComponentContainer {
    boolean canDoInnerScroll();

    JumpPolygon[] getCurrentJumpPolygons();

    boolean hasWebViewInCurrentPage();

    boolean isPageInteractionOnGoing();
}

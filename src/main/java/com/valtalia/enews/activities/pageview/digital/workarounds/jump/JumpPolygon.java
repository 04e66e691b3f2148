package com.valtalia.enews.activities.pageview.digital.workarounds.jump;

/**
 * An area of a page that jumps to the continuation of an article; the page adapters keep them
 * per page (none are produced yet).
 */
public class JumpPolygon {
}

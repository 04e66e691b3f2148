/*
 * Empty abstract base type with no members, so it adds no behavior to subclasses.
 */
package com.valtalia.enews.activities.pageview;

public abstract class PageViewBase {
}

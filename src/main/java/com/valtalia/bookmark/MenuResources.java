/*
 * Holds a single menu identifier, 2131755009, as an inlined compile-time int constant.
 */
package com.valtalia.bookmark;

public abstract class MenuResources {
    public static final int bookmark_menu = 2131755009;
}

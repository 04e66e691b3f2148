/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package com.selvivex;

public abstract class AppBaseMarker {
}

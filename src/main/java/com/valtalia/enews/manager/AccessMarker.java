/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.valtalia.enews.manager;

public abstract class AccessMarker {
}

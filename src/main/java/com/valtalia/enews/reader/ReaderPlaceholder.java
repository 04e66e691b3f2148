/*
 * Declares an empty abstract class that can only be subclassed.
 */
package com.valtalia.enews.reader;

public abstract class ReaderPlaceholder {
}

package com.valtalia.enews.reader;

/**
 * Empty marker type.
 */
public abstract class ArgsConstructorMarker {}

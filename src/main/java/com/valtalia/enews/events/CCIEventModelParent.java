package com.valtalia.enews.events;

/**
 * Common root of all reading and download events handed to CCIReadingEventListener.
 */
public abstract class CCIEventModelParent {
}

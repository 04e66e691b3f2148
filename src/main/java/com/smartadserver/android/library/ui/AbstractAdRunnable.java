package com.smartadserver.android.library.ui;

/**
 *
 * Abstract base class for {@link Runnable} implementations.
 *
 */
public abstract class AbstractAdRunnable implements Runnable {}

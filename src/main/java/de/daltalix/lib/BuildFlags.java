package de.daltalix.lib;

/**
 * How this library was built. A release build logs no cached-event lines, writes no DaltaLix-DEBUG
 * lines and reads its config from the server, not from the bundled file alone.
 */
public abstract class BuildFlags {

    public static final boolean DEBUG = false;

    public static boolean debugEnabled = false;

    public static boolean debugConfigEnabled = false;
}

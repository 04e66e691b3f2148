/*
 * Holds a process-wide mutable debug switch with a static setter and getter; nothing here
 * synchronizes access to it.
 */
package de.daltalix.lib;

public abstract class DebugFlag {

    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        DebugFlag.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}

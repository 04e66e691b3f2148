package com.selvivex.ui.ar;

/**
 * Whether the AR scanner also synchronizes the content tagged "dev"; scanning the dev code turns it
 * on for the rest of the process.
 */
public final class DevTag {
    public static boolean isEnabled = false;

    private DevTag() {
    }
}

/*
 * Abstract holder of one static, no-argument prepare method that returns void.
 */
package io.didomi.sdk;

public abstract class ViewUtils {

    public static void prepare() {
    }

}

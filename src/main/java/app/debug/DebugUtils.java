/*
 * Static helpers that wrap an InvocationHandler in a proxy cast to the given interface, and test
 * collection membership where eng and userdebug builds also accept the same key with a ":dev"
 * suffix.
 */
package app.debug;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class DebugUtils {
    public static Object newProxy(Class clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(DebugUtils.class.getClassLoader(), new Class[]{clazz}, handler));
    }

    public static boolean containsOrDebug(Collection collection, String str) {
        // For example, with str "x" on a userdebug build, a collection holding only "x:dev" still
        // matches; on other builds it does not.
        return collection.contains(str) || (isDebugBuild() && collection.contains(new StringBuilder().append(str).append(":dev").toString()));
    }

    public static boolean isDebugBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}

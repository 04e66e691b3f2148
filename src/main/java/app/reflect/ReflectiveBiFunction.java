/*
 * Maps two objects to one result object; its body may throw checked reflection exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveBiFunction {
  Object apply(Object first, Object second) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}

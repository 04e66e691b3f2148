/*
 * Maps one object to a result object; its body may throw checked reflection exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveFunction {
  Object apply(Object value) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}

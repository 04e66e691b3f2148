/*
 * No-argument callback whose body may throw checked reflection exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveAction {
  void run() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}

/*
 * Takes two objects and returns nothing; its body may throw checked reflection exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveBiConsumer {
  void accept(Object first, Object second) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}

/*
 * Takes one object and returns nothing; its body may throw checked reflection exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveConsumer {
  void accept(Object value) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}

package io.didomi.sdk

/**
 * Count instances of the specified object type in this [List].
 */
internal fun <T> List<*>.countInstancesOf(clazz: Class<T>) = filterIsInstance(clazz).size

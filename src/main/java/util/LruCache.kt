/*
 * Thin wrapper over an access-ordered LinkedHashMap: get and put move an entry to the end, so
 * entries iterates from least to most recently used.
 */
package util

class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    // Access-ordered LinkedHashMap: reads move entries to the end
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    operator fun get(key: K) = map[key]
    fun entries() = map.entries
    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: K, value: V) = map.put(key, value)
    fun remove(key: K) = map.remove(key)
}

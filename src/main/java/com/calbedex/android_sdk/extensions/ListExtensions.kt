package com.calbedex.android_sdk.extensions

/**
 * Returns a list built from [newList], preserving the relative order of items that
 * already appear in [this] list (matched by a key extracted via [keySelector]).
 *
 * - Items in [newList] that match a key in [this] are replaced with the corresponding
 *   new item but **stay in the position** dictated by [this]'s order.
 * - Items in [newList] that do not match a key in [this] are appended in the order
 *   they appear in [newList] (a stable append-at-end).
 *
 * Both [this] and [newList] should be free of duplicates by key. If duplicates are
 * present, the last occurrence wins in the lookup map.
 */
fun <T, K : Any> List<T>.preserveOrderFrom(
    newList: List<T>,
    keySelector: (T) -> K,
): List<T> {
    // Load factor 4/3 keeps newList.size entries under the resize threshold, so filling the map
    // never triggers a rehash.
    val newMap = LinkedHashMap<K, T>(newList.size, 4f / 3f).apply {
        for (item in newList) {
            put(keySelector(item), item)
        }
    }
    val existingKeys = map(keySelector).toSet()

    return buildList(size + newMap.size) {
        for (item in this@preserveOrderFrom) {
            // Keys absent from newList drop out here; surviving keys keep this list's position but
            // take the item from newList.
            newMap[keySelector(item)]?.let(::add)
        }
        for (item in newList) {
            if (keySelector(item) !in existingKeys) {
                add(item)
            }
        }
    }
}

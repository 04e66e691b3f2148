package util

import org.junit.Assert.assertEquals
import org.junit.Test

class LruCache2Test {
    @Test
    fun readMovesEntryToMostRecentEnd() {
        val cache = LruCache2<String, Int>(4, 0.75f)
        cache.put("a", 1)
        cache.put("b", 2)
        cache["a"]
        assertEquals(listOf("b", "a"), cache.entries().map { it.key })
    }
}

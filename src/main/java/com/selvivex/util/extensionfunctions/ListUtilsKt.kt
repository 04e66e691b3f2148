package com.selvivex.util.extensionfunctions

import com.selvivex.data.model.local.article.Content
import com.selvivex.data.model.local.article.FlexModuleMoreTopic
import java.lang.reflect.Type

/**
 * Check if a list contains a [FlexModuleMoreTopic]
 */
fun List<Content>.containsMore(): Boolean {
    // Returns on the first match. An empty list gives false.
    forEach { if (it is FlexModuleMoreTopic) return true }
    return false
}

/**
 * Check if a list contains any non-null object of a type
 * @param clazz type to be checked for
 */
fun List<*>.containsObject(clazz: Type): Boolean {
    return filterNotNull().any {
        // Classes must match exactly, so subclasses of clazz do not count. Null entries are
        // skipped.
        it::class.java == clazz
    }
}

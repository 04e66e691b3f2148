/*
 * Records in Realm whether each content item has been read, keyed by the item's id as a string. A
 * lookup creates an unread row when none exists. Marking updates the row a lookup made, or creates
 * one, so both paths look for the same row before adding a new one.
 */
package com.selvivex.data.local

import com.selvivex.data.model.local.RedContent
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.injection.scope.PerApplication
import io.realm.Case
import io.realm.Realm
import javax.inject.Provider

@PerApplication
class ContentItemRepoImpl(private val realmProvider: Provider<Realm>) : ContentItemRepo {

    override fun isContentItemMarkedAsRed(contentItem: ContentItem?) = realmProvider.get().use { realm ->
        with(realm) {
            // A null item gives the id string "null", so all null items share one row.
            var redContent = where(RedContent::class.java).equalTo("contentId", "${contentItem?.id}", Case.SENSITIVE).findFirst()
            // No entry yet: store one that is not marked as red
            if (redContent == null) {
                beginTransaction()
                try {
                    redContent = realm.copyToRealm(RedContent(contentId = "${contentItem?.id}", isRead = false))
                    commitTransaction()
                } catch (e: Throwable) {
                    // Rolls back the open write so the Realm is not closed mid-transaction, then
                    // rethrows.
                    if (isInTransaction) cancelTransaction()
                    throw e
                }
            }
            redContent
        }
    }

    override fun setContentItemAsRed(contentItem: ContentItem?) = realmProvider.get().use {
        it.executeTransaction { realm ->
            // The entry a lookup may have stored already is marked, so no second row is added.
            (realm.where(RedContent::class.java).equalTo("contentId", "${contentItem?.id}", Case.SENSITIVE).findFirst()
                ?: realm.copyToRealm(RedContent(contentId = "${contentItem?.id}"))).isRead = true
        }
    }
}

/*
 * Room creation callback registered by BookmarkDatabase; onCreate only defers to the base class.
 */
package com.valtalia.bookmark

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
    }
}

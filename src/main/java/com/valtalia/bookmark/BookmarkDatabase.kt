/*
 * Room database holding BookmarkData rows at schema version 2, with the enum type column stored as
 * text through BookmarkTypeConverter. getDatabase lazily builds one shared instance from the
 * application context. Opening a version 1 file runs Migration1To2 first, and queries are allowed
 * on the main thread.
 */
package com.valtalia.bookmark

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valtalia.bookmark.dao.BookmarkDao
import com.valtalia.bookmark.data.BookmarkData

@Database(entities = [BookmarkData::class], version = 2, exportSchema = false)
@TypeConverters(BookmarkTypeConverter::class)
abstract class BookmarkDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao

    companion object {
        @Volatile
        private var instance: BookmarkDatabase? = null
        private val MIGRATION_1_2 = Migration1To2()

        fun getDatabase(context: Context): BookmarkDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                instance
                    ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): BookmarkDatabase {
            // Using the application context keeps the singleton from holding an Activity alive.
            return Room.databaseBuilder(
                context.applicationContext,
                BookmarkDatabase::class.java,
                "com.valtalia.bookmark"
            )
                .addMigrations(MIGRATION_1_2)
                .addCallback(DatabaseCallback())
                .allowMainThreadQueries()
                .build()
        }

    }
}

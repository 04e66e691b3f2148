/*
 * Room database holding nine entity tables, converting custom column types through seven converter
 * classes, and exposing four DAOs for widgets, stories and templates. Callers obtain it only
 * through getDatabase, which builds one shared instance on first use and returns that same
 * instance afterward.
 */
package com.calbedex.android_sdk.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.calbedex.android_sdk.db.converter.LiveLabelPositionConverter
import com.calbedex.android_sdk.db.converter.StoryTextPositionConverter
import com.calbedex.android_sdk.db.converter.StringListConverter
import com.calbedex.android_sdk.db.converter.StringMapConverter
import com.calbedex.android_sdk.db.converter.TextAlignConverter
import com.calbedex.android_sdk.db.converter.TitleAlignConverter
import com.calbedex.android_sdk.db.converter.WidgetTypeOrientationConverter
import com.calbedex.android_sdk.db.dao.BaseTemplateDao
import com.calbedex.android_sdk.db.dao.StoriesDao
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao
import com.calbedex.android_sdk.db.dao.WidgetDao
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.BaseTemplate
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.db.entity.WidgetEntity
import timber.log.Timber

/**
 * Raising this version without a migration wipes every table, because the builder below falls back
 * to destructive migration; cached widgets and stories are then gone until written again.
 */
@Database(
    entities = [WidgetEntity::class, StoryEntity::class,
        ConfigurationEntity::class, AdsConfigEntity::class, SeenEntity::class, Font::class,
        BaseTemplate::class, PresentationEntity::class, WidgetBaseTemplateEntity::class],
    version = 5
)
@TypeConverters(
    StringMapConverter::class,
    StringListConverter::class,
    LiveLabelPositionConverter::class,
    WidgetTypeOrientationConverter::class,
    StoryTextPositionConverter::class,
    TitleAlignConverter::class,
    TextAlignConverter::class
)
internal abstract class StorifymeDatabase : RoomDatabase() {

    abstract fun widgetsDao(): WidgetDao

    abstract fun storiesDao(): StoriesDao

    abstract fun baseTemplateDao(): BaseTemplateDao

    abstract fun widgetBaseTemplateDao(): WidgetBaseTemplateDao

    companion object {
        /**
         * Volatile makes a write from the locking thread visible to other threads reading outside
         * the lock.
         */
        @Volatile
        private var INSTANCE: StorifymeDatabase? = null
        fun getDatabase(context: Context): StorifymeDatabase {
            INSTANCE ?: synchronized(this) {
                // Second null check inside the lock: two threads can both pass the outer check,
                // and only the first to enter builds the database. The application context keeps
                // the singleton from holding an Activity.
                if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    StorifymeDatabase::class.java,
                    "storifyme_db"
                )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
            }
            Timber.d("Database: $INSTANCE")
            // Non-null here because the block above either found or assigned INSTANCE, and nothing
            // in this class clears it.
            return INSTANCE!!
        }
    }
}

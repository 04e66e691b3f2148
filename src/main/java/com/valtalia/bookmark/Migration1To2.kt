/*
 * Moves the bookmark table from schema version 1 to 2, where the type column changes from an
 * integer code to the constant name text that BookmarkTypeConverter reads. SQLite cannot change a
 * column's type in place. The migration therefore builds a copy table, fills it with converted
 * rows, drops the original and renames the copy.
 */
package com.valtalia.bookmark

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this only when it opens a database file still at version 1.
 */
internal class Migration1To2 : Migration(1, 2) {
    /**
     * The copy table's columns must match what Room expects for BookmarkData at version 2, or
     * Room's schema check fails after migrating. In the conversion, a row with type 1 becomes
     * 'ARTICLE', and type 0 becomes 'PAGE'. A null type, or any other code such as 7, matches no
     * WHEN branch and also becomes 'PAGE'. Ids are copied unchanged, so existing references to a
     * bookmark id stay valid.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Step 1: Create the new table with the updated schema
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `BookmarkData_new` (
                `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                `type` TEXT,
                `issueId` TEXT,
                `refId` TEXT,
                `title` TEXT,
                `subTitle` TEXT,
                `date` INTEGER,
                `pageNumber` TEXT,
                `thumbImageName` TEXT,
                `dateString` TEXT,
                `publicationName` TEXT,
                `issueName` TEXT,
                `issueURL` TEXT,
                `thumbPath` TEXT
            )
        """.trimIndent()
        )

        // Step 2: Copy data from the old table to the new table, mapping the `type` column
        db.execSQL(
            """
            INSERT INTO `BookmarkData_new` (
                `id`,
                `type`,
                `issueId`,
                `refId`,
                `title`,
                `subTitle`,
                `date`,
                `pageNumber`,
                `thumbImageName`,
                `dateString`,
                `publicationName`,
                `issueName`,
                `issueURL`,
                `thumbPath`
            )
            SELECT
                `id`,
                CASE `type`
                    WHEN 0 THEN 'PAGE'
                    WHEN 1 THEN 'ARTICLE'
                    ELSE 'PAGE' -- Default to PAGE if unknown value
                END AS `type`,
                `issueId`,
                `refId`,
                `title`,
                `subTitle`,
                `date`,
                `pageNumber`,
                `thumbImageName`,
                `dateString`,
                `publicationName`,
                `issueName`,
                `issueURL`,
                `thumbPath`
            FROM `BookmarkData`
        """.trimIndent()
        )

        // Step 3: Drop the old table
        db.execSQL("DROP TABLE `BookmarkData`")

        // Step 4: Rename the new table to the original name
        db.execSQL("ALTER TABLE `BookmarkData_new` RENAME TO `BookmarkData`")
    }
}

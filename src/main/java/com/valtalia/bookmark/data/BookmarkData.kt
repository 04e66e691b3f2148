package com.valtalia.bookmark.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One stored bookmark (a page or an article of an issue). id is the page or article id the
 * bookmark points to (column refId); the row's own key is bookmarkId (column id).
 */
@Entity
class BookmarkData(
    var type: BookmarkType?,
    var issueId: String,
    @ColumnInfo(name = "refId") var id: String,
    var title: String?,
    @ColumnInfo(name = "subTitle") var subtitle: String?,
    var date: Long?,
    var pageNumber: String?,
    @ColumnInfo(name = "thumbImageName") var thumbnailName: String?,
    var dateString: String?,
    var publicationName: String?,
    var issueName: String?,
    @ColumnInfo(name = "issueURL") var issueUrl: String?,
    @ColumnInfo(name = "thumbPath") var thumbnailPath: String?,
) : Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var bookmarkId: Int = 0

    /** Month and year the bookmark was made ("März 2024"), the heading it is listed under. */
    @Ignore
    val monthYear: String? = date?.let { SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(it)) }
}

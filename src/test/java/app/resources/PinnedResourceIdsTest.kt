/*
 * Checks under Robolectric that id constants held in several tables still resolve to the expected
 * type/entry pair in the built resource table. Each test hands pairs to assertNames, which looks
 * up both parts through the application's Resources.
 */
package app.resources

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The numbers the code holds for resources (the id tables) name the resources they were taken
 * from in the built resource table.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedResourceIdsTest {
    private val res = ApplicationProvider.getApplicationContext<Context>().resources

    private fun assertNames(vararg idAndName: Pair<Int, String>) {
        // An expected value is the type and the entry joined by a slash; for example, an id from
        // R.string.x must give "string/x". An id that now names another resource fails and shows
        // both names. An id missing from the table makes Resources throw NotFoundException.
        for ((id, name) in idAndName) assertEquals(name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
    }

    @Test
    fun appTablesNameTheirResources() {
        // The DimenIds entry is expected under the type fraction, because the check reads the type
        // from the resource table, not from the name of the holding class.
        assertNames(
            ViewIds.reader_nav_host_fragment to "id/reader_nav_host_fragment",
            StringIds.error_opening_issue to "string/error_opening_issue",
            DrawableIds.ic_select_marker to "drawable/ic_select_marker",
            IntegerIds.max_col_for_thumbnail_in_row_portrait to "integer/max_col_for_thumbnail_in_row_portrait",
            DimenIds.crop_initial_selection_margin_pct to "fraction/crop_initial_selection_margin_pct",
        )
    }

    @Test
    fun sdkTablesNameTheirResources() {
        // Ids from the library tables, plus one read straight from a library's R class, are
        // checked against the same merged table as the app's.
        assertNames(
            com.valtalia.nativesearchkit.StringIds.app_name to "string/app_name",
            com.valtalia.nativesearchkit.NativeSearchDrawableIds.ic_search_placeholder to "drawable/ic_search_placeholder",
            com.valtalia.bookmark.ResourceIds.ic_watermark_bookmarks to "drawable/ic_watermark_bookmarks",
            com.valtalia.bookmark.StringResources.text_bookmarks to "string/text_bookmarks",
            com.valtalia.bookmark.MenuResources.bookmark_menu to "menu/bookmark_menu",
            com.selvivex.data.R.drawable.ic_horoskop_widder to "drawable/ic_horoskop_widder",
        )
    }
}

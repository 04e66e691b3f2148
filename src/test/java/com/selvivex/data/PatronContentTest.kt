/*
 * Checks the content providers and API against the servers started once for the class: the section
 * list, one article, region-specific feeds, one element decoded by ArticleElementSerializer, and
 * how HTTP and offline errors come back. Each test instance builds its own SignedInApp.Graph, and
 * the article and section providers share one region provider built from it. Calls return Result
 * values, so successes are unwrapped with getOrThrow and failures are inspected through
 * exceptionOrNull.
 */
package com.selvivex.data

import com.selvivex.ui.SignedInApp
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.gson.JsonParser
import com.selvivex.data.model.remote.patron.ArticleElementDto
import com.selvivex.data.model.remote.patron.ArticleElementMoreTopicDto
import com.selvivex.data.model.remote.patron.ArticleElementParagraphDto
import com.selvivex.data.model.remote.patron.ArticleElementSerializer
import com.selvivex.data.provider.ArticleProviderImpl
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.data.provider.RessortProviderImpl
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.util.network.OfflineException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class PatronContentTest {
    companion object {
        /**
         * JUnit 4 requires BeforeClass methods to be static, hence JvmStatic on the companion. The
         * servers start once, before any test instance is constructed.
         */
        @BeforeClass
        @JvmStatic
        fun servers() = SignedInApp.start()
    }

    /**
     * The graph is built per test instance, after the servers are already up.
     */
    private val graph = SignedInApp.Graph()
    /**
     * A region provider over the graph's region DAO and API, which both providers below take.
     */
    private val regions = RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi)

    @Test
    fun sectionListAndArticleComeFromTheContentServer() = runBlocking {
        val sections = RessortProviderImpl(graph.patronApi, regions).getSections().getOrThrow()
        // The five section names are expected in exactly this order, so any change in ordering
        // fails the test.
        assertEquals(listOf("Politik", "Wirtschaft", "Sport", "Steiermark", "Kärnten"), sections.sections.map { it.name })

        val article = ArticleProviderImpl(graph.patronApi, regions).getContentItemByIdSus(1002).getOrThrow()
        assertEquals("Neue Straßenbahnlinie in Graz eröffnet", article.title)
        assertEquals("steiermark/graz", article.homeSection?.path)
        // Article 1002 must carry its home section path, and its content must open with a
        // paragraph element; the non-null assertion fails if the content is absent.
        assertTrue(article.content!!.first() is ArticleElementParagraphDto)
    }

    @Test
    fun provinceDecidesWhichArticlesTheFeedsHold() = runBlocking {
        // Flattens every section's blocks into the item ids they hold, treating a null block list
        // as empty.
        fun ids(response: com.selvivex.data.model.remote.patron.SectionResponseDto) =
            response.sections.flatMap { it.blocks.orEmpty() }.flatMap { it.items }.map { it.itemId }
        val styria = ids(graph.patronApi.getTopNews("steiermark").getOrThrow())
        val carinthia = ids(graph.patronApi.getTopNews("kaernten").getOrThrow())
        // Article 1002 is only in the Styrian feed, 1004 only in the Carinthian one, and 1001
        // appears in both.
        assertTrue(1002 in styria && 1002 !in carinthia)
        assertTrue(1004 in carinthia && 1004 !in styria)
        assertTrue(1001 in styria && 1001 in carinthia)

        // The main-region feed: the region's ressort path narrows it to that region.
        val graz = ids(graph.patronApi.getSectionByPath("steiermark/graz", "steiermark", 6101).getOrThrow())
        // Narrowed by the path steiermark/graz and region 6101, only 1002 remains, so even 1001,
        // which both provinces carry, drops out.
        assertEquals(listOf(1002), graz)
    }

    @Test
    fun moreTopicItemsWithAnAlternativeImageAndAPlaceDecode() {
        // an article element decoded by kotlinx.serialization: its items carry the feed's keys
        val image = "https://www.newspaper.example/images/a1.jpg"
        val json = """{"type":"more_topic","id":"m1","title":"Mehr zum Thema","items":[{"itemId":1201,"typename":"story",
            "href":"https://www.newspaper.example/kultur/1201/adventkonzert","authors":[],"channels":[],"place":"Grazer Dom",
            "alternativeImage":[{"id":"a1","filename":"a1.jpg","alt":null,"caption":null,"webUrl":"$image","title":null,
            "byline":null,"credit":null,"graphic":false,"landscape":null,"content":{"id":"c1","type":"image","href":null,
            "fields":{"id":"f1","name":"a1.jpg","caption":null,"webUrl":"$image","title":null,"byline":null,"credit":null,"landscape":null}}}]}]}"""
        // Calls the serializer directly with the Gson tree and a null context; the result must be
        // the more-topic subtype.
        val element = ArticleElementSerializer().deserialize(JsonParser.parseString(json), ArticleElementDto::class.java, null)
        assertTrue("$element", element is ArticleElementMoreTopicDto)
        // single() fails unless exactly one item comes back, and again unless that item has
        // exactly one alternative image. The JSON key place is expected to arrive as eventPlace.
        val item = (element as ArticleElementMoreTopicDto).items!!.single()
        assertEquals(image, item.alternativeImage.single().content.fields.webUrl)
        assertEquals("Grazer Dom", item.eventPlace)
    }

    @Test
    fun failedCallsComeBackAsFailures() = runBlocking {
        val missing = ArticleProviderImpl(graph.patronApi, regions).getContentItemByIdSus(4242)
        // An unknown id yields a failed result holding a retrofit HttpException with code 404. The
        // cast throws if any other exception comes back instead.
        assertEquals(404, (missing.exceptionOrNull() as HttpException).code())

        val connectivity = graph.app.getSystemService(ConnectivityManager::class.java)
        // Robolectric's shadow makes a disconnected Wi-Fi network the active one. The next API
        // call must then fail with an OfflineException.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        val offline = graph.patronApi.getSectionList().exceptionOrNull()
        assertTrue("$offline", offline is OfflineException)
    }
}

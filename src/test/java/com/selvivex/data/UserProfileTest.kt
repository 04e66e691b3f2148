/*
 * Exercises the user provider: loading the signed-in reader's profile, sending an update and
 * reading it back, passing the stored profile into the tracker's user parameters, and a load
 * without a login. Profile calls need pianoAbohubApi.loginWithToken first. The last test skips it
 * and expects the load to fail with HTTP 401 inside the Result.
 */
package com.selvivex.data

import com.google.gson.Gson
import com.selvivex.ui.SignedInApp
import com.selvivex.data.local.PrefRepoImpl
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.local.UserRepoImpl
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.main.BottomNavTracker
import com.selvivex.ui.tracking.PianoUserParameter
import com.selvivex.ui.tracking.Tracker
import io.piano.analytics.PianoAnalytics
import com.selvivex.data.model.remote.patron.UserUpdateRequestDto
import com.selvivex.data.provider.UserProviderImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = SignedInApp.start()
    }

    private val graph = SignedInApp.Graph()
    /**
     * Built from this instance's Graph, so it shares that Graph's pianoAbohubApi and with it the
     * login made in each test.
     */
    private val users = UserProviderImpl(graph.patronApi, graph.pianoAbohubApi)

    @Test
    fun profileRoundTrip() = runBlocking {
        // Sign-in lies outside this app; a test user is signed in with its tokens.
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        // getOrThrow turns a failed Result into a thrown exception, so a failed load fails the
        // test with its cause.
        val user = users.loadUserSus().getOrThrow()
        assertEquals("erika.muster@mail.example", user.email)
        assertEquals(listOf(1002), user.bookmarks)

        // Keeps mainRegion and topics. The fourth and fifth arguments are what the reload below
        // checks as weatherIds and bookmarks.
        val update = UserUpdateRequestDto(user.mainRegion, emptyList(), user.topics.orEmpty(), listOf(9020, 6101), listOf(1002, 1004))
        // The update is expected to answer 204; code() reads the status from the Retrofit Response
        // inside the Result.
        assertEquals(204, users.updateRemoteUser(update).getOrThrow().code())

        val reloaded = users.loadUserSus().getOrThrow()
        assertEquals(listOf(1002, 1004), reloaded.bookmarks)
        assertEquals(listOf(9020, 6101), reloaded.weatherIds)
        // No e-paper subscription at the stand-in: the key fields stay as the profile has them.
        assertEquals(null, reloaded.sapCRMePaperkey)
    }

    @Test
    fun aProfileWithoutALastVisitSendsNoLastVisitToTracking() = runBlocking {
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        // The tracker below is given this repo, so assigning stored.user changes what
        // userParameter reports without rebuilding the tracker.
        val stored = UserRepoImpl(graph.app, Gson())
        val tracker = Tracker(graph.app, PrefRepoImpl(graph.app), graph.pianoAbohubApi, PianoAnalytics.getInstance(graph.app),
            RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi), stored,
            ElroNexManager(graph.app), BottomNavTracker(), graph.appModule.providePrefDataRepo(graph.app))
        val lastVisit = PianoUserParameter.LAST_VISITED.parameter
        try {
            stored.user = users.loadUserSus().getOrThrow()
            // The profile's lastVisited value is passed through unchanged as the LAST_VISITED
            // parameter.
            assertEquals("2026-12-15T00:00:00Z", tracker.userParameter.getString(lastVisit))
            // copy clears only lastVisited, so the null that follows comes from that field alone.
            stored.user = stored.user!!.copy(lastVisited = null)
            assertEquals(null, tracker.userParameter.getString(lastVisit))
        } finally {
            graph.db.close()
        }
    }

    @Test
    fun withoutSignInTheProfileIsRefused() = runBlocking {
        val result = users.loadUserSus()
        // The failure is carried in the Result rather than thrown. If the load succeeded or failed
        // another way, the cast throws and the test fails.
        assertEquals(401, (result.exceptionOrNull() as HttpException).code())
    }
}

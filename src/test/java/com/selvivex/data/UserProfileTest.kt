package com.selvivex.data

import com.selvivex.ui.SignedInApp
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
    private val users = UserProviderImpl(graph.patronApi, graph.pianoAbohubApi)

    @Test
    fun profileRoundTrip() = runBlocking {
        // Sign-in lies outside this app; a test user is signed in with its tokens.
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        val user = users.loadUserSus().getOrThrow()
        assertEquals("erika.muster@mail.example", user.email)
        assertEquals(listOf(1002), user.bookmarks)

        val update = UserUpdateRequestDto(user.mainRegion, emptyList(), user.topics.orEmpty(), listOf(9020, 6101), listOf(1002, 1004))
        assertEquals(204, users.updateRemoteUser(update).getOrThrow().code())

        val reloaded = users.loadUserSus().getOrThrow()
        assertEquals(listOf(1002, 1004), reloaded.bookmarks)
        assertEquals(listOf(9020, 6101), reloaded.weatherIds)
        // No e-paper subscription at the stand-in: the key fields stay as the profile has them.
        assertEquals(null, reloaded.sapCRMePaperkey)
    }

    @Test
    fun withoutSignInTheProfileIsRefused() = runBlocking {
        val result = users.loadUserSus()
        assertEquals(401, (result.exceptionOrNull() as HttpException).code())
    }
}

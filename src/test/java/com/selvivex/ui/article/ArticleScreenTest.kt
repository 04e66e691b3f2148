package com.selvivex.ui.article

import androidx.test.core.app.ActivityScenario
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.main.MainActivity
import com.selvivex.util.extensionfunctions.openArticle
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = SignedInApp.start()
    }

    @Test
    fun anArticleOfTheContentBackendShowsItsHeadlineAndBody() {
        // Sign-in lies outside this app; a test user is signed in with its tokens.
        SignedInApp.Graph().pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { SignedInApp.nav(it).openArticle(1001) }
            val headline = "Budget für das kommende Jahr beschlossen"
            val body = "Weitere Einzelheiten zu „Budget für das kommende Jahr beschlossen“ folgen im Lauf des Tages."
            var shown = emptyList<String>()
            SignedInApp.until {
                scenario.onActivity { shown = SignedInApp.texts(it.window.decorView) }
                true.takeIf { headline in shown && shown.any { it.contains(body) } }
            }
            assertEquals(headline, shown.firstOrNull { it == headline })
            assertEquals(shown.toString(), body, shown.firstOrNull { it.contains(body) }?.trim())
        }
    }
}

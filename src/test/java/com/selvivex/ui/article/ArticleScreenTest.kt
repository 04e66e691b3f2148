package com.selvivex.ui.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.selvivex.R
import com.selvivex.data.StandIns
import com.selvivex.ui.main.MainActivity
import com.selvivex.util.extensionfunctions.openArticle
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = StandIns.start()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anArticleOfTheContentBackendShowsItsHeadlineAndBody() {
        // Sign-in lies outside this app; a test user is signed in with its tokens.
        StandIns.Graph().pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
                host.navController.openArticle(1001)
            }
            val headline = "Budget für das kommende Jahr beschlossen"
            val body = "Weitere Einzelheiten zu „Budget für das kommende Jahr beschlossen“ folgen im Lauf des Tages."
            var shown = emptyList<String>()
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end && !(headline in shown && shown.any { it.contains(body) })) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                scenario.onActivity { shown = texts(it.window.decorView) }
            }
            assertEquals(headline, shown.firstOrNull { it == headline })
            assertEquals(shown.toString(), body, shown.firstOrNull { it.contains(body) }?.trim())
        }
    }
}

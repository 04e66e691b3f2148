package com.selvivex.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.selvivex.R
import com.selvivex.KlzApp
import com.selvivex.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs the app signed in (sign-in lies outside it: a reader is signed in with tokens) with onboarding done. */
object AppRun {
    /** The app's own singletons (one DataStore per file). */
    val app get() = KlzApp.instance

    fun signIn(token: String = "reader-token-1") {
        app.pianoAbohubApi.loginWithToken(token, "refresh-1")
        runBlocking { app.prefDataRepo.setIsOnboardingDone(true) }
    }

    /** What the tests change lives on in the JVM: sign out and leave a fresh install behind. */
    fun reset() {
        runBlocking {
            app.pianoAbohubApi.forceLogout()
            app.prefDataRepo.setIsOnboardingDone(false)
            app.prefDataRepo.setIsMyAppOnboardingDone(false)
        }
    }

    fun <T : Any> until(ms: Long = 30_000, probe: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching(probe).getOrNull()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    inline fun <reified T : View> all(view: View): List<T> = views(view).filterIsInstance<T>()

    fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
    fun nav(activity: MainActivity): NavController = host(activity).navController
    fun screen(activity: MainActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /** Starts MainActivity signed in and goes to the screen [go] navigates to. */
    fun main(go: (NavController) -> Unit): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { s -> s.onActivity { go(nav(it)) } }
}

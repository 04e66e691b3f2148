package com.selvivex.ui.onboarding

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvivex.R
import com.selvivex.data.StandIns
import com.selvivex.ui.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyAppOnboardingTest {
    // a reader who follows no topic yet (two followed items count as a finished My-App onboarding)
    @Before fun servers() {
        StandIns.start()
        AppRun.signIn("reader-token-2")
        runBlocking { AppRun.app.prefDataRepo.setIsMyAppOnboardingDone(false) }
    }
    @After fun reset() = AppRun.reset()

    @Test
    fun theFirstVisitOfMyAppStartsItsOnboardingIntro() {
        AppRun.main { }.use { s ->
            s.onActivity { a ->
                a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.myAppFragment
                val intro = AppRun.until {
                    val host = (AppRun.screen(a) as? OnboardingFragment)?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                    host?.navController?.currentDestination?.id?.takeIf { it == R.id.myAppOnboardingIntroFragment }
                }
                assertNotNull("${AppRun.nav(a).currentDestination} ${AppRun.screen(a)}", intro)
            }
        }
    }
}

/*
 * Checks that a signed-in reader who has not finished the My-App onboarding is sent into it. The
 * rule signs the reader in, the @Before clears the stored done flag, and the test then selects My
 * App in the bottom navigation. It polls until the onboarding's inner navigation host shows its
 * intro destination.
 */
package com.selvivex.ui.onboarding

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyAppOnboardingTest {
    // a reader who follows no topic yet (two followed items count as a finished My-App onboarding)
    @get:Rule val signedIn = SignedInApp.signedIn("reader-token-2")
    @Before fun notOnboarded() {
        // runBlocking makes the suspend write finish before the test's activity is started and
        // reads the flag.
        runBlocking { SignedInApp.app.prefDataRepo.setIsMyAppOnboardingDone(false) }
    }

    @Test
    fun theFirstVisitOfMyAppStartsItsOnboardingIntro() {
        SignedInApp.main { }.use { s ->
            s.onActivity { a ->
                a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.myAppFragment
                val intro = SignedInApp.until {
                    // The intro lives in the OnboardingFragment's child navigation host, not the
                    // activity's graph, so it is found through its child fragment manager; any
                    // missing link yields null and until keeps polling.
                    val host = (SignedInApp.front(a) as? OnboardingFragment)?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                    host?.navController?.currentDestination?.id?.takeIf { it == R.id.myAppOnboardingIntroFragment }
                }
                // The failure message shows the outer destination and the front fragment, so a
                // wrong route can be seen.
                assertNotNull("${SignedInApp.nav(a).currentDestination} ${SignedInApp.front(a)}", intro)
            }
        }
    }
}

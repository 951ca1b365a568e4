/*
 * Checks that onBack pops the current destination and hands its result map to the screen below.
 * After navigating from clubs to club, clubs must be back on top with clubsBackKey set in its
 * SavedStateHandle.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class BackNavigationTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun onBackLeavesTheResultsWithThePreviousScreen() {
        lateinit var navController: NavHostController
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "clubs") {
                composable("clubs") {}
                composable("club") {}
            }
        }
        // Each step waits for the composition to be idle, so the NavHost graph exists before
        // navigate is called.
        rule.runOnIdle { navController.navigate("club") }
        rule.runOnIdle { onBack(navController, mapOf("clubsBackKey" to true)) }
        rule.runOnIdle {
            val entry = navController.currentBackStackEntry!!
            assertEquals("clubs", entry.destination.route)
            // The value is read from the entry that is now current, so the result must have been
            // written to the screen below and not to the popped one.
            assertEquals(true, entry.savedStateHandle.get<Boolean>("clubsBackKey"))
        }
    }
}

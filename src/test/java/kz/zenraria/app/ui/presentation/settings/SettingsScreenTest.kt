/*
 * Robolectric Compose tests of the settings screen. show puts SettingsScreen in a NavHost that
 * starts on the main route, supplies the given SettingsViewModel through a ViewModels store owner
 * set as LocalViewModelStoreOwner, and then navigates to settings with a back-screen argument.
 * Each test builds the view model from standIn's prefs and profiles. It then drives the screen by
 * its toggles or by direct view model calls, and reads the outcome from view model state,
 * Robolectric's toast record or the back stack. standIn is stopped after every test.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.R
import kz.zenraria.app.ViewModels
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.profile.ProfileStandIn
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = ProfileStandIn()

    @After
    fun stop() = standIn.stop()

    private fun show(settings: SettingsViewModel, backScreen: String): NavHostController {
        // lateinit because the controller only exists once the composition runs; the runOnIdle
        // below happens after that first composition has assigned it.
        lateinit var navController: NavHostController
        rule.setContent {
            navController = rememberNavController()
            MagnumClubTheme {
                NavHost(navController, startDestination = Screen.MainScreen.route) {
                    // Main is the start destination and has empty content, so settings sits above
                    // it on the back stack and the back button has an entry to return to.
                    composable(Screen.MainScreen.route) {}
                    composable(Screen.SettingsScreen.route + "/{backScreen}") {
                        CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(settings)) {
                            // Both !! rely on the route always carrying backScreen, which the
                            // navigate call in show guarantees.
                            SettingsScreen(navController, it.arguments!!.getString("backScreen")!!)
                        }
                    }
                }
            }
        }
        // Navigating only once idle means the graph is already set; "main" here gives the route
        // settings route + "/main".
        rule.runOnIdle { navController.navigate(Screen.SettingsScreen.route + "/" + backScreen) }
        return navController
    }

    @Test
    fun fingerprintLoginWithoutAPinAsksForOneFirst() {
        val settings = SettingsViewModel(standIn.prefs, standIn.profiles)
        show(settings, "main")
        // The first toggleable node is taken as the fingerprint-login switch; with no PIN set, the
        // click must open PIN entry rather than switch it on.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.settings_pin_enter)).assertExists()
        assertFalse(settings.biometricState)
    }

    @Test
    fun aFailedBlockSaysSoOnce() {
        standIn.prefs.mainCard = BonusCard(id = 1, cardNumber = "2000100020003", cvs = "001", isActive = true)
        val settings = SettingsViewModel(standIn.prefs, standIn.profiles)
        show(settings, "main")
        // With the backend stopped the block request fails, so cardUpdateError gets a message and
        // an error toast is shown.
        standIn.backend.stop()
        rule.runOnIdle { settings.blockCard(true) }
        awaitUntil { settings.cardUpdateError.value.isNotBlank() }
        // updateLocale changes view model state after the error was shown; a toast count still at
        // 1 means the change did not bring the same error toast back.
        rule.runOnIdle { settings.updateLocale("kk") }
        rule.runOnIdle { assertEquals(1, ShadowToast.shownToastCount()) }
    }

    @Test
    fun unblockingTheCardTellsTheMainScreenToReloadTheCards() {
        // isActive false makes the card start blocked, so its block switch is the one node that is
        // on, and clicking it unblocks.
        standIn.prefs.mainCard = BonusCard(id = 1, cardNumber = "2000100020003", cvs = "001", isActive = false)
        val settings = SettingsViewModel(standIn.prefs, standIn.profiles)
        val navController = show(settings, "main")
        rule.onNode(isOn()).performClick()
        awaitUntil { settings.cardUpdateResult.value == R.string.card_is_unblocked }
        rule.runOnIdle { settings.updateLocale("kk") }
        rule.runOnIdle { assertEquals(1, ShadowToast.shownToastCount()) }
        rule.onNodeWithContentDescription("back").performClick()
        rule.runOnIdle {
            val main = navController.currentBackStackEntry!!
            assertEquals(Screen.MainScreen.route, main.destination.route)
            // The main entry's savedStateHandle holding "updateCards" under mainBackKey is the
            // signal for the main screen to reload its cards.
            assertEquals("updateCards", main.savedStateHandle.get<String>("mainBackKey"))
        }
    }
}

package kz.zenraria.app.ui.presentation.profile

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.R
import kz.zenraria.app.ViewModels
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.domain.model.Profile
import kz.zenraria.app.ui.commonComponents.onBack
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class UserProfileScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = ProfileStandIn()
    private var settingsOpenedFrom: String? = null

    @After
    fun stop() = standIn.stop()

    private lateinit var navController: NavHostController
    private val viewModel = UserProfileViewModel(standIn.profiles)

    private fun showProfile() = rule.setContent {
        navController = rememberNavController()
        MagnumClubTheme {
            NavHost(navController, startDestination = Screen.UserProfileScreen.route) {
                composable(Screen.UserProfileScreen.route) {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(viewModel)) {
                        UserProfileScreen(navController, null, it.savedStateHandle)
                    }
                }
                composable(Screen.EditProfileScreen.route) {}
                composable(Screen.SettingsScreen.route + "/{backScreen}") {
                    settingsOpenedFrom = it.arguments?.getString("backScreen")
                }
            }
        }
    }

    @Test
    fun opensSettingsFromTheProfile() {
        showProfile()
        rule.onNodeWithContentDescription("action").performClick()
        rule.runOnIdle { assertEquals("settings", settingsOpenedFrom) }
    }

    @Test
    fun opensTheUserAgreement() {
        showProfile()
        rule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.read_agreement)).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("pdf", intent.data!!.lastPathSegment!!.substringAfterLast('.'))
    }

    @Test
    fun reloadsTheProfileWhenTheEditScreenReturns() {
        showProfile()
        runBlocking { standIn.profiles.updateProfile(Profile(null, 1, "a@mail.kz", "Айша", "female", "Ким")).last() }
        rule.runOnIdle { navController.navigate(Screen.EditProfileScreen.route) }
        rule.runOnIdle { onBack(navController, mapOf("profileBackKey" to true)) }
        rule.waitForIdle()
        awaitUntil { viewModel.profileState.value.profile != null }
        rule.onNodeWithText("Айша Ким").assertExists()
    }
}

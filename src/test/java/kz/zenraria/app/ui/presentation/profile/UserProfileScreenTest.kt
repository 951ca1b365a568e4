/*
 * Checks UserProfileScreen and the create and edit profile screens, composed with prepared view
 * models provided through LocalViewModelStoreOwner. The profile tests host the screen in a NavHost
 * whose other destinations are empty and only record the argument they were opened with.
 * Navigation is therefore checked by reading settingsOpenedFrom and editedProfile. Backend changes
 * go through standIn.profiles, and a return from editing is simulated with onBack carrying
 * profileBackKey.
 */
package kz.zenraria.app.ui.presentation.profile

import android.content.Intent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.R
import kz.zenraria.app.StandIn
import kz.zenraria.app.ViewModels
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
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
    /**
     * Set when the settings destination is composed. It stays null if that route was never
     * reached.
     */
    private var settingsOpenedFrom: String? = null
    private var editedProfile: String? = null

    @After
    fun stop() = standIn.stop()

    private lateinit var navController: NavHostController
    /**
     * Created once per test and handed to the screen, so the test can wait on the same
     * profileState the screen renders.
     */
    private val viewModel = UserProfileViewModel(standIn.profiles)

    private fun showProfile() = rule.setContent {
        navController = rememberNavController()
        MagnumClubTheme {
            NavHost(navController, startDestination = Screen.UserProfileScreen.route) {
                composable(Screen.UserProfileScreen.route) {
                    // Providing ViewModels(viewModel) as the store owner is how the screen obtains
                    // this prepared model.
                    CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(viewModel)) {
                        UserProfileScreen(navController, null, it.savedStateHandle)
                    }
                }
                // The bare edit route is the one the reload test navigates to. The {profile}
                // variant captures the JSON profile the edit button passes.
                composable(Screen.EditProfileScreen.route) {}
                composable(Screen.EditProfileScreen.route + "/{profile}") { editedProfile = it.arguments?.getString("profile") }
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
        // runOnIdle lets the navigation settle before the recorded backScreen argument is read.
        rule.runOnIdle { assertEquals("settings", settingsOpenedFrom) }
    }

    @Test
    fun opensTheUserAgreement() {
        showProfile()
        rule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.read_agreement)).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the opened link's file extension is checked, not the rest of its address.
        assertEquals("pdf", intent.data!!.lastPathSegment!!.substringAfterLast('.'))
    }

    @Test
    fun reloadsTheProfileWhenTheEditScreenReturnsAndEditsTheReloadedOne() {
        showProfile()
        // The profile changes on the backend after the screen has loaded, so the new name appears
        // only if the screen loads again.
        runBlocking { standIn.profiles.updateProfile(Profile(null, 1, "a@mail.kz", "Айша", "female", "Ким")).last() }
        rule.runOnIdle { navController.navigate(Screen.EditProfileScreen.route) }
        // Pops back with profileBackKey true in the result map; the reload that follows is what
        // this test checks.
        rule.runOnIdle { onBack(navController, mapOf("profileBackKey" to true)) }
        rule.waitForIdle()
        awaitUntil { viewModel.profileState.value.profile != null }
        rule.onNodeWithText("Айша Ким").assertExists()
        rule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.edit_profile)).performClick()
        // The edit button serializes the current profile into the route. Parsing it back must show
        // the reloaded surname.
        rule.runOnIdle { assertEquals("Ким", Gson().fromJson(editedProfile, ProfileDto::class.java).lastName) }
    }

    @Test
    fun aFailedSaveShowsItsErrorUntilTheDialogIsDismissed() {
        val model = ProfileViewModel(standIn.profiles)
        // With the backend stopped, the update fails, so profileState carries an error before the
        // screen is composed.
        standIn.backend.stop()
        model.updateProfile(Profile(null, 1, "a@mail.kz", "Айша", "female", "Ким"))
        awaitUntil { model.profileState.value.error.isNotEmpty() }
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(model)) {
                MagnumClubTheme { CreateProfileScreen(rememberNavController()) }
            }
        }
        // The error dialog's OK dismisses it, and the next assertion checks that it does not
        // remain.
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("OK").assertDoesNotExist()
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Test
    fun theGenderSheetOfTheEditScreenStaysOpenWhenTheScreenRecomposes() {
        val profile = mutableStateOf(ProfileDto(null, null, Date(), "a@mail.kz", "Айша", "female", 1, "Ким", null, StandIn.PHONE))
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(ProfileViewModel(standIn.profiles))) {
                MagnumClubTheme { EditProfileScreen(rememberNavController(), profile.value) }
            }
        }
        rule.onNode(hasClickAction() and hasText("Пол")).performClick()
        // A new profile value recomposes EditProfileScreen with changed arguments. The sex chooser
        // opened above must still be displayed afterwards.
        rule.runOnIdle { profile.value = profile.value.copy(email = "b@mail.kz") }
        rule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.choose_sex)).assertIsDisplayed()
    }
}

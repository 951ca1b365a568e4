/*
 * Tests the club list and club detail view models, and the club screen's rules link, against a
 * signed-in StandIn with one clubs repository. The backend holds clubs 1 and 2, neither joined at
 * first, and joining club 2 needs an age confirmation. openClub builds ClubViewModel with the id
 * in its SavedStateHandle, as navigation would pass it, and waits until the club has loaded.
 * memberships builds a new ClubsViewModel on each call, so it reads membership from the backend
 * rather than from a state another model already holds.
 */
package kz.zenraria.app.ui.presentation.clubs

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.StandIn
import kz.zenraria.app.ViewModels
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.use_case.clubs.ClubsParticipationUseCase
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ClubsViewModelTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * signIn runs before the repository is built, so every test's requests are made as a signed-in
     * client.
     */
    private val standIn = StandIn().apply { signIn() }
    private val repository = standIn.run { app.provideClubsRepository(services.provideClubsApi(retrofit), gson) }

    @After
    fun stop() = standIn.stop()

    private fun openClub(id: Long) =
        ClubViewModel(SavedStateHandle(mapOf("clubId" to id)), repository, ClubsParticipationUseCase(repository))
            .also { model -> awaitUntil { model.clubsState.value.club != null } }

    private fun memberships() = ClubsViewModel(repository).clubsState.let { state ->
        awaitUntil { state.value.clubs.isNotEmpty() }
        state.value.clubs.map { it.id to it.isMember }
    }

    @Test
    fun listsTheClubsWithTheMembership() {
        // Both clubs are listed in id order, and neither is joined.
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }

    @Test
    fun showsAClubWithItsImageAndRules() {
        val club = openClub(1).clubsState.value.club!!
        // imageUrl is resolved against the backend's own URL, while documentUrl is kept exactly as
        // given.
        assertEquals(standIn.backend.url + "storage/clubs/coffee.png", club.imageUrl)
        assertEquals("https://retail.example/clubs/coffee/rules", club.documentUrl)
        assertEquals(false, club.isAdult)
    }

    @Test
    fun theRulesLinkOpensNothingWhenNoAppCanOpenIt() {
        val model = openClub(1)
        // checkActivities(true) makes starting an activity with no matching handler throw;
        // nextStartedActivity then stays null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(model)) {
                MagnumClubTheme { ClubScreen(rememberNavController()) }
            }
        }
        // The rules link is picked out as the clickable node with neither text nor content
        // description.
        rule.onNode(hasClickAction() and SemanticsMatcher("the rules link") {
            it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun joinsAnAdultClubOnceConfirmed() {
        val model = openClub(2)
        model.enterClub()
        awaitUntil { model.clubsState.value.club!!.isMember }
        // exchangeState must be false again once the join has finished.
        assertFalse(model.exchangeState.value)
        // Only club 2 changes, and the change is seen by a newly built list view model.
        assertEquals(listOf(1L to false, 2L to true), memberships())
    }

    @Test
    fun leavesAClub() {
        val model = openClub(1)
        model.enterClub()
        awaitUntil { model.clubsState.value.club!!.isMember }
        model.exitClub()
        // Waits for both the membership flag and exchangeState to drop, so the leave has fully
        // finished.
        awaitUntil { !model.clubsState.value.club!!.isMember && !model.exchangeState.value }
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }

    @Test
    fun refusesAnAdultClubWithoutTheConfirmation() = runBlocking {
        // Entering club 2 through the use case with false ends in this error, and membership stays
        // as it was.
        assertEquals(Resource.Error("age is not confirmed"), ClubsParticipationUseCase(repository).enter(2, false).last())
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }
}

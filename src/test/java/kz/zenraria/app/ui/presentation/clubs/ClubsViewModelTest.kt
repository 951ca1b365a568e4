package kz.zenraria.app.ui.presentation.clubs

import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.StandIn
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.use_case.clubs.ClubsParticipationUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ClubsViewModelTest {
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
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }

    @Test
    fun showsAClubWithItsImageAndRules() {
        val club = openClub(1).clubsState.value.club!!
        assertEquals(standIn.backend.url + "storage/clubs/coffee.png", club.imageUrl)
        assertEquals("https://retail.example/clubs/coffee/rules", club.documentUrl)
        assertEquals(false, club.isAdult)
    }

    @Test
    fun joinsAnAdultClubOnceConfirmed() {
        val model = openClub(2)
        model.enterClub()
        awaitUntil { model.clubsState.value.club!!.isMember }
        assertFalse(model.exchangeState.value)
        assertEquals(listOf(1L to false, 2L to true), memberships())
    }

    @Test
    fun leavesAClub() {
        val model = openClub(1)
        model.enterClub()
        awaitUntil { model.clubsState.value.club!!.isMember }
        model.exitClub()
        awaitUntil { !model.clubsState.value.club!!.isMember && !model.exchangeState.value }
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }

    @Test
    fun refusesAnAdultClubWithoutTheConfirmation() = runBlocking {
        assertEquals(Resource.Error("age is not confirmed"), ClubsParticipationUseCase(repository).enter(2, false).last())
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }
}

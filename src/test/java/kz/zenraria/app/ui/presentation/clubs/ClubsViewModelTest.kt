package kz.zenraria.app.ui.presentation.clubs

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.app.domain.use_case.clubs.ClubsParticipationUseCase
import kz.zenraria.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ClubsViewModelTest {
    private val backend = Backend.start().also { System.setProperty("service.url", it.url) }
    private val repository = run {
        val prefs = PreferenceRepository(RuntimeEnvironment.getApplication())
        prefs.accessToken = backend.issueTokens("7001234567").getValue("auth_token")
        val (net, services) = NetworkModule() to ServiceModule()
        val refreshApi = services.provideRefreshTokenApi(net.provideRefreshApi(net.provideRefreshOkHttpClient()))
        val retrofit = net.provideRetrofit(
            net.provideOkHttpClient(net.provideAccessTokenInterceptor(refreshApi, prefs), net.provideLoggingInterceptor())
        )
        AppModule().provideClubsRepository(services.provideClubsApi(retrofit), net.provideGson())
    }

    @After
    fun stop() = backend.stop()

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun openClub(id: Long) =
        ClubViewModel(SavedStateHandle(mapOf("clubId" to id)), repository, ClubsParticipationUseCase(repository))
            .also { model -> until { model.clubsState.value.club != null } }

    private fun memberships() = ClubsViewModel(repository).clubsState.let { state ->
        until { state.value.clubs.isNotEmpty() }
        state.value.clubs.map { it.id to it.isMember }
    }

    @Test
    fun listsTheClubsWithTheMembership() {
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }

    @Test
    fun showsAClubWithItsImageAndRules() {
        val club = openClub(1).clubsState.value.club!!
        assertEquals(backend.url + "storage/clubs/coffee.png", club.imageUrl)
        assertEquals("https://retail.example/clubs/coffee/rules", club.documentUrl)
        assertEquals(false, club.isAdult)
    }

    @Test
    fun joinsAnAdultClubOnceConfirmed() {
        val model = openClub(2)
        model.enterClub()
        until { model.clubsState.value.club!!.isMember }
        assertFalse(model.exchangeState.value)
        assertEquals(listOf(1L to false, 2L to true), memberships())
    }

    @Test
    fun leavesAClub() {
        val model = openClub(1)
        model.enterClub()
        until { model.clubsState.value.club!!.isMember }
        model.exitClub()
        until { !model.clubsState.value.club!!.isMember && !model.exchangeState.value }
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }

    @Test
    fun refusesAnAdultClubWithoutTheConfirmation() = runBlocking {
        assertEquals(Resource.Error("age is not confirmed"), ClubsParticipationUseCase(repository).enter(2, false).last())
        assertEquals(listOf(1L to false, 2L to false), memberships())
    }
}

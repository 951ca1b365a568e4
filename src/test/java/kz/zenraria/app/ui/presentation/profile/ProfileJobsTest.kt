/*
 * Tests the profile form handlers and validators outside any screen. The handlers are called
 * directly with MutableState and Ref holders. Writes go through ProfileViewModel, so each test
 * waits with saved before reading. The result is then read back by loading the profile through
 * UserProfileViewModel from the repository that ProfileStandIn provides signed in. Dates are
 * checked with the app's month names and the shared toFullDate formatter.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kz.zenraria.app.R
import kz.zenraria.app.StandIn
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.common.ktx.toFullDate
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProfileJobsTest {
    private val standIn = ProfileStandIn()
    /**
     * Month names from resources, passed to toFullDate. The array is zero-based, so a month
     * written 05 reads as months[4].
     */
    private val months = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.months_relative)

    @After
    fun stop() = standIn.stop()

    /**
     * Loads the profile with a fresh UserProfileViewModel and waits until it arrives, so each call
     * sees what the backend holds at that moment.
     */
    private fun shownProfile(): ProfileDto = UserProfileViewModel(standIn.profiles).run {
        getProfile()
        awaitUntil { profileState.value.profile != null }
        profileState.value.profile!!
    }

    /**
     * Waits until the save path has put a profile into profileState. Reading before that could
     * return the profile as it was before the write.
     */
    private fun ProfileViewModel.saved() = awaitUntil { profileState.value.profile != null }

    @Test
    fun viewsTheClientsProfile() {
        val profile = shownProfile()
        assertEquals(StandIn.PHONE, profile.phone)
        assertNull(profile.firstName)
    }

    @Test
    fun createsTheProfileAfterCardCreation() {
        val viewModel = ProfileViewModel(standIn.profiles)
        // The birthday goes in a Ref.ObjectRef in dd.MM.yyyy form, the holder onConfirmClick
        // takes.
        val birthday = Ref.ObjectRef<String>().apply { element = "20.05.1990" }
        onConfirmClick(
            birthday, mutableStateOf("aigerim@mail.kz"), mutableStateOf("Айгерим"),
            mutableStateOf("female"), mutableStateOf("Серикова"), viewModel
        )
        viewModel.saved()
        with(shownProfile()) {
            assertEquals("20 ${months[4]} 1990", this.birthday!!.toFullDate(months))
            assertEquals(listOf("Айгерим", "Серикова", "aigerim@mail.kz", "female"), listOf(firstName, lastName, email, gender))
        }
    }

    @Test
    fun editsTheProfile() {
        // Seeds the stored profile before loading it. last() collects the update flow to its end,
        // so the write has finished first.
        runBlocking { standIn.profiles.updateProfile(Profile("1990-05-20T00:00:00Z", 2, "a@mail.kz", "Анна", "female", "Ли")).last() }
        val profile = shownProfile()
        val name = mutableStateOf(profile.firstName)
        val surname = mutableStateOf(profile.lastName)
        val error = mutableStateOf("")
        // Each handler is built with its state, the loaded profile and the error holder, then
        // invoked with the new value as a text field would.
        NameChanged(name, profile, error, "required", "rule")("Айша")
        SurnameChanged(surname, profile, error, "required", "rule")("Ким")
        EmailChanged(mutableStateOf(""), profile, error, "wrong")("aisha@mail.kz")
        val viewModel = ProfileViewModel(standIn.profiles)
        SaveProfileAction(profile, name, mutableStateOf("female"), surname, viewModel)()
        viewModel.saved()
        with(shownProfile()) {
            assertEquals(listOf("Айша", "Ким", "aisha@mail.kz", 2), listOf(firstName, lastName, email, city?.id))
            // The save must keep the birthday and the city id 2 from the loaded profile, since no
            // edit touches them.
            assertEquals(profile.birthday, birthday)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun rejectsAWrongEmailAndATooYoungBirthday() {
        val profile = shownProfile()
        val error = mutableStateOf("")
        EmailChanged(mutableStateOf(""), profile, error, "wrong")("aigerim@mail")
        assertEquals("wrong", error.value)

        val birthday = Ref.ObjectRef<String>().apply { element = "" }
        val sheet = BottomSheetScaffoldState(BottomSheetState(BottomSheetValue.Collapsed, Density(1f)), SnackbarHostState())
        // A birthday exactly 17 years before today is too young, so the handler must set the error
        // text.
        val tooYoung = LocalDate.now().minusYears(17).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // StandardTestDispatcher queues coroutines without running them until advanced, so
        // anything the handler launches on the sheet stays pending while the error is checked.
        BirthdayChangeHandler(CoroutineScope(StandardTestDispatcher()), sheet, mutableStateOf(""), birthday, error, "too young")(tooYoung)
        assertEquals("too young", error.value)
    }
}

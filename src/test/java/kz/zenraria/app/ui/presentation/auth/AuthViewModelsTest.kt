/*
 * Drives the sign-in view models directly, without Compose, against a fresh AuthGraph per test.
 * sendCode stores the phone in prefs, requests a code through the shared authRepository and reads
 * the code the backend issued, so OtpViewModel can be given the right one or a wrong one. Results
 * arrive on the main looper, so every check waits with graph.await before it reads state.
 */
package kz.zenraria.app.ui.presentation.auth

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.R
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel
import kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel
import kz.zenraria.app.ui.presentation.auth.pin.PinViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AuthViewModelsTest {
    private val graph = AuthGraph()

    @After
    fun stop() = graph.stop()

    /**
     * phone includes the country 7, but the backend keys sent codes without it, so "77001234567"
     * is looked up as "7001234567"; getValue throws if no code was sent.
     */
    private fun sendCode(phone: String): String {
        graph.prefs.phone = phone
        // runBlocking waits for checkPhone to finish, so the code exists before it is read.
        runBlocking { graph.authRepository.checkPhone(phone) }
        return graph.backend.sentCodes.getValue(phone.drop(1))
    }

    @Test
    fun rightCodeSignsInAndLoadsTheClientsCards() {
        val code = sendCode("77001234567")
        val otp = graph.viewModel<OtpViewModel>()
        otp.checkOtp(code)
        graph.await { otp.registrationState.value.cards != null }
        // Only number and balance of each card are compared, against what the backend holds for
        // this phone.
        assertEquals(listOf("2000100020003" to 1250L), otp.registrationState.value.cards!!.map { it.cardNumber to it.balance })
        assertTrue(graph.prefs.isRegistered && graph.prefs.accessToken.isNotEmpty() && graph.prefs.refreshToken.isNotEmpty())
    }

    @Test
    fun wrongCodeShowsTheErrorAndANewClientHasNoCards() {
        val code = sendCode("77005556677")
        val otp = graph.viewModel<OtpViewModel>()
        // The code plus one, wrapped into four digits: "0427" becomes "0428" and "9999" becomes
        // "0000", so it never equals the right code.
        otp.checkOtp("%04d".format((code.toInt() + 1) % 10_000))
        graph.await { otp.registrationState.value.error.isNotEmpty() }
        assertEquals("wrong code", otp.registrationState.value.error)
        assertEquals(false, graph.prefs.isRegistered)
        // The same view model then accepts the right code; this number has no cards, so cards
        // becomes an empty list, not null, which tells "loaded, none" apart from "not loaded".
        otp.checkOtp(code)
        graph.await { otp.registrationState.value.cards != null }
        assertEquals(emptyList<Any>(), otp.registrationState.value.cards)
    }

    @Test
    fun createsAVirtualCardForTheClient() {
        graph.signIn("7001112233")
        val cards = graph.viewModel<CardCreationViewModel>()
        cards.createNewCard()
        graph.await { cards.cardState.value.card != null }
        val card = cards.cardState.value.card!!
        // cardNumber and cvs together make up the 16 digits of the card.
        assertEquals(16, (card.cardNumber + card.cvs).length)
        // last() takes the final emission of getCards, after any loading value; the cast fails the
        // test unless it is a Success.
        val listed = runBlocking { graph.cardsRepository.getCards().last() } as Resource.Success
        assertEquals(listOf(card.id), listed.data.map { it.id })
    }

    @Test
    fun cardErrorsArriveAsTheServerGivesThem() {
        graph.signIn("7001112233")
        val cards = graph.viewModel<CardCreationViewModel>()
        val errors = listOf("0000000000000000", "2000100020004002", "2000100020005003").map { number ->
            if (number.endsWith("5003")) graph.backend.stop()
            cards.bindCard(number)
            graph.await { cards.cardState.value.error.isNotEmpty() }
            // Each error is cleared after it is read, so the next await waits for a new error
            // instead of seeing the old one.
            cards.cardState.value.error.also { cards.clearCardCreateState() }
        }
        // The server's messages pass through unchanged, and the network failure becomes "no
        // network".
        assertEquals(listOf("card: record not found", "card is already bind", "no network"), errors)
    }

    @Test
    fun newPinIsTypedTwiceAndAMismatchStartsAgain() {
        val pin = graph.viewModel<PinViewModel>()
        // Trace: "1111" is a first entry (repeat_pin1), "2" is too short (repeat_pin), "2222"
        // differs from 1111 (wrong_pin_repeat) and starts over, "3333" is a new first entry
        // (repeat_pin1), and a matching "3333" gives ok and saves it.
        val messages = listOf("1111", "2", "2222", "3333", "3333").map { pin.isValidPin(it); pin.pinMessage.value }
        assertEquals(
            listOf(R.string.repeat_pin1, R.string.repeat_pin, R.string.wrong_pin_repeat, R.string.repeat_pin1, R.string.ok),
            messages
        )
        assertEquals("3333", graph.prefs.pin)
    }

    @Test
    fun forgotPinEndsTheSessionAndRestartsTheApp() {
        graph.signIn("7001234567")
        graph.prefs.pin = "1234"
        graph.prefs.locale = "kk"
        graph.viewModel<PinViewModel>().clearData(graph.context)
        // Registration, token and PIN are cleared, while the chosen locale survives.
        assertEquals(listOf(false, "", "", "kk"), with(graph.prefs) { listOf(isRegistered, accessToken, pin, locale) })
        val restart = shadowOf(graph.context).nextStartedActivity
        // Masking with the flag checks FLAG_ACTIVITY_CLEAR_TASK alone, whatever other flags the
        // restart intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}

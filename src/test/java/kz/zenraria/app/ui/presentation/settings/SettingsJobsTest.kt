/*
 * Drives SettingsViewModel directly against standIn's preferences and profile repository. Tests
 * often build a new model after an action, showing the setting was saved in prefs rather than kept
 * in memory. The PIN flow is fed one growing prefix at a time through isValidPin. Four digits set
 * a candidate, the next four must repeat it, and pinMessage reports each step. Blocking a card
 * goes through the backend and is checked against its shared cards record.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.R
import kz.zenraria.app.StandIn
import kz.zenraria.app.awaitUntil
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.ui.presentation.profile.ProfileStandIn
import kz.zenraria.backend.ClientCards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SettingsJobsTest {
    private val standIn = ProfileStandIn()
    private val prefs = standIn.prefs

    @After
    fun stop() = standIn.stop()

    private fun settings() = SettingsViewModel(prefs, standIn.profiles)

    /** Types the PIN digit by digit, as the PIN dialog hands each entry on. */
    private fun SettingsViewModel.type(pin: String) = pin.indices.forEach { isValidPin(pin.take(it + 1)) }

    @Test
    fun turnsFingerprintLoginOnAndOff() {
        settings().updateBiometricState(true)
        assertTrue(settings().biometricState)
        settings().updateBiometricState(false)
        assertFalse(prefs.useFingerprint)
    }

    @Test
    fun turnsPinLoginOnAndOffAndFingerprintLoginOffWithIt() {
        settings().run {
            type("1234")
            type("1234")
            updateBiometricState(true)
        }
        // A confirmed PIN turns PIN login on, and fingerprint login can then be enabled. Turning
        // PIN off must clear both flags.
        assertTrue(settings().authState)
        settings().updatePinState(false)
        assertFalse(prefs.usePin || prefs.useFingerprint)
    }

    @Test
    fun changesThePin() {
        prefs.pin = "1111"
        val settings = settings()
        settings.type("2580")
        // After the first four digits the model asks for a repeat. Matching it stores the new PIN
        // over the old one.
        assertEquals(R.string.repeat_pin1, settings.pinMessage.value)
        settings.type("2580")
        assertEquals(R.string.ok, settings.pinMessage.value)
        assertEquals("2580", prefs.pin)
    }

    @Test
    fun mismatchedRepeatAsksForANewPin() {
        prefs.pin = "1111"
        val settings = settings()
        settings.type("1234")
        settings.type("4321")
        assertEquals(R.string.wrong_pin_repeat, settings.pinMessage.value)
        // After a mismatch, the next digit starts a fresh entry, and the stored PIN stays
        // unchanged.
        settings.type("5")
        assertEquals(R.string.settings_pin_enter, settings.pinMessage.value)
        assertEquals("1111", prefs.pin)
    }

    @Test
    fun choosesTheLanguage() {
        settings().updateLocale("kk")
        assertEquals("kk", settings().localeState)
    }

    @Test
    fun blocksThenUnblocksTheCard() {
        prefs.mainCard = BonusCard(id = 1, cardNumber = "2000100020003", cvs = "001")
        val settings = settings()
        // The backend's shared list for the signed-in phone holds exactly one card. Blocking and
        // unblocking flip its is_active flag.
        val card = standIn.backend.shared("cards") { ClientCards() }.getValue(StandIn.PHONE).single()
        settings.blockCard(isBlocked = true)
        awaitUntil { settings.cardUpdateResult.value == R.string.card_is_blocked }
        assertFalse(card["is_active"].asBoolean)
        // A new model reads the blocked state back, so it was saved and not only held by the old
        // model.
        assertTrue(settings().cardBlockedState)
        settings.blockCard(false)
        awaitUntil { settings.cardUpdateResult.value == R.string.card_is_unblocked }
        assertTrue(card["is_active"].asBoolean)

        prefs.mainCard = BonusCard(id = 2, cardNumber = "2000100020004", cvs = "002")
        val other = settings()
        other.blockCard(isBlocked = true)
        awaitUntil { other.cardUpdateError.value.isNotEmpty() }
        // Card id 2 has no backend record, so the model exposes the backend's not-found error.
        assertEquals("card: record not found", other.cardUpdateError.value)
    }
}

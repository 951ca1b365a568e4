/*
 * Passes the registration, PIN and fingerprint settings from PreferenceRepository to the start
 * screen and adds no logic of its own.
 */
package kz.zenraria.app.ui.presentation.start

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository

/** The saved state the splash routes by, read once when the app starts. */
@HiltViewModel
class StartViewModel @Inject constructor(
    prefsRepository: PreferenceRepository
) : ViewModel() {
    val isRegistered = prefsRepository.isRegistered
    /** PIN login on. */
    val isAuth = prefsRepository.usePin
    /**
     * Fingerprint login on, read the same way as isAuth.
     */
    val isFinger = prefsRepository.useFingerprint
}

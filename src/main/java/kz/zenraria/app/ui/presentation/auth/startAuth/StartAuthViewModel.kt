package kz.zenraria.app.ui.presentation.auth.startAuth

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository

@HiltViewModel
class StartAuthViewModel @Inject constructor(
    private val prefsRepository: PreferenceRepository
) : ViewModel() {
    /** "ru" or "kk"; Russian until a language is chosen. */
    val locale = prefsRepository.locale

    /** Saved for App and MainActivity, which apply it at the next start. */
    fun setLocale(locale: String) {
        prefsRepository.locale = locale
    }
}

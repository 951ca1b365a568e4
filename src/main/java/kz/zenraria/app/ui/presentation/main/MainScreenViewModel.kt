/*
 * Feeds the main screen's Compose states from several repositories. Creating the ViewModel starts
 * two collectors that run for its whole life: one fills the banners state, and the other copies
 * every successful beacon download into the local beacon store. loadCards then loads the cards,
 * the profile and both counters side by side under one job, which each new call cancels, and it
 * restarts the banner timer. Banner and card failures go through failed into errorMessage, which
 * checkPhoneNumber can turn into "ok". exitApp clears the session and restarts the activity in a
 * new task.
 */
package kz.zenraria.app.ui.presentation.main

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.zenraria.app.common.ktx.getActivity
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.domain.repository.BannersRepository
import kz.zenraria.app.domain.repository.BeaconsRepository
import kz.zenraria.app.domain.repository.BonusCardsRepository
import kz.zenraria.app.domain.repository.NotificationsRepository
import kz.zenraria.app.domain.repository.ProfileRepository
import kz.zenraria.app.domain.repository.SurveysRepository
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase
import kz.zenraria.app.domain.use_case.push.PushUseCase
import kz.zenraria.app.room.repository.BeaconRoomRepository
import kz.zenraria.app.ui.presentation.main.states.BannersState
import kz.zenraria.app.ui.presentation.main.states.BonusCardState
import kz.zenraria.app.ui.presentation.main.states.CounterState
import kz.zenraria.app.ui.presentation.main.states.ProfileState

@HiltViewModel
class MainScreenViewModel @Inject constructor(
    private val prefsRepository: PreferenceRepository,
    private val bonusCardsRepository: BonusCardsRepository,
    private val bannersRepository: BannersRepository,
    private val checkPhoneUseCase: CheckPhoneUseCase,
    private val profileRepository: ProfileRepository,
    private val notificationsRepository: NotificationsRepository,
    private val surveysRepository: SurveysRepository,
    private val pushUseCase: PushUseCase,
    private val beaconsRepository: BeaconsRepository,
    private val beaconsRoomRepository: BeaconRoomRepository
) : ViewModel() {
    /**
     * Replaced whole on every cards emission, so Loading or Error drops the cards shown before.
     */
    private val _cardsState = mutableStateOf(BonusCardState())
    val cardsState: State<BonusCardState> = _cardsState

    private val _bannersState = mutableStateOf(BannersState())
    val bannersState: State<BannersState> = _bannersState

    /** The carousel's row; it only grows or shrinks by one, never below 0. */
    private val _bannerIndex2Show = mutableStateOf(0)
    val bannerIndex2Show: State<Int> = _bannerIndex2Show

    private val _profileState = mutableStateOf(ProfileState())
    val profileState: State<ProfileState> = _profileState

    /**
     * Both counters change only on a successful load, so a failed load keeps the last number,
     * which starts at 0.
     */
    private val _notificationState = mutableStateOf(CounterState())
    val notificationState: State<CounterState> = _notificationState

    private val _surveysState = mutableStateOf(CounterState())
    val surveysState: State<CounterState> = _surveysState

    /** Unread notifications plus available surveys: the menu button's badge. */
    val totalCounter = mutableStateOf(0)

    /** The last failed load's message; "ok" once the phone was re-checked after an expired session. */
    var errorMessage by mutableStateOf("")
        /**
         * Written only by failed and checkPhoneNumber; the screen only reads it.
         */
        private set

    /**
     * Set only through setMainCard and kept apart from the card saved in preferences, which
     * savedBonusCard returns instead.
     */
    private val _mainCard = mutableStateOf<BonusCard?>(null)
    val mainCard: BonusCard? get() = _mainCard.value

    // Kept from the start: a failed token refresh clears the session, phone included.
    private val phone = prefsRepository.phone
    /**
     * Parent of the four loading coroutines started by loadCards; cancelling it cancels all of
     * them.
     */
    private var cardsJob: Job? = null
    /**
     * The running carousel timer, if any; counter4banner2show keeps at most one alive.
     */
    private var bannerJob: Job? = null

    init {
        // Runs while the ViewModel lives; an Error both becomes the banners state and goes to
        // failed.
        viewModelScope.launch {
            bannersRepository.getBanners().collect { result ->
                _bannersState.value = when (result) {
                    is Resource.Loading -> BannersState(isLoading = true)
                    is Resource.Success -> BannersState(banners = result.data)
                    is Resource.Error -> BannersState(error = result.message).also { failed(result.message) }
                }
            }
        }
        // Loading and Error are ignored, so a failed download leaves the stored beacons as they
        // were; each success replaces them all.
        viewModelScope.launch {
            beaconsRepository.getBeacons().collect { result ->
                if (result is Resource.Success) beaconsRoomRepository.replaceAll(result.data.beaconList)
            }
        }
    }

    /** Loads the cards, keeping the main one for offline use, then the profile and the two counts. */
    fun loadCards() {
        // A second loadCards stops the first call's collectors before starting new ones, so two
        // sets never write the same states.
        cardsJob?.cancel()
        cardsJob = viewModelScope.launch {
            // The four children run at once, so a slow or failing one holds up none of the others.
            launch {
                // Success saves the first card as the main card; an empty list passes null.
                bonusCardsRepository.getCards().collect { result ->
                    _cardsState.value = when (result) {
                        is Resource.Loading -> BonusCardState(isLoading = true)
                        is Resource.Success -> BonusCardState(cards = result.data)
                            .also { prefsRepository.mainCard = result.data.firstOrNull() }
                        is Resource.Error -> BonusCardState(error = result.message)
                            .also { failed(result.message) }
                    }
                }
            }
            launch {
                // Only Success touches the profile, so loading and errors keep the last profile
                // shown.
                profileRepository.getProfile().collect { result ->
                    if (result is Resource.Success) _profileState.value = ProfileState(result.data)
                }
            }
            // Both counts share loadCounter, each writing its own state.
            launch { loadCounter(notificationsRepository.getUnreadNotifications(), _notificationState) }
            launch { loadCounter(surveysRepository.getAvailableSurveysCount(), _surveysState) }
        }
        // The timer restarts right away, not after the loads finish, so the next banner step comes
        // 5 s after this call.
        counter4banner2show(true)
    }

    /** An expired session, and then "ok", stay the message; later calls fail otherwise. */
    private fun failed(message: String) {
        // errorMessage starts empty, so the first failure is always kept. For example, after
        // "token is expired" a later "timeout" leaves the message unchanged, and after "ok" no
        // failure replaces it.
        if (errorMessage != "token is expired" && errorMessage != "ok") errorMessage = message
    }

    /**
     * Shared by both counts: it writes the given state and then refreshes the total.
     */
    private suspend fun loadCounter(counter: Flow<Resource<Counters>>, state: MutableState<CounterState>) {
        counter.collect { result ->
            if (result is Resource.Success) {
                state.value = CounterState(result.data.count)
                // This is read after the write above, so both counts are current. For example, 3
                // unread notifications and 2 surveys give 5, and a count not loaded yet adds 0.
                totalCounter.value = _notificationState.value.number + _surveysState.value.number
            }
        }
    }

    fun setMainCard(card: BonusCard) {
        _mainCard.value = card
    }

    /** The main card of the last successful load, if any. */
    fun savedBonusCard(): BonusCard? = prefsRepository.mainCard

    fun updateBannerIndex(next: Boolean) {
        // No upper bound is applied here. For example, 0 with next false stays 0, and 4 with next
        // true gives 5.
        _bannerIndex2Show.value = (_bannerIndex2Show.value + if (next) 1 else -1).coerceAtLeast(0)
    }

    /** Starts (or stops) showing the next banner every few seconds. */
    fun counter4banner2show(enabled: Boolean) {
        // Cancelling first keeps a single timer; with enabled false this only stops it.
        bannerJob?.cancel()
        if (enabled) bannerJob = viewModelScope.launch {
            // The loop ends only when bannerJob is cancelled or viewModelScope is cleared.
            while (true) {
                delay(BANNER_PERIOD_MILLIS)
                updateBannerIndex(true)
            }
        }
    }

    /** Asks for a new SMS code to the client's phone; errorMessage becomes "ok" once it is sent. */
    fun checkPhoneNumber() {
        // Puts the phone read at construction back into preferences before the request is sent.
        prefsRepository.phone = phone
        viewModelScope.launch {
            // Failures are ignored here, so errorMessage keeps whatever it held.
            checkPhoneUseCase(phone).collect { if (it is Resource.Success) errorMessage = "ok" }
        }
    }

    fun sendReadPush(uuid: String) {
        // The empty collect only runs the request; its results are discarded.
        viewModelScope.launch { pushUseCase(uuid, hashMapOf("status" to "read")).collect {} }
    }

    /** Ends the session and starts the app afresh, at the language choice. */
    fun exitApp(context: Context) {
        // The session is cleared before the activity lookup, so it ends even when no activity is
        // found.
        prefsRepository.clearSession()
        // Without an activity the app is not restarted.
        val activity = context.getActivity() ?: return
        // NEW_TASK with CLEAR_TASK drops the current back stack, so the new task holds only a
        // fresh instance of the same activity class.
        activity.startActivity(
            Intent(activity, activity.javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    private companion object {
        /**
         * 5,000 ms between carousel steps.
         */
        const val BANNER_PERIOD_MILLIS = 5_000L
    }
}

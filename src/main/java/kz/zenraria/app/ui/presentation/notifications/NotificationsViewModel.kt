/*
 * Loads the notifications once, when the ViewModel is created, and exposes them as one Compose
 * state. This class has no reload, so a new list needs a new ViewModel instance.
 */
package kz.zenraria.app.ui.presentation.notifications

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.NotificationsRepository
import kz.zenraria.app.ui.presentation.notifications.states.NotificationsState

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) : ViewModel() {
    private val _notificationsState = mutableStateOf(NotificationsState())
    val notificationsState: State<NotificationsState> = _notificationsState

    init {
        viewModelScope.launch {
            // Every emission rebuilds the whole state, so Loading clears the list, and a success
            // with 0 items sets isEmptyList to true.
            notificationsRepository.fetch().collect { result ->
                _notificationsState.value = when (result) {
                    is Resource.Loading -> NotificationsState(isLoading = true)
                    is Resource.Success ->
                        NotificationsState(notifications = result.data, isEmptyList = result.data.isEmpty())
                    is Resource.Error -> NotificationsState(error = result.message)
                }
            }
        }
    }
}

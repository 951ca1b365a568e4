/*
 * Immutable notifications-screen state: loading flag, loaded list, empty-list flag and error text,
 * each with an initial default.
 */
package kz.zenraria.app.ui.presentation.notifications.states

import kz.zenraria.app.domain.model.Notification

data class NotificationsState(
    val isLoading: Boolean = false,
    val notifications: List<Notification> = emptyList(),
    val isEmptyList: Boolean = false,
    val error: String = "",
)

/*
 * Loads the notification list and the unread counter as flows of Resource, running each
 * NotificationsApi call inside load.
 */
package kz.zenraria.app.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.notifications.NotificationsApi
import kz.zenraria.app.data.remote.notifications.dto.toNotification
import kz.zenraria.app.domain.model.Notification
import kz.zenraria.app.domain.repository.NotificationsRepository

class NotificationsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val api: NotificationsApi
) : NotificationsRepository, NetworkCallResponseAdapter {

    override suspend fun fetch(): Flow<Resource<List<Notification>>> =
        load { api.getNotifications().mapResponse { list -> list.map { it.toNotification() } } }

    /**
     * The Counters body needs no conversion, so this uses handleResponse directly instead of
     * mapResponse, while fetch maps each DTO to a domain Notification.
     */
    override suspend fun getUnreadNotifications(): Flow<Resource<Counters>> =
        load { handleResponse(api.getUnreadCount()) }
}

/*
 * Loads the notification list and the unread counters, each as its own flow of Resource states.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.Notification

interface NotificationsRepository {
    suspend fun fetch(): Flow<Resource<List<Notification>>>
    suspend fun getUnreadNotifications(): Flow<Resource<Counters>>
}

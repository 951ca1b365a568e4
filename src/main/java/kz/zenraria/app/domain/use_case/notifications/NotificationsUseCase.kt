/*
 * Contract for reading notifications: the full list and the unread counters, each as a Flow of
 * Resource states.
 */
package kz.zenraria.app.domain.use_case.notifications

import kotlinx.coroutines.flow.Flow

import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.Notification

interface NotificationsUseCase {

    suspend operator fun invoke(): Flow<Resource<List<Notification>>>
    suspend fun getUnreadNotifications(): Flow<Resource<Counters>>
}

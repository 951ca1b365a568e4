/*
 * Forwards both notification queries straight to NotificationsRepository without mapping,
 * filtering or caching, so callers collect the repository's own Flow.
 */
package kz.zenraria.app.domain.use_case.notifications.impl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.Notification
import kz.zenraria.app.domain.repository.NotificationsRepository
import kz.zenraria.app.domain.use_case.notifications.NotificationsUseCase

class NotificationsUseCaseImpl @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) : NotificationsUseCase {

    override suspend fun invoke(): Flow<Resource<List<Notification>>> {
        return notificationsRepository.fetch()
    }

    /**
     * The counters come directly from the repository; nothing here derives the unread count from
     * the list returned by invoke.
     */
    override suspend fun getUnreadNotifications(): Flow<Resource<Counters>> {
        return notificationsRepository.getUnreadNotifications()
    }

}

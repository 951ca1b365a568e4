/*
 * Marks a notification as read by building a cold Flow that first emits Loading and then the
 * repository's Resource result.
 */
package kz.zenraria.app.domain.use_case.push

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.PushRepository

class PushUseCase @Inject constructor(
    private val repository: PushRepository
) {

    operator fun invoke(
        uuid: String,
        body: HashMap<String, String>
    ) : Flow<Resource<Unit>> = flow {
        emit(Resource.Loading)
        // The request runs only when the flow is collected, and each new collection sends it
        // again.
        emit(repository.notificationRead(uuid, body))
    }
}

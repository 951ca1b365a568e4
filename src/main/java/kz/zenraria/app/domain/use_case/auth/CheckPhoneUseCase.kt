/*
 * Wraps the one-shot phone check in a cold flow that starts with Loading.
 */
package kz.zenraria.app.domain.use_case.auth

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.AuthRepository

/** Asks the backend to send an SMS code to phone (all its digits, country digit first). */
class CheckPhoneUseCase @Inject constructor(
    private val repository: AuthRepository
) {

    operator fun invoke(phone: String): Flow<Resource<Unit>> = flow {
        // Every collection emits Loading, then sends a new request and emits its single Resource.
        emit(Resource.Loading)
        emit(repository.checkPhone(phone))
    }
}

/*
 * Contract for profile operations: loading and updating the profile, both yielding ProfileDto, and
 * blocking or unblocking a card by its id with a Unit result.
 */
package kz.zenraria.app.domain.use_case.profile

import kotlinx.coroutines.flow.Flow

import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile

interface ProfileUseCase {

    suspend operator fun invoke(): Flow<Resource<ProfileDto>>

    suspend fun update(newProfile: Profile): Flow<Resource<ProfileDto>>

    suspend fun blockCard(cardId: Long): Flow<Resource<Unit>>

    suspend fun unblockCard(cardId: Long): Flow<Resource<Unit>>
}

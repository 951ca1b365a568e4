/*
 * Maps each profile operation one-to-one onto ProfileRepository and returns the repository's Flow
 * unchanged; this class keeps no state and needs no call order.
 */
package kz.zenraria.app.domain.use_case.profile.impl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.domain.model.Profile
import kz.zenraria.app.domain.repository.ProfileRepository
import kz.zenraria.app.domain.use_case.profile.ProfileUseCase

class ProfileUseCaseImpl @Inject constructor(
    private val profileRepository: ProfileRepository
) : ProfileUseCase {

    override suspend fun invoke(): Flow<Resource<ProfileDto>> {
        return profileRepository.getProfile()
    }

    /**
     * The domain Profile is handed over as is, and the result is a ProfileDto from the repository
     * rather than the Profile passed in.
     */
    override suspend fun update(newProfile: Profile): Flow<Resource<ProfileDto>> {
        return profileRepository.updateProfile(newProfile)
    }

    /**
     * cardId is not checked here, so zero or negative ids reach the repository unchanged.
     */
    override suspend fun blockCard(cardId: Long): Flow<Resource<Unit>> {
        return profileRepository.blockCard(cardId)
    }

    override suspend fun unblockCard(cardId: Long): Flow<Resource<Unit>> {
        return profileRepository.unblockCard(cardId)
    }
}

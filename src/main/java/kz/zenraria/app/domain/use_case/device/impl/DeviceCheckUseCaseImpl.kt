/*
 * Checks a device in two steps: it reads device info for the token from DeviceInfoRepository, then
 * passes it to ProfileRepository.checkDevice and returns that Resource unchanged.
 */
package kz.zenraria.app.domain.use_case.device.impl

import java.io.IOException

import javax.inject.Inject

import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo
import kz.zenraria.app.domain.repository.DeviceInfoRepository
import kz.zenraria.app.domain.repository.ProfileRepository
import kz.zenraria.app.domain.use_case.device.DeviceCheckUseCase

class DeviceCheckUseCaseImpl @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val profileRepository: ProfileRepository
) : DeviceCheckUseCase {

    @Throws(IOException::class)
    override suspend fun invoke(token: String): Resource<DeviceInfo> {
        // This call must finish first because its result is the only input to checkDevice; an
        // IOException from either call is not caught here.
        val info = deviceInfoRepository.fetch(token)

        return profileRepository.checkDevice(info)
    }
}

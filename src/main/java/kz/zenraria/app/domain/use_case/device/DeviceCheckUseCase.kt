/*
 * Contract for checking the current device by token, yielding a Resource of DeviceInfo or throwing
 * IOException.
 */
package kz.zenraria.app.domain.use_case.device

import java.io.IOException

import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo

interface DeviceCheckUseCase {
    @Throws(IOException::class)
    suspend operator fun invoke(token: String): Resource<DeviceInfo>
}

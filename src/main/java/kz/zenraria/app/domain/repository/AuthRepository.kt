/*
 * Declares the sign-in calls. checkPhone answers once with a plain Resource, while the OTP and
 * device checks return flows of Resource states.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.auth.dto.TokensDto
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo

interface AuthRepository {
    suspend fun checkPhone(phone: String): Resource<Unit>

    suspend fun checkOTP(otp: String, phone: String): Flow<Resource<TokensDto>>

    suspend fun checkDevice(fbToken: String, deviceId: String): Flow<Resource<DeviceInfo>>
}

/*
 * Wraps the auth API calls for phone check, OTP check and device registration, turning their
 * outcomes into Resource values. checkPhone returns one result, while checkOTP and checkDevice
 * return cold flows that emit Loading, then a success or error from handleResponse. HTTP and I/O
 * failures both become the same error message; other exceptions propagate.
 */
package kz.zenraria.app.data.repository

import android.os.Build
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.auth.AuthApi
import kz.zenraria.app.data.remote.auth.dto.TokensDto
import kz.zenraria.app.data.remote.profile.dto.DeviceInfo
import kz.zenraria.app.domain.repository.AuthRepository
import retrofit2.HttpException

class AuthRepositoryImpl @Inject constructor(
  override val gson: Gson,
  private val api: AuthApi
) : AuthRepository,
  NetworkCallResponseAdapter {

  override suspend fun checkPhone(phone: String): Resource<Unit> {
    return try {
      // substring(1) drops the first character, so "+77011234567" becomes "77011234567"; an empty
      // phone throws, uncaught.
      val body = hashMapOf(
        "phone" to phone.substring(1)
      )
      api.checkPhone(body)
      Resource.Success(Unit)
    } catch (e: HttpException) {
      Resource.Error("no network")
    } catch (e: IOException) {
      Resource.Error("no network")
    }
  }

  override suspend fun checkOTP(otp: String, phone: String): Flow<Resource<TokensDto>> = flow {
    emit(Resource.Loading)
    try {
      // Only the first four characters are parsed, so "123456" becomes 1234 and "0123" becomes
      // 123; non-digits throw NumberFormatException, uncaught.
      val body = hashMapOf<String, Any>(
        "code" to otp.take(4).toInt(),
        "phone" to phone.substring(1)
      )
      val response = api.checkOTP(body)
      emit(handleResponse(response))
    } catch (e: HttpException) {
      emit(Resource.Error("no network"))
    } catch (e: IOException) {
      emit(Resource.Error("no network"))
    }
  }

  override suspend fun checkDevice(
    fbToken: String,
    deviceId: String
  ): Flow<Resource<DeviceInfo>> = flow<Resource<DeviceInfo>> {
    // Built on each collection, before Loading is emitted.
    val deviceInfo = DeviceInfo(
      "78", "1.6.8", deviceId, Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT.toString(),
      "android", fbToken
    )
    emit(Resource.Loading)
    try {
      val response = api.checkDevice(deviceInfo)
      emit(handleResponse(response))
    } catch (e: HttpException) {
      emit(Resource.Error("no network"))
    } catch (e: IOException) {
      emit(Resource.Error("no network"))
    }
  }
}

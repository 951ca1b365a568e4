package kz.zenraria.backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

/** Sign-in by phone and SMS code, the token refresh, and the device check. */
class AuthRoutes : Routes {
    private val random = SecureRandom()
    private val devices = ConcurrentHashMap<String, JsonObject>()

    override fun install(backend: Backend) = with(backend) {
        route("POST", "v3/auth/checkPhone", open = true) { call ->
            val phone = call.json["phone"].asString
            val code = "%04d".format(random.nextInt(10_000))
            sentCodes[phone] = code
            log("SMS to $phone: code $code")
            null
        }
        // The app sends the code as a number, so "0427" arrives as 427.
        route("POST", "v3/auth/registration", open = true) { call ->
            val phone = call.json["phone"].asString
            if (sentCodes[phone]?.toInt() != call.json["code"].asInt) {
                throw HttpError(400, "wrong code")
            }
            sentCodes.remove(phone)
            issueTokens(phone)
        }
        route("POST", "v3/auth/refreshToken", open = true) { call ->
            refreshTokens(call.json["refresh_token"].asString)
                ?: throw HttpError(401, "invalid refresh token")
        }
        // Registers the client's device or updates it (e.g. a new push token); answers the record.
        route("POST", "v3/profile/devices/check") { call ->
            val device = call.json
            devices.merge("${call.phone}/${device["device_id"].asString}", device) { old, new ->
                old.apply { new.entrySet().forEach { (k, v) -> add(k, v) } }
            }
        }
    }
}

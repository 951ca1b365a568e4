/*
 * Gson reads the client's profile, including its birthday and creation time as Date values and an
 * optional city.
 */
package kz.zenraria.app.data.remote.profile.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/** The client's profile as the backend answers it; the names are edited in place by the edit screen. */
data class ProfileDto(
    @SerializedName("birthday") val birthday: Date?,
    @SerializedName("city") val city: CityDto?,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("email") var email: String?,
    @SerializedName("first_name") var firstName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("last_name") var lastName: String?,
    @SerializedName("patronymic") val patronymic: String?,
    @SerializedName("phone") val phone: String?
)

/**
 * Only the city's name may be null; its id is an Int.
 */
data class CityDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)

package kz.zenraria.app.domain.model

import com.google.gson.annotations.SerializedName

/** What the client sends to create or change the profile; a null birthday leaves it as it is. */
data class Profile(
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("last_name") val lastName: String
)

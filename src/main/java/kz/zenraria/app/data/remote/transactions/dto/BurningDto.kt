/*
 * Reads one bonus burning, a date string and a whole-number sum, and maps it field for field to
 * the domain Burning.
 */
package kz.zenraria.app.data.remote.transactions.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.transactions.Burning

/** burningDate is "dd.MM.yyyy". */
data class BurningDto(
    @SerializedName("burning_date") val burningDate: String,
    @SerializedName("burning_sum") val burningSum: Long
)

fun BurningDto.toBurning() = Burning(burningDate, burningSum)

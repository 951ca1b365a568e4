/*
 * Maps the backend's card JSON to the app's BonusCard and draws the barcode of the full card
 * number as part of the mapping.
 */
package kz.zenraria.app.data.remote.bonusCards.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.common.ktx.mergeNumber
import kz.zenraria.app.domain.model.BonusCard

/** card_number holds the first 13 printed digits, cvs the last 3. */
data class BonusCardDto(
    @SerializedName("id") val id: Long,
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("cvs") val cvs: String,
    @SerializedName("type") val type: Int,
    @SerializedName("balance") val balance: Long,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("expires") val expires: String,
    @SerializedName("bonus_percent") val bonusPercent: Int,
    @SerializedName("is_primary") val isPrimary: Boolean
)

/**
 * The barcode encodes cardNumber followed by cvs, so 13 digits plus 3 give the 16-digit printed
 * number. Every mapping also renders a bitmap.
 */
fun BonusCardDto.toBonusCard() = BonusCard(
    id = id,
    cardNumber = cardNumber,
    cvs = cvs,
    balance = balance,
    type = type,
    isActive = isActive,
    barcode = cardNumber.mergeNumber(cvs).toBitmap(),
    expires = expires,
    bonusPercent = bonusPercent,
    isPrimary = isPrimary
)

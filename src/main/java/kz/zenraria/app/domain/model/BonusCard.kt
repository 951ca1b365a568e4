package kz.zenraria.app.domain.model

import android.graphics.Bitmap

/**
 * A client's bonus card. The printed 16-digit number is cardNumber followed by cvs. The barcode is
 * drawn from that number, so it is not stored with the card (transient for Gson).
 */
data class BonusCard(
    val id: Long,
    val cardNumber: String,
    val cvs: String = "",
    val balance: Long = 0,
    val type: Int = 1,
    val isActive: Boolean = true,
    @Transient val barcode: Bitmap? = null,
    val expires: String = "",
    val bonusPercent: Int = 0,
    val isPrimary: Boolean = false,
    val bonusCardImage: Int = 0
)

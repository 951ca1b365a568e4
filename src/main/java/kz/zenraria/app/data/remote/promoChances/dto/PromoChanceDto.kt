/*
 * Carries one campaign's id, name and chance from the JSON to PromoChance unchanged.
 */
package kz.zenraria.app.data.remote.promoChances.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.transactions.PromoChance

data class PromoChanceDto(
    @SerializedName("campaign_id") val campaignId: Long,
    @SerializedName("campaign_name") val campaignName: String,
    @SerializedName("chance") val chance: Int
)

fun PromoChanceDto.toPromoChance() = PromoChance(campaignId, campaignName, chance)

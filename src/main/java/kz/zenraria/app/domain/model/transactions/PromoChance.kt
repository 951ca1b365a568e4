package kz.zenraria.app.domain.model.transactions

/** The chances to win in one promotion (campaignId is the promotion's id). */
data class PromoChance(
    val campaignId: Long,
    val campaignName: String,
    val chance: Int
)

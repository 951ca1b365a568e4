package kz.zenraria.app.domain.model.transactions

/** One operation on a card; type "burn" is a bonus burning, any other a purchase. Dates "yyyy-MM-dd", times "HH:mm". */
data class Transaction(
    val id: Long,
    val actorId: Long,
    val checkAmount: Long,
    val date: String,
    val time: String,
    val accruedBonuses: Long,
    val withdrawalBonuses: Long,
    val type: String
)

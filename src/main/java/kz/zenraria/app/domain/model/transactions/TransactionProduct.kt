package kz.zenraria.app.domain.model.transactions

/** A receipt line: whole quantities are pieces, fractional ones kilograms. */
data class TransactionProduct(
    val name: String,
    val quantity: Double,
    val sum: String
)

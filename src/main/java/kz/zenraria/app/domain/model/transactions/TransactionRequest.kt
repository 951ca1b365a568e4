package kz.zenraria.app.domain.model.transactions

/** A page of a card's transactions between two "dd.MM.yyyy" dates, both included; page counts from 0. */
data class TransactionRequest(
    val cardId: Long,
    val dateFrom: String,
    val dateTo: String,
    val page: Int,
    val size: Int
)

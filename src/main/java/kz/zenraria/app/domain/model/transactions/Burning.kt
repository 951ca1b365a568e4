/*
 * Pairs a burning date, kept as a string, with a whole-number sum.
 */
package kz.zenraria.app.domain.model.transactions

data class Burning(
    val burningDate: String,
    val burningSum: Long
)

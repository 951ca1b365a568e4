/*
 * Reads one product line of a transaction and maps it to the domain TransactionProduct.
 */
package kz.zenraria.app.data.remote.transactions.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.common.ktx.formatWithThousand
import kz.zenraria.app.domain.model.transactions.TransactionProduct

data class TransactionProductDto(
    @SerializedName("name") val name: String,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("sum") val sum: Double
)

/**
 * Only the sum is turned into display text, through formatWithThousand; the quantity stays a
 * Double.
 */
fun TransactionProductDto.toTransactionProduct() = TransactionProduct(name, quantity, sum.formatWithThousand())

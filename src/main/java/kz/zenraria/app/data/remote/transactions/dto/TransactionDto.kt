/*
 * Reads one transaction from a card's history and maps it to the domain Transaction. Date, time
 * and type stay the server's strings.
 */
package kz.zenraria.app.data.remote.transactions.dto

import com.google.gson.annotations.SerializedName
import kz.zenraria.app.domain.model.transactions.Transaction

data class TransactionDto(
    @SerializedName("accrued_bonuses") val accruedBonuses: Long,
    @SerializedName("actor_id") val actorId: Long,
    @SerializedName("check_amount") val checkAmount: Long,
    @SerializedName("date") val date: String,
    @SerializedName("id") val id: Long,
    @SerializedName("time") val time: String,
    @SerializedName("type") val type: String,
    @SerializedName("withdrawal_bonuses") val withdrawalBonuses: Long
)

/**
 * Arguments go by position, in an order unlike the DTO's, so this call must follow the Transaction
 * constructor.
 */
fun TransactionDto.toTransaction() =
    Transaction(id, actorId, checkAmount, date, time, accruedBonuses, withdrawalBonuses, type)

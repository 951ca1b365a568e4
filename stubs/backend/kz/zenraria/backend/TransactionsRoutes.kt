package kz.zenraria.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A card's transactions with their products and shop, and its bonus burnings. Each of a client's
 * cards (auth's shared "cards") has the operations of seed "transactions" (days before today, time,
 * shop id as the actor, bonuses, products, the promotions' chances earned), numbered
 * cardId * 1000 + position, newest first, and the burnings of seed "burnings" (days after today).
 */
class TransactionsRoutes : Routes {
    override fun install(backend: Backend) = with(backend) {
        val seeded = seed<List<JsonObject>>("transactions")
        val burnings = seed<List<JsonObject>>("burnings")
        val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        route("GET", "v3/transactions") { call ->
            val card = ownCard(call, call.query.getValue("card_id").toLong())
            val period = LocalDate.parse(call.query.getValue("date_from"), dotted)..
                LocalDate.parse(call.query.getValue("date_to"), dotted)
            val (page, size) = call.query.getValue("page").toInt() to call.query.getValue("size").toInt()
            val found = seeded.indices.map { transaction(card, it, seeded[it]) }
                .filter { LocalDate.parse(it["date"] as String) in period }
            mapOf(
                "content" to found.drop(page * size).take(size), "page" to page,
                "total_pages" to (found.size + size - 1) / size
            )
        }
        route("GET", "v3/transactions/burnings") { call ->
            ownCard(call, call.query.getValue("card_id").toLong())
            burnings.take(call.query.getValue("items_no").toInt()).map {
                mapOf(
                    "burning_date" to LocalDate.now().plusDays(it["in_days"].asLong).format(dotted),
                    "burning_sum" to it["sum"].asLong
                )
            }
        }
        route("GET", "v3/transactions/{id}/products") { call ->
            val id = call.params.getValue("id").toLong().also { ownCard(call, it / 1000) }
            val products = seeded.getOrNull((id % 1000).toInt())?.get("products")
                ?: throw HttpError(404, "no transaction")
            products.asJsonArray.map { it.asJsonObject }.map {
                mapOf("name" to it["name"].asString, "quantity" to it["quantity"].asDouble, "sum" to sum(it))
            }
        }
    }

    private fun sum(product: JsonObject) = product["price"].asDouble * product["quantity"].asDouble

    private fun transaction(card: Long, position: Int, seeded: JsonObject): Map<String, Any> {
        val number = { key: String -> seeded[key]?.asLong ?: 0L }
        return mapOf(
            "id" to card * 1000 + position, "actor_id" to number("shop_id"),
            "check_amount" to (seeded["products"]?.asJsonArray?.sumOf { sum(it.asJsonObject) } ?: 0.0).toLong(),
            "date" to LocalDate.now().minusDays(number("days_ago")).toString(),
            "time" to (seeded["time"]?.asString ?: "00:00"), "accrued_bonuses" to number("accrued"),
            "withdrawal_bonuses" to number("withdrawn"), "type" to (seeded["type"]?.asString ?: "purchase")
        )
    }
}

/** The card id when it is one of the caller's cards, else 404 as for an unknown card. */
internal fun Backend.ownCard(call: Call, id: Long): Long {
    if (shared("cards") { ClientCards() }[call.phone].orEmpty().none { it["id"].asLong == id }) {
        throw HttpError(404, "card: record not found")
    }
    return id
}

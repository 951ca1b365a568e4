package kz.zenraria.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The running promotions of seed "promotions" (their days from today; image and document under
 * storage/), and the promo chances: a transaction's are those its seed entry earned, a client's
 * the sums over the transactions of all their cards (see TransactionsRoutes).
 */
class PromotionsRoutes : Routes {
    override fun install(backend: Backend) = with(backend) {
        val promotions = seed<List<JsonObject>>("promotions").associateBy { it["id"].asLong }
        val earned = seed<List<JsonObject>>("transactions").map { it["chances"]?.asJsonArray?.map { c -> c.asJsonObject }.orEmpty() }
        val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val day = { promotion: JsonObject, key: String -> LocalDate.now().plusDays(promotion[key].asLong) }
        val running = { promotions.values.filter { !LocalDate.now().isBefore(day(it, "from_days")) && !LocalDate.now().isAfter(day(it, "to_days")) } }
        val chances = { list: List<JsonObject> ->
            list.groupBy { it["promotion_id"].asLong }.map { (id, each) ->
                mapOf("campaign_id" to id, "campaign_name" to promotions.getValue(id)["title"].asString,
                    "chance" to each.sumOf { it["chance"].asInt })
            }
        }
        val clientChances = { call: Call ->
            chances(shared("cards") { ClientCards() }[call.phone].orEmpty().flatMap { earned.flatten() })
        }
        route("GET", "v3/promotions") { call ->
            val (page, size) = call.query.getValue("page").toInt() to call.query.getValue("size").toInt()
            val all = running()
            mapOf(
                "content" to all.drop(page * size).take(size).map { mapOf("id" to it["id"].asLong, "img_link" to link(it["image"].asString)) },
                "page" to page, "total_pages" to (all.size + size - 1) / size
            )
        }
        route("GET", "v3/promotions/{id}") { call ->
            val p = promotions[call.params.getValue("id").toLong()] ?: throw HttpError(404, "no promotion")
            mapOf(
                "id" to p["id"].asLong, "title" to p["title"].asString, "img_link" to link(p["image"].asString),
                "date_start" to day(p, "from_days").format(dotted), "date_stop" to day(p, "to_days").format(dotted),
                "short_description" to p["short"].asString, "full_description" to p["full"].asString,
                "conditions_full" to p["conditions_full"].asString, "conditions_short" to p["conditions_short"].asString,
                "download_link" to p["document"].takeUnless { it.isJsonNull }?.let { link(it.asString) }
            )
        }
        route("GET", "v3/promoChances") { call ->
            val transaction = call.query["transaction_id"]?.toLong()?.also { ownCard(call, it / 1000) }
            if (transaction == null) clientChances(call) else chances(earned.getOrNull((transaction % 1000).toInt()).orEmpty())
        }
        route("GET", "v3/promoChances/client") { call -> clientChances(call) }
    }
}

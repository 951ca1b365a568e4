package kz.zenraria.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The clients' profiles, by the phone of the access token: an empty one is made on the first call,
 * and the create/edit call fills in the fields it sends. Blocking acts on the client's own cards
 * (shared "cards", kept by CardsRoutes).
 */
class ProfileRoutes : Routes {
    private val profiles = ConcurrentHashMap<String, JsonObject>()
    private val ids = AtomicLong()

    override fun install(backend: Backend) = with(backend) {
        val cards = shared("cards") { ClientCards() }
        route("GET", "v3/profile") { call -> profileOf(call.phone) }
        route("PUT", "v3/profile") { call ->
            val body = call.json
            profileOf(call.phone).apply {
                listOf("birthday", "email", "first_name", "gender", "last_name")
                    .filter { body.has(it) && !body[it].isJsonNull }.forEach { add(it, body[it]) }
                if (body.has("city_id")) add("city", JsonObject().apply { add("id", body["city_id"]) })
            }
        }
        for ((action, active) in listOf("block" to false, "unblock" to true)) {
            route("POST", "v3/cards/{cardId}/$action") { call ->
                val card = cards[call.phone].orEmpty().find { it["id"].asString == call.params["cardId"] }
                    ?: throw HttpError(404, "card: record not found")
                card.addProperty("is_active", active)
                null
            }
        }
    }

    private fun profileOf(phone: String) = profiles.computeIfAbsent(phone) {
        JsonObject().apply {
            addProperty("id", ids.incrementAndGet())
            addProperty("phone", phone)
            addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        }
    }
}

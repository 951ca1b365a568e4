package kz.zenraria.backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** A client's cards, by the phone of the access token; each card is the JSON that v3/cards serves. */
typealias ClientCards = ConcurrentHashMap<String, MutableList<JsonObject>>

/**
 * Bonus cards: a pool of plastic cards (seed "cards"; one with a "phone" is already that client's),
 * binding one by its printed 16 digits (card_number + cvs), and issuing virtual ones. The clients'
 * cards live in shared("cards") for the other routes (blocking, purchases).
 */
class CardsRoutes : Routes {
    private val random = SecureRandom()

    override fun install(backend: Backend) = with(backend) {
        val clients = shared("cards") { ClientCards() }
        val pool = seed<List<JsonObject>>("cards").associateBy { it["card_number"].asString + it["cvs"].asString }
        val ids = AtomicLong(pool.values.maxOf { it["id"].asLong })
        pool.values.filter { it.has("phone") }.forEach { card ->
            cardsOf(clients, card.remove("phone").asString) += card
        }
        route("GET", "v3/cards") { call -> cardsOf(clients, call.phone) }
        route("POST", "v3/cards/bind") { call ->
            val card = pool[call.json["card_number"].asString] ?: throw HttpError(404, "card: record not found")
            if (clients.values.any { card in it }) throw HttpError(400, "card is already bind")
            card.also { cardsOf(clients, call.phone) += it }
        }
        route("POST", "v3/cards/create") { call ->
            val card = JsonObject().apply {
                addProperty("id", ids.incrementAndGet())
                addProperty("card_number", "2" + digits(12))
                addProperty("cvs", digits(3))
                addProperty("type", 1)
                addProperty("balance", 0)
                addProperty("is_active", true)
                addProperty("expires", LocalDate.now().plusYears(5).toString())
                addProperty("bonus_percent", 1)
                addProperty("is_primary", cardsOf(clients, call.phone).isEmpty())
            }
            card.also { cardsOf(clients, call.phone) += it }
        }
    }

    private fun cardsOf(clients: ClientCards, phone: String) = clients.getOrPut(phone) { CopyOnWriteArrayList() }

    private fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }
}

package kz.zenraria.backend

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** The clubs (seed "clubs", pictures in storage/) with each client's membership. */
class ClubsRoutes : Routes {
    private val members = ConcurrentHashMap<String, MutableSet<Long>>()

    override fun install(backend: Backend) = with(backend) {
        val clubs = seed<List<JsonObject>>("clubs").onEach { it.addProperty("image_link", link(it["image_link"].asString)) }
        fun membership(phone: String) = members.getOrPut(phone) { ConcurrentHashMap.newKeySet() }
        fun club(call: Call) = clubs.firstOrNull { it["id"].asString == call.params["id"] }
            ?: throw HttpError(404, "club not found")
        fun answer(club: JsonObject, phone: String) = club.deepCopy()
            .apply { addProperty("is_member", club["id"].asLong in membership(phone)) }

        route("GET", "v3/clubs") { call -> clubs.map { answer(it, call.phone) } }
        route("GET", "v3/clubs/{id}") { call -> answer(club(call), call.phone) }
        route("POST", "v3/clubs/{id}/join") { call ->
            val club = club(call)
            if (club["is_adult"].asBoolean && call.json["adult_confirmed"]?.asBoolean != true) {
                throw HttpError(403, "age is not confirmed")
            }
            membership(call.phone) += club["id"].asLong
            answer(club, call.phone)
        }
        route("POST", "v3/clubs/{id}/leave") { call ->
            val club = club(call)
            membership(call.phone) -= club["id"].asLong
            answer(club, call.phone)
        }
    }
}

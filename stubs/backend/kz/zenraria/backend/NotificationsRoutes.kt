package kz.zenraria.backend

import com.google.gson.JsonObject

/** The clients' notifications (seed "notifications", by phone), their unread count and the push-read status. */
class NotificationsRoutes : Routes {
    override fun install(backend: Backend) = with(backend) {
        val byPhone = seed<Map<String, List<JsonObject>>>("notifications")
        fun of(call: Call) = byPhone[call.phone].orEmpty()
        route("GET", "v3/notifications") { call -> of(call) }
        route("GET", "v3/notifications/unread") { call ->
            mapOf("count" to of(call).count { !it["is_read"].asBoolean })
        }
        // {"status": "read"} marks the push (the notification of that uuid) read.
        route("PUT", "v3/push/{uuid}") { call ->
            val notification = of(call).find { it["uuid"].asString == call.params["uuid"] }
                ?: throw HttpError(404, "notification not found")
            notification.addProperty("is_read", call.json["status"].asString == "read")
            null
        }
    }
}

package kz.zenraria.app.common.model

/** A count reported by the backend: unread notifications or available surveys. */
data class Counters(val count: Int)

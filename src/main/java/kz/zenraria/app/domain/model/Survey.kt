package kz.zenraria.app.domain.model

/** dateStart and dateEnd are the backend's "yyyy-MM-dd…" dates. */
data class Survey(
    val id: Long,
    val title: String,
    val dateStart: String,
    val dateEnd: String
)

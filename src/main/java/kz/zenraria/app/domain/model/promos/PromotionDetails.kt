package kz.zenraria.app.domain.model.promos

/** start and stop are "dd.MM.yyyy"; the promotion ends with its stop day. An empty downloadLink means no document. */
data class PromotionDetails(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val start: String,
    val stop: String,
    val shortDescription: String,
    val fullDescription: String,
    val conditionsFull: String,
    val conditionsShort: String,
    val downloadLink: String
)

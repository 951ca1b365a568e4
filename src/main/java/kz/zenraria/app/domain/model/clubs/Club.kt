package kz.zenraria.app.domain.model.clubs

/** A club; isAdult ones are joined only after the client confirms being 21 or older. */
data class Club(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val isMember: Boolean,
    val isAdult: Boolean,
    val description: String,
    val documentUrl: String
)

package kz.zenraria.app.domain.model

/** A message to the client; the list groups them by date ("dd.MM.yyyy"). */
data class Notification(
    val uuid: String,
    val title: String,
    val message: String,
    val date: String,
    val time: String,
    val link: String?,
    val isRead: Boolean
)

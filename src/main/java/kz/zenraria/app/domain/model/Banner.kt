package kz.zenraria.app.domain.model

/** A main-screen banner: its picture and the page a tap opens (none for a banner without a link). */
data class Banner(
    val imageUrl: String?,
    val bannerLink: String?
)

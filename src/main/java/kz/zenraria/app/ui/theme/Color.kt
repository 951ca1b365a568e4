/*
 * The app's colour palette as top-level Compose Color values, plus three-stop gradient and shimmer
 * lists built from them. The card gradient and the loading shimmer reuse pink, lightPink and
 * white, so changing one of those also changes those lists.
 */
package kz.zenraria.app.ui.theme

import androidx.compose.ui.graphics.Color

val black = Color(0xFF1D1D1B)
val white = Color(0xFFFFFFFF)
val gray = Color(0xFF8E8E93)
val grayMedium = Color(0xFFB4B4B9)
val lightGray = Color(0xFFF2F2F4)
val pink = Color(0xFFE5007D)
val lightPink = Color(0xFFF5A6CF)
val red = Color(0xFFE53935)
val blue = Color(0xFF1E88E5)
val green = Color(0xFF43A047)
val yellow = Color(0xFFFFD600)
val orange = Color(0xFFFB8C00)
val mustard = Color(0xFFD4A017)
val yellowChance = Color(0xFFFFE66D)
val darkYellow = Color(0xFF5C4B00)
val lightYellow = Color(0xFFFFF4C2)
val veryLightYellow = Color(0xFFFFFAE3)
val dialogBackground = Color(0xFF505050)
val semiTransparent = Color(0x33000000)

/** Gradient stops of the main bonus card, also used by the loaders. */
val mainCardColors = listOf(pink, Color(0xFFF0468F), Color(0xFFFF7AA8))
/** Gradient stops of a secondary (non-main) card. */
val optCardColors = listOf(Color(0xFF6A1B9A), Color(0xFF8E24AA), Color(0xFFBA68C8))
/** Shimmer stops shown while content loads. */
val grayColorShades = listOf(Color(0xFFE0E0E0), Color(0xFFF5F5F5), Color(0xFFE0E0E0))
/**
 * Starts and ends on the same lightPink, like grayColorShades, so the white in the middle is the
 * only highlight.
 */
val loadingColorShades = listOf(lightPink, white, lightPink)

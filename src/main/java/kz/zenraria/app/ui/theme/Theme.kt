/*
 * Picks a light or dark Material palette and wraps content in MaterialTheme with the shared
 * typography and shapes. Separate helper functions pick single colors straight from the system
 * dark-mode setting.
 */
package kz.zenraria.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Only the listed roles are overridden; primary, secondary and the rest keep the darkColors
 * defaults, and the light palette below works the same way with lightColors.
 */
private val DarkColorPalette = darkColors(
    onPrimary = black,
    background = black,
    onBackground = white,
    surface = black,
    onSurface = white,
    onSecondary = white
)

private val LightColorPalette = lightColors(
    onPrimary = white,
    background = white,
    onBackground = black,
    surface = white,
    onSurface = black,
    onSecondary = black
)

/**
 * darkTheme defaults to the system setting but callers may pass their own value; the color helpers
 * below always read the system setting, so they can disagree with an overridden theme.
 */
@Composable
fun MagnumClubTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}

@Composable
fun textColor() = if (isSystemInDarkTheme()) white else black

@Composable
fun backgroundColor() = if (isSystemInDarkTheme()) black else white

@Composable
fun cardBackgroundColor() = if (isSystemInDarkTheme()) darkYellow else lightYellow

@Composable
fun textColorOnCard() = if (isSystemInDarkTheme()) gray else pink

@Composable
fun winChanceBackground() = if (isSystemInDarkTheme()) darkYellow else veryLightYellow

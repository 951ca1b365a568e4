/*
 * Gradient brushes for cards and loading effects. Both animated ones call sweep, which slides a
 * fixed diagonal gradient sideways.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A shimmer: the colours sweep diagonally across the area, again and again. */
@Composable
fun List<Color>.toAnimatedBrush(): Brush = sweep(this, 1200, RepeatMode.Restart)

/** The loader's brush: the colours swing back and forth. */
@Composable
fun List<Color>.toLoaderBrush(): Brush = sweep(this, 600, RepeatMode.Reverse)

/** The still diagonal gradient of a bonus card. */
fun List<Color>.toMainCardBrush(): Brush = Brush.linearGradient(this)

@Composable
private fun sweep(colors: List<Color>, millis: Int, mode: RepeatMode): Brush {
    // Each call owns its own infinite transition. shift runs linearly from 0 to 1000 over millis,
    // then restarts or reverses.
    val shift by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(millis, easing = LinearEasing), mode)
    )
    // The gradient axis always spans 1000 across and 1000 down, and only x moves. At shift 0 it
    // runs (-1000,0) to (0,1000). At shift 500 it runs (-500,0) to (500,1000).
    return Brush.linearGradient(colors, start = Offset(shift - 1000f, 0f), end = Offset(shift, 1000f))
}

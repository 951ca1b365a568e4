/*
 * Holds three rounded-corner shapes, each radius double the last, exposed read-only through shapes
 * for the theme.
 */
package kz.zenraria.app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

private val Shapes = Shapes(
    small = RoundedCornerShape(2.5.dp),
    medium = RoundedCornerShape(5.dp),
    large = RoundedCornerShape(10.dp)
)

val shapes: Shapes
    get() = Shapes

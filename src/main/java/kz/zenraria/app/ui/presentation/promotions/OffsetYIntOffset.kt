/*
 * Converts the shared vertical drag value into a whole-pixel offset for Compose offset lambdas,
 * ignoring density.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetYIntOffset(
    private val offsetY: MutableState<Float>
): (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // The horizontal part is always 0; 12.6 rounds to 13.
        return IntOffset(0, offsetY.value.roundToInt())
    }
}

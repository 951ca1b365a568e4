/*
 * Drag callback that adds each vertical pointer delta to a shared MutableState, which
 * OffsetYIntOffset can turn into a layout offset.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.consumeAllChanges

// Moves the offset by the vertical drag, kept within 0..mainOffset
class DragOffsetChange (
    private val mainOffset: Float,
    private val offsetY: MutableState<Float>
): (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Marks the event consumed so other pointer handlers skip it.
        change.consumeAllChanges()
        offsetY.value += dragAmount.y

        // With mainOffset 300, a sum of -10 becomes 0 and 320 becomes 300.
        if (offsetY.value < 0) {
            offsetY.value = 0f
        }

        if (offsetY.value > mainOffset) {
            offsetY.value = mainOffset
        }
    }
}

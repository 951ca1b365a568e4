/*
 * Suspends while watching drag gestures in a pointer-input scope, sending each drag delta to
 * DragOffsetChange so offsetY stays within 0..mainOffset.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectPromotionDrag(
    mainOffset: Float,
    offsetY: MutableState<Float>
) {
    detectDragGestures(
        onDrag = DragOffsetChange(mainOffset, offsetY)
    )
}

package com.lorravo.compose.numberpicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private val itemHeight = 40.dp

/**
 * Shows value between its neighbours in list. Dragging up or down by an item's height, or tapping
 * a neighbour, picks the next or previous item; the ends of the list stop it.
 */
@Composable
fun <T> ListItemPicker(
    modifier: Modifier = Modifier,
    label: (T) -> String = { it.toString() },
    value: T,
    onValueChange: (T) -> Unit,
    dividersColor: Color = MaterialTheme.colors.primary,
    list: List<T>,
    textStyle: TextStyle = LocalTextStyle.current
) {
    val index = list.indexOf(value)
    val currentIndex by rememberUpdatedState(index)
    val itemPx = with(LocalDensity.current) { itemHeight.toPx() }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    fun pick(i: Int) {
        if (i in list.indices && i != currentIndex) onValueChange(list[i])
    }
    Box(
        modifier = modifier
            .height(itemHeight * 3)
            .clipToBounds()
            .draggable(
                orientation = Orientation.Vertical,
                state = rememberDraggableState { delta ->
                    dragOffset += delta
                    val steps = (dragOffset / itemPx).toInt()
                    if (steps != 0) {
                        dragOffset -= steps * itemPx
                        pick((currentIndex - steps).coerceIn(list.indices))
                    }
                },
                onDragStopped = { dragOffset = 0f }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The widest label, unseen, keeps the picker's width steady while the value changes.
        list.maxByOrNull { label(it).length }?.let {
            Text(label(it), Modifier.alpha(0f).clearAndSetSemantics {}.padding(horizontal = 16.dp), style = textStyle)
        }
        Column(Modifier.matchParentSize().offset { IntOffset(0, dragOffset.roundToInt()) }) {
            for (i in index - 1..index + 1) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .clickable(enabled = i != index) { pick(i) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = list.getOrNull(i)?.let(label) ?: "",
                        modifier = Modifier.alpha(if (i == index) 1f else 0.6f),
                        style = textStyle
                    )
                }
            }
        }
        for (y in listOf(-itemHeight / 2, itemHeight / 2)) {
            Divider(Modifier.matchParentSize().wrapContentHeight().offset(y = y), color = dividersColor)
        }
    }
}

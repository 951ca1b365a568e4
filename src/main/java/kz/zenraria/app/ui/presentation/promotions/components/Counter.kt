/*
 * Renders eight fixed-size cells, each showing one string, in a single row. CounterRow reads the
 * list by index and hands each value to CounterItem, which draws one rounded 25 by 35 dp cell with
 * its text centred. The isCollapsed flag swaps the pink and white colours on every cell.
 */
package kz.zenraria.app.ui.presentation.promotions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

@Composable
fun CounterItem(modifier: Modifier, isCollapsed: Boolean, value: String) {
    // Padding from the caller is applied before the background, so the gaps between cells stay
    // transparent. The fixed size means longer text is not given more room.
    Box(
        modifier = modifier
            .background(color = if (isCollapsed) white else pink, shape = shapes.medium)
            .size(width = 25.dp, height = 35.dp),
    ) {
        Text(
            text = value,
            modifier = Modifier.align(Alignment.Center),
            color = if (isCollapsed) pink else white,
            style = typography.h2
        )
    }
}

@Composable
fun CounterRow(values: List<String>, isCollapsed: Boolean) {
    // The list must hold at least eight entries, or indexing throws IndexOutOfBoundsException, and
    // any extra entries are ignored. Gaps alternate 4.dp within a pair and 16.dp between pairs, so
    // values "1" to "8" appear as 12 34 56 78.
    Row {
        CounterItem(Modifier.padding(end = 4.dp), isCollapsed, values[0])
        CounterItem(Modifier.padding(end = 16.dp), isCollapsed, values[1])
        CounterItem(Modifier.padding(end = 4.dp), isCollapsed, values[2])
        CounterItem(Modifier.padding(end = 16.dp), isCollapsed, values[3])
        CounterItem(Modifier.padding(end = 4.dp), isCollapsed, values[4])
        CounterItem(Modifier.padding(end = 16.dp), isCollapsed, values[5])
        CounterItem(Modifier.padding(end = 4.dp), isCollapsed, values[6])
        // The last cell gets no trailing gap, so the row ends flush with its final cell.
        CounterItem(Modifier.padding(end = 0.dp), isCollapsed, values[7])
    }
}

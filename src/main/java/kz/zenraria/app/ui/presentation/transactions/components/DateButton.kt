/*
 * Draws a full-width, 36dp tall button with a pink rounded outline that shows the given date text
 * and a down arrow, and passes a tap anywhere on it to onClick. It keeps no state, so the caller
 * supplies the text and decides what a tap opens. The caller's modifier is chained first, so any
 * constraints it sets limit the fillMaxWidth and height that follow.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.typography

@Composable
fun DateButton(
    modifier: Modifier,
    textDate: String,
    onClick: () -> Unit,
) {
    // The border and clickable sit on the Row itself, so a tap on the text, the icon or the empty
    // space between them triggers onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .border(
                width = 1.dp,
                color = pink,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A weight of 1f makes the text fill the free width, which pushes the arrow against the
        // right edge.
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(weight = 1f)
                .align(Alignment.CenterVertically),
            text = textDate,
            color = pink,
            style = typography.body1
        )
        // The arrow's 16dp end padding matches the text's 16dp start padding, so the content sits
        // evenly inside the outline.
        Icon(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 8.dp,
                end = 16.dp
            ),
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = "arrow down",
            tint = pink,
        )
    }
}

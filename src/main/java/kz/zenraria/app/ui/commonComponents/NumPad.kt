/*
 * Draws a 3×4 keypad of digit keys on a light gray panel and reports each press to the caller
 * through one onClick callback as a single-character string. The keypad keeps no state of its own:
 * each key passes a fixed string, "0" to "9" for digits and "-" for the last key. Keys are laid
 * out by NumberButton, which gets a label and its own click lambda.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenraria.app.ui.theme.lightGray

@Composable
fun NumPad(modifier: Modifier, onClick: (String) -> Unit) {
    // The 5dp spacedBy puts a gap only between rows, so the rows' own padding supplies the outer
    // edges and the background shows through as 5dp gutters around every key.
    Column(
        modifier = modifier.background(color = lightGray),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(5.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // Only this first row takes top padding, so the panel has a 5dp margin above the keys
        // without doubling the gap between rows.
        Row(
            modifier = Modifier.padding(
                start = 5.dp,
                top = 5.dp,
                end = 5.dp
            ),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(5.dp),
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            // Every key in every row has weight 1f, so the three keys share the row width equally
            // after padding and gaps; in a 330dp-wide panel that is 330 − 10 − 10 = 310dp, about
            // 103dp per key.
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "1",
                onClick = {
                    onClick("1")
                }
            )
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "2",
                onClick = {
                    onClick("2")
                }
            )
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "3",
                onClick = {
                    onClick("3")
                }
            )
        }
        // The middle rows pad only left and right, because the Column's spacing already separates
        // them vertically.
        Row(
            modifier = Modifier.padding(horizontal = 5.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(5.dp),
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "4",
                onClick = {
                    onClick("4")
                }
            )
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "5",
                onClick = {
                    onClick("5")
                }
            )
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "6",
                onClick = {
                    onClick("6")
                }
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = 5.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(5.dp),
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "7",
                onClick = {
                    onClick("7")
                }
            )
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "8",
                onClick = {
                    onClick("8")
                }
            )
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "9",
                onClick = {
                    onClick("9")
                }
            )
        }
        // Only the last row takes bottom padding, matching the top margin of the first row.
        Row(
            modifier = Modifier.padding(
                start = 5.dp,
                end = 5.dp,
                bottom = 5.dp
            ),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(5.dp),
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            // Empty placeholder keeping "0" in the middle column
            Box(modifier = Modifier.size(56.dp).weight(1f))

            NumberButton(
                modifier = Modifier.weight(1f),
                number = "0",
                onClick = {
                    onClick("0")
                }
            )
            // The label shown here is not the value reported: a press sends "-", which is how a
            // caller tells this key apart from the ten digit strings.
            NumberButton(
                modifier = Modifier.weight(1f),
                number = "\u232b",
                onClick = {
                    onClick("-")
                }
            )
        }
    }
}

/*
 * Shows a row of four PIN dots, 26dp apart and tinted grayMedium, filled according to how many
 * digits have been entered. Dot n is filled once length exceeds n minus one. For example, length 2
 * fills the first two dots and leaves the last two outlined.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lens
import androidx.compose.material.icons.outlined.Lens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zenraria.app.ui.theme.grayMedium

@Composable
fun PinGroup(
    modifier: Modifier,
    length: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(26.dp),
        verticalAlignment = Alignment.Top
    ){
        // Filled for any length of 1 or more. At zero or negative lengths, every dot stays
        // outlined.
        Icon(
            if(length>0)Icons.Filled.Lens else Icons.Outlined.Lens,
            contentDescription = "one",
            modifier = Modifier,
            tint = grayMedium
        )
        Icon(
            if(length>1)Icons.Filled.Lens else Icons.Outlined.Lens,
            contentDescription = "two",
            modifier = Modifier,
            tint = grayMedium
        )
        Icon(
            if(length>2)Icons.Filled.Lens else Icons.Outlined.Lens,
            contentDescription = "three",
            modifier = Modifier,
            tint = grayMedium
        )
        // The last dot fills at length 4. Larger lengths look the same as 4 because the row has no
        // fifth dot.
        Icon(
            if(length>3)Icons.Filled.Lens else Icons.Outlined.Lens,
            contentDescription = "four",
            modifier = Modifier,
            tint = grayMedium
        )
    }
}

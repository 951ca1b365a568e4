/*
 * Shows one burning entry as a full-width row, with the burning date on the left and the burning
 * sum on the right in red, formatted with thousand separators. The caller passes showDivider for
 * each item to choose whether a thin line is drawn under the row, so a list can keep separators
 * only where it wants them.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.common.ktx.formatWithThousand
import kz.zenraria.app.domain.model.transactions.Burning
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun BurningItem(
    burning: Burning,
    showDivider: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A weight of 1f gives the date all the width left after the sum is measured, so a
            // long date wraps inside that space instead of pushing the sum off the row.
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 8.dp,
                    )
                    .weight(
                        weight = 1f,
                    )
                    .align(Alignment.CenterVertically),
                text = burning.burningDate,
                color = textColor(),
                style = typography.body1,
            )
            // With no weight, the sum keeps its natural width at the right edge, and TextAlign.End
            // only matters if the number wraps onto several lines.
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 8.dp,
                    )
                    .align(Alignment.CenterVertically),
                text = burning.burningSum.formatWithThousand(),
                textAlign = TextAlign.End,
                color = red,
                style = typography.h2,
            )
        }

        // The divider's 8dp top padding adds to the texts' 8dp bottom padding, leaving a 16dp gap
        // above the line.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

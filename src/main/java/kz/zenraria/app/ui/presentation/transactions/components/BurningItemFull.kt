/*
 * Renders one bonus-burning transaction as a full-width row: a red burning icon in a faint pink
 * circle, a title with the transaction's formatted date beneath it, and the withdrawn bonus amount
 * at the right edge. All text and the date's month names come from resources, so the row follows
 * the app's current locale.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.formatWithThousand
import kz.zenraria.app.common.ktx.toFullDate
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun BurningItemFull(transaction: Transaction) {

    // The month names are read during composition and passed to toFullDate, which builds the date
    // label from transaction.date.
    val months = stringArrayResource(id = R.array.months_relative)

    val formattedDate = transaction.date.toFullDate(months)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This 38dp circle uses pink at 7% alpha, and its own CenterVertically alignment overrides
        // the Row's Top alignment. The icon places itself with Alignment.Center, so the box's
        // TopStart setting does not decide where the icon sits.
        Box(
            modifier = Modifier
                .size(38.dp)
                .background(pink.copy(0.07f), CircleShape)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_burning),
                contentDescription = "burning",
                modifier = Modifier.align(Alignment.Center),
                tint = red
            )
        }
        // weight(1f) gives this column only the width left after the icon and the amount are
        // measured, so long text wraps instead of pushing the amount off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.burning_bonus),
                modifier = Modifier
                    .padding(bottom = 4.dp),
                color = textColor(),
                style = typography.body1
            )
            Text(
                text = formattedDate,
                color = gray,
                style = typography.body1
            )
        }

        // The amount stays pinned to the top, and its 8dp vertical padding sets it apart from the
        // vertically centred title and date.
        Text(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .align(Alignment.Top),
            text = transaction.withdrawalBonuses.formatWithThousand(),
            color = red,
            style = typography.h2,
            textAlign = TextAlign.End
        )
    }
}

/*
 * Renders the detail block for one transaction. It shows the shop address, then a row with a clock
 * icon, the formatted date and the time text. Below that is a line with the accrued bonuses and,
 * only when withdrawn bonuses are negative, a second line with those bonuses. The date text is
 * built from the transaction date and a month-name array read from resources, so it follows the
 * current resource configuration.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.formatWithThousand
import kz.zenraria.app.common.ktx.toFullDate
import kz.zenraria.app.domain.model.transactions.Transaction
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.green
import kz.zenraria.app.ui.theme.orange
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun TransactionData(
    transaction: Transaction,
    shopAddress: String
) {
    // The month-name array is read during composition and passed to toFullDate, which uses it to
    // spell the month.
    val months = stringArrayResource(R.array.months_relative)
    val operationDate = transaction.date.toFullDate(months)

    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(text = shopAddress, modifier = Modifier.padding(bottom = 4.dp), color = gray)
        // The icon is centered vertically against the date and time texts, which sit after it,
        // each 4 dp apart.
        Row(modifier = Modifier.fillMaxWidth()) {
            Icon(
                Icons.Filled.AccessTime,
                contentDescription = "time",
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.CenterVertically),
                tint = gray
            )
            Text(
                text = operationDate,
                modifier = Modifier.padding(start = 4.dp),
                color = gray
            )
            Text(
                text = transaction.time,
                modifier = Modifier.padding(start = 4.dp),
                color = gray
            )
        }
        // On both amount rows, weight(1f) on the label takes all spare width, which pushes the
        // amount to the right edge.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(
                text = stringResource(R.string.charged),
                color = textColor(),
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
            )
            // The plus sign is added as literal text in front of whatever formatWithThousand
            // returns.
            Text(
                text = "+ " + transaction.accruedBonuses.formatWithThousand(),
                style = typography.h3,
                color = green
            )
        }
        // A zero or positive value hides this row entirely. A negative value is shown as it is,
        // with its own minus sign instead of an added prefix.
        if (transaction.withdrawalBonuses < 0) {
            // Unlike the charged row, this row has no top padding, so it sits directly below it.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.withdrawn),
                    color = textColor(),
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
                )
                Text(
                    text = transaction.withdrawalBonuses.formatWithThousand(),
                    style = typography.h3,
                    color = orange
                )
            }
        }
    }
}

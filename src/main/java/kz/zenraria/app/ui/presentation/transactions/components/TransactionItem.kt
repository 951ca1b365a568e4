/*
 * Renders one clickable row of a transaction list with Compose, picking the layout from the
 * transaction type. Any type other than "burn" gets a pink icon badge, a middle column with the
 * check amount and formatted date, and a right column with bonus figures. A "burn" transaction is
 * drawn entirely by BurningItemFull instead. A tap passes the same Transaction back through
 * onClick, so the caller decides what a selection does.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import kz.zenraria.app.ui.theme.green
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun TransactionItem(
    transaction: Transaction,
    onClick: (Transaction) -> Unit
) {
    // Localized month names are read from resources on each composition and handed to toFullDate,
    // so the date text uses the current configuration's strings.
    val months = stringArrayResource(R.array.months_relative)
    val transactionDate = transaction.date.toFullDate(months)
    when {
        // The match is an exact, case-sensitive string comparison, so every type other than
        // "burn", including an empty one, takes this full layout.
        transaction.type != "burn" -> {
            // clickable comes after padding, so the 8dp vertical padding lies outside the touch
            // area and the ripple.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .clickable { onClick(transaction) },
            ) {
                // A 38dp circle with a 7% alpha pink fill sits behind the 23dp icon, which is
                // centered inside it.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .background(pink.copy(alpha = 0.07f), CircleShape)
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_transactions),
                        contentDescription = "transaction",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(23.dp),
                        tint = pink
                    )
                }
                // weight(1f) gives this column all width left over after the badge and bonus
                // column, which pushes the bonus figures to the row's end edge.
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The check amount is inserted into the R.string.checkAmount template rather
                    // than shown raw.
                    Text(
                        text = stringResource(id = R.string.checkAmount, transaction.checkAmount),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = textColor(),
                        style = typography.body1
                    )
                    Text(
                        text = transactionDate,
                        color = gray,
                        style = typography.body1
                    )
                }
                Column {
                    // The "+" prefix is added unconditionally to whatever formatWithThousand
                    // returns for accruedBonuses.
                    Text(
                        text = "+${transaction.accruedBonuses.formatWithThousand()}",
                        color = green,
                        textAlign = TextAlign.End,
                        style = typography.h2,
                        modifier = Modifier.align(Alignment.End),
                    )
                    // The withdrawal line appears only for a strictly negative value; zero or
                    // positive hides it. No prefix is added, so a value of -300 shows the minus
                    // sign that the formatted value itself carries.
                    if (transaction.withdrawalBonuses < 0) {
                        Text(
                            text = transaction.withdrawalBonuses.formatWithThousand(),
                            color = red,
                            textAlign = TextAlign.End,
                            style = typography.h2,
                            modifier = Modifier.align(Alignment.End),
                        )
                    }
                }
            }
        }
        //BURN => burn
        else -> BurningItemFull(transaction = transaction)
    }
}

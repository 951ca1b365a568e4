/*
 * Shows the empty state of the transaction list: a basket picture centred above a bold heading and
 * a gray line of explanation. The `isNew` flag picks which explanation is shown. The picture takes
 * only the column height left over and keeps its own proportions, so on a short screen it shrinks
 * while the two texts stay in view.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun NoTransactions(
    modifier: Modifier,
    isNew: Boolean
) {
    // The painter is held in a value because the image modifiers below read its intrinsic size.
    val emptyTransactionImage = painterResource(R.drawable.busket)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `weight(1f, false)` lets the picture use the remaining height without forcing it to fill
        // that height. The aspect ratio comes from the drawable's intrinsic size and fits the
        // width first. For example, a 300 by 200 drawable gives 1.5, so a 240 dp wide image is 160
        // dp tall.
        Image(
            emptyTransactionImage, contentDescription = "", modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f, false)
                .aspectRatio(
                    emptyTransactionImage.intrinsicSize.width / emptyTransactionImage.intrinsicSize.height,
                    false
                )
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(R.string.no_transactions),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = textColor(),
            textAlign = TextAlign.Center,
            style = typography.h2
        )
        // When `isNew` is true the period message is shown, otherwise the card message.
        Text(
            text = stringResource(if (isNew) R.string.no_transactions_in_period else R.string.no_transactions_in_card),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = gray,
            textAlign = TextAlign.Center,
            style = typography.h5
        )
    }
}

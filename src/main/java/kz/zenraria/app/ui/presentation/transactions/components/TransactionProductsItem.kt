/*
 * Renders one purchased product as a row, with its name on the left and a right-aligned column
 * holding a quantity label above the product's sum. The quantity label is built before the column
 * from whether the quantity is whole.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zenraria.app.R
import kz.zenraria.app.domain.model.transactions.TransactionProduct
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun TransactionProductsItem(product: TransactionProduct) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp)) {
        // Weight 1f gives the name all the width the right column leaves over, so a long name
        // wraps instead of pushing the figures off screen; the end padding keeps 16dp between
        // them.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = product.name,
            style = typography.body1,
            color = textColor()
        )

        // Whole quantities are shown in pieces, fractional ones in kilograms
        val quantity = when{
           (product.quantity - product.quantity.toInt() == 0.0) -> "${product.quantity.toString().replace(".0","")} ${stringResource(id = R.string.pieces)}"
            else -> "${product.quantity} кг."
        }

        Column {
            // A quantity with no fractional part, such as 3.0, prints as "3" followed by the
            // pieces string, while 1.5 fails that check and prints as "1.5 кг.".
            Text(
                modifier = Modifier.align(Alignment.End),
                text = quantity,
                style = typography.body1,
                color = textColor()
            )

            Text(
                modifier = Modifier.align(Alignment.End),
                text = product.sum,
                style = typography.body1,
                color = textColor()
            )
        }

    }
}

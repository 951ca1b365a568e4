/*
 * Renders a product's price at one shop as a sheet-like panel: a pink header with a handle bar,
 * the shop name and the address, then a body with a label, the product name and its price. The
 * composable keeps no state of its own, so all content comes from the two parameters. The outer
 * column watches for drag gestures and reports each finished drag to the caller through a callback
 * with no arguments.
 */
package kz.zenraria.app.ui.presentation.priceCheck.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.theme.Pink
import kz.zenraria.app.ui.theme.White
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/**
 * onDrag receives neither direction nor distance, so the caller learns only that some drag ended
 * anywhere on the panel.
 */
@Composable
fun ProductPriceDialog(
    shop: Shop,
    productPrice: ProductPrice,
    onDrag: () -> Unit
) {
    // pointerInput is keyed on Unit, so the gesture-detecting coroutine starts once and is not
    // restarted when the parameters change on recomposition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor())
            .pointerInput(Unit) {
                // Drag movements are swallowed; onDrag fires once the drag ends
                detectDragGestures(
                    onDrag = { change, dragAmount ->
                        change.consumeAllChanges()
                    },
                    onDragEnd = {
                        onDrag()
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top corners are rounded, so the header meets the body column below without a
        // visible gap at its lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Pink,
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This 44 by 4 dp bar is drawn only and has no gesture handling of its own, so a drag
            // that starts anywhere in the outer column counts, not just one on the bar.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .size(44.dp, 4.dp)
                    .background(
                        color = White,
                        shape = shapes.large
                    )
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = shop.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = White,
                textAlign = TextAlign.Center,
                style = typography.h2
            )
            // A null address becomes an empty line that still keeps its 24 dp bottom padding, so
            // the header stays tall.
            Text(
                text = shop.address ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                color = White,
                textAlign = TextAlign.Center,
                style = typography.body1
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 72 dp top padding separates the label from the header, and no style is passed,
            // so the default text style applies.
            Text(
                text = stringResource(id = R.string.product_name),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 72.dp),
                color = textColor(),
                textAlign = TextAlign.Center
            )
            // The 24 dp side padding keeps long product names wrapping away from the screen edges
            // while they stay centred.
            Text(
                text = productPrice.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 16.dp),
                color = textColor(),
                textAlign = TextAlign.Center,
                style = typography.h2
            )
            // The price's string form is used as is, followed by a space and the tenge sign, with
            // no grouping or rounding, so a price of 1500 shows as "1500 ₸".
            Text(
                text = "${productPrice.price} ₸",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 40.dp),
                color = textColor(),
                textAlign = TextAlign.Center,
                style = typography.h6
            )
        }
    }
}

/*
 * Shows a header with a title and a cancel link above a list of the given shops. Choosing a shop
 * calls onSelectShop with that shop, and cancel calls onDismiss. Closing the dialog after either
 * is up to the caller.
 */
package kz.zenraria.app.ui.presentation.priceCheck.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.blue
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/** The nearest shops to choose the one the client is in; cancel chooses none. */
@Composable
fun ShopsDialog(shops: List<Shop>, onSelectShop: (Shop) -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor())
            .padding(16.dp)
    ) {
        // The title's weight pushes the cancel link to the right end.
        Row(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            Text(
                text = stringResource(R.string.choose_shop),
                modifier = Modifier.weight(1f),
                color = textColor(),
                style = typography.h2
            )
            // Only the cancel text is clickable, not the rest of the header.
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.clickable(onClick = onDismiss),
                color = blue,
                style = typography.body1
            )
        }
        // The list grows with its items up to 400 dp and scrolls inside beyond that, with items 8
        // dp apart.
        LazyColumn(Modifier.heightIn(max = 400.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each shop goes to ShortShopListItem with the same selection callback.
            items(shops) { ShortShopListItem(it, onSelectShop) }
        }
    }
}

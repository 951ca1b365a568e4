package kz.zenraria.app.ui.presentation.addresses.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.toHours
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.textColorOnCard
import kz.zenraria.app.ui.theme.typography

/** The card of a shop picked on the map: name, address, hours and the route to it. */
@Composable
fun ShopBottomDialog(shop: Shop, onRoute: (LatLng) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor())
            .padding(24.dp)
    ) {
        Text(text = shop.name, color = textColor(), style = typography.h2)
        Text(
            text = shop.address ?: "",
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            color = gray,
            style = typography.body1
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.AccessTime, "time", Modifier.size(21.dp), tint = textColorOnCard())
            Spacer(Modifier.width(8.dp))
            Text(text = shop.openHour.toHours(shop.closeHour), color = gray, style = typography.body1)
        }
        shop.geo?.let { geo ->
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable { onRoute(geo) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Outlined.NearMe, "route", Modifier.size(21.dp), tint = textColorOnCard())
                Spacer(Modifier.width(8.dp))
                Text(text = stringResource(R.string.route), color = textColorOnCard(), style = typography.body1)
            }
        }
    }
}

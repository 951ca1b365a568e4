/*
 * Renders one shop as a card showing its name, address and opening hours, plus a tappable map link
 * when the shop has coordinates. A Box draws the rounded background, a Column stacks the lines,
 * and the bottom Row puts the hours on the left and the map link on the right. The composable
 * holds no state; everything comes from the shop, and taps go to the caller through onClick.
 */
package kz.zenraria.app.ui.presentation.addresses.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng

import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.toHours
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.theme.cardBackgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.textColorOnCard
import kz.zenraria.app.ui.theme.typography

/**
 * onClick receives the shop's own geo value and can fire only when geo is non-null.
 */
@Composable
fun ShopListItem(
    shop: Shop,
    onClick: (LatLng) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = cardBackgroundColor(),
                shape = shapes.large
            )
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 10.dp
            )
        ) {
            Text(
                text = shop.name,
                modifier = Modifier.padding(bottom = 8.dp),
                color = textColor(),
                style = typography.h2
            )
            // A null address shows as empty text, but its 16dp bottom padding still applies, so
            // the hours row keeps the same offset.
            Text(
                text = shop.address ?: "",
                modifier = Modifier.padding(bottom = 16.dp),
                color = gray,
                style = typography.body1
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // size(21.dp) comes before padding(end = 8.dp), so the padding sits inside the
                // 21dp box: the glyph is drawn about 13dp wide and the 8dp serves as the gap
                // before the hours text.
                Icon(
                    imageVector = Icons.Default.AccessTime,
                    contentDescription = "time",
                    modifier = Modifier
                        .size(21.dp)
                        .padding(end = 8.dp)
                        .align(Alignment.CenterVertically),
                    tint = textColorOnCard()
                )
                // The hours string is built by toHours from openHour and closeHour together.
                Text(
                    text = shop.openHour.toHours(shop.closeHour),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = gray,
                    style = typography.body1
                )
                // weight(1f) takes all leftover width in the Row, which pushes the map link to the
                // right edge; with no geo it simply fills the rest of the row.
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .weight(1f)
                )
                // The map link is only shown when the shop has coordinates
                shop.geo?.let { latLng ->
                    Icon(
                        imageVector = Icons.Outlined.LocationOn,
                        contentDescription = "location",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickable { onClick(latLng) },
                        tint = textColorOnCard()
                    )
                    // The icon and the text each have their own clickable with the same
                    // coordinates. The icon's 8dp start padding comes before its clickable, so
                    // that gap does not respond to taps.
                    Text(
                        text = stringResource(id = R.string.look_on_map),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable { onClick(latLng) },
                        color = textColorOnCard(),
                        style = typography.body1
                    )
                }
            }
        }
    }
}

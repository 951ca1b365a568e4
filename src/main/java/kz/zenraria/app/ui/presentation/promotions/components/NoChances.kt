/*
 * Shows an empty state: a picture above a heading and a gray subtitle, stacked in a column and
 * centered horizontally. The caller's modifier is applied first, so its constraints come before
 * the full-width fill and the 64 dp padding.
 */
package kz.zenraria.app.ui.presentation.promotions.components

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
fun NoChances(
    modifier: Modifier
) {
    // The painter is used both as the image content and for its intrinsic width and height, which
    // set the aspect ratio below.
    val rateBasketImage = painterResource(R.drawable.busket)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // weight(1f, false) lets the image take up to the column's leftover height without having
        // to fill it, so in a short column the picture shrinks and both texts stay visible.
        // aspectRatio keeps the drawable's own proportions; for example, a 300 by 200 source gives
        // 1.5.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f, false)
                .aspectRatio(rateBasketImage.intrinsicSize.width / rateBasketImage.intrinsicSize.height)
                .fillMaxWidth(),
            contentDescription = "",
            painter = rateBasketImage,
            contentScale = ContentScale.Fit
        )

        // The heading sits 16 dp below the image.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            text = stringResource(R.string.no_chances),
            style = typography.h2,
            color = textColor(),
            textAlign = TextAlign.Center
        )

        // The subtitle has no top padding and uses the theme gray instead of textColor().
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.no_chances_at_all),
            style = typography.h5,
            color = gray,
            textAlign = TextAlign.Center
        )
    }

}

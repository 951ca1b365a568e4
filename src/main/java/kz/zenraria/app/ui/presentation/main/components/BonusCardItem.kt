/*
 * Draws a loyalty bonus card in Compose with a gradient panel, a logo, the bonus balance at the
 * top right, a white barcode strip, and a bottom row showing the card number and whether the card
 * is active or blocked. BonusCardItem takes the barcode bitmap straight from the BonusCard and
 * picks its gradient by card type. NoNetBonusCard uses a gray gradient and black text, and builds
 * the barcode itself from the card number and cvs. Both use the same sizes and paddings, so a
 * layout change in one usually has to be copied to the other.
 */
package kz.zenraria.app.ui.presentation.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.mergeNumber
import kz.zenraria.app.common.ktx.toChunked
import kz.zenraria.app.data.remote.bonusCards.dto.toBitmap
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.ui.commonComponents.toMainCardBrush
import kz.zenraria.app.ui.theme.black
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.optCardColors
import kz.zenraria.app.ui.theme.shapes

/**
 * The caller's modifier comes before the background in the chain, so any padding the caller sets
 * lies outside the rounded gradient rather than inside it.
 */
@Composable
fun BonusCardItem(
    modifier: Modifier,
    bonusCard: BonusCard
) {

    // Only type 2 gets optCardColors; every other value, including 0, 1 or an unknown type, falls
    // back to mainCardColors.
    val gradientColor = when (bonusCard.type) {
        2 -> {
            optCardColors.toMainCardBrush()
        }
        else -> {
            mainCardColors.toMainCardBrush()
        }
    }

    Column(
        modifier = modifier
            .background(gradientColor, shape = shapes.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Box lets the logo and the balance column overlap, each placed by its own alignment,
        // and the Box takes the height of the taller child.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // Size is applied before padding, so the 116×51 dp slot leaves 108×43 dp for the
            // drawable, and ContentScale.Fit keeps the logo's aspect ratio inside that area.
            Image(
                painterResource(id = R.drawable.magnum_logo),
                "",
                Modifier
                    .size(116.dp, 51.dp)
                    .align(Alignment.CenterStart)
                    .padding(4.dp),
                contentScale = ContentScale.Fit,
            )

            // The column's horizontalAlignment is Start, but each Text overrides it with
            // align(End), so the label and the balance line up on the right edge.
            Column (
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 8.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = stringResource(id = R.string.my_bonuses_capital),
                    modifier = Modifier.align(Alignment.End),
                    color = Color.White,
                    fontSize = 10.sp,
                    textAlign = TextAlign.End
                )
                // The balance is printed with toString, with no grouping or currency formatting.
                Text(
                    text = bonusCard.balance.toString(),
                    modifier = Modifier.align(Alignment.End),
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Padding comes before background, so the white rounded strip is inset 16 dp on each side.
        // Its fixed 52 dp height keeps the card the same size even when there is no barcode.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White, shapes.large)
                .height(52.dp)
        ) {
            // When barcode is null the white strip stays empty. FillBounds stretches the bitmap to
            // the padded area, which is 46 dp tall (52 minus 3 dp top and bottom), without keeping
            // its aspect ratio.
            bonusCard.barcode?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "barcode",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(3.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the card number all leftover width, so the status text is pushed to
            // the end and a long number wraps instead of shoving the status off the card.
            Text(
                text = bonusCard.cardNumber,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp
            )
            Text(
                text = if (bonusCard.isActive) stringResource(id = R.string.card_active) else stringResource(id = R.string.card_blocked),
                modifier = Modifier.padding(top = 2.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }

}

/**
 * There is no modifier parameter, so the caller cannot size or pad this card; it uses a gray
 * gradient whatever the card type is.
 */
@Composable
fun NoNetBonusCard(
    bonusCard: BonusCard
) {

    val gradientColor = grayColorShades.toMainCardBrush()

    Column(
        modifier = Modifier
            .background(gradientColor, shape = shapes.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            Image(
                painterResource(id = R.drawable.magnum_logo),
                "",
                Modifier
                    .size(116.dp, 51.dp)
                    .align(Alignment.CenterStart)
                    .padding(4.dp),
                contentScale = ContentScale.Fit,
            )

            Column (
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 8.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Black text replaces white here so that it stays readable on the gray gradient.
                Text(
                    text = stringResource(id = R.string.my_bonuses_capital),
                    modifier = Modifier.align(Alignment.End),
                    color = black,
                    fontSize = 10.sp,
                    textAlign = TextAlign.End
                )
                Text(
                    text = bonusCard.balance.toString(),
                    modifier = Modifier.align(Alignment.End),
                    color = black,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // toBitmap may return null, and in that case the strip is left blank at its fixed height.
        // Unlike BonusCardItem there is no Center alignment, but fillMaxSize makes the image cover
        // the box anyway.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White, shapes.large)
                .height(52.dp)
        ) {
            // Offline: the barcode is rendered locally from the card number and CVS
            bonusCard.cardNumber.mergeNumber(bonusCard.cvs).toBitmap()?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "barcode",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(3.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the online card, which shows cardNumber as it is, this text appends "***" to
            // the number and passes the result through toChunked(4) before it is shown.
            Text(
                text = "${bonusCard.cardNumber}***".toChunked(4),
                modifier = Modifier.weight(1f),
                color = black,
                fontSize = 16.sp
            )
            // The status comes only from isActive, the same as in BonusCardItem, so a card shown
            // offline still reports active or blocked from the data it holds.
            Text(
                text = if (bonusCard.isActive) stringResource(id = R.string.card_active)else stringResource(id = R.string.card_blocked),
                modifier = Modifier.padding(top = 2.dp),
                color = black,
                fontSize = 12.sp
            )
        }
    }

}

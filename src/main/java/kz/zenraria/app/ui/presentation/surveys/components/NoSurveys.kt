/*
 * Shows an empty-state placeholder: a picture stacked above a centered heading and a gray
 * subtitle, in a column padded 64 dp on every side. The caller's modifier is applied first, then
 * the width fill and padding are added on top of it.
 */
package kz.zenraria.app.ui.presentation.surveys.components

import androidx.compose.foundation.Image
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
fun NoSurveys(modifier: Modifier) {
    // The painter is kept in a variable because its intrinsic size is read below to compute the
    // image's aspect ratio.
    val image = painterResource(id = R.drawable.busket)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(64.dp)
    ) {
        // weight(1f, fill = false) lets the picture shrink into the height left after the two
        // texts without being stretched to fill it. The aspect ratio of intrinsic width over
        // height keeps its proportions: for a 300 by 200 drawable the ratio is 1.5, so a 150 dp
        // tall slot gives a 225 dp wide image.
        Image(
            painter = image,
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f, fill = false)
                .aspectRatio(image.intrinsicSize.width / image.intrinsicSize.height)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(id = R.string.no_surveys),
            style = typography.h2,
            textAlign = TextAlign.Center,
            color = textColor(),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp)
        )

        Text(
            text = stringResource(id = R.string.no_surveys_now),
            style = typography.h5,
            textAlign = TextAlign.Center,
            color = gray,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

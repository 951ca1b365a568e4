/*
 * Shows an empty state with an illustration that keeps its own proportions, followed by a centered
 * heading and a gray subtitle. The caller's modifier is extended with full width and padding, so
 * the caller still controls outer sizing and placement.
 */
package kz.zenraria.app.ui.presentation.clubs.components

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
fun NoClubs(
    modifier: Modifier
) {
    // Kept in a val because its intrinsic size also feeds the aspect ratio below.
    val painter = painterResource(id = R.drawable.busket)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f, false)
                .aspectRatio(
                    ratio = painter.intrinsicSize.width /
                            painter.intrinsicSize.height
                )
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            text = stringResource(R.string.no_clubs),
            textAlign = TextAlign.Center,
            style = typography.h2,
            color = textColor()
        )
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.no_clubs_active),
            textAlign = TextAlign.Center,
            style = typography.h5,
            color = gray
        )
    }
}

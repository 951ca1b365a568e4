/*
 * Renders the empty state for the notifications screen: an illustration above a heading and a gray
 * subtitle, stacked from the top in a full-width, padded column. The caller's modifier is applied
 * first, so its constraints wrap this column's own width and padding.
 */
package kz.zenraria.app.ui.presentation.notifications.components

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
fun NoNotifications(modifier: Modifier) {
    // The painter is kept in a local so its intrinsic size can set the image's aspect ratio below.
    val image = painterResource(id = R.drawable.busket)

    // Each child overrides the column's Start alignment with CenterHorizontally, so all three are
    // centred.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 96.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f without fill lets the image shrink when height is short, leaving room for both
        // texts. The aspect ratio from intrinsic width over height keeps it unstretched: a 200×100
        // drawable gives 2, so at 300 dp wide it is 150 dp tall.
        Image(
            painter = image,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f, false)
                .aspectRatio(image.intrinsicSize.width / image.intrinsicSize.height)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        // The heading sits 16 dp below the image, while the subtitle below has no top padding and
        // follows directly.
        Text(
            text = stringResource(id = R.string.no_notifications),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            color = textColor(),
            textAlign = TextAlign.Center,
            style = typography.h2
        )
        Text(
            text = stringResource(id = R.string.notification_coming),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = gray,
            textAlign = TextAlign.Center,
            style = typography.h5
        )
    }
}

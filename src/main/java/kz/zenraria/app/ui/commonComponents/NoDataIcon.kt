/*
 * Shows a gray icon stacked above a gray "no data" message, both centered horizontally in a column
 * that the caller sizes and places through modifier.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

@Composable
fun NoDataMessage(modifier: Modifier, icon: Int) {
    // Each child's align(CenterHorizontally) overrides the column's Start alignment, so both
    // children stay centered.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // icon must be a drawable resource id, which painterResource loads and the tint recolors
        // gray.
        Icon(
            painter = painterResource(icon),
            contentDescription = "icon",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            tint = gray
        )

        // The message comes from the localized no_data resource, not from a parameter, so every
        // caller shows the same wording.
        Text(
            stringResource(R.string.no_data),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = typography.body2,
            color = gray
        )
    }
}

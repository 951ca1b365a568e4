/*
 * Renders a two-row language picker, Kazakh above Russian, where the highlighted row follows only
 * from comparing locale with "ru". Taps go straight to the caller's callbacks, and the composable
 * keeps no selection of its own. The caller must pass a new locale for the highlight to move.
 */
@file:Suppress("DEPRECATION_ERROR")

package kz.zenraria.app.ui.presentation.auth.startAuth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.Black
import kz.zenraria.app.ui.theme.LightGray
import kz.zenraria.app.ui.theme.Pink
import kz.zenraria.app.ui.theme.White
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.typography

/**
 * The match is exact and case-sensitive: "ru" selects Russian, while any other value, such as
 * "RU", "ru-RU", "kk" or "", selects Kazakh. Each callback runs on every tap, even when that
 * language is already selected.
 */
@Composable
fun LanguageButtons(
    locale: String,
    modifier: Modifier = Modifier,
    onClickRU: () -> Unit,
    onClickKZ: () -> Unit,
){
    // The two 50 dp rows with a 16 dp gap take 116 dp of height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The Kazakh row is pink whenever locale is not "ru". For example, "kk" gives a pink
        // background, white text and a check mark.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (locale=="ru") LightGray else Pink,
                    shape = shapes.large
                ).height(50.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = backgroundColor())
                ){
                    // Only reports the tap, so any language change happens in the caller.
                    onClickKZ.invoke()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The text colour follows the background: black on light gray when unselected, white
            // on pink when selected.
            Text(
                text = stringResource(R.string.kazakh),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 12.dp)
                    .align(alignment = Alignment.Center),
                color = if (locale=="ru") Black else White,
                style = typography.h2
            )
            // The same condition as the pink background, so this check mark shows only on the
            // highlighted row.
            if(locale!="ru")
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = "checked",
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 32.dp, bottom = 0.dp)
                        .align(Alignment.CenterEnd),
                    tint = White
                )
        }

        // Uses the opposite conditions from the Kazakh row, so exactly one of the two rows is
        // highlighted for any locale value.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (locale=="ru") Pink else LightGray,
                    shape = shapes.large
                ).height(50.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = backgroundColor())
                ){
                    // Reports the Russian choice to the caller.
                    onClickRU.invoke()
                },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.russian),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 12.dp)
                    .align(alignment = Alignment.Center),
                color = if (locale=="ru") White else Black,
                style = typography.h2
            )
            // The check mark is shown here only when locale equals "ru", matching this row's pink
            // background.
            if(locale=="ru")
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = "checked",
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 32.dp, bottom = 0.dp)
                        .align(Alignment.CenterEnd),
                    tint = White
                )
        }
    }
}

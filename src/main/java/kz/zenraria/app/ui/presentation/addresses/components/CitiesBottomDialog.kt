/*
 * Shows a bottom panel where the user scrolls a wheel picker of cities, then either dismisses it
 * or confirms the current choice. The chosen city is kept in remembered Compose state. It starts
 * at the list's first entry, and the picker's change callback updates it. It is passed out only
 * when the ready text is tapped. Cancel reports no city.
 */
package kz.zenraria.app.ui.presentation.addresses.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.chargemap.compose.numberpicker.ListItemPicker

import kz.zenraria.app.R
import kz.zenraria.app.domain.model.City
import kz.zenraria.app.ui.theme.appFont
import kz.zenraria.app.ui.theme.blue
import kz.zenraria.app.ui.theme.dialogBackground
import kz.zenraria.app.ui.theme.semiTransparent
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

@Composable
fun CitiesBottomDialog(
    citiesList: List<City>,
    onClickCancel: () -> Unit,
    onClickReady: (City) -> Unit
) {
    // Starting from citiesList[0] means callers must pass at least one city, or first composition
    // throws. Because remember has no key, the held city carries over recompositions even if a
    // different list is passed in.
    var cityPickerValue by remember { mutableStateOf(citiesList[0]) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(dialogBackground)
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
        ) {
            // Both texts take weight 1f, so each gets half the row width. Start and End alignment
            // then place cancel at the left edge and ready at the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                        .clickable {
                            onClickCancel.invoke()
                        },
                    color = blue,
                    textAlign = TextAlign.Start,
                    style = typography.body1
                )
                Text(
                    text = stringResource(R.string.ready),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                        .clickable {
                            // The state is read at tap time, so this passes the city the picker
                            // last reported. If the picker was never scrolled, it passes the first
                            // city.
                            onClickReady.invoke(cityPickerValue)
                        },
                    color = blue,
                    textAlign = TextAlign.End,
                    style = typography.body1
                )
            }
            // Each city is shown by its name, in list order. Every scroll writes the newly centred
            // city back into the state above.
            ListItemPicker(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp),
                label = { it.name },
                value = cityPickerValue,
                onValueChange = {
                    cityPickerValue = it
                },
                dividersColor = semiTransparent,
                list = citiesList,
                textStyle = TextStyle(
                    color = white,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFont
                )
            )
        }
    }
}

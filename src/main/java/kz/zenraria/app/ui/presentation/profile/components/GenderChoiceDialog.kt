/*
 * Shows a dialog panel where the user switches between two gender options and confirms the choice.
 * The highlighted option is local state, seeded once from the incoming gender string. The caller
 * is informed only when the ready label is tapped, and receives either "male" or "female".
 */
package kz.zenraria.app.ui.presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.blue
import kz.zenraria.app.ui.theme.dialogBackground
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

@Composable
fun GenderChoiceDialog(gender: String, onClick: (String) -> Unit) {
    // The remember has no key, so this value is read only on first composition; a later change to
    // gender does not reset it. Any string other than "male", including an empty one, starts with
    // the female option selected.
    var isMale by remember { mutableStateOf(gender == "male") }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(dialogBackground)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight of 1f gives the title all the width the ready label leaves free,
                // which pushes the label to the row's end.
                Text(
                    modifier = Modifier
                        .padding(10.dp)
                        .weight(1f),
                    text = stringResource(R.string.choose_sex),
                    style = typography.h2,
                    color = white
                )
                // Only this tap calls onClick. It reports the current selection, so tapping an
                // option by itself changes nothing outside this dialog.
                Text(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { onClick(if (isMale) "male" else "female") },
                    text = stringResource(R.string.ready),
                    textAlign = TextAlign.End,
                    style = typography.body1,
                    color = blue
                )
            }

            // The padding comes before the background and the clickable, so the 24dp gap below the
            // option is neither highlighted nor tappable. Tapping sets isMale, which recomposes
            // both option boxes and swaps their colours.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .background(if (isMale) lightGray else dialogBackground)
                    .clickable { isMale = true }
            ) {
                Text(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .align(Alignment.Center),
                    text = stringResource(R.string.male),
                    style = typography.h2,
                    color = if (isMale) white else lightGray
                )
            }

            // This box mirrors the male box with the condition negated. The two options can
            // therefore never be highlighted together.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .background(if (!isMale) lightGray else dialogBackground)
                    .clickable { isMale = false }
            ) {
                // Unlike the male label, this label has no vertical padding. As a result, the
                // female highlight is 8dp shorter than the male one.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = stringResource(R.string.female),
                    style = typography.h2,
                    color = if (!isMale) white else lightGray
                )
            }
        }
    }
}

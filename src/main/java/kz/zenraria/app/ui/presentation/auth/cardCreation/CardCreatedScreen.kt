/*
 * Shows the confirmation step after a bonus card is created: it builds a preview card locally from
 * the passed number, renders it with headings and a profile prompt, and offers two buttons. The
 * buttons only write a nullable local flag. A LaunchedEffect keyed on that flag does the actual
 * navigation, either on to profile creation or to the main screen. Nothing is loaded from or saved
 * to any source here.
 */
package kz.zenraria.app.ui.presentation.auth.cardCreation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.mergeNumber
import kz.zenraria.app.common.ktx.toChunked
import kz.zenraria.app.data.remote.bonusCards.dto.toBitmap
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.ui.commonComponents.ButtonsDivider
import kz.zenraria.app.ui.commonComponents.StandardButton
import kz.zenraria.app.ui.commonComponents.StartToolbar
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.main.components.BonusCardItem
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/**
 * cardNumber is used twice. It is masked for the shown text and kept whole for the barcode, so the
 * barcode always encodes the full number. For example, "1234567890123" becomes "1234567890***"
 * before toChunked(4). A number shorter than three characters leaves only "***". The other card
 * fields are fixed literals, so the preview never reflects a real balance, expiry or id.
 */
@Composable
fun CardCreatedScreen(
    navController: NavController,
    cardNumber: String
) {

    // null until a button is pressed; true opens profile creation, false goes to the main screen
    var navigationListener by remember { mutableStateOf<Boolean?>(null) }

    // Preview card with the last three digits of the number masked
    val card = BonusCard(
        id = 1,
        cardNumber = (cardNumber.dropLast(3) + "***").toChunked(4),
        expires = "777",
        balance = 0,
        barcode = cardNumber.mergeNumber("").toBitmap(),
        bonusPercent = 1,
        isPrimary = true,
        bonusCardImage = 1
    )

    // The outer column fills the screen with the theme background. The toolbar sits outside the
    // scrolling area, so it stays in place while the content below it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor())
    ) {
        StartToolbar(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
        )
        // Vertical scrolling keeps the buttons at the bottom reachable when the headings, the card
        // and the 64dp gaps are taller than the screen.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(id = R.string.your_card_is_ready),
                color = textColor(),
                style = typography.h1,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 64.dp, top = 24.dp, end = 64.dp)
            )

            Text(
                text = stringResource(id = R.string.scan_for_getting_bonuses),
                color = textColor(),
                style = typography.body1,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp, bottom = 64.dp)
            )
            Column(modifier = Modifier.padding(16.dp)) {
                // Receives the locally built preview card rather than a card fetched from
                // elsewhere.
                BonusCardItem(
                    modifier = Modifier.fillMaxWidth(),
                    bonusCard = card
                )
                Text(
                    text = stringResource(id = R.string.fill_profile),
                    color = textColor(),
                    style = typography.h1,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 36.dp, top = 24.dp, end = 36.dp)
                )
                Text(
                    text = stringResource(id = R.string.fill_profile_descr),
                    color = textColor(),
                    style = typography.body1,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                )
                // Both buttons use weight(1f), so they split the row width equally around the 10dp
                // divider.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp)
                ) {
                    // Only sets the flag. Navigating directly from the click handler is avoided;
                    // the effect below reacts to the change instead.
                    StandardButton(
                        onClick = { navigationListener = true },
                        text = stringResource(R.string.fill),
                        buttonColor = pink,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    ButtonsDivider(Modifier.width(10.dp))
                    StandardButton(
                        onClick = { navigationListener = false },
                        text = stringResource(R.string.later),
                        buttonColor = lightGray,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                }
            }

        }
    }

    // The effect runs on first composition with null, which does nothing. After that it restarts
    // only when the flag's value changes. Tapping the same button again writes an equal value, so
    // it does not relaunch the effect or navigate a second time.
    LaunchedEffect(navigationListener) {
        navigationListener?.let {
            if (it) {
                // Pushes profile creation on top, so this screen stays on the back stack beneath
                // it.
                navController.navigate(Screen.CreateProfileScreen.route)
            } else {
                navController.navigate(Screen.MainScreen.route) {
                    // popUpTo(0) clears the back stack before the main screen is added. Back from
                    // the main screen therefore does not return to this screen.
                    popUpTo(0)
                }
            }
        }
    }
}

/*
 * Shows the first authentication screen, where the user picks the app language from two options
 * and then moves on to phone entry. The chosen code lives in remembered state seeded once from the
 * view model. Each tap writes the code to both that state and the model. The state feeds
 * LanguageSwitch and LanguageButtons on every recomposition. Login and registration both open the
 * same phone route after clearing the back stack.
 */
package kz.zenraria.app.ui.presentation.auth.startAuth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.LanguageSwitch
import kz.zenraria.app.ui.commonComponents.NonBoarderButton
import kz.zenraria.app.ui.commonComponents.StandardButton
import kz.zenraria.app.ui.commonComponents.StartToolbar
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.auth.startAuth.components.LanguageButtons
import kz.zenraria.app.ui.theme.appFont
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun StartAuthScreen(
    navController: NavController
) {
    // Hilt supplies the view model, so the same instance survives recomposition while this
    // screen's back stack entry lives.
    val model = hiltViewModel<StartAuthViewModel>()
    // model.locale is read only when this state is first created. Later changes made to the model
    // elsewhere are not picked up, so the taps below must update this state themselves.
    val selectedLocale = remember { mutableStateOf(model.locale) }
    // Receives the current code again whenever selectedLocale changes, because reading .value here
    // subscribes this composable to that state.
    LanguageSwitch(locale = selectedLocale.value)
    // The Box stacks three independent children: the heading column at the top, the language
    // buttons in the centre and the action buttons at the bottom. Their positions come only from
    // alignment and padding, so the children can overlap on short screens.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StartToolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 80.dp, bottom = 16.dp)
            )
            Text(
                text = stringResource(id = R.string.welcome),
                style = typography.h1,
                color = textColor(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 64.dp)
            )
            // The negative letter spacing and the 60 dp side padding make this subtitle narrower
            // than the heading above it.
            Text(
                text = stringResource(id = R.string.setup_app_language),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFont,
                    letterSpacing = (-0.5).sp,
                    lineHeight = 20.sp,
                ),
                color = textColor(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 60.dp, top = 8.dp, end = 60.dp, bottom = 20.dp),
            )
        }
        // The top padding of 64 dp shifts the buttons below the exact centre, away from the
        // heading column.
        LanguageButtons(
            locale = selectedLocale.value,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(start = 25.dp, top = 64.dp, end = 25.dp),
            onClickRU = {
                selectedLocale.value = "ru"
                model.setLocale("ru")
            },
            onClickKZ = {
                selectedLocale.value = "kk"
                model.setLocale("kk")
            }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, end = 25.dp, bottom = 16.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StandardButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.login),
                buttonColor = pink,
                onClick = {
                    // Clear the whole back stack before opening the phone screen
                    navController.navigate(Screen.PhoneScreen.route) {
                        // Destination id 0 is not on the stack, so every entry is popped and the
                        // phone screen becomes the only entry.
                        popUpTo(
                            0
                        )
                    }
                }
            )
            NonBoarderButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.registration),
                onClick = {
                    navController.navigate(Screen.PhoneScreen.route) {
                        popUpTo(
                            0
                        )
                    }
                }
            )
        }
    }
}

/*
 * Compose screen where the user enters a 16-digit card number by typing or scanning, binds it
 * through CardCreationViewModel, or asks for a new card. The digits live in one remembered string,
 * cardNumber. A transparent TextField edits that string, and four boxes show it in groups of four.
 * The confirm button calls bindCard only when the string has exactly 16 characters. After the
 * layout, the screen reads viewModel.cardState: loading shows a dialog, an error is mapped to a
 * message that opens an OK dialog, and a returned card fills cardNumber and raises
 * navigationListener, which a LaunchedEffect turns into navigation to CardCreatedScreen.
 * Remembered booleans drive the scanner overlay and the error dialog, and back-press closes the
 * scanner before the screen is left.
 */
package kz.zenraria.app.ui.presentation.auth.cardCreation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.BoarderButton
import kz.zenraria.app.ui.commonComponents.ButtonsDivider
import kz.zenraria.app.ui.commonComponents.OkDialog
import kz.zenraria.app.ui.commonComponents.OneButtonDialog
import kz.zenraria.app.ui.commonComponents.StandardEnablingButton
import kz.zenraria.app.ui.commonComponents.StartToolbar
import kz.zenraria.app.ui.commonComponents.toMainCardBrush
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.auth.cardCreation.components.BarcodeScanner
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/**
 * Both exits from the screen use the NavController: back to StartAuthScreen and forward to
 * CardCreatedScreen. Each exit also removes the card-creation destination from the back stack.
 */
@ExperimentalComposeUiApi
@Composable
fun CardCreationScreen(
    navController: NavController
) {
    // Obtained through Hilt and scoped to this screen's navigation back-stack entry, so cardState
    // is kept across recompositions.
    val viewModel: CardCreationViewModel = hiltViewModel()
    // Set to true once the view model returns a card. The LaunchedEffect at the bottom is keyed on
    // it and performs the navigation. It starts false, so the first launch of that effect does
    // nothing.
    val navigationListener = remember { mutableStateOf(false) }
    // Controls the sliding scanner overlay. The setter lambda is handed to BarcodeScanner so the
    // scanner can hide itself.
    val showBarcodeScanner = remember { mutableStateOf(false) }
    val setShowBarcodeScanner:(Boolean)->Unit = { showBarcodeScanner.value = it }
    // Set to true on every composition that sees a non-blank state.error. Only the OK dialog's
    // callbacks set it back to false.
    val showErrorDialog = remember { mutableStateOf(false) }
    val setShowErrorDialog:(Boolean)->Unit = { showErrorDialog.value = it }
    // Resolved here because the dialog callback runs outside composition and cannot call
    // stringResource. The callback needs this text to compare with popUpTEXT.
    val noNetError = stringResource(id = R.string.no_internet_connection)
    // A plain local, not remembered state. It resets to an empty string on each composition and is
    // filled again from state.error below, so it only holds what the latest composition computed.
    var popUpTEXT = ""
    // The one holder of the digits. The TextField edits it, a tap on the digit row or the error
    // dialog clears it, and both the scanner and a returned card fill it. Every length check below
    // reads this string: 16 enables confirm, hides the keyboard and allows tap-to-clear.
    val cardNumber = remember {
        mutableStateOf("")
    }
    // The controller may be null when no keyboard controller is available, which is why its use
    // below goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Back is handled in two stages. It first closes an open scanner, and only when the scanner is
    // hidden does it leave the screen.
    BackHandler {
        if (showBarcodeScanner.value) {
            setShowBarcodeScanner(false)
        }else {
            // Goes to StartAuthScreen and pops every entry up to and including the card-creation
            // route pattern with its canBack argument. Back from the start screen therefore does
            // not return here.
            navController.navigate(Screen.StartAuthScreen.route) {
                popUpTo(Screen.CardCreationScreen.route + "/{canBack}") {
                    inclusive = true
                }
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor())
    ){
        Column(
            modifier = Modifier
                .fillMaxSize()
        ){
            StartToolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
            ){
                // The whole form scrolls, so the card panel, buttons and footer text stay
                // reachable when the available height is small.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ){
                    Text(
                        text = stringResource(id = R.string.get_bonuses),
                        modifier = Modifier
                            .align(
                                Alignment.CenterHorizontally
                            )
                            .padding(top = 24.dp),
                        color = textColor(),
                        textAlign = TextAlign.Center,
                        style = typography.h1,
                    )
                    Text(
                        text = stringResource(id = R.string.enter_card_number),
                        modifier = Modifier
                            .align(
                                Alignment.CenterHorizontally
                            )
                            .padding(top = 48.dp),
                        color = textColor(),
                        textAlign = TextAlign.Center,
                        style = typography.h5,
                    )
                    Column(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        // Card-shaped panel built in three parts: logo and scan icon on top, then
                        // the four digit boxes, then the hidden input field.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(mainCardColors.toMainCardBrush(), shape = shapes.large)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp, vertical = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Image(
                                    painterResource(id = R.drawable.magnum_logo),
                                    modifier = Modifier
                                        .then(Modifier.size(width = 174.dp, height = 56.5.dp))
                                        .padding(4.dp),
                                    contentDescription = "",
                                    contentScale = ContentScale.Fit
                                )
                                // Tapping the scan icon only raises the flag. The scanner itself
                                // is composed in the AnimatedVisibility near the end of the
                                // function.
                                Image(
                                    painterResource(id = R.drawable.ic_card_scan),
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .clickable {
                                            setShowBarcodeScanner(true)
                                        },
                                    contentDescription = "barcode"
                                )

                            }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),

                                ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(36.dp)
                                        .clickable {
                                            // Tapping the digit row clears the number only when it
                                            // has 16 characters. With fewer characters the tap
                                            // does nothing, so partial input is kept.
                                            if (cardNumber.value.length == 16) cardNumber.value = ""
                                        },
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Splits the number into the first display group. chunked(4)
                                    // on "123456789" gives ["1234","5678","9"], so text1 = "1234".
                                    // The length == 4 branch yields the same string that
                                    // chunked(4)[0] would.
                                    val text1 = if (cardNumber.value.isEmpty()) {
                                        ""
                                    } else if (cardNumber.value.length == 4) {
                                        cardNumber.value
                                    } else {
                                        cardNumber.value.chunked(4)[0]
                                    }
                                    // Each later group is read only when the length passes that
                                    // group's start (4, 8 or 12), which keeps the chunk index
                                    // inside the list. With 5 characters the list has two chunks,
                                    // so index 1 exists.
                                    val text2 = if (cardNumber.value.isEmpty()) {
                                        ""
                                    } else {
                                        if (cardNumber.value.length > 4) {
                                            cardNumber.value.chunked(4)[1]
                                        } else {
                                            ""
                                        }
                                    }
                                    // For "123456789" the length is above 8, so text3 = "9". text4
                                    // stays empty because the length is not above 12.
                                    val text3 = if (cardNumber.value.isEmpty()) {
                                        ""
                                    } else {
                                        if (cardNumber.value.length > 8) {
                                            cardNumber.value.chunked(4)[2]
                                        } else {
                                            ""
                                        }
                                    }
                                    // Any characters past the sixteenth fall into a fifth chunk
                                    // that no box displays.
                                    val text4 = if (cardNumber.value.isEmpty()) {
                                        ""
                                    } else {
                                        if (cardNumber.value.length > 12) {
                                            cardNumber.value.chunked(4)[3]
                                        } else {
                                            ""
                                        }
                                    }
                                    // The four boxes all have weight 2f, so each takes a quarter
                                    // of the row width left after the three 10 dp dividers.
                                    Box(
                                        modifier = Modifier
                                            .weight(2f)
                                            .height(36.dp)
                                            .background(
                                                backgroundColor(),
                                                shape = shapes.medium
                                            )
                                    ) {
                                        Text(
                                            text = text1,
                                            modifier = Modifier.align(Alignment.Center),
                                            color = textColor(),
                                            textAlign = TextAlign.Center,
                                            style = typography.h5,
                                        )
                                    }
                                    ButtonsDivider(modifier = Modifier.width(10.dp))
                                    Box(
                                        modifier = Modifier
                                            .weight(2f)
                                            .height(36.dp)
                                            .background(
                                                backgroundColor(),
                                                shape = shapes.medium
                                            )
                                    ) {
                                        Text(
                                            text = text2,
                                            modifier = Modifier.align(Alignment.Center),
                                            color = textColor(),
                                            textAlign = TextAlign.Center,
                                            style = typography.h5,
                                        )
                                    }
                                    ButtonsDivider(modifier = Modifier.width(10.dp))
                                    Box(
                                        modifier = Modifier
                                            .weight(2f)
                                            .height(36.dp)
                                            .background(
                                                backgroundColor(),
                                                shape = shapes.medium
                                            )
                                    ) {
                                        Text(
                                            text = text3,
                                            modifier = Modifier.align(Alignment.Center),
                                            color = textColor(),
                                            textAlign = TextAlign.Center,
                                            style = typography.h5,
                                        )
                                    }
                                    ButtonsDivider(modifier = Modifier.width(10.dp))
                                    Box(
                                        modifier = Modifier
                                            .weight(2f)
                                            .height(36.dp)
                                            .background(
                                                backgroundColor(),
                                                shape = shapes.medium
                                            )
                                    ) {
                                        Text(
                                            text = text4,
                                            modifier = Modifier.align(Alignment.Center),
                                            color = textColor(),
                                            textAlign = TextAlign.Center,
                                            style = typography.h5,
                                        )
                                    }
                                }
                            }
                            // Invisible input field; the digits are shown in the boxes above
                            TextField(
                                value = cardNumber.value,
                                onValueChange = {
                                    cardNumber.value = it
                                    if (cardNumber.value.length == 16) {
                                        // Hides the keyboard as soon as the sixteenth character
                                        // arrives. Sixteen is also the length that enables confirm
                                        // and tap-to-clear.
                                        keyboardController?.hide()
                                    }
                                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(36.dp)
                                    .background(
                                        Color.Transparent,
                                        shape = shapes.medium
                                    ),
                                enabled = true,
                                readOnly = false,
                                textStyle = typography.h4,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                singleLine = true,
                                colors = TextFieldDefaults.textFieldColors(
                                    textColor = Color.Transparent,
                                    backgroundColor = Color.Transparent,
                                    cursorColor = Color.Transparent,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    focusedLabelColor = Color.Transparent,
                                    unfocusedLabelColor = Color.Transparent
                                )
                            )
                        }
                    }
                    // Enabled only at exactly 16 characters. The numeric keyboard type only
                    // requests a number pad, so on this screen the length is the only check before
                    // bindCard.
                    StandardEnablingButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        text = stringResource(id = R.string.confirm),
                        isEnabled = cardNumber.value.length == 16
                        ) {
                        // Starts binding. The outcome arrives later through viewModel.cardState,
                        // which is read after the layout.
                        viewModel.bindCard(cardNumber.value)
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(weight = 2f)
                                .height(1.dp)
                                .background(lightGray, shape = shapes.small)
                                .align(Alignment.CenterVertically)
                        )
                        Text(
                            text = stringResource(id = R.string.or),
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            color = textColor(),
                            style = typography.h2,
                        )
                        Box(
                            modifier = Modifier
                                .weight(weight = 2f)
                                .height(1.dp)
                                .background(lightGray, shape = shapes.small)
                                .align(Alignment.CenterVertically)
                        )
                    }
                    BoarderButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        text = stringResource(id = R.string.create_new)
                    ) {
                        // Requests a new card without passing cardNumber.
                        viewModel.createNewCard()
                    }
                    Text(
                        text = stringResource(id = R.string.issue_card),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        color = gray,
                        textAlign = TextAlign.Center,
                        style = typography.body1,
                    )
                }
            }
        }
    }

    // Read during composition, so a change to cardState recomposes this function. The loading,
    // error and card checks below then run again.
    val state = viewModel.cardState.value

    // Shown while a request runs. Its button lambda is empty, so the dialog disappears only when
    // isLoading turns false.
    if (state.isLoading) OneButtonDialog(text = stringResource(id = R.string.loading)) {}
    if (state.error.isNotBlank()) {
        // Maps the known error strings to localized messages. For example, "no network" becomes
        // the no_internet_connection text, which later makes the OK button retry instead of reset.
        // Any other error is shown as received.
        popUpTEXT = when(state.error) {
            "card: record not found" -> stringResource(id = R.string.card_not_found)
            "card is already bind"-> stringResource(id = R.string.card_already_registered)
            "no network" -> stringResource(id = R.string.no_internet_connection)
            else -> state.error
        }
        // Runs on every composition that sees a non-blank error. Hiding the dialog therefore lasts
        // only once the view model's error becomes blank.
        setShowErrorDialog(true)

    }
    // Joins the returned cardNumber and cvs into the displayed number, then raises
    // navigationListener. The LaunchedEffect below navigates with this combined value.
    if (state.card != null) {
        cardNumber.value = state.card.cardNumber + state.card.cvs
        navigationListener.value = true
    }

    // Slides the scanner in from one full height above (offset -height) and back out the same way.
    AnimatedVisibility(
        visible = showBarcodeScanner.value,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        // A scanned value replaces cardNumber unchanged. It fills the boxes and enables confirm
        // only if it has 16 characters.
        BarcodeScanner(
            showBarcodeScanner = showBarcodeScanner.value,
            emulating = false,
            setShowBarcodeScanner,
            toNavigate = { card ->
                cardNumber.value = card
            }
        )
    }

    AnimatedVisibility(
        visible = showErrorDialog.value,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        // The confirm callback branches on the mapped message, which is why noNetError was
        // resolved at the top of the function.
        OkDialog(
            showErrorDialog.value,
            setShowErrorDialog,
            popUpTEXT
        ) {
            when(popUpTEXT) {
                noNetError -> {
                    // Network failure: retries binding with the number still in place, then closes
                    // the dialog.
                    viewModel.bindCard(cardNumber.value)
                    setShowErrorDialog(false)
                    popUpTEXT = ""
                }
                else -> {
                    // Any other error: clears the digits and the view model's create state before
                    // closing, so the user starts again from an empty card.
                    cardNumber.value = ""
                    viewModel.clearCardCreateState()
                    setShowErrorDialog(false)
                    popUpTEXT = ""
                }
            }
        }
    }
    // Keyed on the flag, so the effect restarts when the flag flips from false to true and then
    // navigates. The initial launch with false does nothing.
    LaunchedEffect(key1 = navigationListener.value) {
        if (navigationListener.value){
            // Passes the card number as a path segment of the CardCreatedScreen route. It also
            // pops the card-creation entry, so back from the next screen skips this one.
            navController.navigate(
                Screen.CardCreatedScreen.route+"/"+cardNumber.value
            ){
                popUpTo(Screen.CardCreationScreen.route + "/{canBack}"){
                    inclusive = true
                }
            }
        }
    }

}

/*
 * Builds the app's main screen. A Hilt view model supplies the card, profile and error state, and
 * a modal drawer wraps the main body. Lifecycle events reload the cards on resume and call
 * counter4banner2show(false) on pause. Keyed effects react to a flag left in the saved state by
 * another screen, to the view model's error message, and to a push payload in the launching
 * activity's intent once the main card exists. A logout confirmation dialog slides in whenever the
 * showExitDialog state is true.
 */
package kz.zenraria.app.ui.presentation.main

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Surface
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.getActivity
import kz.zenraria.app.common.model.PushContent
import kz.zenraria.app.ui.commonComponents.OnLifecycleEvent
import kz.zenraria.app.ui.commonComponents.YesNoDialog
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.theme.shapes

@Composable
fun MainScreen(
    navController: NavController
) {
    val viewModel = hiltViewModel<MainScreenViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Destructured state holder; the setter goes to both the drawer content and the dialog, so
    // either can open or close the exit dialog.
    val (showExitDialog, setShowExitDialog) = remember { mutableStateOf(false) }
    val noInternetConnectionMessage = stringResource(id = R.string.no_internet_connection_short)
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resets totalCounter before loadCards runs, so each resume starts counting from
                // zero.
                viewModel.totalCounter.value = 0
                viewModel.loadCards()
            }
            Lifecycle.Event.ON_PAUSE -> {
                viewModel.counter4banner2show(false)
            }
            else -> { /* do nothing */ }
        }
    }
    // Settings leaves "mainBackKey" = "updateCards" in this entry after the card was (un)blocked.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    LaunchedEffect(savedStateHandle) {
        // remove() both reads and clears the flag, so the cards reload once per return from
        // Settings, not on every recomposition.
        if (savedStateHandle?.remove<String>("mainBackKey") == "updateCards") viewModel.loadCards()
    }
    Surface(
        color = MaterialTheme.colors.background
    ) {
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val openDrawer = { scope.launch { drawerState.open() } }

        // Drawer swipe gestures are turned off whenever the cards state holds a non-empty error.
        val gesturesEnabled = viewModel.cardsState.value.error.isEmpty()

        ModalDrawer(
            drawerContent = {
                MainScreenDrawerContent(viewModel, scope, navController, setShowExitDialog, drawerState)(this)
            },
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled,
            drawerShape = shapes.small,
        ) {
            MainScreenBody(
                viewModel = viewModel,
                context = context,
                noNetMessage = noInternetConnectionMessage,
                openDrawer = openDrawer,
                navController = navController
            )()
        }
    }

    // Re-runs each time errorMessage changes: "ok" navigates to the OTP screen with
    // PopUpToRootOptions, "token is expired" triggers checkPhoneNumber, and any other value is
    // ignored.
    LaunchedEffect(viewModel.errorMessage) {
        val errorMessage = viewModel.errorMessage
        if (errorMessage == "ok") {
            navController.navigate(Screen.OTPScreen.route, PopUpToRootOptions)
        } else if (errorMessage == "token is expired") {
            viewModel.checkPhoneNumber()
        }
    }

    // Handle a push notification payload once the main card is loaded
    LaunchedEffect(viewModel.mainCard) {
        if (viewModel.mainCard != null) {
            // The !! throws if the composition context does not resolve to an activity.
            val activity = context.getActivity()!!
            val payload = activity.intent.getStringExtra("payloadExtraData")

            if (payload != null) {
                val gson = Gson()
                val json = gson.fromJson(payload, PushContent::class.java)
                val refId = json.ref_id
                // A payload without ref_id is left in the intent and is not marked read.
                if (refId != null) {
                    val type = refId.type
                    val value = refId.value
                    // The push is reported as read, and the extra is removed from the intent,
                    // before any navigation. This keeps later runs of this effect, which happen
                    // whenever mainCard changes, from handling the same payload again.
                    viewModel.sendReadPush(json.uuid)
                    activity.intent.removeExtra("payloadExtraData")
                    if (type.contains("http")) {    //if url
                        // Falls back to parsing the type itself when no value is given. Only http
                        // or https schemes open an external viewer, and any other scheme is
                        // dropped silently.
                        val uri = Uri.parse(value ?: type)
                        val scheme = uri.scheme
                        if (scheme.equals("http", ignoreCase = true) ||
                            scheme.equals("https", ignoreCase = true)
                        ) {
                            val intent =
                                Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(uri, "text/html")
                            context.startActivity(intent)
                        }
                    } else {
                        when (type) {
                            "transaction" -> {
                                // The route is balance (0 if missing), then the card number with
                                // spaces and asterisks stripped, with cvs appended directly, then
                                // the card id. For example, "1234 **** 5678" becomes "12345678"
                                // before cvs is appended.
                                navController.navigate(
                                    Screen.TransactionsScreen.route + "/${viewModel.mainCard?.balance ?: 0L}/${
                                        viewModel.mainCard?.cardNumber?.replace(
                                            "[ *]".toRegex(),
                                            ""
                                        )
                                    }${viewModel.mainCard?.cvs}/${viewModel.mainCard?.id}"
                                )
                            }
                            "message" -> {
                                navController.navigate(
                                    Screen.NotificationsScreen.route
                                )
                            }
                            "map" -> {
                                // Uses the profile's city id, or 1 when the profile or city is
                                // absent.
                                navController.navigate(
                                    Screen.MapScreen.route + "/" + (viewModel.profileState.value.profile?.city?.id
                                        ?: 1)
                                )
                            }
                            "survey" -> {
                                navController.navigate(
                                    Screen.SurveysScreen.route
                                )
                            }
                            else -> {
                                // Any unrecognised non-link type opens the promotions screen.
                                navController.navigate(
                                    Screen.PromotionsScreen.route
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    AnimatedVisibility(
        visible = showExitDialog,
        enter = slideInVertically(initialOffsetY = EnterOffsetY),
        exit = slideOutVertically(targetOffsetY = ExitOffsetY)
    ) {
        // The Yes action is ExitAppAction, built from the view model and context. The No action is
        // EmptyAction.
        YesNoDialog(
            showDialog = showExitDialog,
            setShowDialog = setShowExitDialog,
            text = stringResource(id = R.string.logout),
            onClickYes = ExitAppAction(viewModel, context),
            onClickNo = EmptyAction
        )
    }
}

/*
 * Builds the main screen's side drawer from the view model's profile, notification and survey
 * state and turns a tapped entry, given as a route string, into an action. Each tap launches a
 * drawer close, then matches the entry against screen routes. Some destinations get path arguments
 * from view-model data, the exit entry raises the dialog through the supplied callback, and the
 * main screen entry only closes the drawer.
 */
package kz.zenraria.app.ui.presentation.main

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.main.components.Drawer
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.shapes

internal class MainScreenDrawerContent(
    private val viewModel: MainScreenViewModel,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val setShowExitDialog: (Boolean) -> Unit,
    private val drawerState: DrawerState
) {
    @Composable
    operator fun invoke(
        content: ColumnScope
    ) {
        // Both counts are passed as text, and the user name is null whenever no profile is loaded.
        Drawer(
            modifier = Modifier.background(
                color = backgroundColor(),
                shape = shapes.small
            ),
            userName = viewModel.profileState.value.profile?.firstName,
            notifications = viewModel.notificationState.value.number.toString(),
            surveys = viewModel.surveysState.value.number.toString(),
            onItemClick = { item ->
                // Close the drawer before handling the selected item
                coroutineScope
                    .launch { drawerState.close() }

                if (item != Screen.MainScreen.route) {
                    // The close is launched, not awaited, so these branches run at once while the
                    // drawer may still be animating shut.
                    if (item == Screen.UserProfileScreen.route) {
                        // The whole profile goes into the route as Gson JSON after "/", encoded
                        // so that no character of it splits the route. A null profile becomes
                        // "null".
                        navController.navigate(
                            route = Screen.UserProfileScreen.route +
                                    "/" +
                                    Uri.encode(Gson().toJson(viewModel.profileState.value.profile))
                        )
                    } else if (item == Screen.TransactionsScreen.route) {
                        // Nothing happens without a main card. Spaces and asterisks are stripped
                        // from the card number, and cvs follows it with no separator: balance 500,
                        // number "1234 **** 5678", cvs "12" and id 7 give item/500/1234567812/7.
                        viewModel.mainCard?.let { mainCard ->
                            navController.navigate(
                                route = item +
                                        "/" +
                                        mainCard.balance +
                                        "/" +
                                        mainCard.cardNumber.replace(regex = Regex(pattern = "[ *]"), replacement = "") +
                                        mainCard.cvs +
                                        "/" +
                                        mainCard.id
                            )
                        }
                    } else if (item == Screen.MapScreen.route) {
                        // Falls back to city id 1 when the profile or its city is missing.
                        navController.navigate(
                            route = item +
                                    "/" +
                                    (viewModel.profileState.value.profile?.city?.id ?: 1)
                        )
                    } else if (item == Screen.SettingsScreen.route) {
                        // Settings always receives the literal segment "main" as its argument.
                        navController.navigate(
                            route = item + "/" + "main"
                        )
                    } else if (item == Screen.ExitScreen.route) {
                        // Exit does not navigate; it only asks the caller to show the exit dialog.
                        setShowExitDialog(true)
                    } else {
                        // Any other entry is used as a complete route with no arguments.
                        navController.navigate(route = item)
                    }
                }
            }
        )
    }
}

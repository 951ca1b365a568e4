/*
 * Shows the list of clubs from a Hilt-provided view model and reloads it when another screen
 * reports back through the saved state handle. The toolbar back arrow pops the navigation back
 * stack, and so does the back handler. Inside the background box, four separate checks on one read
 * of the view model's state draw a loading logo, the club list, an error logo and an empty
 * placeholder. Because these checks are independent ifs, more than one of them can show at the
 * same time. Tapping a club opens the club screen for that club's id.
 */
package kz.zenraria.app.ui.presentation.clubs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.clubs.components.ClubItem
import kz.zenraria.app.ui.presentation.clubs.components.NoClubs
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor

@Composable
fun ClubsScreen(
    navController: NavController,
    savedStateHandle: SavedStateHandle?
) {
    // The view model comes from the current view model store owner, so every recomposition gets
    // the same instance.
    val viewModel = hiltViewModel<ClubsViewModel>()

    BackHandler(false) {
        navController.popBackStack()
    }

    // With no handle, this screen never reloads on return. With a handle, the Boolean under
    // "clubsBackKey" is observed as Compose state, and null means no result is pending.
    savedStateHandle?.let { handle ->
        val result = handle.getStateFlow<Boolean?>("clubsBackKey", null)
            .collectAsState()

        // The effect restarts each time the result value changes. A true result triggers a reload,
        // while a false one is only consumed.
        LaunchedEffect(key1 = result.value) {
            result.value?.let {
                if (it) {
                    viewModel.runLoadingClubs()
                }
                // The key is removed once it has been read, whether it was true or false, so the
                // handle does not keep the result.
                handle.remove<Boolean>("clubsBackKey")
            }
        }
    }

    Surface(color = MaterialTheme.colors.background) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MainToolbar(
                leftIcon = Icons.Filled.ArrowBackIos,
                leftCallback = { navController.popBackStack() },
                title = stringResource(id = R.string.clubs_title),
                null,
            ) {}
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor())
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // All four checks below use this snapshot, although the error branch reads the
                // view model state again.
                val clubs = viewModel.clubsState.value

                if (clubs.isLoading) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        MagnumLogo(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(id = R.string.loading),
                            textColor = textColor()
                        )
                    }
                }

                // The list is tested apart from the loading flag, so a reload that keeps old clubs
                // draws both the list and the loading logo.
                if (clubs.clubs.isNotEmpty()) {
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 16.dp)
                            .fillMaxSize()
                    ) {
                        items(clubs.clubs.size) { i ->
                            val item = clubs.clubs[i]
                            ClubItem(club = item) {
                                // For a club with id 5, this appends "/5" to the club screen
                                // route.
                                navController.navigate(Screen.ClubScreen.route + "/" + item.id)
                            }
                        }
                    }
                }

                // A blank error string means there is no error. The exact text "no network" is
                // replaced by the localized no-internet message in red, and any other error is
                // shown as given in the normal text color.
                if (clubs.error.isNotBlank()) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        MagnumLogo(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            colors = grayColorShades,
                            isAnimate = false,
                            text = if (viewModel.clubsState.value.error == "no network") stringResource(
                                R.string.no_internet_connection
                            ) else viewModel.clubsState.value.error,
                            textColor = if (viewModel.clubsState.value.error == "no network") red else textColor()
                        )
                    }
                }
                // The placeholder depends on its own isEmptyList flag, not on whether the clubs
                // list is empty.
                if (clubs.isEmptyList) {
                    NoClubs(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

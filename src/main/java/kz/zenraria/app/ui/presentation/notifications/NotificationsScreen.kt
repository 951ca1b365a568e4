/*
 * Shows the notifications list screen, driven by the notificationsState of a Hilt-provided
 * NotificationsViewModel. Each composition reads that state and renders up to four independent
 * blocks: a loading logo, the list grouped by date under sticky headers, an error logo, and an
 * empty-list placeholder. Both the system back handler and the toolbar arrow pop the navigation
 * back stack. Tapping a notification opens its link through an ACTION_VIEW intent, with a fixed
 * fallback address.
 */
package kz.zenraria.app.ui.presentation.notifications

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.presentation.notifications.components.NoNotifications
import kz.zenraria.app.ui.presentation.notifications.components.NotificationsItem
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor

/**
 * The opt-in is required because the list below uses stickyHeader, which is an experimental
 * foundation API.
 */
@ExperimentalFoundationApi
@Composable
fun NotificationsScreen(
    navController: NavController,
) {
    // Back presses pop one back-stack entry, the same result as the toolbar's left arrow.
    BackHandler() {
        navController.popBackStack()
    }

    // The view model comes from hiltViewModel, which ties it to the current ViewModelStoreOwner,
    // so recomposition reuses one instance.
    val model = hiltViewModel<NotificationsViewModel>()
    val context = LocalContext.current

    Surface(color = MaterialTheme.colors.background) {
        Column() {
            // The last two arguments are positional and are passed as null and an empty lambda.
            MainToolbar(
                leftIcon = Icons.Filled.ArrowBackIos,
                leftCallback = { navController.popBackStack() },
                title = stringResource(R.string.notifications_title),
                null,
                {}
            )


            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor())
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            ) {
                // Each of the four state checks is its own if, not an else chain. If several flags
                // hold at once, their blocks all draw together, centred in the same Box.
                if (model.notificationsState.value.isLoading) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center),
                    ) {

                        MagnumLogo(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(R.string.loading),
                            textColor = textColor()
                        )

                    }
                }

                if (model.notificationsState.value.notifications.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // groupBy keeps keys in first-seen order and keeps list order inside each
                        // group. For example, dates [A, B, A] give A with the first and third
                        // items, then B with the second. Date strings that differ in any character
                        // form separate groups.
                        val groupedNotifications =
                            model.notificationsState.value.notifications.groupBy { it.date }

                        groupedNotifications.forEach { (dateString, userPosts) ->

                            stickyHeader {
                                // The full-width box paints the screen background, so rows
                                // scrolling under the pinned date header do not show through.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(backgroundColor())
                                        .padding(horizontal = 0.dp, vertical = 16.dp),
                                ) {
                                    Text(
                                        text = dateString,
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            }
                            // Rows are addressed by index within the date group, so each click
                            // handler reads the item at that index.
                            items(userPosts.size) { index ->
                                NotificationsItem(notification = userPosts[index]) {
                                    // Open the notification link, falling back to the home page if it fails
                                    try {
                                        // A failure in either parsing the link or launching it is
                                        // caught, such as ActivityNotFoundException when no
                                        // installed app handles the URI. The catch then opens the
                                        // fallback address instead.
                                        val uri = Uri.parse(userPosts[index].link)
                                        val intent = Intent(Intent.ACTION_VIEW, uri)
                                        context.startActivity(intent)
                                    } catch (e: Exception) {
                                        val uri = Uri.parse("https://shop.example/")
                                        val intent = Intent(Intent.ACTION_VIEW, uri)
                                        context.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }

                // A blank error hides this block. Only the exact value "no network" gets the
                // localized no-connection text in red. Any other error text is shown as-is in the
                // normal text colour.
                if (model.notificationsState.value.error.isNotBlank()) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center),
                    ) {

                        MagnumLogo(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            colors = grayColorShades,
                            isAnimate = false,
                            text = if (model.notificationsState.value.error == "no network") {
                                stringResource(R.string.no_internet_connection)
                            } else {
                                model.notificationsState.value.error
                            },
                            textColor = if (model.notificationsState.value.error == "no network") {
                                red
                            } else {
                                textColor()
                            }
                        )

                    }
                }
                // The placeholder depends on the separate isEmptyList flag, not on the
                // notifications list being empty.
                if (model.notificationsState.value.isEmptyList) {
                    NoNotifications(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}

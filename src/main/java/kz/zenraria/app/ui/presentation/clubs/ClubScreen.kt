/*
 * Shows one club's details and lets the user join or leave it, with a confirmation step before
 * either change. ClubViewModel, obtained through Hilt, supplies the club load state (loading,
 * club, error) and an exchange flag; the screen recomposes when they change. Join and leave clicks
 * either call enterClub/exitClub directly or first set one of three remembered flags, which drive
 * sliding dialogs drawn after the main Surface. Each way out of the screen calls onBack with
 * clubsBackKey set to true: the system back handler, the toolbar arrow and the under-21 dialog.
 */
package kz.zenraria.app.ui.presentation.clubs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.glide.rememberGlidePainter
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.OneButtonDialog
import kz.zenraria.app.ui.commonComponents.StandardEnablingExchangeButton
import kz.zenraria.app.ui.commonComponents.YesNoDialog
import kz.zenraria.app.ui.commonComponents.onBack
import kz.zenraria.app.ui.commonComponents.toAnimatedBrush
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.loadingColorShades
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor

@Composable
fun ClubScreen(
    navController: NavController,
) {
    val model = hiltViewModel<ClubViewModel>()
    // Read here, during composition, because the AndroidView factory below is not a composable and
    // cannot call textColor() itself.
    val mainTextColor = textColor()
    // Captured now so the non-composable click lambda below can start the document activity.
    val context = LocalContext.current
    val (show21Dialog, setShow21Dialog) = remember { mutableStateOf(false) }
    val (showNo21Dialog, setShowNo21Dialog) = remember { mutableStateOf(false) }
    // All three flags use remember, not a saveable state, so they survive recomposition but start
    // false whenever the screen enters composition again.
    val (showExitDialog, setShowExitDialog) = remember { mutableStateOf(false) }
    // Mirrors the toolbar arrow, so system back and the arrow leave the same way.
    BackHandler { onBack(navController, mapOf("clubsBackKey" to true)) }
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        Column {
            MainToolbar(
                leftIcon = Icons.Filled.ArrowBackIos,
                leftCallback = { onBack(navController, mapOf("clubsBackKey" to true)) },
                title = stringResource(id = R.string.club_details),
                rightIcon = null,
                rightCallback = { }
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor())
                    .padding(),
            ) {
                // The loading, club and error branches are checked independently rather than as
                // else-if, so more than one of them draws whenever its condition holds together
                // with another.
                val state = model.clubsState.value
                if (state.isLoading) {
                    Column(
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        MagnumLogo(
                            Modifier.align(Alignment.CenterHorizontally),
                            loadingColorShades,
                            true,
                            stringResource(id = R.string.loading),
                            textColor()
                        )
                    }
                }
                if (state.club != null) {
                    // Copied to a local val so the click lambdas and view factories below capture
                    // one fixed club object.
                    val club = state.club
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backgroundColor()),
                    ) {
                        // FillBounds stretches the image to the full width and a fixed 173dp
                        // height, ignoring its aspect ratio. The brush from
                        // grayColorShades.toAnimatedBrush() is drawn behind it.
                        Image(
                            painter = rememberGlidePainter(
                                club.imageUrl,
                                previewPlaceholder = R.drawable.ic_logo
                            ),
                            contentDescription = "image",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(173.dp)
                                .background(grayColorShades.toAnimatedBrush()),
                            contentScale = ContentScale.FillBounds
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 24.dp)
                        ) {
                            // The factory runs only when the TextView is created and no update
                            // block is given, so a later change to club.description does not
                            // refresh the text. weight(1f) gives this view the height left over,
                            // keeping the rules row and button at the bottom, and verticalScroll
                            // lets a long description scroll inside that space.
                            AndroidView(
                                factory = { ctx ->
                                    val tv = TextView(ctx)
                                    tv.text = HtmlCompat.fromHtml(
                                        club.description,
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                    tv.setTextColor(mainTextColor.toArgb())
                                    tv
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(vertical = 16.dp)
                                    .verticalScroll(rememberScrollState())
                            )
                            Row(Modifier.fillMaxWidth()) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_check_mark),
                                    contentDescription = "check",
                                    tint = pink
                                )
                                // The rules text comes from a string resource parsed as HTML and
                                // is tinted gray. The whole view is clickable and opens
                                // club.documentUrl.
                                AndroidView(
                                    factory = { ctx ->
                                        val tv = TextView(ctx)
                                        tv.text =
                                            HtmlCompat.fromHtml(
                                                ctx.getString(R.string.club_rules),
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )
                                        tv.setTextColor(gray.toArgb())
                                        tv
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(start = 8.dp)
                                        .clickable {
                                            // If no installed app can handle the parsed
                                            // documentUrl (an empty one included), nothing opens.
                                            try {
                                                val intent = Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(club.documentUrl)
                                                )
                                                context.startActivity(intent)
                                            } catch (e: ActivityNotFoundException) {
                                                // Only printed to standard output; the user sees no
                                                // message.
                                                println("link exception $e")
                                            }
                                        }
                                )
                            }
                            // isMember alone picks the label, the same flag that picks the exit or
                            // entry path in the click handler below.
                            val buttonTitle = if (club.isMember) {
                                stringResource(id = R.string.exit_club)
                            } else stringResource(id = R.string.enter_club)
                            // The button is enabled only while exchangeState is false, and the
                            // same exchangeState value is passed as the next argument. A click
                            // therefore cannot start a second join or leave request while
                            // exchangeState is true.
                            StandardEnablingExchangeButton(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp),
                                buttonTitle,
                                !model.exchangeState.value,
                                model.exchangeState.value
                            ) {
                                // Members confirm leaving; adult-only clubs ask for age confirmation first
                                if (club.isMember) setShowExitDialog(true)
                                else if (club.isAdult) setShow21Dialog(true)
                                else model.enterClub()
                            }
                        }
                    }
                }
                // Only the exact literal "no network" is swapped for the localized no-internet
                // text and drawn in red. Any other non-blank error is shown as raw text in the
                // normal text color.
                if (state.error.isNotBlank()) {
                    Column(
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        MagnumLogo(
                            Modifier.align(Alignment.CenterHorizontally),
                            grayColorShades,
                            false,
                            if (model.clubsState.value.error == "no network")
                                stringResource(
                                    id = R.string.no_internet_connection
                                ) else model.clubsState.value.error,
                            if (model.clubsState.value.error == "no network") red else textColor()
                        )
                    }
                }
            }
        }
    }

    // Placed after the Surface so the dialog draws on top of the screen. The offset lambdas
    // receive the content height, so the dialog slides in from below its final place and leaves
    // the same way.
    AnimatedVisibility(
        visible = show21Dialog,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // Gets both the flag and its setter. Yes joins the club directly. No opens the under-21
        // notice, which then leads off the screen.
        YesNoDialog(
            show21Dialog,
            setShow21Dialog,
            stringResource(id = R.string.years_twenty_one),
            { model.enterClub() },
            { setShowNo21Dialog(true) }
        )
    }
    AnimatedVisibility(
        visible = showNo21Dialog,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // Clears its own flag before leaving, so the notice is not left set when this screen is
        // composed again.
        OneButtonDialog(
            stringResource(id = R.string.no_twenty_one),
            {
                setShowNo21Dialog(false)
                onBack(navController, mapOf("clubsBackKey" to true))
            }
        )
    }
    AnimatedVisibility(
        visible = showExitDialog,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // Confirming calls exitClub. The no action is empty, so declining does nothing besides
        // whatever YesNoDialog itself does with the setter.
        YesNoDialog(
            showExitDialog,
            setShowExitDialog,
            stringResource(id = R.string.ask_exit_club),
            { model.exitClub() },
            { }
        )
    }
}

/*
 * Shows the details of one promotion under a header that collapses and expands, driven by a single
 * offset value that stays between 0 and 50. Scrolling the inner list changes that offset through a
 * nested-scroll connection, and dragging the content column changes it directly. The banner alpha,
 * the content's padding and shift, the header colour and corners, and the card's look are all
 * computed from it on each recomposition. The view model's promotionDetailsState supplies the
 * loading flag, the details and the error text. Each of the three is drawn by its own check inside
 * the same Box, so more than one can show at once.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.glide.rememberGlidePainter
import kotlin.math.roundToInt
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.presentation.promotions.components.ChanceText
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor

/**
 * The chance argument may be null; when it is, the chance label over the card is left out and null
 * is passed on to the list content.
 */
@Composable
fun PromotionScreen(
    navController: NavController, chance: PromoChance?
) {
    // The view model is obtained through Hilt, and only its promotionDetailsState is read in this
    // function.
    val viewModel: PromotionViewModel = hiltViewModel()
    // The nested-scroll handler's working offset. It is kept outside Compose state, so writing it
    // does not trigger recomposition.
    var tempOffset = 50f
    // Here 50 means the header is fully expanded and 0 means fully collapsed. Both the scroll
    // handler and the drag handler clamp it to that range, so every reader below only sees values
    // from 0 to 50. Because it is remembered state, each write recomposes the layout that reads
    // it.
    val offsetY = remember { mutableStateOf(50f) }
    // Remembering the list state keeps the list's scroll position across recompositions.
    val listState = rememberLazyListState()
    val context = LocalContext.current

    // The system back action pops the back stack, just as the toolbar arrow does.
    BackHandler {
        navController.popBackStack()
    }

    // The connection object is remembered, so the nestedScroll modifier keeps getting the same
    // instance instead of a new one on every recomposition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Scrolling the list up gives a negative y and collapses the header. Example: 50
                // plus -20 gives 30, so the banner is at alpha 0.6 and the content sits 30 lower.
                // It starts from offsetY, so a header drag in between is kept.
                tempOffset = offsetY.value + available.y
                // offsetY is clamped to 0..50 and tempOffset follows it; as each scroll starts again
                // from offsetY, a long scroll past either end builds up no surplus.
                if (tempOffset < 0) {
                    offsetY.value = 0f
                    tempOffset = offsetY.value
                } else if (tempOffset > 50) {
                    offsetY.value = 50f
                    tempOffset = offsetY.value
                } else {
                    offsetY.value = tempOffset
                }
                // Returning Offset.Zero consumes none of the delta. The list therefore still
                // scrolls by the full amount while the header collapses or expands at the same
                // time.
                return Offset.Zero
            }
        }
    }

    Surface(
        color = MaterialTheme.colors.background
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back arrow in the toolbar pops the navigation back stack, and the title comes
            // from a string resource.
            MainToolbar(
                Icons.Filled.ArrowBackIos,
                { navController.popBackStack() },
                stringResource((R.string.promo_actions_title)),
                null,
                {}
            )

            // Reading .value subscribes this composition to the state, so any change to loading,
            // details or error redraws the screen. The with block brings isLoading,
            // promotionDetails and error into scope.
            with(viewModel.promotionDetailsState.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // While loading, an animated logo with a loading caption is centred over
                    // whatever else is drawn.
                    if (isLoading) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            MagnumLogo(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.CenterHorizontally),
                                colors = mainCardColors,
                                isAnimate = true,
                                text = stringResource(R.string.loading),
                                textColor = textColor()
                            )
                        }
                    }

                    // Nothing in this block is shown until the details are non-null.
                    promotionDetails?.let { promoDetail ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Image(
                                painter = rememberGlidePainter(
                                    request = promoDetail.imageUrl,
                                    previewPlaceholder = R.drawable.ic_logo
                                ),
                                contentDescription = "banner",
                                contentScale = ContentScale.FillBounds,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(max = 200.dp)
                                    .alpha(
                                        when {
                                            // The banner fades as the header collapses. For
                                            // example, offset 50 gives alpha 1, offset 25 gives
                                            // 0.5, and offset 0 gives 0.
                                            offsetY.value == 50f -> 1f
                                            offsetY.value <= 0f -> 0f
                                            else -> (offsetY.value / 50)
                                        }
                                    )
                            )

                            // The same 50 serves as the top of the offset range and as the largest
                            // top padding in dp.
                            val mainOffset = 50f

                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        top = (when {
                                            // The top padding is counted in dp. For example, an
                                            // offset of 30 gives 30.dp of padding, and 0 removes
                                            // the padding.
                                            offsetY.value >= mainOffset -> mainOffset.dp
                                            offsetY.value <= 0 -> 0.dp
                                            else -> offsetY.value.roundToInt().dp
                                        }),
                                        bottom = 16.dp
                                    )
                                    .offset {
                                        // This shift is counted in pixels, on top of the dp
                                        // padding above. At full expansion the content therefore
                                        // sits 50.dp plus 50 px lower than it does when collapsed.
                                        IntOffset(
                                            0, when {
                                                offsetY.value >= 50 -> 50
                                                offsetY.value <= 0 -> 0
                                                else -> offsetY.value.roundToInt()
                                            }
                                        )
                                    }
                                    .pointerInput(Unit) {
                                        // Dragging the content moves the header directly. A
                                        // downward drag is scaled by 2 and an upward drag by 10,
                                        // so collapsing needs a fifth of the finger travel that
                                        // expanding does. For example, from offset 50, a drag of
                                        // -3 gives 20; from 20, a drag of +3 gives 26. The result
                                        // is then clamped to 0..50.
                                        detectDragGestures { change, dragAmount ->
                                            val (_, dragY) = dragAmount
                                            when {
                                                dragY > 0 -> offsetY.value += dragY * 2
                                                dragY < 0 -> offsetY.value += dragY * 10
                                            }
                                            offsetY.value = offsetY.value.coerceIn(0f, mainOffset)
                                        }
                                    },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The pink header fades in as the banner fades out. Offset 50
                                // gives alpha 0, 25 gives 0.5, and 0 gives 1. Its top corners
                                // become square only when the header is fully collapsed, so it
                                // then meets the toolbar flush.
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = pink.copy(
                                            alpha = when {
                                                offsetY.value >= mainOffset -> 0f
                                                offsetY.value <= 0f -> 1f
                                                else -> (1 - (offsetY.value / mainOffset))
                                            }
                                        ),
                                        shape = RoundedCornerShape(
                                            topStart = if (offsetY.value == 0f) {
                                                0.dp
                                            } else {
                                                10.dp
                                            },
                                            topEnd = if (offsetY.value == 0f) {
                                                0.dp
                                            } else {
                                                10.dp
                                            },
                                            bottomEnd = 10.dp,
                                            bottomStart = 10.dp
                                        )
                                    ),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // While the header is expanded, the card has the screen
                                    // background and an 8.dp elevation. At offset 0 it turns flat
                                    // and pink, so it blends into the pink header.
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 24.dp,
                                                top = 16.dp,
                                                end = 24.dp,
                                                bottom = 16.dp
                                            ),
                                        shape = shapes.large,
                                        backgroundColor = if (offsetY.value > 0f) backgroundColor() else pink,
                                        elevation = if (offsetY.value > 0f) 8.dp else 0.dp
                                    ) {
                                        // This call passes the state holder offsetY itself rather
                                        // than its current value, together with the view model and
                                        // the details.
                                        PromotionCardContent(
                                            mainOffset,
                                            offsetY,
                                            promoDetail,
                                            viewModel
                                        )
                                    }
                                    // The chance label is drawn only when a chance was given and
                                    // the header is not fully collapsed.
                                    chance?.let {
                                        if (offsetY.value != 0f) {
                                            ChanceText(
                                                modifier = Modifier
                                                    .align(Alignment.TopCenter)
                                                    .padding(top = 4.dp)
                                            )
                                        }
                                    }
                                }
                                // The nestedScroll modifier sends each scroll delta from this list
                                // through nestedScrollConnection before the list applies it. This
                                // is how scrolling the list moves the header.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = 16.dp,
                                            vertical = 24.dp
                                        )
                                        .nestedScroll(
                                            nestedScrollConnection
                                        ), state = listState
                                ) {
                                    // The outer Column's scope is passed in explicitly with
                                    // this@Column, along with the context taken from LocalContext.
                                    promotionLazyListContent(chance, promoDetail, this@Column, context)
                                }
                            }
                        }
                    }

                    // A blank error string means there is no error. The exact text "no network" is
                    // replaced by a localized string, and any other message is shown as it is,
                    // under a static grey logo.
                    if (error.isNotBlank()) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            MagnumLogo(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                colors = grayColorShades,
                                isAnimate = false,
                                text = if (error == "no network") stringResource(R.string.no_internet_connection) else error,
                                textColor = gray
                            )
                        }
                    }
                }
            }
        }
    }
}

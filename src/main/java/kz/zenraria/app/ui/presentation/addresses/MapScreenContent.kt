/*
 * Lays out the shop-address map screen: a toolbar with back navigation, then a full-size box that
 * is drawn only while the view model reports location permission. The box stacks the map, its zoom
 * and locate controls, loading indicators, an optional shop list and a top card. The map view,
 * coroutine scope and several MutableState holders come from the caller and are shared with
 * helpers such as MapViewReadyHandler, the zoom launchers and ShopsLazyColumnContent. Those
 * helpers return functions that are either invoked here or handed to a child as its callback. Two
 * dialogs slide in from below, driven by the boolean flags and their setters.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.presentation.addresses.components.MapControlButton
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor

/**
 * Composable function for map screen
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MapContent(
    showGPSDialog: Boolean,
    showNoLocationDialog: Boolean,
    viewModel: MapViewModel,
    navController: NavController,
    mapView: MapView,
    coroutineScope: CoroutineScope,
    isMapLoaded: MutableState<Boolean>,
    context: Context,
    isShowShop: MutableState<Boolean>,
    clickedShop: MutableState<Shop>,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    showShops: MutableState<Boolean>,
    setShowGPSDialog: (Boolean) -> Unit,
    setShowNoLocationDialog: (Boolean) -> Unit
) {
    // The toolbar is always shown; everything else in this column depends on the permission check
    // below.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The back icon pops the navigation back stack; the last two positional arguments are
        // passed as null and a no-op lambda.
        MainToolbar(
            leftIcon = Icons.Filled.ArrowBackIos,
            leftCallback = { navController.popBackStack() },
            title = stringResource(R.string.shops_addresses_title),
            null,
            {}
        )
        // Without permission, nothing is drawn below the toolbar. The dialogs still render because
        // they sit outside this column.
        if (viewModel.hasPermission) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The map and its overlays appear only once isFinished is true. The card and the
                // isLoading logo further down sit outside this check, so they also show while
                // loading.
                if (viewModel.mapContentState.value.isFinished) {
                    // Read once per composition and passed on to DeviceLocationLauncher for the
                    // locate button.
                    val onMapLocation = viewModel.onMapLocation

                    // The factory hands back the hoisted mapView rather than building a new one,
                    // so the zoom and locate buttons below act on the same instance that is on
                    // screen. The update block re-runs MapViewReadyHandler whenever state it reads
                    // changes.
                    AndroidView(
                        factory = { mapView },
                        update = MapViewReadyHandler(
                            coroutineScope,
                            viewModel,
                            isMapLoaded,
                            context,
                            isShowShop,
                            clickedShop,
                            bottomSheetScaffoldState
                        )
                    )
                    // The controls stack vertically, centred on the right edge with 8dp padding.
                    // The two zoom buttons are 16dp apart, and the locate button sits 64dp below
                    // them.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        MapControlButton(
                            image = Icons.Filled.Add,
                            action = ZoomInLauncher(coroutineScope, mapView)
                        )
                        Spacer(modifier = Modifier.size(width = 16.dp, height = 16.dp))
                        MapControlButton(
                            image = Icons.Filled.Remove,
                            action = ZoomOutLauncher(coroutineScope, mapView)
                        )
                        Spacer(modifier = Modifier.size(width = 16.dp, height = 64.dp))
                        MapControlButton(
                            image = Icons.Outlined.NearMe,
                            action = DeviceLocationLauncher(coroutineScope, mapView, onMapLocation)
                        )
                    }
                    // The loading logo stays over the map until isMapLoaded turns true. The same
                    // state is also handed to MapViewReadyHandler above.
                    if (!isMapLoaded.value) {
                        MagnumLogo(
                            modifier = Modifier.align(Alignment.Center),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(R.string.loading),
                            textColor = textColor(),
                        )
                    }
                    // This box is drawn after the map and controls and has an opaque background,
                    // so when showShops is true the list covers them. The 96dp top padding keeps
                    // the first rows clear of the card, which is drawn later at the top.
                    if (showShops.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(backgroundColor()),
                            contentAlignment = Alignment.TopStart
                        ) {
                            val nearestCity = viewModel.nearestCity.value
                            // Only shops whose cityId equals the nearest city's id are kept. If
                            // none match, the list is empty, and the filter is recomputed on every
                            // recomposition.
                            val shopsList = viewModel.shops.filter {
                                it.cityId == nearestCity.id
                            }
                            LazyColumn(
                                modifier = Modifier
                                    .padding(
                                        start = 24.dp,
                                        end = 24.dp,
                                        top = 96.dp,
                                        bottom = 16.dp
                                    )
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // ShopsLazyColumnContent returns a function that is called with
                                // this LazyListScope to emit the rows. It also receives showShops.
                                ShopsLazyColumnContent(shopsList, viewModel, showShops)(this)
                            }
                        }
                    }
                }
                // Declared after the map content, so the card is drawn on top at the box's
                // top-start corner with 24dp padding. It shows whenever permission is held, even
                // before loading finishes.
                Card(
                    modifier = Modifier.padding(24.dp),
                    border = BorderStroke(width = 2.dp, color = pink.copy(alpha = .2f)),
                    elevation = 16.dp,
                ) {
                    // The function returned by MapScreenRowContent is invoked immediately inside
                    // the card. It shares showShops and the bottom sheet state with the rest of
                    // the screen.
                    MapScreenRowContent(
                        showShops,
                        viewModel,
                        coroutineScope,
                        isShowShop,
                        bottomSheetScaffoldState
                    )()
                }
                // This logo follows isLoading, independently of the isMapLoaded logo above. Both
                // are centred, so if both flags call for display they overlap.
                if (viewModel.mapContentState.value.isLoading) {
                    MagnumLogo(
                        modifier = Modifier.align(Alignment.Center),
                        colors = mainCardColors,
                        isAnimate = true,
                        text = stringResource(R.string.loading),
                        textColor = textColor(),
                    )
                }
            }
        }
    }
    // The slide offset equals the content's full height, so the dialog enters from below and exits
    // downward. showGPSDialog controls visibility and is also passed to the content.
    AnimatedVisibility(
        visible = showGPSDialog,
        enter = slideInVertically { height -> height },
        exit = slideOutVertically { height -> height }
    ) {
        // GpsDialogContent returns a function that is called with this AnimatedVisibilityScope.
        // setShowGPSDialog is passed so the dialog can change the flag.
        GpsDialogContent(showGPSDialog, setShowGPSDialog, context, viewModel)(this)
    }
    AnimatedVisibility(
        visible = showNoLocationDialog,
        enter = slideInVertically { height -> height },
        exit = slideOutVertically { height -> height }
    ) {
        // Same pattern as the GPS dialog, but the content also receives navController instead of
        // the view model.
        NoLocationDialogContent(showNoLocationDialog, setShowNoLocationDialog, context, navController)(this)
    }
}

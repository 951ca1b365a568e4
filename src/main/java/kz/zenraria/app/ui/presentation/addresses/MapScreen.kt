/*
 * Shows a map screen with a bottom sheet that holds either a city list or the details of a clicked
 * shop, gated on location access. Each time the screen starts, a lifecycle observer requests both
 * location permissions and asks the view model whether location can be obtained; the answer sets
 * either hasGPS or the GPS dialog flag. While hasGPS is true, every recomposition reads the
 * permission results and either enables the view model or raises the no-location dialog.
 * MapContent receives the shared state holders and callbacks, so it can change the sheet, clicked
 * shop and dialog flags that this composable reads.
 */
package kz.zenraria.app.ui.presentation.addresses

import android.Manifest
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.launch
import kz.zenraria.app.common.isPermanentlyDenied
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.commonComponents.AskPermissions
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.presentation.addresses.components.CitiesBottomDialog
import kz.zenraria.app.ui.presentation.addresses.components.ShopBottomDialog
import kz.zenraria.app.ui.presentation.addresses.components.rememberMapViewWithLifeCycle

/**
 * Needs a NavController only to pop itself off the back stack.
 */
@ExperimentalMaterialApi
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MapScreen(
    navController: NavController
) {
    val mapViewModel: MapViewModel = hiltViewModel()
    val context = LocalContext.current
    BackHandler(
        action = { navController.popBackStack() }
    )
    val showGPSDialog = remember {
        mutableStateOf(false)
    }
    val showNoLocationDialog = remember {
        mutableStateOf(false)
    }
    val hasGPS = remember {
        mutableStateOf(false)
    }
    val lifeCycleOwner = LocalLifecycleOwner.current
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    )

    // Ask for location permissions and check GPS every time the screen starts
    DisposableEffect(key1 = lifeCycleOwner) {
        // Runs on every ON_START, so returning from settings or background repeats both the
        // permission request and the location check.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                permissionState.launchMultiplePermissionRequest()
                // Exactly one flag changes here; hasGPS is never set back to false in this
                // function, so once true it stays true for the composition.
                if (mapViewModel.canGetLocation()) {
                    hasGPS.value = true
                } else {
                    showGPSDialog.value = true
                }
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops callbacks after the screen leaves composition; keying on
        // lifeCycleOwner registers a fresh observer if the owner changes.
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }
    if (hasGPS.value) {
        AskPermissions(lifeCycleOwner, permissionState)
        // Both permissions follow the same branch logic, so either fine or coarse being granted
        // enables the view model and loads cities.
        permissionState.permissions.forEach { perm ->
            when (perm.permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    if (perm.hasPermission) {
                        showNoLocationDialog.value = false
                        mapViewModel.setHasPermission(true)
                        mapViewModel.loadCities()
                    } else {
                        // A denial with no rationale and no permanent denial, such as before the
                        // first answer, leaves the dialog flag unchanged.
                        if (perm.shouldShowRationale) {
                            showNoLocationDialog.value = true
                        } else {
                            if (perm.isPermanentlyDenied()) {
                                showNoLocationDialog.value = true
                            }
                        }
                    }
                }
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    if (perm.hasPermission) {
                        showNoLocationDialog.value = false
                        mapViewModel.setHasPermission(true)
                        mapViewModel.loadCities()
                    } else {
                        if (perm.shouldShowRationale) {
                            showNoLocationDialog.value = true
                        } else {
                            if (perm.isPermanentlyDenied()) {
                                showNoLocationDialog.value = true
                            }
                        }
                    }
                }
            }
        }
    }

    val coroutineScope = rememberCoroutineScope()
    val showShops = remember {
        mutableStateOf(false)
    }
    val isMapLoaded = remember { mutableStateOf(false) }

    val mapView = rememberMapViewWithLifeCycle()
    val shopBottomSheet = remember { mutableStateOf(false) }
    // With sheetPeekHeight 0, the collapsed state hides the sheet entirely until something expands
    // it.
    val state = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // Built on each recomposition, but remember keeps only the first instance as clickedShop's
    // starting value.
    val shop = Shop("", null, -1, null, -1, "", 0, 0)
    val clickedShop = remember { mutableStateOf(shop) }
    val bottomDialogShape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
    BottomSheetScaffold(
        sheetContent = {
            if (shopBottomSheet.value) {
                ShopBottomDialog(
                    clickedShop.value,
                    OpenRouteHandler(coroutineScope, mapViewModel, state, context)
                )
            } else if (mapViewModel.cities.isNotEmpty()) {
                CitiesBottomDialog(
                    mapViewModel.cities,
                    {
                        // Collapsing is a suspending animation, so it runs in the
                        // composition-scoped coroutine scope.
                        coroutineScope.launch {
                            state.bottomSheetState.collapse()
                        }
                    },
                    ChooseCityHandler(mapViewModel, coroutineScope, state, mapView)
                )
            }
        },
        scaffoldState = state,
        sheetShape = bottomDialogShape, sheetPeekHeight = 0.dp
    ) {
        Surface(
            color = MaterialTheme.colors.background
        ) {
            // The last two lambdas let MapContent hide or show the GPS and no-location dialogs,
            // whose flags live here.
            MapContent(
                showGPSDialog.value,
                showNoLocationDialog.value,
                mapViewModel,
                navController,
                mapView,
                coroutineScope,
                isMapLoaded,
                context,
                shopBottomSheet,
                clickedShop,
                state,
                showShops,
                { show -> showGPSDialog.value = show },
                { show -> showNoLocationDialog.value = show }
            )
        }
    }
}

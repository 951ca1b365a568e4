package kz.zenraria.app.ui.presentation.priceCheck

import android.Manifest.permission
import androidx.camera.core.Preview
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.common.isPermanentlyDenied
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.commonComponents.AskPermissions
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.OnLifecycleEvent
import kz.zenraria.app.ui.presentation.priceCheck.components.ProductPriceDialog
import kz.zenraria.app.ui.presentation.priceCheck.components.ShopsDialog
import kz.zenraria.app.R

@ExperimentalMaterialApi
@Composable
fun PriceCheckScreen(
    navController: NavController
) {
    // hiltViewModel() returns the instance scoped to the current navigation destination, so it
    // survives recomposition.
    val priceCheckViewModel: PriceCheckViewModel = hiltViewModel()
    val context = LocalContext.current

    BackHandler {
        navController.popBackStack()
    }

    var hasGPS by remember { mutableStateOf(false) }
    val (showGPSDialog, setShowGPSDialog) = remember { mutableStateOf(false) }
    val (showNoPermissionDialog, setShowNoPermissionDialog) = remember { mutableStateOf(false) }
    val (showNearestShopDialog, setShowNearestShopDialog) = remember { mutableStateOf(false) }
    val (showErrorsDialog, setShowErrorsDialog) = remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf("") }

    // null means no scan choice has been made yet. The sheet callbacks and the location check set
    // it to true or false.
    var isScanBarcode by remember { mutableStateOf<Boolean?>(null) }
    var isScanPrice = false

    /**
     * Permissions
     */
    val lifecycleOwner = LocalLifecycleOwner.current
    var cameraPermission by remember { mutableStateOf(false) }
    val permissionsState = rememberMultiplePermissionsState(
        listOf(
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION,
            permission.CAMERA
        )
    )
    // Keyed on lifecycleOwner, so a new owner gets a fresh observer and the old one is removed on
    // dispose. The permission request runs on every ON_START, so permissions are asked for again
    // each time the screen returns to the foreground.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                permissionsState.launchMultiplePermissionRequest()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs on every ON_RESUME. hasGPS is only ever set to true here; when canGetLocation() is
    // false the GPS dialog is shown instead.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (priceCheckViewModel.canGetLocation()) {
                    hasGPS = true
                } else {
                    setShowGPSDialog(true)
                }
            }

            else -> {}
        }
    }

    var theShopDetected by remember { mutableStateOf<Shop?>(null) }

    /**
     * Camera
     */
    var preview by remember { mutableStateOf<Preview?>(null) }

    /**
     * Location permission
     */
    var waitOneShop by remember { mutableStateOf(true) }

    var noPermissionMessage = ""

    /**
     * Bottom sheet
     */
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val lineLength = configuration.screenWidthDp - 160f

    val scope: CoroutineScope = rememberCoroutineScope()
    val bottomState =
        rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = bottomState,
    )

    /**
     * Bottom chose shop
     */
    var dialogShop = Shop("", null, -1, null, -1, "", 0, 0)
    var dialogShops = arrayListOf(dialogShop)

    /**
     * Bottom price dialog
     */
    var dialogPrice by remember { mutableStateOf(ProductPrice("", 0)) }
    val thePrice = remember { mutableStateOf(0L) }
    var isPriceDialog by remember { mutableStateOf(true) }

    // Permission handling is skipped until location services have been confirmed on resume.
    // Because it is in the composable body, it runs again on every recomposition.
    if (hasGPS) {
        AskPermissions(lifecycleOwner, permissionsState)

        permissionsState.permissions.forEach { perm ->
            when (perm.permission) {
                permission.CAMERA -> {
                    // when takes the first matching branch, so a granted permission never reaches
                    // the denial branches. The rationale and permanently-denied cases show the
                    // same message.
                    when {
                        perm.hasPermission -> {
                            cameraPermission = true
                        }

                        perm.shouldShowRationale -> {
                            noPermissionMessage = stringResource(R.string.camera_disabled)
                            setShowNoPermissionDialog(true)
                        }

                        perm.isPermanentlyDenied() -> {
                            noPermissionMessage = stringResource(R.string.camera_disabled)
                            setShowNoPermissionDialog(true)
                        }
                    }
                }

                permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION -> {
                    when {
                        perm.hasPermission -> {
                            // Location is requested only while no shop has been chosen and
                            // waitOneShop holds. While both stay true, each recomposition calls
                            // getDeviceLocation() again.
                            if (theShopDetected == null && waitOneShop) {
                                priceCheckViewModel.getDeviceLocation()
                            }
                        }

                        perm.shouldShowRationale -> {
                            noPermissionMessage = stringResource(R.string.location_disabled)
                            setShowNoPermissionDialog(true)
                        }

                        perm.isPermanentlyDenied() -> {
                            noPermissionMessage = stringResource(R.string.location_disabled)
                            setShowNoPermissionDialog(true)
                        }
                    }
                }
            }
        }
    }

    // This runs on every composition. Until a location is detected, a true set by the sheet
    // callbacks is reset to false at the next recomposition.
    if (!priceCheckViewModel.isLocationDetected()) {
        isScanBarcode = false
    }

    val customShape = RoundedCornerShape(
        topStart = 10.dp,
        topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp
    )

    // With a peek height of 0 the collapsed sheet is fully hidden. isPriceDialog picks between the
    // price card and the shop list.
    BottomSheetScaffold(
        sheetContent = {
            if (isPriceDialog) {
                ProductPriceDialog(
                    theShop = dialogShop,
                    productPrice = dialogPrice,
                ) {
                    isScanBarcode = true
                }
            } else {
                ShopsDialog(
                    shops = dialogShops,
                    onSelectShop = { item ->
                        theShopDetected = item

                        priceCheckViewModel.selectShop(item)
                        isScanBarcode = true
                        scope.launch {
                            // collapse() suspends, so it runs in the remembered scope rather than
                            // in the click callback.
                            scaffoldState.bottomSheetState.collapse()
                        }
                    },
                ) {
                    // Dismissing the shop list without a selection turns scanning off and hides
                    // the sheet.
                    isScanBarcode = false
                    scope.launch {
                        scaffoldState.bottomSheetState.collapse()
                    }
                }
            }
        },
        scaffoldState = scaffoldState,
        sheetShape = customShape,
        sheetPeekHeight = 0.dp,
    ) {
        Surface(color = MaterialTheme.colors.background) {
        }
    }
}

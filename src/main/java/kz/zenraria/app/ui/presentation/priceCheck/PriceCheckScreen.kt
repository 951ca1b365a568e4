/*
 * Drives the price-check screen. It asks for location and camera access, shows a live camera
 * preview under a barcode or QR frame, and reacts to the view model's shop, price and shops
 * states. The parts talk through remembered Compose state: the scan mode in isScanBarcode, the
 * dialog flags, errorText and theShopDetected are read and written by the bottom sheet, the
 * dialogs and the camera binder. Each composition checks the view model's results and turns them
 * into sheet expansions (price details or shop list), dialog flags or error text. The trailing
 * when block attaches or detaches the camera preview to match the scan mode and raises permission
 * or GPS dialogs.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.Manifest.permission
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.util.ArrayList
import kotlinx.coroutines.launch
import kz.zenraria.app.R
import kz.zenraria.app.data.remote.shops.dto.ProductPrice
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.commonComponents.AskPermissions
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.OnLifecycleEvent
import kz.zenraria.app.ui.presentation.priceCheck.components.ScannerBarcodeShape
import kz.zenraria.app.ui.presentation.priceCheck.components.ScannerQrShape
import kz.zenraria.app.ui.presentation.priceCheck.components.ShopsDialog
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.typography

/**
 * screenWidth is in dp and sizes both scanner frames. The view model comes from Hilt by default,
 * so one instance is shared with every helper composable below that receives it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun PriceCheckScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState = SnackbarHostState(),
    screenWidth: Int = LocalConfiguration.current.screenWidthDp,
    viewModel: PriceCheckViewModel = hiltViewModel()
) {
    val localContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The three permissions are tracked as one group, so the refused-permissions count that keys
    // the effect below covers location and camera together.
    val permissionsState = rememberMultiplePermissionsState(
        listOf(
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION,
            permission.CAMERA
        )
    )
    AskPermissions(lifecycleOwner, permissionsState)
    //----------------------------------------------------------------------------------DIALOGS STATES
    val (showGPSDialog, setShowGPSDialog) = remember { mutableStateOf(value = false) }
    val (showNoPermissionDialog, setShowNoPermissionDialog) = remember {
        mutableStateOf(
            value = false
        )
    }
    val (showNearestShopDialog, setShowNearestShopDialog) = remember {
        mutableStateOf(
            value = false
        )
    }
    val (showErrorsDialog, setShowErrorsDialog) = remember { mutableStateOf(value = false) }
    //----------------------------------------------------------------------------------CAN USE STATES
    val (cameraPermission, setCameraPermission) = remember { mutableStateOf(value = checkCameraPermission(localContext)) }
    // Seeded like cameraPermission. Several code paths later force it to true without rechecking
    // the system, for example the "no shop" error and the no-location case.
    val (hasGPS, setHasGPS) = remember { mutableStateOf(value = checkGPS(localContext)) }
    //----------------------------------------------------------------------------------USED STATES
    val preview: MutableState<Preview> = remember { mutableStateOf(value = Preview.Builder().build()) }
    val isScanBarcode: MutableState<Boolean?> = remember { mutableStateOf(value = false) }
    // A plain local, not remembered state, so it restarts as false on every recomposition. Its
    // value is whatever the last of the error blocks below set during that pass.
    var isScanPrice = false
    // Mirrors the price of the most recent product result. It is written in the price block below.
    val thePrice: MutableState<Long> = remember { mutableStateOf(value = 0) }
    val errorText: MutableState<String> = remember { mutableStateOf(value = "") }
    val dialogPrice: MutableState<ProductPrice?> = remember { mutableStateOf(value = null) }
    val isPriceDialog: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    // Plain locals, rebuilt on every recomposition. dialogShops is refilled from the shops state
    // whenever that list is non-empty.
    var dialogShops = ArrayList<Shop>()
    var dialogShop: Shop? = null
    // The shop the scan works against. It is shown in the top banner and passed to the price
    // sheet, and the toolbar's location icon clears it.
    val theShopDetected: MutableState<Shop?> = remember { mutableStateOf(value = null) }
    // While true, the composition check below keeps sending GetShops even after shops were
    // detected.
    val waitOneShop: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    val noPermissionMessage: MutableState<String> = remember { mutableStateOf(value = "") }

    //----------------------------------------------------------------------------------SHEET STATES
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
        initialValue = BottomSheetValue.Collapsed
    ))
    //----------------------------------------------------------------------------------CHECK PERMISSION EFFECT
    LaunchedEffect(key1 = permissionsState.revokedPermissions.size) {
        // Keyed on the refused permissions, so these checks and the base request run again once
        // the client answers the permission request.
        if (checkGPS(context = localContext)) {
            // Only a positive result changes state. A failed check leaves the current value, so
            // this effect never turns GPS or the camera off.
            setHasGPS(true)
        }
        if (checkCameraPermission(
                context = localContext
            )
        ) {
            setCameraPermission(true)
        }
        // Runs on every key change, so the base request is sent again each time the
        // refused-permission count changes.
        viewModel.event(event = PriceCheckEvents.GetBaseOne)
    }
    // Runs on every ON_RESUME, so GPS switched on in the settings is seen on return.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The view model decides whether a location can be read. If it cannot, the GPS
                // dialog opens instead of the flag changing.
                if (viewModel.canGetLocation()) {
                    setHasGPS(true)
                } else {
                    setShowGPSDialog(true)
                }
            }

            else -> {}
        }
    }
    //----------------------------------------------------------------------------------LINE EFFECT
    val infiniteTransition = rememberInfiniteTransition()
    // Animates between the two line constants, reversing every 1000 ms, so one full sweep and back
    // takes 2000 ms. Reading .value here in the body recomposes this function on each animation
    // frame, which also re-runs the state checks below at frame rate.
    val lineLength = infiniteTransition.animateFloat(
        initialValue = line_animated_value_0,
        targetValue = line_animated_value_100,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutLinearInEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    ).value

    // Evaluated in the composition body, not in an effect. Every pass that finds a detected
    // location but no detected shops, or waitOneShop set, sends GetShops again with the stored
    // coordinates as strings.
    if ((viewModel.isLocationDetected && !viewModel.isShopsDetected) || waitOneShop.value) {
        viewModel.event(
            event = PriceCheckEvents.GetShops(
                latitude = viewModel.userLocation.latitude.toString(),
                longitude = viewModel.userLocation.longitude.toString()
            )
        )
    }

    BottomSheetScaffold(
        snackbarHost = {},
        sheetBackgroundColor = mainCardColors.first(),
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = dp_0,
        sheetContent = {
            if (isPriceDialog.value) {
                // The non-null assertion relies on ordering: isPriceDialog is only set true in the
                // price block below, right after dialogPrice receives a non-null result.
                PriceDialogContent(
                    shop = theShopDetected.value,
                    productPrice = dialogPrice.value!!,
                    hideSheet = {
                        coroutineScope.launch {
                            // collapse() suspends until the sheet animation ends, so it runs in
                            // the screen's coroutine scope rather than inline in the callback.
                            bottomSheetScaffoldState.bottomSheetState.collapse()
                        }
                        // Scanning goes on with the next product.
                        isScanBarcode.value = true
                    },
                    viewModel = viewModel
                )
            } else {
                // Choosing a shop starts the barcode scan; cancelling goes on with its QR code.
                ShopsDialog(
                    shops = viewModel.shopsState.value.shops,
                    onSelectShop = ShopDetectedHandler(
                        coroutineScope, viewModel, bottomSheetScaffoldState, theShopDetected, isScanBarcode
                    ),
                    onDismiss = DismissBarcodeScan(coroutineScope, viewModel, bottomSheetScaffoldState, isScanBarcode)
                )
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Tapping the content toggles the sheet. Expanding it also sets the scan
                        // mode to null, which hides both scanner frames and the instruction, and
                        // makes the trailing when block detach the preview. Collapsing from here
                        // does not restore a scan mode.
                        coroutineScope.launch {
                            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                                bottomSheetScaffoldState.bottomSheetState.expand()
                                isScanBarcode.value = null
                            } else bottomSheetScaffoldState.bottomSheetState.collapse()
                        }
                    },

            ) {
                // Back pops the navigation stack. The location icon drops the current shop and
                // asks for shops near the stored location; a non-empty reply then opens the sheet
                // with the shop list.
                MainToolbar(
                    leftIcon = Icons.Filled.ArrowBackIos,
                    leftCallback = { navController.popBackStack() },
                    title = stringResource(id = R.string.price_check_title),
                    rightIcon = rememberVectorPainter(image = Icons.Outlined.LocationOn),
                    rightCallback = {
                        theShopDetected.value = null
                        viewModel.event(event = PriceCheckEvents.GetShops(latitude = viewModel.userLocation.latitude.toString(), longitude = viewModel.userLocation.longitude.toString()))
                    },
                )
                Box(modifier = Modifier.fillMaxSize()) {
                    // The preview and frames appear only when both the camera flag and the GPS
                    // flag are true. The loading logos, banner and instruction below do not depend
                    // on them.
                    if (cameraPermission && hasGPS) {
                        // factory builds the PreviewView once for this AndroidView. FILL_CENTER
                        // crops the camera image to fill the view, and COMPATIBLE selects the
                        // TextureView-based rendering mode.
                        AndroidView(
                            modifier = Modifier.fillMaxSize(),
                            factory = { context ->
                                PreviewView(context).also {
                                    it.scaleType = PreviewView.ScaleType.FILL_CENTER
                                    it.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                                    // CameraBinder is built with the shared state and invoked once
                                    // with the new view. Later mode changes reach the view only
                                    // through the update lambda.
                                    CameraBinder(
                                        localContext, lifecycleOwner, isScanBarcode, preview, coroutineScope,
                                        viewModel, theShopDetected, bottomSheetScaffoldState
                                    )(it)
                                }
                            },
                            // Runs again whenever the scan mode or the preview changes, so a scan
                            // mode attaches the preview again after the sheet detached it.
                            update = { previewView ->
                                if (isScanBarcode.value != null) preview.value.setSurfaceProvider(previewView.surfaceProvider)
                            }
                        )
                        // Barcode mode draws a wide frame: on a 360 dp screen it is 360 by 240 dp,
                        // and after 48 dp padding on each side it draws in 264 by 144 dp. QR mode
                        // draws a 360 dp square that becomes 264 by 264 dp. Null draws neither.
                        when (isScanBarcode.value) {
                            true -> ScannerBarcodeShape(
                                modifier = Modifier
                                    .width(width = screenWidth.dp)
                                    .height(height = (screenWidth / 1.5).dp)
                                    .padding(all = 48.dp)
                                    .align(alignment = Alignment.Center),
                                lineLength
                            )
                            false -> ScannerQrShape(
                                modifier = Modifier
                                    .size(size = screenWidth.dp)
                                    .padding(all = 48.dp)
                                    .align(alignment = Alignment.Center),
                                lineLength
                            )
                            else -> Unit
                        }
                    }
                    // This animated logo, and the two like it below, cover the screen centre while
                    // the shop, price or shops request is loading.
                    if (viewModel.shopState.value.isLoading) {
                        MagnumLogo(
                            modifier = Modifier.align(alignment = Alignment.Center),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(id = R.string.loading),
                            textColor = textColor()
                        )
                    }
                    // A found shop opens the nearest-shop dialog. The flag is set during
                    // composition, on every pass while the shop stays in the state.
                    if (viewModel.shopState.value.shop != null) setShowNearestShopDialog(true)
                    if (viewModel.shopState.value.error.isNotEmpty()) {
                        // The "no shop" error is not shown to the user. It marks GPS usable and
                        // switches to QR mode, so the shop is identified from its QR code instead.
                        if (viewModel.shopState.value.error == "no shop") {
                            setHasGPS(true)
                            isScanBarcode.value = false
                        } else {
                            // Only the "no network" and "no product" codes map to localized
                            // strings. Any other error text is shown as the view model gave it.
                            errorText.value = when (viewModel.shopState.value.error) {
                                "no network" -> stringResource(id = R.string.no_internet_connection)
                                "no product" -> stringResource(id = R.string.no_product)
                                else -> viewModel.shopState.value.error
                            }
                            // The shop and shops error blocks set false and the price block sets
                            // true. If the price and shops states both carry errors in one pass,
                            // the later shops block wins and false reaches the error dialog.
                            isScanPrice = false
                        }
                    }
                    //---------------------------------------------------------------------------
                    if (viewModel.priceState.value.isLoading) {
                        MagnumLogo(
                            modifier = Modifier.align(alignment = Alignment.Center),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(id = R.string.loading),
                            textColor = textColor()
                        )
                    }
                    // A price result fills the sheet data and switches the sheet to price mode.
                    // The expansion is launched on every recomposition while the result stays in
                    // the state.
                    viewModel.priceState.value.productPrice?.let {
                        dialogPrice.value = it
                        thePrice.value = it.price
                        isPriceDialog.value = true
                        coroutineScope.launch {
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                    }
                    if (viewModel.priceState.value.error.isNotEmpty()) {
                        errorText.value = when (viewModel.priceState.value.error) {
                            "no network" -> stringResource(id = R.string.no_internet_connection)
                            "no product" -> stringResource(id = R.string.no_product)
                            else -> viewModel.priceState.value.error
                        }
                        isScanPrice = true
                    }
                    //---------------------------------------------------------------------------
                    if (viewModel.shopsState.value.isLoading) {
                        MagnumLogo(
                            modifier = Modifier.align(alignment = Alignment.Center),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(id = R.string.loading),
                            textColor = textColor()
                        )
                    }
                    // A non-empty shop list switches the sheet back to the shop list. Because this
                    // block runs after the price block, a pass with both a price and shops present
                    // ends with isPriceDialog false and the list shown.
                    if (viewModel.shopsState.value.shops.isNotEmpty()) {
                        dialogShops = ArrayList()
                        for (i in viewModel.shopsState.value.shops) dialogShops.add(i)
                        isPriceDialog.value = false
                        coroutineScope.launch {
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                    }
                    // Mapped with the same codes as the other two error blocks. Because all three
                    // write one errorText, the last block with an error in a pass decides the
                    // text.
                    if (viewModel.shopsState.value.error.isNotEmpty()) {
                        errorText.value = when (viewModel.shopsState.value.error) {
                            "no network" -> stringResource(id = R.string.no_internet_connection)
                            "no product" -> stringResource(id = R.string.no_product)
                            else -> viewModel.shopsState.value.error
                        }
                        isScanPrice = false
                    }
                    // errorText is remembered, so the error dialog reopens on every pass until
                    // something clears the text. ErrorDialogContent receives the same MutableState
                    // and can do so.
                    if (errorText.value.isNotEmpty()) setShowErrorsDialog(true)
                    //------------------------------------------------------------------------------DETECTED SHOP NAME
                    theShopDetected.value?.let {
                        dialogShop = it
                        // Whenever a shop is detected, its name sits in a banner across the top of
                        // the camera area with rounded bottom corners.
                        Box(
                            modifier = Modifier
                                .align(alignment = Alignment.TopCenter)
                                .fillMaxWidth()
                                .background(
                                    color = backgroundColor(),
                                    shape = RoundedCornerShape(
                                        bottomEnd = 10.dp,
                                        bottomStart = 10.dp
                                    )
                                )
                        ) {
                            Text(
                                modifier = Modifier.align(alignment = Alignment.Center).padding(all = 16.dp),
                                text = it.name,
                                color = textColor(),
                                style = typography.body1
                            )
                        }
                    }
                    //------------------------------------------------------------------------------INSTRUCTION SCAN
                    isScanBarcode.value?.let { isScanBarcode ->
                        Box(modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(all = 48.dp)
                            .background(
                                color = backgroundColor(),
                                shape = shapes.large
                            )) {
                            // The instruction box exists only while a scan mode is set. It asks
                            // for a barcode in barcode mode and for a QR code in QR mode.
                            Text(
                                modifier = Modifier
                                    .align(alignment = Alignment.Center)
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 16.dp,
                                        vertical = 8.dp
                                    ),
                                text = if (isScanBarcode) stringResource(id = R.string.scan_barcode)
                                else stringResource(id = R.string.scan_qr),
                                color = textColor(),
                                style = typography.body1,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    // Without a detected location, every pass marks GPS usable and forces QR mode.
                    // This overrides any barcode mode set earlier in the same composition.
                    if (!viewModel.isLocationDetected) {
                        setHasGPS(true)
                        isScanBarcode.value = false
                    }
                }
            }

            AnimatedVisibility(
                visible = showGPSDialog,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                // GpsDialogContent returns a composable lambda, which is invoked with this
                // AnimatedVisibility scope as receiver. The other two lambda-returning dialogs
                // below work the same way.
                GpsDialogContent(
                    showGPSDialog = showGPSDialog,
                    setShowGPSDialog = setShowGPSDialog,
                    setHasGPS = setHasGPS,
                    isScanBarcode = isScanBarcode,
                    context = localContext
                )(this)
            }

            AnimatedVisibility(
                visible = showNoPermissionDialog,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                // Shows noPermissionMessage, which the trailing when block sets to the camera or
                // QR-camera text depending on the scan mode at the time.
                NoPermissionDialogContent(
                    showNoPermissionDialog = showNoPermissionDialog,
                    setShowNoPermissionDialog = setShowNoPermissionDialog,
                    noPermissionMessage = noPermissionMessage.value,
                    context = localContext,
                    navController = navController
                )(this)
            }

            AnimatedVisibility(
                visible = showNearestShopDialog,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                // Called directly, unlike the other dialogs. It shares waitOneShop,
                // theShopDetected and the scan mode, so its choice can select a shop or keep the
                // shop requests going.
                NearestShopDialogContent(
                    showNearestShopDialog = showNearestShopDialog,
                    setShowNearestShopDialog = setShowNearestShopDialog,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    theShopDetected = theShopDetected,
                    isScanBarcode = isScanBarcode,
                    waitOneShop = waitOneShop
                )
            }

            AnimatedVisibility(
                visible = showErrorsDialog,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                // Receives the errorText state itself, not its text, plus this pass's isScanPrice
                // value, which tells it whether the error came from the price request.
                ErrorDialogContent(
                    showErrorsDialog = showErrorsDialog,
                    setShowErrorsDialog = setShowErrorsDialog,
                    errorText = errorText,
                    isScanPrice = isScanPrice,
                    viewModel = viewModel,
                    navController = navController,
                    isScanBarcode = isScanBarcode
                )(this)
            }
        }
    )

    // isScanBarcode is tri-state: true is barcode mode, false is QR mode, null means the bottom
    // sheet was opened from the content tap. Only the null branch clears the preview's surface
    // provider; both scan modes leave it attached.
    when (isScanBarcode.value) {
        // Runs after the scaffold on every composition. In barcode mode a missing camera
        // permission opens the permission dialog with the camera message, and missing GPS opens
        // the GPS dialog.
        true -> {
            if (!cameraPermission) {
                setShowNoPermissionDialog(true)
                noPermissionMessage.value = localContext.getString(R.string.camera_perm)
            }
            if (!hasGPS) {
                setShowGPSDialog(true)
            }
        }
        // QR mode applies the same checks, but the permission dialog shows the QR-specific camera
        // message.
        false -> {
            if (!cameraPermission) {
                setShowNoPermissionDialog(true)
                noPermissionMessage.value = localContext.getString(R.string.camera_qr_perm)
            }
            if (!hasGPS) {
                setShowGPSDialog(true)
            }
        }
        else -> {
            // With no surface provider the preview has nowhere to draw while the sheet is open.
            // The AndroidView update lambda attaches the surface again once a scan mode is set.
            preview.value.setSurfaceProvider(null)
        }
    }
}

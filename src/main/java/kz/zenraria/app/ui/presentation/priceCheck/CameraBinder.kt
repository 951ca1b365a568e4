/*
 * Gives the Compose view factory a camera binding that starts the back camera, shows the preview
 * and feeds frames to a barcode analyser. The flag isScanBarcode controls the scan: true asks for
 * a product barcode, false asks for a shop QR code, and null means no scan is pending. When a code
 * is read, the flag is reset to null, so each request results in one lookup. A product code looks
 * up the price in the detected shop. A QR code collapses the sheet and then looks up the shop.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.content.Context
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenraria.app.common.BarCodeAnalyser
import kz.zenraria.app.domain.model.shops.Shop

internal class CameraBinder(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val isScanBarcode: MutableState<Boolean?>,
    private val preview: MutableState<Preview>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PriceCheckViewModel,
    private val theShopDetected: MutableState<Shop?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : (PreviewView) -> Unit {
    override fun invoke(previewView: PreviewView) {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        // Runs analysis frames on a worker thread instead of the main thread.
        val executor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so binding happens on the main thread once the
        // provider is ready.
        cameraProviderFuture.addListener(
            {
                val cameraPreview = Preview.Builder().build().apply {
                    // The surface is attached only if a scan is pending when the provider becomes
                    // ready.
                    if (isScanBarcode.value != null) {
                        setSurfaceProvider(previewView.surfaceProvider)
                    }
                }
                preview.value = cameraPreview

                val cameraProvider = cameraProviderFuture.get()
                val barcodeConsumer = BarCodeAnalyser { barcodes: List<Barcode> ->
                    for (barcode in barcodes) {
                        // Codes without a raw value are skipped, and the flag is left as it is.
                        val rawValue = barcode.rawValue ?: continue
                        // true: scanning a product barcode, false: scanning a shop QR code
                        val isBarcode = isScanBarcode.value ?: continue
                        // Clearing the flag makes later codes in this frame, and later frames,
                        // fall through the null check above until the flag is set again.
                        isScanBarcode.value = null
                        if (isBarcode) {
                            // The flag has already been cleared, so a product code read with no
                            // detected shop is dropped.
                            val shop = theShopDetected.value ?: continue
                            viewModel.dropPriceValue()
                            viewModel.getProductPrice(shop.id, rawValue)
                        } else {
                            // collapse() is a suspend function, so it is launched in the given
                            // scope rather than from the analyser thread.
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.collapse()
                            }
                            viewModel.getShopByQr(rawValue)
                        }
                    }
                }

                // KEEP_ONLY_LATEST drops frames that arrive while the analyser is busy, so results
                // refer to the newest frame.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also {
                        it.setAnalyzer(executor, barcodeConsumer)
                    }

                try {
                    // Unbinding first stops use cases from an earlier call from staying bound
                    // alongside the new ones.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview.value,
                        imageAnalysis
                    )
                } catch (e: Exception) {
                    // If binding fails, the error is only logged and the screen has no camera.
                    Log.d("TAG", "CameraPreview: ${e.localizedMessage}")
                }
            },
            ContextCompat.getMainExecutor(context)
        )
    }
}

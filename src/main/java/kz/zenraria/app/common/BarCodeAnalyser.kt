/*
 * Runs ML Kit barcode detection on CameraX analysis frames and passes frames with at least one
 * barcode to onBarcodesDetected in the success callback.
 */
package kz.zenraria.app.common

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/** Hands each camera frame to ML Kit and reports the barcodes found in it, if any. */
class BarCodeAnalyser(
    private val onBarcodesDetected: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {
    /**
     * One scanner client serves every frame; a client built without options looks for all
     * supported formats.
     */
    private val scanner = BarcodeScanning.getClient()

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // A proxy without a media image is closed at once, because an unclosed proxy would stall
        // the analysis stream.
        val image = imageProxy.image ?: return imageProxy.close()
        scanner.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes -> if (barcodes.isNotEmpty()) onBarcodesDetected(barcodes) }
            // The frame is released only now, so the next one is analysed after this one.
            .addOnCompleteListener { imageProxy.close() }
    }
}

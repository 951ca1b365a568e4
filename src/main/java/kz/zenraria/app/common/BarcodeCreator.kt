/*
 * Renders a card number as a Code 128 barcode bitmap that spans the full screen width, drawn black
 * on white pixel by pixel from the ZXing bit matrix. Any encoding or bitmap failure is logged and
 * returns null.
 */
package kz.zenraria.app.common

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer

object BarcodeCreator {
    private const val BARCODE_HEIGHT = 70

    fun generateBonusCardBarcode(cardNumber: String): Bitmap? {
        // The width comes from the system display metrics, so it is the whole screen's width in
        // pixels, not a view's width.
        val barcodeWidth = Resources.getSystem().displayMetrics.widthPixels
        return try {
            val barcode = Code128Writer()
                .encode(cardNumber, BarcodeFormat.CODE_128, barcodeWidth, BARCODE_HEIGHT)
            val width: Int = barcode.width
            val height: Int = barcode.height
            // The bitmap takes its size from the returned matrix, not from the size that was
            // requested.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (barcode[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}

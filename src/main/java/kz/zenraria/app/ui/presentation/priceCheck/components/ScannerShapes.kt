/*
 * Both composables hand their canvas to drawScanner, which draws white corner brackets and a pink
 * scan line. Callers move the line by changing lineLength.
 */
package kz.zenraria.app.ui.presentation.priceCheck.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.white

/** The frame for a product's barcode, with the scan line at lineLength % of its height. */
@Composable
fun ScannerBarcodeShape(modifier: Modifier, lineLength: Float) = Canvas(modifier) { drawScanner(lineLength) }

/** The frame for the shop's QR code, with the scan line at lineLength % of its height. */
@Composable
fun ScannerQrShape(modifier: Modifier, lineLength: Float) = Canvas(modifier) { drawScanner(lineLength) }

/** Four corner brackets and a line moving between the top and the bottom edge. */
private fun DrawScope.drawScanner(lineLength: Float) {
    // A fifth of the shorter side; for example, 300 by 200 px gives brackets 40 px long.
    val corner = size.minDimension / 5
    val stroke = 4.dp.toPx()
    listOf(Offset(0f, 0f), Offset(size.width, 0f), Offset(0f, size.height), Offset(size.width, size.height))
        .forEach { point ->
            val dx = if (point.x == 0f) corner else -corner
            val dy = if (point.y == 0f) corner else -corner
            drawLine(white, point, point.copy(x = point.x + dx), stroke, StrokeCap.Round)
            drawLine(white, point, point.copy(y = point.y + dy), stroke, StrokeCap.Round)
        }
    // For example, lineLength 50 on a height of 200 px puts the line at y 100; 0 is the top edge
    // and 100 the bottom.
    val y = size.height * lineLength / 100
    // Half the bracket stroke, 2 dp.
    drawLine(pink, Offset(0f, y), Offset(size.width, y), stroke / 2)
}

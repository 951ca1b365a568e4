// Stand-in for accompanist-glide's rememberGlidePainter, which is served in no version: it hands
// the request on to Glide and draws the loaded bitmap (nothing until then).
package com.google.accompanist.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A painter of the image at [request] (a URL, Uri, File…); previews show [previewPlaceholder]. */
@Composable
fun rememberGlidePainter(request: Any?, @DrawableRes previewPlaceholder: Int = 0): Painter {
    if (LocalInspectionMode.current && previewPlaceholder != 0) return painterResource(previewPlaceholder)
    val context = LocalContext.current.applicationContext
    var painter by remember(request) { mutableStateOf<Painter>(ColorPainter(Color.Transparent)) }
    DisposableEffect(request) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                painter = BitmapPainter(resource.asImageBitmap())
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                painter = ColorPainter(Color.Transparent)
            }
        }
        // CustomTarget's no-argument constructor asks Glide for the image at its original size,
        // whereas accompanist's painter sizes the request to the size it is drawn at.
        Glide.with(context).asBitmap().load(request).into(target)
        onDispose { Glide.with(context).clear(target) }
    }
    return painter
}

/*
 * Builds the PreviewView that the camera binding draws into, sized to fill its parent.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView

internal object CameraPreviewFactory : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView {
        return PreviewView(context).apply {
            // FILL_CENTER scales the preview to cover the view and crops the overflow, so there is
            // no letterboxing.
            scaleType = PreviewView.ScaleType.FILL_CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // COMPATIBLE makes CameraX render through a TextureView.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }
}

package kz.zenraria.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here (README): the backend stand-in on 127.0.0.1, then MainActivity, through
 * App, under Robolectric; the screen it shows is saved to target/start.png.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    private val backend = startBackend()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        save(rule.activity, "start")
        backend.stop()
    }

    companion object {
        /** Draws the activity's window as it is now to target/[name].png. */
        fun save(activity: android.app.Activity, name: String) {
            val view = activity.window.decorView
            // Sized to the decor view's current layout; createBitmap rejects a zero width or
            // height, so the window must be laid out first.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality of 100 has no effect; File.outputStream does not
            // create the target directory, so it must already exist.
            File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

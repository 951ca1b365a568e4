/*
 * Shows one banner image in a fixed 284x103 dp box and turns horizontal swipes into banner index
 * changes on the view model. During a drag, remembered state holds the direction of the latest
 * mostly horizontal movement. When the drag ends, a rightward swipe calls updateBannerIndex(false)
 * and a leftward one calls updateBannerIndex(true). Tapping the image passes the banner link to
 * onClick only when that link is non-null.
 */
package kz.zenraria.app.ui.presentation.main.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.glide.GlideImage

import kotlin.math.abs

import kz.zenraria.app.domain.model.Banner
import kz.zenraria.app.ui.commonComponents.toAnimatedBrush
import kz.zenraria.app.ui.presentation.main.MainScreenViewModel
import kz.zenraria.app.ui.theme.grayColorShades

@Composable
fun BannerItem(
    banner: Banner,
    onClick: (String) -> Unit,
    viewModel: MainScreenViewModel
) {
    // Glide loads the image at a fixed override size of 1265 by 347 pixels instead of the measured
    // view size.
    val requestOptions = RequestOptions().override(1265, 347)
    // -1 means no horizontal direction has been recorded yet, so onDragEnd matches neither branch.
    val drag = remember { mutableStateOf(-1) }

    Box(
        modifier = Modifier
            .size(284.dp, 103.dp)
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragEnd = {
                        when (drag.value) {
                            0 -> viewModel.updateBannerIndex(false)
                            1 -> viewModel.updateBannerIndex(true)
                        }
                    },
                    onDrag = { change, dragAmount ->
                        // first consume the gesture
                        // then record the direction of a mostly horizontal drag
                        change.consumeAllChanges()

                        val (x, y) = dragAmount
                        if (abs(x) > abs(y)) {
                            // Because abs(x) is greater than abs(y), x is never zero here, so one
                            // branch always runs.
                            when {
                                x > 0 -> {
                                    // right direction
                                    drag.value = 0
                                }
                                x < 0 -> {
                                    // left direction
                                    drag.value = 1
                                }
                            }
                        }
                    }
                )
            }
    ) {
        // With a null imageUrl the box still takes its size and handles swipes, but draws nothing.
        banner.imageUrl?.let {
            GlideImage(
                imageModel = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = (24.dp))
                    .clip(shape = RoundedCornerShape(size = 10.dp))
                    .size(284.dp, 103.dp)
                    .clickable {
                        // A banner without a link ignores taps.
                        banner.bannerLink?.let { link -> onClick(link) }
                    }
                    .background(brush = grayColorShades.toAnimatedBrush()),
                requestOptions = requestOptions,
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

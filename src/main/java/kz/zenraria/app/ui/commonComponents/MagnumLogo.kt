/*
 * Draws two logo composables: a round badge and a card that can bob up and down. MainMagnumLogo
 * paints a circle with the brush from toAnimatedBrush and places a white-tinted icon on top.
 * MagnumLogo drives three values from one infinite transition, so they move in step. Those values
 * lift and tilt the card and shrink a thin line beneath it. Both composables show a caption below
 * only when text is non-null, and isStandard or isAnimate picks the size or the motion.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.typography

@Composable
fun MainMagnumLogo(
    modifier: Modifier,
    colors: List<Color>,
    isStandard: Boolean,
    text: String?,
    textColor: Color
) {
    // The brush is built once per composition and used only by the circle drawn on the canvas
    // below.
    val composeColors = colors.toAnimatedBrush()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isStandard picks 100dp or 50dp, and the 8dp padding on each side leaves the canvas 84dp
        // or 34dp.
        Box(
            modifier = modifier
                .size(if (isStandard) 100.dp else 50.dp)
                .padding(8.dp)
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // The radius is half the unpadded box size, so a standard circle is 100dp wide on
                // an 84dp canvas; drawCircle centres it on the canvas by default.
                drawCircle(
                    brush = composeColors,
                    radius = if (isStandard) 50.dp.toPx() else 25.dp.toPx()
                )
            }
            // The icon is declared after the canvas, so it is drawn on top of the circle and fills
            // the same padded area.
            Icon(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = "logo",
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                tint = Color.White,
            )
        }
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = if (isStandard) 16.dp else 8.dp),
                color = textColor,
                style = typography.body2,
            )
        }
    }
}

@Composable
fun MagnumLogo(
    modifier: Modifier,
    colors: List<Color>,
    isAnimate: Boolean,
    text: String?,
    textColor: Color
) {
    // All three animations share a 500ms tween with Reverse mode, so they peak together. At the
    // peak the card is raised 10dp and tilted -18°, and the line shrinks to 10% width, then
    // everything returns over the next 500ms.
    val transition = rememberInfiniteTransition()
    // When isAnimate is false the target equals the initial value, so scale stays at 1f, and
    // rotation and offset stay at 0f.
    val scale by transition.animateFloat(
        initialValue = 1f,
        targetValue = if (isAnimate) 0.1f else 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        )
    )
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = if (isAnimate) -18f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        )
    )
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = if (isAnimate) 10f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    Box(
        modifier = modifier
            .padding(top = 16.dp)
            .background(Color.Transparent)
            .size(width = 220.dp, height = 150.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom padding grows with offset, which lifts the card. Rotation comes last in the
            // chain, so it turns the already sized 71x44dp card.
            Card(
                modifier = Modifier
                    .padding(bottom = offset.dp)
                    .size(width = 71.dp, height = 44.dp)
                    .align(Alignment.CenterHorizontally)
                    .rotate(degrees = rotation),
                elevation = 2.dp
            ) {
                val composeColors = colors.toLoaderBrush()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush = composeColors, shape = shapes.small)
                ) {
                    Text(
                        text = "Magnum\nClub",
                        modifier = Modifier.padding(start = 2.dp, top = 2.dp),
                        color = Color.White,
                        style = typography.subtitle2,
                    )
                    // Unlike the badge icon, this image has no tint. Its 30dp size minus 8dp end
                    // padding leaves 22dp of width for the drawable.
                    Image(
                        painter = painterResource(id = R.drawable.ic_logo),
                        contentDescription = "logo",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(30.dp)
                            .padding(end = 8.dp)
                    )
                }
            }
            // The top padding shrinks by exactly the amount the card's bottom padding grows, so
            // the combined gap is always 12dp and the line stays put. For example, offset 10 gives
            // 10dp plus 2dp. Width follows scale: 60dp at rest and 6dp at scale 0.1.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp - offset.dp)
                    .size(
                        width = 60.dp * scale,
                        height = 2.dp
                    )
                    .background(color = lightGray, shape = shapes.small)
                    .align(Alignment.CenterHorizontally)
            )
            // The caption is centred under the line with a fixed 8dp gap, and none of the animated
            // values affect it.
            if (text != null) {
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = typography.body1,
                )
            }
        }
    }
}

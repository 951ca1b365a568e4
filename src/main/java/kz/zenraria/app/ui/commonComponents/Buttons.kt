/*
 * Draws the app's reusable tap targets: outlined, filled, enable-gated, loading-aware, text-only
 * and keypad-digit buttons. Every clickable here pairs a freshly remembered
 * MutableInteractionSource with a ripple tinted by backgroundColor(), so each composable keeps its
 * own press state across recompositions. The enable-gated variants keep the element clickable and
 * only skip the callback, so a disabled button still ripples when tapped. Colors, shapes and
 * typography all come from the theme package, so visual changes belong there rather than here.
 */
@file:Suppress("DEPRECATION_ERROR")

package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kz.zenraria.app.ui.theme.appFont
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.black
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.lightPink
import kz.zenraria.app.ui.theme.loadingColorShades
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/**
 * Outlined 50dp-high button with a 1dp pink border and 10dp rounded corners; the caller's modifier
 * sets width and placement, and the chained height then overrides any height it gave.
 */
@Composable
fun BoarderButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {

    Box(
        modifier = modifier
            .height(50.dp)
            .border(
                width = 1.dp,
                color = pink,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = backgroundColor()
                )
            ){
                onClick()
            }
    ) {
        // The label carries its own clickable and interaction source, so a tap on the text ripples
        // over the text bounds only, while a tap elsewhere in the box ripples over the box; either
        // path calls the same onClick.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        color = backgroundColor()
                    )
                ) {
                    onClick()
                },
            text = text,
            style = typography.body1,
            color = pink,
        )
    }

}

@Composable
fun StandardButton(
    modifier: Modifier = Modifier,
    text: String,
    buttonColor: Color,
    onClick: () -> Unit
) {

    // Label contrast is picked by exact color equality: buttonColor == pink gives white text, and
    // any other value, lightPink included, gives black.
    val textColor = if (buttonColor == pink) {
        white
    } else {
        black
    }

    Box(
        modifier = modifier
            .background(
                color = buttonColor, shape = shapes.large
            )
            .height(50.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = backgroundColor()
                )
            ) {
                onClick()
            },
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .align(Alignment.Center),
            text = text,
            style = typography.h2,
            color = textColor,
        )
    }
}

/**
 * Fill and label color follow isEnabled, for example pink with white text when true and lightPink
 * with gray text when false.
 */
@Composable
fun StandardEnablingButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean,
    onClick: () -> Unit
) {

    Box(
        modifier = modifier
            .background(
                color = if (isEnabled) pink else lightPink, shape = shapes.large
            )
            .height(50.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = backgroundColor()
                )
            ) {
                // The disabled state is enforced only here; the clickable stays active, so the
                // ripple and press interaction still occur while onClick is skipped.
                if (isEnabled) {
                    onClick()
                }
            },
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .align(Alignment.Center),
            text = text,
            style = typography.h2,
            color = if (isEnabled) white else gray,
        )
    }
}

/**
 * Combines the enable gating above with a loading state; isExchange takes precedence, so isEnabled
 * is not read at all while it is true.
 */
@Composable
fun StandardEnablingExchangeButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean,
    isExchange: Boolean,
    onClick: () -> Unit
) {
    // Matching on both Boolean values makes the when exhaustive, so each composition renders
    // exactly one of the two Box layouts.
    when (isExchange) {
        true -> {
            // While the exchange is in progress the button shows an animated brush and ignores clicks
            Box(
                modifier = modifier
                    .background(
                        brush = loadingColorShades.toAnimatedBrush(), shape = shapes.large
                    )
                    .height(50.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            color = backgroundColor()
                        )
                    ) {
                    },
            ) {
                // The label stays gray for the whole exchange whatever isEnabled says, matching
                // the empty click handler above.
                Text(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .align(Alignment.Center),
                    text = text,
                    style = typography.h2,
                    color = gray,
                )
            }
        }
        false -> {
            // Identical to StandardEnablingButton; a style change made in one has to be repeated
            // in the other to keep them looking alike.
            Box(
                modifier = modifier
                    .background(
                        color = if (isEnabled) pink else lightPink, shape = shapes.large
                    )
                    .height(50.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            color = backgroundColor()
                        )
                    ) {
                        if (isEnabled) {
                            onClick()
                        }
                    },
            ) {
                Text(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .align(Alignment.Center),
                    text = text,
                    style = typography.h2,
                    color = if (isEnabled) white else gray,
                )
            }
        }
    }
}

/**
 * Text-only button with no box, border or fixed height, so its touch area and ripple are exactly
 * the measured text plus whatever the caller's modifier adds.
 */
@Composable
fun NonBoarderButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    Text(
        text = text,
        style = typography.h2,
        color = pink,
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = backgroundColor()
                )
            ) {
                onClick()
            }
    )
}

/**
 * Keypad-style key: modifier has no default here, so callers must always supply one, usually
 * carrying width or weight, while the height is fixed at 56dp.
 */
@Composable
fun NumberButton(
    modifier: Modifier,
    number: String,
    onClick: () -> Unit
) {
    // The medium shape is given both to the background and to the Surface, so the filled area and
    // the 3dp elevation shadow share the same outline.
    Surface(
        modifier = modifier
            .height(56.dp)
            .background(color = backgroundColor(), shape = shapes.medium)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = backgroundColor()
                )
            ){
                onClick()
            },
        shape = shapes.medium,
        elevation = 3.dp
    ) {
        // The Box fills the Surface so the digit can be centered both ways inside the 56dp key;
        // textAlign only centers lines within the text's own width.
        Box(modifier = Modifier.fillMaxSize()) {
            Text(
                text = number,
                style = TextStyle(
                    color = textColor(),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFont
                ),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center
            )
        }
    }
}

/*
 * Draws a tappable tile made of a 62dp rounded square holding a white icon, with a small centered
 * label beneath it. The tile and the label turn pink and theme text color when the given bonus
 * card state holds at least one card, and gray when it holds none.
 */
@file:Suppress("DEPRECATION_ERROR")

package kz.zenraria.app.ui.presentation.main.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenraria.app.ui.presentation.main.states.BonusCardState
import kz.zenraria.app.ui.theme.appFont
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.white

/**
 * text and icon are resource ids, resolved through stringResource and painterResource. Only
 * whether state.cards is empty is read, and onClick still fires when it is empty.
 */
@Composable
fun SquareButton(
    modifier: Modifier,
    text: Int,
    icon: Int,
    state: BonusCardState,
    onClick: () -> Unit,
) {

    // Remembered so the same source survives recomposition and the ripple can keep tracking an
    // ongoing press.
    val interactionSource = remember { MutableInteractionSource() }

    val rippleIndication = rememberRipple(
        color = backgroundColor())

    // The click handler is added to the caller's modifier, so the whole column, icon and label
    // together, is the touch target.
    val surfaceModifier = modifier
        .clickable(
            interactionSource = interactionSource,
            indication = rippleIndication,
            onClick = onClick
        )
    Column(surfaceModifier) {
        Box(
            Modifier
                .size(62.dp)
                .background(if (state.cards.isNotEmpty()) pink else gray, shapes.large)
        ) {
            // The 8dp padding insets the icon inside the 62dp box. The description stays "checked"
            // whatever icon is passed.
            Icon(
                painter = painterResource(icon),
                contentDescription = "checked",
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.Center),
                tint = white
            )
        }



        // lineHeight equals fontSize at 10sp, so a label that wraps stacks its lines tightly under
        // the tile.
        Text(
            text = stringResource(text),
            modifier = Modifier
                .padding(top=8.dp)
                .align(Alignment.CenterHorizontally),
            style = TextStyle(
                fontFamily = appFont,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.3).sp,
                fontSize = 10.sp,
                lineHeight = 10.sp
            ),
            color = if (state.cards.isNotEmpty()) textColor() else gray,
            textAlign = TextAlign.Center
        )
    }

}

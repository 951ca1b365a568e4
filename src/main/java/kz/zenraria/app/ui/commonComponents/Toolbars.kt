/*
 * Top bars for the app's screens, built on Material TopAppBar. MainToolbar and StartScreenToolbar
 * share ToolbarTitle and the theme's background and text colours. StartToolbar shows only the
 * logo.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/** A screen's title bar: the left (back) button, the title and, when rightIcon is given, a right button. */
@Composable
fun MainToolbar(
    leftIcon: ImageVector,
    leftCallback: () -> Unit,
    title: String,
    rightIcon: Painter?,
    rightCallback: () -> Unit
) {
    // When rightIcon is null, the actions slot stays empty and rightCallback is never called.
    TopAppBar(
        title = { ToolbarTitle(title) },
        navigationIcon = {
            IconButton(onClick = leftCallback) { Icon(leftIcon, contentDescription = "back", tint = textColor()) }
        },
        actions = {
            if (rightIcon != null) {
                // The right icon is tinted pink, while the back icon follows the theme's text
                // colour.
                IconButton(onClick = rightCallback) { Icon(rightIcon, contentDescription = "action", tint = pink) }
            }
        },
        backgroundColor = backgroundColor()
    )
}

/** The main screen's bar: the menu button with a badge of badgeCount unread items when above 0, and the cart. */
@Composable
fun StartScreenToolbar(
    icon: ImageVector,
    onClick: () -> Unit,
    title: String,
    toolbarElevation: Dp?,
    badgeCount: Int,
    onCartClick: () -> Unit
) {
    // elevation falls back to Material's default bar elevation when toolbarElevation is null, so
    // callers pass a value only to change it.
    TopAppBar(
        title = { ToolbarTitle(title) },
        navigationIcon = {
            IconButton(onClick = onClick) {
                // The badge slot is always there but draws a Badge only for a count above 0. At 0
                // or less the icon shows alone, and a count of 5 reads "5".
                BadgedBox(badge = {
                    if (badgeCount > 0) Badge(backgroundColor = red, contentColor = white) { Text("$badgeCount") }
                }) {
                    Icon(icon, contentDescription = "menu", tint = textColor())
                }
            }
        },
        actions = {
            IconButton(onClick = onCartClick) { Icon(Icons.Filled.ShoppingCart, contentDescription = "cart", tint = pink) }
        },
        backgroundColor = backgroundColor(),
        elevation = toolbarElevation ?: AppBarDefaults.TopAppBarElevation
    )
}

/** The logo heading the start, PIN and card screens. */
@Composable
fun StartToolbar(modifier: Modifier) {
    // The logo is centred within whatever size modifier gives the Box.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        MainMagnumLogo(Modifier, mainCardColors, true, null, textColor())
    }
}

@Composable
private fun ToolbarTitle(title: String) {
    // A long title is cut with an ellipsis on one line, so it never wraps and makes the bar
    // taller.
    Text(title, color = textColor(), style = typography.h2, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

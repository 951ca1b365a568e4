/*
 * Composable label that shows the gray "E-mail" caption only while the field holds text, so an
 * empty field shows none. Because it reads the state, it recomposes when the text changes.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

class EmailLabel(
    private val email: MutableState<String>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (email.value.isNotEmpty()) {
            Text(
                text = "E-mail",
                color = gray,
                style = typography.body2,
            )
        }
    }
}

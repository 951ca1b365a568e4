/*
 * Composable label slot that shows the localized name caption in gray body2 text only while the
 * name field holds non-empty text, and draws nothing when it is null or empty.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

class NameLabel(
    private val name: MutableState<String?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        name.value?.also {
            if (it.isNotEmpty()) Text(
                text = stringResource(id = R.string.name),
                color = gray,
                style = typography.body2
            )
        }
    }
}

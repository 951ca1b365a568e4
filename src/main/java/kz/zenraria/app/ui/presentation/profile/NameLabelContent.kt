/*
 * Composable label lambda that shows the gray name caption only while the observed name state
 * holds text.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

class NameLabelContent(
    private val name: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading name.value during composition makes the caption appear or disappear on
        // recomposition as the name becomes non-empty or empty.
        if (name.value.isNotEmpty()) {
            Text(text = stringResource(id = R.string.name), color = gray, style = typography.body2)
        }
    }
}

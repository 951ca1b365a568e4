package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

class SurnameLabel(
    private val surname: State<String?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The resource string is drawn only while surname is non-empty, so a blank or null field
        // gets no label.
        if (!surname.value.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.surname),
                color = gray,
                style = typography.body2,
            )
        }
    }
}

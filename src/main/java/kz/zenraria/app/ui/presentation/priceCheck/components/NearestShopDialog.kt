package kz.zenraria.app.ui.presentation.priceCheck.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.YesNoDialog

/** Asks whether the client is in the shop found (name, address). */
@Composable
fun NearestShopDialog(
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    name: String,
    address: String,
    onOKClick: () -> Unit,
    onCancelClick: () -> Unit
) = YesNoDialog(showDialog, setShowDialog, stringResource(R.string.is_it_your_shop, name, address), onOKClick, onCancelClick)

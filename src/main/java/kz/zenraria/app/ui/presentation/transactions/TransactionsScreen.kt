package kz.zenraria.app.ui.presentation.transactions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.DatePickerBottomDialog

/**
 * Shows the transactions content under a bottom sheet with no peek height, which holds a date
 * picker for either the start or the end date, depending on isStart.
 */
@Composable
@ExperimentalMaterialApi
@ExperimentalFoundationApi
fun TransactionsScreen(navController: NavController, bonuses: Long) {

    // ---------------variables----------------
    val model = hiltViewModel<TransactionsViewModel>()
    // Not wrapped in remember, so each recomposition creates a new BooleanRef starting at false;
    // the content and both picker callbacks share it by reference.
    val isNewRequest = Ref.BooleanRef()
    var isTransactions = remember { mutableStateOf(true) }
    // True makes the sheet edit dateFrom, false makes it edit dateTo; the content receives it and
    // can switch it.
    var isStart = remember { mutableStateOf(true) }
    val lazyColumnState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Starts collapsed, and with sheetPeekHeight of 0 the sheet is hidden until something expands
    // it.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    val roundedCorners =
        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)

    // Back navigation simply pops this screen off the navigation stack.
    BackHandler { navController.popBackStack() }

    BottomSheetScaffold(
        sheetContent = {
            if (isStart.value) {
                // Opens on the current dateFrom value; the callback always collapses the sheet,
                // but a null response changes no date.
                DatePickerBottomDialog(
                    model.dateFrom.value, false, onClick = { response ->
                        coroutineScope.launch {
                            // collapse is a suspend call, so it runs in the screen's coroutine
                            // scope rather than inside the click handler.
                            scaffoldState.bottomSheetState.collapse()
                        }
                        if (response != null) {
                            // isStart is read again when the click happens, so the chosen date
                            // goes to whichever field is selected at that moment.
                            if (isStart.value) model.updateDateFrom(response)
                            else model.updateDateTo(response)
                            // Marks that a date changed, for the content holding the same
                            // reference.
                            isNewRequest.element = true
                        }
                    })
            } else {
                // Same flow as the start picker, but it opens on dateTo.
                DatePickerBottomDialog(
                    model.dateTo.value, false, onClick = { response ->
                        coroutineScope.launch {
                            scaffoldState.bottomSheetState.collapse()
                        }
                        if (response != null) {
                            if (isStart.value) model.updateDateFrom(response)
                            else model.updateDateTo(response)
                            isNewRequest.element = true
                        }
                    })
            }
        },
        scaffoldState = scaffoldState,
        sheetShape = roundedCorners,
        sheetPeekHeight = 0.dp
    ) {
        Surface(color = MaterialTheme.colors.background) {
            // TransactionsScreenContent returns a composable lambda, which the trailing () calls
            // immediately.
            TransactionsScreenContent(
                navController,
                isTransactions,
                coroutineScope,
                scaffoldState,
                model,
                bonuses,
                isStart,
                lazyColumnState,
                isNewRequest
            )()
        }
    }
}

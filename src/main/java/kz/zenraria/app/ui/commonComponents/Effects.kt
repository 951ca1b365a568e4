/*
 * Compose effects tied to the lifecycle and to the app language. OnLifecycleEvent and
 * AskPermissions both use LifecycleObserverEffect, which registers an observer while composed and
 * removes it on disposal.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import java.util.Locale

/** Calls onEvent with each lifecycle event of the screen's owner while this is composed. */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // rememberUpdatedState lets the one registered observer call the newest onEvent without
    // re-registering on each recomposition.
    val handler by rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    LifecycleObserverEffect(lifecycleOwner) { owner, event -> handler(owner, event) }
}

/** Asks for the permissions each time lifecycleOwner starts, and at once if it already has. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskPermissions(lifecycleOwner: LifecycleOwner, permissionsState: MultiplePermissionsState) {
    // A lifecycle that has already started replays ON_START to a newly added observer, so the
    // request also fires straight away.
    LifecycleObserverEffect(lifecycleOwner) { _, event ->
        if (event == Lifecycle.Event.ON_START) permissionsState.launchMultiplePermissionRequest()
    }
}

/** Switches the resources of the running screen to locale, so what composes next is in that language. */
@Composable
fun LanguageSwitch(locale: String) {
    val resources = LocalContext.current.resources
    val configuration = LocalConfiguration.current
    // setDefault also changes the process-wide default, so locale-based formatting elsewhere
    // follows too.
    Locale(locale).let {
        Locale.setDefault(it)
        configuration.setLocale(it)
    }
    // Runs on every composition of this call. Later lookups through these resources use the new
    // locale.
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

@Composable
private fun LifecycleObserverEffect(lifecycleOwner: LifecycleOwner, observer: LifecycleEventObserver) {
    // Keyed on lifecycleOwner, so a new owner first unregisters the observer from the old one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/*
 * A Compose DisposableEffect result that removes the given observer from the owner's lifecycle on
 * disposal, which ends event delivery to it.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable (
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

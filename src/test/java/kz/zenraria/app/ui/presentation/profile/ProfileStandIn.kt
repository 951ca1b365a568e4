/*
 * Extends StandIn with the profile repository built from its Retrofit services and Gson, signs in
 * on construction, and on stop first runs pending main-looper tasks.
 */
package kz.zenraria.app.ui.presentation.profile

import kz.zenraria.app.StandIn
import org.robolectric.shadows.ShadowLooper

/** The shared stand-in signed in as [StandIn.PHONE], with the profile repository as Dagger builds it. */
class ProfileStandIn : StandIn() {
    val profiles = app.provideProfileRepository(services.provideProfileApi(retrofit), gson)

    init {
        signIn()
    }

    /** Also runs what state changes left on the main looper, which the next test would lose. */
    override fun stop() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        super.stop()
    }
}

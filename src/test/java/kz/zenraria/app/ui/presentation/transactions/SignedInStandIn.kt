/*
 * Properties initialise in declaration order before init runs, so the four repositories exist
 * before signIn, though none makes a request until a test calls it. await idles ShadowLooper's
 * main looper before each reading, so main-thread work that view models posted has run when done
 * is checked.
 */
package kz.zenraria.app.ui.presentation.transactions

import kz.zenraria.app.StandIn
import kz.zenraria.app.awaitValue
import org.robolectric.shadows.ShadowLooper

/** The stand-in backend with a signed-in client, and the repositories built as the Dagger graph builds them. */
class SignedInStandIn : StandIn() {
    val transactions = app.provideTransactionsRepository(services.provideTransactionsApi(retrofit), gson)
    val promotions = app.providePromotionsRepository(services.providePromotionsApi(retrofit), gson)
    val promoChances = app.providePromoChancesRepository(services.providePromoChancesApi(retrofit), gson)
    val shops = app.provideShopsRepository(services.provideShopsApi(retrofit), gson)

    init {
        signIn()
    }

    /** Runs the main looper, before each reading too, until done holds for what read gives, and returns that. */
    fun <T> await(read: () -> T, done: (T) -> Boolean): T = awaitValue({ ShadowLooper.idleMainLooper(); read() }, done = done)
}

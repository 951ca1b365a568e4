/*
 * File-private function object that returns its Int argument unchanged.
 */
package kz.zenraria.app.ui.presentation.priceCheck

private object IntIdentity9 : (Int) -> Int {
    override operator fun invoke(p1: Int): Int {
        return p1
    }
}

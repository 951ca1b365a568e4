package kz.zenraria.app.ui.presentation.profile

/**
 * Discards every value it gets. It fills a (String) -> Unit slot where input is ignored.
 */
private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}

package kz.zenraria.app.ui.presentation.auth.phone.states

/** emptyBody is set once the code has been sent. */
data class CheckPhoneState(
    val loading: Boolean = false,
    val error: String = "",
    val emptyBody: Unit? = null
) {
    fun isLoading() = loading
}

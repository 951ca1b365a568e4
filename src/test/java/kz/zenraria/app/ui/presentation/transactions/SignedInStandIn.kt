package kz.zenraria.app.ui.presentation.transactions

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.di.AppModule
import kz.zenraria.app.di.NetworkModule
import kz.zenraria.app.di.ServiceModule
import kz.zenraria.backend.Backend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-in backend with a signed-in client, and the repositories built as the Dagger graph builds them. */
class SignedInStandIn(phone: String = "7001234567") {
    val backend = Backend.start().also { System.setProperty("service.url", it.url) }
    private val net = NetworkModule()
    private val services = ServiceModule()
    private val prefs = PreferenceRepository(RuntimeEnvironment.getApplication())
        .also { it.accessToken = backend.issueTokens(phone).getValue("auth_token") }
    private val retrofit = net.provideRetrofit(
        net.provideOkHttpClient(
            net.provideAccessTokenInterceptor(
                services.provideRefreshTokenApi(net.provideRefreshApi(net.provideRefreshOkHttpClient())), prefs
            ),
            net.provideLoggingInterceptor()
        )
    )
    private val app = AppModule()
    val transactions = app.provideTransactionsRepository(services.provideTransactionsApi(retrofit), net.provideGson())
    val promotions = app.providePromotionsRepository(services.providePromotionsApi(retrofit), net.provideGson())
    val promoChances = app.providePromoChancesRepository(services.providePromoChancesApi(retrofit), net.provideGson())
    val shops = app.provideShopsRepository(services.provideShopsApi(retrofit), net.provideGson())

    /** Runs the main looper until done holds for what read gives, and returns that. */
    fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            check(System.currentTimeMillis() < end) { "still $value" }
            Thread.sleep(20)
        }
    }
}

/** A ViewModelStoreOwner that already holds model, so a screen's hiltViewModel() gets it. */
fun owning(model: ViewModel) = object : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}.also {
    ViewModelProvider(it.viewModelStore, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
    })[model::class.java]
}

package kz.zenraria.app.di

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kz.zenraria.app.StandIn
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.auth.dto.TokensDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NetworkModuleTest {
    /** The app's network graph as the Dagger graph builds it from these modules. */
    private val standIn = StandIn()
    private val backend = standIn.backend
    private val prefs = standIn.prefs
    private val auth = standIn.run { app.provideAuthRepository(services.provideAuthApi(retrofit), gson) }

    @After
    fun stop() = standIn.stop()

    @Test
    fun signsInAndRefreshesAnExpiredToken() = runBlocking {
        assertEquals(Resource.Success(Unit), auth.checkPhone("77001234567"))
        val code = backend.sentCodes.getValue("7001234567")
        // Adding one modulo 10 000 always differs from the real code and stays four digits; for
        // example 9999 becomes 0000.
        val wrong = "%04d".format((code.toInt() + 1) % 10_000)
        assertEquals(Resource.Error("wrong code"), auth.checkOTP(wrong, "77001234567").last())

        // With a TTL of 0, the tokens issued next are already expired, so the banner request below
        // must go through a refresh.
        backend.accessTtlMillis = 0
        val tokens = (auth.checkOTP(code, "77001234567").last() as Resource.Success<TokensDto>).data
        prefs.saveTokens(tokens)
        // Restored before the request, so the token the refresh returns is still valid.
        backend.accessTtlMillis = 60_000
        val banners = standIn.services.provideBannersApi(standIn.retrofit).getBanners().body()!!
        assertEquals(listOf(1, 2), banners.map { it.id })
        assertEquals(backend.url + "storage/banners/fruit.png", banners[0].imgLink)
        // A different stored access token shows that the refresh both happened and was saved.
        assertNotEquals(tokens.authToken, prefs.accessToken)
        // A second API on the same Retrofit also works with the refreshed token.
        assertEquals(3, standIn.services.beaconsApi(standIn.retrofit).getBeacons().body()!!.version)
    }

    @Test
    fun failedRefreshEndsTheSession() = runBlocking {
        backend.accessTtlMillis = 0
        prefs.accessToken = backend.issueTokens("7001234567").getValue("auth_token")
        prefs.refreshToken = "used"
        prefs.phone = "77001234567"
        val adapter = object : NetworkCallResponseAdapter { override val gson = standIn.gson }
        val response = standIn.services.provideBannersApi(standIn.retrofit).getBanners()
        assertEquals(Resource.Error("token is expired"), adapter.handleResponse(response))
        // Concatenated so that one assertion checks both the token and the phone were cleared.
        assertEquals("", prefs.accessToken + prefs.phone)
        // A successful response with a null body still counts as an error.
        assertEquals(Resource.Error("Empty body exception"), adapter.handleResponse(Response.success<Unit>(null)))
    }
}

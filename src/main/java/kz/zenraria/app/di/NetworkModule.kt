/*
 * Builds the HTTP stack for Hilt. The client named main runs the access token interceptor and then
 * body logging, and it backs the unnamed Retrofit. A separate plain OkHttpClient backs the
 * Retrofit named refresh. Both Retrofits share one base URL rule and Gson conversion.
 */
package kz.zenraria.app.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kz.zenraria.app.ConstantUrls
import kz.zenraria.app.common.AccessTokenInterceptor
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository
import kz.zenraria.app.data.remote.refreshToken.RefreshTokenApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Level.BODY logs the headers and full bodies of every request and response on the main
     * client.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    @Provides
    @Singleton
    fun provideAccessTokenInterceptor(refreshApi: RefreshTokenApi, prefs: PreferenceRepository) =
        AccessTokenInterceptor(refreshApi, prefs)

    /**
     * Unscoped, so each injection builds a new client. Interceptors run in the order they are
     * added, token first, so the log shows each request after the token step.
     */
    @Provides
    @Named("main")
    fun provideOkHttpClient(
        accessTokenInterceptor: AccessTokenInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(accessTokenInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /** No AccessTokenInterceptor here: the refresh call must not refresh itself. */
    @Provides
    @Singleton
    fun provideRefreshOkHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * Takes the unqualified OkHttpClient, which is the plain client above, not the main one.
     */
    @Provides
    @Singleton
    @Named("refresh")
    fun provideRefreshApi(okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient)

    @Provides
    @Singleton
    fun provideRetrofit(@Named("main") okHttpClient: OkHttpClient): Retrofit =
        retrofit(okHttpClient)

    /** The backend: the system property service.url when set (runs, tests), else the given one. */
    private fun retrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("service.url", ConstantUrls.MAGNUM_SERVICE_URLV3))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

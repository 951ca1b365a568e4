/*
 * Turns Retrofit instances into the app's HTTP API interfaces through retrofit.create, with one
 * provider function per interface. Every binding is @Singleton, so each interface proxy is made
 * once per SingletonComponent and then shared. All of them take the unqualified Retrofit except
 * RefreshTokenApi, which takes the one named "refresh", so token refresh calls go through a
 * separate Retrofit and its client. ServiceModule is a class rather than an object, so each
 * matching ServiceModule_…Factory holds an instance of it.
 */
package kz.zenraria.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kz.zenraria.app.data.remote.auth.AuthApi
import kz.zenraria.app.data.remote.banners.BannersApi
import kz.zenraria.app.data.remote.beacons.BeaconsApi
import kz.zenraria.app.data.remote.bonusCards.BonusCardApi
import kz.zenraria.app.data.remote.clubs.ClubsApi
import kz.zenraria.app.data.remote.notifications.NotificationsApi
import kz.zenraria.app.data.remote.push.PushApi
import kz.zenraria.app.data.remote.profile.ProfileApi
import kz.zenraria.app.data.remote.promoChances.PromoChancesApi
import kz.zenraria.app.data.remote.promotions.PromotionsApi
import kz.zenraria.app.data.remote.refreshToken.RefreshTokenApi
import kz.zenraria.app.data.remote.surveys.SurveysApi
import kz.zenraria.app.data.remote.shops.ShopsApi
import kz.zenraria.app.data.remote.transactions.TransactionsApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    @Provides
    @Singleton
    fun provideRefreshTokenApi(@Named("refresh") retrofit: Retrofit): RefreshTokenApi =
        retrofit.create(RefreshTokenApi::class.java)

    /**
     * retrofit.create throws IllegalArgumentException for a class that is not an interface, so
     * every class passed in this module must be a Retrofit service interface.
     */
    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    @Singleton
    fun provideBannersApi(retrofit: Retrofit): BannersApi = retrofit.create(BannersApi::class.java)

    /**
     * The names beaconsApi, pushApi and surveySurveyApi are mirrored in their factory class names
     * and static methods, so renaming one of these functions means renaming those too.
     */
    @Provides
    @Singleton
    fun beaconsApi(retrofit: Retrofit): BeaconsApi = retrofit.create(BeaconsApi::class.java)

    @Provides
    @Singleton
    fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi =
        retrofit.create(NotificationsApi::class.java)

    @Provides
    @Singleton
    fun pushApi(retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

    @Provides
    @Singleton
    fun provideClubsApi(retrofit: Retrofit): ClubsApi = retrofit.create(ClubsApi::class.java)

    @Provides
    @Singleton
    fun surveySurveyApi(retrofit: Retrofit): SurveysApi = retrofit.create(SurveysApi::class.java)

    @Provides
    @Singleton
    fun provideShopsApi(retrofit: Retrofit): ShopsApi = retrofit.create(ShopsApi::class.java)

    @Provides
    @Singleton
    fun provideBonusCardApi(retrofit: Retrofit): BonusCardApi = retrofit.create(BonusCardApi::class.java)

    @Provides
    @Singleton
    fun provideTransactionsApi(retrofit: Retrofit): TransactionsApi =
        retrofit.create(TransactionsApi::class.java)

    @Provides
    @Singleton
    fun providePromotionsApi(retrofit: Retrofit): PromotionsApi = retrofit.create(PromotionsApi::class.java)

    @Provides
    @Singleton
    fun providePromoChancesApi(retrofit: Retrofit): PromoChancesApi =
        retrofit.create(PromoChancesApi::class.java)

    @Provides
    @Singleton
    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)
}

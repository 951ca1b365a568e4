/*
 * Binds each domain repository interface to its implementation for Hilt's singleton component.
 * Every provider takes the Retrofit API and the shared Gson and passes them to the constructor,
 * Gson first. Only the auth and shops repositories are scoped @Singleton. Every other binding
 * builds a new instance at each injection, so those implementations must not hold state that
 * callers expect to share.
 */
package kz.zenraria.app.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kz.zenraria.app.data.remote.auth.AuthApi
import kz.zenraria.app.data.remote.banners.BannersApi
import kz.zenraria.app.data.remote.beacons.BeaconsApi
import kz.zenraria.app.data.remote.clubs.ClubsApi
import kz.zenraria.app.data.remote.notifications.NotificationsApi
import kz.zenraria.app.data.remote.push.PushApi
import kz.zenraria.app.data.remote.profile.ProfileApi
import kz.zenraria.app.data.remote.promoChances.PromoChancesApi
import kz.zenraria.app.data.remote.promotions.PromotionsApi
import kz.zenraria.app.data.remote.surveys.SurveysApi
import kz.zenraria.app.data.remote.transactions.TransactionsApi
import kz.zenraria.app.data.repository.AuthRepositoryImpl
import kz.zenraria.app.data.repository.BannersRepositoryImpl
import kz.zenraria.app.data.repository.BeaconsRepositoryImpl
import kz.zenraria.app.data.repository.ClubsRepositoryImpl
import kz.zenraria.app.data.repository.NotificationsRepositoryImpl
import kz.zenraria.app.data.repository.PushRepositoryImpl
import kz.zenraria.app.data.repository.ProfileRepositoryImpl
import kz.zenraria.app.data.repository.PromoChancesRepositoryImpl
import kz.zenraria.app.data.repository.PromotionsRepositoryImpl
import kz.zenraria.app.data.repository.SurveysRepositoryImpl
import kz.zenraria.app.data.repository.TransactionsRepositoryImpl
import kz.zenraria.app.domain.repository.AuthRepository
import kz.zenraria.app.domain.repository.BannersRepository
import kz.zenraria.app.domain.repository.BeaconsRepository
import kz.zenraria.app.domain.repository.ClubsRepository
import kz.zenraria.app.domain.repository.NotificationsRepository
import kz.zenraria.app.domain.repository.PushRepository
import kz.zenraria.app.domain.repository.ProfileRepository
import kz.zenraria.app.domain.repository.PromoChancesRepository
import kz.zenraria.app.domain.repository.PromotionsRepository
import kz.zenraria.app.domain.repository.SurveysRepository
import kz.zenraria.app.data.remote.shops.ShopsApi
import kz.zenraria.app.data.repository.ShopsRepositoryImpl
import kz.zenraria.app.domain.repository.ShopsRepository
import kz.zenraria.app.data.remote.bonusCards.BonusCardApi
import kz.zenraria.app.data.repository.BonusCardsRepositoryImpl
import kz.zenraria.app.domain.repository.BonusCardsRepository
import kz.zenraria.app.domain.repository.TransactionsRepository

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Scoped to the component, so every injection of AuthRepository receives the same instance.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(api: AuthApi, gson: Gson): AuthRepository =
        AuthRepositoryImpl(gson, api)

    /**
     * Unscoped: each injection builds a new BannersRepositoryImpl around the shared API and Gson.
     */
    @Provides
    fun provideBannersRepository(bannersApi: BannersApi, gson: Gson): BannersRepository =
        BannersRepositoryImpl(gson, bannersApi)

    @Provides
    fun provideBeaconRepository(beaconsApi: BeaconsApi, gson: Gson): BeaconsRepository =
        BeaconsRepositoryImpl(gson, beaconsApi)

    /**
     * Wraps PushApi, the endpoint that updates a push notification's status.
     */
    @Provides
    fun providePushRepository(pushApi: PushApi, gson: Gson): PushRepository =
        PushRepositoryImpl(gson, pushApi)

    /**
     * Receives NotificationsApi, which supplies both the list and the unread counter.
     */
    @Provides
    fun provideNotificationsRepository(
        notificationsApi: NotificationsApi,
        gson: Gson
    ): NotificationsRepository = NotificationsRepositoryImpl(gson, notificationsApi)

    /**
     * Builds ClubsRepositoryImpl, whose lookup, enter and exit calls all return a club.
     */
    @Provides
    fun provideClubsRepository(clubsApi: ClubsApi, gson: Gson): ClubsRepository =
        ClubsRepositoryImpl(gson, clubsApi)

    /**
     * Builds SurveysRepositoryImpl, which maps only the survey list to domain types.
     */
    @Provides
    fun provideSurveyRepository(surveysApi: SurveysApi, gson: Gson): SurveysRepository =
        SurveysRepositoryImpl(gson, surveysApi)

    /**
     * Scoped like the auth repository, so all users of ShopsRepository share one instance.
     */
    @Provides
    @Singleton
    fun provideShopsRepository(shopsApi: ShopsApi, gson: Gson): ShopsRepository =
        ShopsRepositoryImpl(gson, shopsApi)

    /**
     * Builds BonusCardsRepositoryImpl from BonusCardApi; the repository maps the card list, a
     * bound card and a created card to BonusCard.
     */
    @Provides
    fun provideBonusCardsRepository(bonusCardsApi: BonusCardApi, gson: Gson): BonusCardsRepository =
        BonusCardsRepositoryImpl(gson, bonusCardsApi)

    /**
     * Builds TransactionsRepositoryImpl, which covers history pages, products and burnings.
     */
    @Provides
    fun provideTransactionsRepository(transactionsApi: TransactionsApi, gson: Gson): TransactionsRepository =
        TransactionsRepositoryImpl(gson, transactionsApi)

    /**
     * Builds PromotionsRepositoryImpl, which maps promotion pages and details to domain types.
     */
    @Provides
    fun providePromotionsRepository(promotionsApi: PromotionsApi, gson: Gson): PromotionsRepository =
        PromotionsRepositoryImpl(gson, promotionsApi)

    @Provides
    fun providePromoChancesRepository(promoChancesApi: PromoChancesApi, gson: Gson): PromoChancesRepository =
        PromoChancesRepositoryImpl(gson, promoChancesApi)

    /**
     * Builds ProfileRepositoryImpl, whose checkDevice returns a plain Resource rather than a flow.
     */
    @Provides
    fun provideProfileRepository(profileApi: ProfileApi, gson: Gson): ProfileRepository =
        ProfileRepositoryImpl(gson, profileApi)
}

/*
 * Builds and hands out the app's object graph for Hilt: a singleton component that creates the
 * HTTP clients, Retrofit API services, repositories and storage helpers, plus nested
 * activity-retained, activity, fragment, view, service and ViewModel components that each keep
 * references to their ancestors. Singleton bindings are created lazily, on the first get(),
 * through an integer-keyed SwitchingProvider wrapped in DoubleCheck, so each is built at most once
 * per component. An activity hands Hilt a set of ViewModel class keys and a ViewModelC builder,
 * and each ViewModelC then builds one ViewModel from singleton-level repositories and its own
 * SavedStateHandle. There are two Retrofit instances: the token-refresh one is built without the
 * access-token interceptor, and every other API uses the main one, which carries that interceptor.
 */
package kz.zenraria.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kz.zenraria.app.common.AccessTokenInterceptor;
import kz.zenraria.app.common.LocationRepository;
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;
import kz.zenraria.app.data.remote.auth.AuthApi;
import kz.zenraria.app.data.remote.banners.BannersApi;
import kz.zenraria.app.data.remote.beacons.BeaconsApi;
import kz.zenraria.app.data.remote.bonusCards.BonusCardApi;
import kz.zenraria.app.data.remote.clubs.ClubsApi;
import kz.zenraria.app.data.remote.notifications.NotificationsApi;
import kz.zenraria.app.data.remote.profile.ProfileApi;
import kz.zenraria.app.data.remote.promoChances.PromoChancesApi;
import kz.zenraria.app.data.remote.promotions.PromotionsApi;
import kz.zenraria.app.data.remote.push.PushApi;
import kz.zenraria.app.data.remote.refreshToken.RefreshTokenApi;
import kz.zenraria.app.data.remote.shops.ShopsApi;
import kz.zenraria.app.data.remote.surveys.SurveysApi;
import kz.zenraria.app.data.remote.transactions.TransactionsApi;
import kz.zenraria.app.di.AppModule;
import kz.zenraria.app.di.AppModule_ProvideAuthRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideBannersRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideBeaconRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideBonusCardsRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideClubsRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideNotificationsRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideProfileRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvidePromoChancesRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvidePromotionsRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvidePushRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideShopsRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideSurveyRepositoryFactory;
import kz.zenraria.app.di.AppModule_ProvideTransactionsRepositoryFactory;
import kz.zenraria.app.di.NetworkModule;
import kz.zenraria.app.di.NetworkModule_ProvideAccessTokenInterceptorFactory;
import kz.zenraria.app.di.NetworkModule_ProvideGsonFactory;
import kz.zenraria.app.di.NetworkModule_ProvideLoggingInterceptorFactory;
import kz.zenraria.app.di.NetworkModule_ProvideOkHttpClientFactory;
import kz.zenraria.app.di.NetworkModule_ProvideRefreshApiFactory;
import kz.zenraria.app.di.NetworkModule_ProvideRefreshOkHttpClientFactory;
import kz.zenraria.app.di.NetworkModule_ProvideRetrofitFactory;
import kz.zenraria.app.di.RoomModule;
import kz.zenraria.app.di.RoomModule_ProvideBeaconDaoFactory;
import kz.zenraria.app.di.RoomModule_ProvideBeaconRepositoryFactory;
import kz.zenraria.app.di.ServiceModule;
import kz.zenraria.app.di.ServiceModule_BeaconsApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideAuthApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideBannersApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideBonusCardApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideClubsApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideNotificationsApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideProfileApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvidePromoChancesApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvidePromotionsApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideRefreshTokenApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideShopsApiFactory;
import kz.zenraria.app.di.ServiceModule_ProvideTransactionsApiFactory;
import kz.zenraria.app.di.ServiceModule_PushApiFactory;
import kz.zenraria.app.di.ServiceModule_SurveySurveyApiFactory;
import kz.zenraria.app.domain.repository.AuthRepository;
import kz.zenraria.app.domain.repository.BannersRepository;
import kz.zenraria.app.domain.repository.BeaconsRepository;
import kz.zenraria.app.domain.repository.BonusCardsRepository;
import kz.zenraria.app.domain.repository.ClubsRepository;
import kz.zenraria.app.domain.repository.NotificationsRepository;
import kz.zenraria.app.domain.repository.ProfileRepository;
import kz.zenraria.app.domain.repository.PromoChancesRepository;
import kz.zenraria.app.domain.repository.PromotionsRepository;
import kz.zenraria.app.domain.repository.PushRepository;
import kz.zenraria.app.domain.repository.ShopsRepository;
import kz.zenraria.app.domain.repository.SurveysRepository;
import kz.zenraria.app.domain.repository.TransactionsRepository;
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase;
import kz.zenraria.app.domain.use_case.clubs.ClubsParticipationUseCase;
import kz.zenraria.app.domain.use_case.push.PushUseCase;
import kz.zenraria.app.room.dao.BeaconDao;
import kz.zenraria.app.room.repository.BeaconRoomRepository;
import kz.zenraria.app.service.MessagingService;
import kz.zenraria.app.ui.presentation.addresses.MapViewModel;
import kz.zenraria.app.ui.presentation.addresses.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel;
import kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel;
import kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel;
import kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.auth.pin.PinViewModel;
import kz.zenraria.app.ui.presentation.auth.pin.PinViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel;
import kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.clubs.ClubViewModel;
import kz.zenraria.app.ui.presentation.clubs.ClubViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.clubs.ClubsViewModel;
import kz.zenraria.app.ui.presentation.clubs.ClubsViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.main.MainScreenViewModel;
import kz.zenraria.app.ui.presentation.main.MainScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel;
import kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.priceCheck.PriceCheckViewModel;
import kz.zenraria.app.ui.presentation.priceCheck.PriceCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.profile.ProfileViewModel;
import kz.zenraria.app.ui.presentation.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.profile.UserProfileViewModel;
import kz.zenraria.app.ui.presentation.profile.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.promotions.PromotionViewModel;
import kz.zenraria.app.ui.presentation.promotions.PromotionViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.promotions.PromotionsViewModel;
import kz.zenraria.app.ui.presentation.promotions.PromotionsViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.settings.SettingsViewModel;
import kz.zenraria.app.ui.presentation.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.start.StartViewModel;
import kz.zenraria.app.ui.presentation.start.StartViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.surveys.SurveyViewModel;
import kz.zenraria.app.ui.presentation.surveys.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.surveys.SurveysViewModel;
import kz.zenraria.app.ui.presentation.surveys.SurveysViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.transactions.TransactionProductsViewModel;
import kz.zenraria.app.ui.presentation.transactions.TransactionProductsViewModel_HiltModules_KeyModule_ProvideFactory;
import kz.zenraria.app.ui.presentation.transactions.TransactionsViewModel;
import kz.zenraria.app.ui.presentation.transactions.TransactionsViewModel_HiltModules_KeyModule_ProvideFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The concrete singleton component. Its constructor is private, so an instance comes only from
 * Builder.build(). It stores the four module instances and twenty-three provider fields, and the
 * private factory methods below turn module calls into objects. Child components and switching
 * providers call those methods through the singletonC reference.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  // Source of the application Context. PreferenceRepository, LocationRepository and BeaconDao are
  // each built from this Context.
  private final ApplicationContextModule applicationContextModule;

  // Passed to every repository factory call. Each of those calls also receives one API service and
  // the shared Gson.
  private final AppModule appModule;

  // Passed to every API service factory. Each factory receives either the main Retrofit or, for
  // RefreshTokenApi, the refresh Retrofit.
  private final ServiceModule serviceModule;

  // Supplies both OkHttpClients, both Retrofits, Gson, and the logging and access-token
  // interceptors.
  private final NetworkModule networkModule;

  // An alias for this, handed to builders and switching providers so that child components and
  // provider bodies can reach the private factory methods and provider fields of this instance.
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  // Memoized by DoubleCheck in initialize, so one interceptor exists per component. It is read
  // only by namedOkHttpClient().
  private Provider<AccessTokenInterceptor> provideAccessTokenInterceptorProvider;

  // The main Retrofit (switch id 1). Every API service except RefreshTokenApi is created from the
  // object this provider caches.
  private Provider<Retrofit> provideRetrofitProvider;

  // Like the other API service providers here, it builds the service on its first get() from the
  // cached main Retrofit and returns that same service afterwards.
  private Provider<BonusCardApi> provideBonusCardApiProvider;

  // One Gson per component (switch id 8). It is passed to every repository factory call together
  // with that repository's API service.
  private Provider<Gson> provideGsonProvider;

  private Provider<ClubsApi> provideClubsApiProvider;

  private Provider<BannersApi> provideBannersApiProvider;

  // Built on the refresh Retrofit (ids 3 then 4), not the main one, so its calls go through the
  // refresh OkHttpClient rather than the client that carries the access-token interceptor.
  private Provider<RefreshTokenApi> provideRefreshTokenApiProvider;

  // Cached, so every ViewModel and the interceptor that ask for PreferenceRepository share one
  // instance per component, even though preferenceRepository() itself constructs a new one on each
  // call.
  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  // The second Retrofit, tied to the refresh OkHttpClient. It is named so because both this and
  // provideRetrofitProvider provide the same Retrofit type.
  private Provider<Retrofit> provideRefreshApiProvider;

  // The refresh OkHttpClient (id 5). NetworkModule builds it from the module alone, with no
  // interceptor argument. This is what lets the refresh chain be built before the access-token
  // interceptor exists.
  private Provider<OkHttpClient> provideRefreshOkHttpClientProvider;

  // Cached logging interceptor (id 7). It is passed only into the main OkHttpClient.
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  // The only repository that has its own memoized provider. Every other repository is obtained by
  // calling its factory method directly, with no caching in this component.
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<ProfileApi> provideProfileApiProvider;

  private Provider<NotificationsApi> provideNotificationsApiProvider;

  private Provider<SurveysApi> surveySurveyApiProvider;

  private Provider<PushApi> pushApiProvider;

  private Provider<BeaconsApi> beaconsApiProvider;

  // Cached per component (id 18). MapViewModel and PriceCheckViewModel therefore receive the same
  // LocationRepository.
  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<ShopsApi> provideShopsApiProvider;

  private Provider<PromotionsApi> providePromotionsApiProvider;

  private Provider<PromoChancesApi> providePromoChancesApiProvider;

  private Provider<TransactionsApi> provideTransactionsApiProvider;

  // The module fields are assigned before initialize so that provider bodies, which read them on
  // their first get(), find them set. initialize only creates providers, so no network or storage
  // object is built during construction.
  private DaggerApp_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      NetworkModule networkModuleParam, ServiceModule serviceModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    this.serviceModule = serviceModuleParam;
    this.networkModule = networkModuleParam;
    initialize(appModuleParam, applicationContextModuleParam, networkModuleParam, serviceModuleParam);

  }

  // Entry point for creating the component. Only applicationContextModule must be supplied; the
  // other modules get defaults in build().
  public static Builder builder() {
    return new Builder();
  }

  // Refresh Retrofit built on the cached refresh OkHttpClient. This method caches nothing itself;
  // it is reached through switch id 4, whose DoubleCheck wrapper keeps the first result.
  private Retrofit namedRetrofit() {
    return NetworkModule_ProvideRefreshApiFactory.provideRefreshApi(networkModule, provideRefreshOkHttpClientProvider.get());
  }

  // The token API is bound to the refresh Retrofit, so building it never needs the main client or
  // the access-token interceptor, which itself depends on this API.
  private RefreshTokenApi refreshTokenApi() {
    return ServiceModule_ProvideRefreshTokenApiFactory.provideRefreshTokenApi(serviceModule, provideRefreshApiProvider.get());
  }

  // Builds a fresh PreferenceRepository on each call from the application Context. Callers in this
  // class go through preferenceRepositoryProvider, so only one instance exists per component.
  private PreferenceRepository preferenceRepository() {
    return new PreferenceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // The first get() builds the refresh chain: the refresh OkHttpClient (id 5), then the refresh
  // Retrofit (4), then RefreshTokenApi (3). It also builds PreferenceRepository (6). Both results
  // are passed to NetworkModule, and the interceptor it returns is cached by the provider at id 2.
  private AccessTokenInterceptor accessTokenInterceptor() {
    return NetworkModule_ProvideAccessTokenInterceptorFactory.provideAccessTokenInterceptor(networkModule, provideRefreshTokenApiProvider.get(), preferenceRepositoryProvider.get());
  }

  // Main OkHttpClient combining the cached access-token and logging interceptors. It is not
  // memoized here. Its only caller, retrofit(), is reached through the cached id 1, so in practice
  // one main client exists per component.
  private OkHttpClient namedOkHttpClient() {
    return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule, provideAccessTokenInterceptorProvider.get(), provideLoggingInterceptorProvider.get());
  }

  // Main Retrofit over the interceptor-bearing client. A first get() on id 1 triggers the whole
  // interceptor and refresh-chain construction traced in accessTokenInterceptor().
  private Retrofit retrofit() {
    return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, namedOkHttpClient());
  }

  // Same shape as every XApi method below: it asks ServiceModule for a service built from the
  // cached main Retrofit. The matching provider field keeps the first result.
  private BonusCardApi bonusCardApi() {
    return ServiceModule_ProvideBonusCardApiFactory.provideBonusCardApi(serviceModule, provideRetrofitProvider.get());
  }

  // Like every repository method except authRepository(), this holds no cache and calls AppModule
  // each time. For example, MainScreenViewModel and OtpViewModel each trigger a separate call, and
  // both receive the same cached BonusCardApi and Gson.
  private BonusCardsRepository bonusCardsRepository() {
    return AppModule_ProvideBonusCardsRepositoryFactory.provideBonusCardsRepository(appModule, provideBonusCardApiProvider.get(), provideGsonProvider.get());
  }

  private ClubsApi clubsApi() {
    return ServiceModule_ProvideClubsApiFactory.provideClubsApi(serviceModule, provideRetrofitProvider.get());
  }

  // Called directly both by ViewModel cases and by clubsParticipationUseCase(). ClubViewModel
  // therefore causes two separate calls, one for its own argument and one inside the use case.
  private ClubsRepository clubsRepository() {
    return AppModule_ProvideClubsRepositoryFactory.provideClubsRepository(appModule, provideClubsApiProvider.get(), provideGsonProvider.get());
  }

  private BannersApi bannersApi() {
    return ServiceModule_ProvideBannersApiFactory.provideBannersApi(serviceModule, provideRetrofitProvider.get());
  }

  private BannersRepository bannersRepository() {
    return AppModule_ProvideBannersRepositoryFactory.provideBannersRepository(appModule, provideBannersApiProvider.get(), provideGsonProvider.get());
  }

  private AuthApi authApi() {
    return ServiceModule_ProvideAuthApiFactory.provideAuthApi(serviceModule, provideRetrofitProvider.get());
  }

  // Reached only through provideAuthRepositoryProvider (id 11). That provider first resolves
  // provideAuthApiProvider (id 12), so the repository is built once and then shared.
  private AuthRepository authRepository() {
    return AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(appModule, provideAuthApiProvider.get(), provideGsonProvider.get());
  }

  private ProfileApi profileApi() {
    return ServiceModule_ProvideProfileApiFactory.provideProfileApi(serviceModule, provideRetrofitProvider.get());
  }

  private ProfileRepository profileRepository() {
    return AppModule_ProvideProfileRepositoryFactory.provideProfileRepository(appModule, provideProfileApiProvider.get(), provideGsonProvider.get());
  }

  private NotificationsApi notificationsApi() {
    return ServiceModule_ProvideNotificationsApiFactory.provideNotificationsApi(serviceModule, provideRetrofitProvider.get());
  }

  private NotificationsRepository notificationsRepository() {
    return AppModule_ProvideNotificationsRepositoryFactory.provideNotificationsRepository(appModule, provideNotificationsApiProvider.get(), provideGsonProvider.get());
  }

  // ServiceModule names this factory surveySurveyApi. Its cached result sits in
  // surveySurveyApiProvider, which surveysRepository() reads.
  private SurveysApi surveysApi() {
    return ServiceModule_SurveySurveyApiFactory.surveySurveyApi(serviceModule, provideRetrofitProvider.get());
  }

  private SurveysRepository surveysRepository() {
    return AppModule_ProvideSurveyRepositoryFactory.provideSurveyRepository(appModule, surveySurveyApiProvider.get(), provideGsonProvider.get());
  }

  private PushApi pushApi() {
    return ServiceModule_PushApiFactory.pushApi(serviceModule, provideRetrofitProvider.get());
  }

  private PushRepository pushRepository() {
    return AppModule_ProvidePushRepositoryFactory.providePushRepository(appModule, pushApiProvider.get(), provideGsonProvider.get());
  }

  private BeaconsApi beaconsApi() {
    return ServiceModule_BeaconsApiFactory.beaconsApi(serviceModule, provideRetrofitProvider.get());
  }

  private BeaconsRepository beaconsRepository() {
    return AppModule_ProvideBeaconRepositoryFactory.provideBeaconRepository(appModule, beaconsApiProvider.get(), provideGsonProvider.get());
  }

  // RoomModule's factory is called statically with the application Context. The component holds no
  // RoomModule instance, and each call asks RoomModule for a DAO again.
  private BeaconDao beaconDao() {
    return RoomModule_ProvideBeaconDaoFactory.provideBeaconDao(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Builds on a fresh beaconDao() call each time. MainScreenViewModel is its only caller in this
  // class.
  private BeaconRoomRepository beaconRoomRepository() {
    return RoomModule_ProvideBeaconRepositoryFactory.provideBeaconRepository(beaconDao());
  }

  // Constructs a new LocationRepository from the application Context. It is cached only because it
  // is reached through locationRepositoryProvider (id 18).
  private LocationRepository locationRepository() {
    return new LocationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private ShopsApi shopsApi() {
    return ServiceModule_ProvideShopsApiFactory.provideShopsApi(serviceModule, provideRetrofitProvider.get());
  }

  private ShopsRepository shopsRepository() {
    return AppModule_ProvideShopsRepositoryFactory.provideShopsRepository(appModule, provideShopsApiProvider.get(), provideGsonProvider.get());
  }

  private PromotionsApi promotionsApi() {
    return ServiceModule_ProvidePromotionsApiFactory.providePromotionsApi(serviceModule, provideRetrofitProvider.get());
  }

  private PromotionsRepository promotionsRepository() {
    return AppModule_ProvidePromotionsRepositoryFactory.providePromotionsRepository(appModule, providePromotionsApiProvider.get(), provideGsonProvider.get());
  }

  private PromoChancesApi promoChancesApi() {
    return ServiceModule_ProvidePromoChancesApiFactory.providePromoChancesApi(serviceModule, provideRetrofitProvider.get());
  }

  private PromoChancesRepository promoChancesRepository() {
    return AppModule_ProvidePromoChancesRepositoryFactory.providePromoChancesRepository(appModule, providePromoChancesApiProvider.get(), provideGsonProvider.get());
  }

  private TransactionsApi transactionsApi() {
    return ServiceModule_ProvideTransactionsApiFactory.provideTransactionsApi(serviceModule, provideRetrofitProvider.get());
  }

  private TransactionsRepository transactionsRepository() {
    return AppModule_ProvideTransactionsRepositoryFactory.provideTransactionsRepository(appModule, provideTransactionsApiProvider.get(), provideGsonProvider.get());
  }

  // Wraps one SwitchingProvider per singleton binding in DoubleCheck, giving lazy, build-once
  // behaviour. Nothing is built here, because every body runs only on its first get(). Each id
  // must match its case in SwitchingProvider.get(): a wrong id returns an object of another type
  // and fails with a ClassCastException at the caller, and an unknown id throws AssertionError.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final NetworkModule networkModuleParam, final ServiceModule serviceModuleParam) {
    // Assignments run from the innermost dependency outward: refresh client 5, refresh Retrofit 4,
    // token API 3, preferences 6, interceptor 2, logging 7, and only then the main Retrofit 1. Ids
    // follow the switch numbering, not this order.
    this.provideRefreshOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 5));
    this.provideRefreshApiProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 4));
    this.provideRefreshTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<RefreshTokenApi>(singletonC, 3));
    this.preferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceRepository>(singletonC, 6));
    this.provideAccessTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenInterceptor>(singletonC, 2));
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonC, 7));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 1));
    // From here on, every API provider depends only on the main Retrofit (id 1) assigned just
    // above, and every repository uses the Gson provider (id 8).
    this.provideBonusCardApiProvider = DoubleCheck.provider(new SwitchingProvider<BonusCardApi>(singletonC, 0));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 8));
    this.provideClubsApiProvider = DoubleCheck.provider(new SwitchingProvider<ClubsApi>(singletonC, 9));
    this.provideBannersApiProvider = DoubleCheck.provider(new SwitchingProvider<BannersApi>(singletonC, 10));
    // AuthApi (id 12) is assigned before AuthRepository (id 11) because the repository's body
    // reads provideAuthApiProvider.
    this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonC, 12));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonC, 11));
    this.provideProfileApiProvider = DoubleCheck.provider(new SwitchingProvider<ProfileApi>(singletonC, 13));
    this.provideNotificationsApiProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsApi>(singletonC, 14));
    this.surveySurveyApiProvider = DoubleCheck.provider(new SwitchingProvider<SurveysApi>(singletonC, 15));
    this.pushApiProvider = DoubleCheck.provider(new SwitchingProvider<PushApi>(singletonC, 16));
    this.beaconsApiProvider = DoubleCheck.provider(new SwitchingProvider<BeaconsApi>(singletonC, 17));
    // LocationRepository sits among the API providers but depends only on the application Context,
    // not on Retrofit.
    this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonC, 18));
    this.provideShopsApiProvider = DoubleCheck.provider(new SwitchingProvider<ShopsApi>(singletonC, 19));
    this.providePromotionsApiProvider = DoubleCheck.provider(new SwitchingProvider<PromotionsApi>(singletonC, 20));
    this.providePromoChancesApiProvider = DoubleCheck.provider(new SwitchingProvider<PromoChancesApi>(singletonC, 21));
    this.provideTransactionsApiProvider = DoubleCheck.provider(new SwitchingProvider<TransactionsApi>(singletonC, 22));
  }

  @Override
  public void injectApp(App app) {
  }

  // No Boolean is contributed to this set binding, so an empty set is returned on every call.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  // Returns a new builder on every call. Each build() from it yields a separate
  // ActivityRetainedCImpl that shares this singleton component.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Each service gets its own ServiceCBuilder that refers back to this singleton component.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Every setter rejects null through Preconditions.checkNotNull. Modules left unset are handled
  // in build(): three are default-constructed there and one is required.
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Optional. If it is never called, build() creates a default AppModule.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The one required setter. build() fails if it was never called, because the Context for
     * preferences, location and Room comes from this module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Optional. If it is never called, build() default-constructs NetworkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder roomModule(RoomModule roomModule) {
      Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Example: builder().applicationContextModule(m).build() gives a component with new AppModule,
     * NetworkModule and ServiceModule instances. Omitting applicationContextModule makes
     * checkBuilderRequirement throw instead. Every call to build() returns a new, independent
     * component with its own caches.
     */
    public App_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // This is checked between the defaulting steps. The three optional modules can be created,
      // but ApplicationContextModule cannot, since it needs the application passed in from
      // outside.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerApp_HiltComponents_SingletonC(appModule, applicationContextModule, networkModule, serviceModule);
    }
  }

  // One class stands in for all twenty-three singleton bindings; id selects the branch. get()
  // builds a new object on every call, and caching comes only from the DoubleCheck wrapper set up
  // in initialize. Both fields are final, so a provider's target never changes.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example of a first provideRetrofitProvider.get(): DoubleCheck calls case 1, retrofit(),
      // namedOkHttpClient(), the interceptor provider (case 2), then case 3, 4 and 5 for the
      // refresh chain and case 6 for preferences, then case 7. Every later get() on these
      // providers returns the cached objects.
      switch (id) {
        case 0: // kz.zenraria.app.data.remote.bonusCards.BonusCardApi 
        return (T) singletonC.bonusCardApi();

        case 1: // retrofit2.Retrofit 
        return (T) singletonC.retrofit();

        case 2: // kz.zenraria.app.common.AccessTokenInterceptor 
        // The interceptor's body requests ids 3 and 6 through their providers, so those are cached
        // as well when the interceptor is first built.
        return (T) singletonC.accessTokenInterceptor();

        case 3: // kz.zenraria.app.data.remote.refreshToken.RefreshTokenApi 
        return (T) singletonC.refreshTokenApi();

        case 4: // retrofit2.Retrofit for the token refresh client
        return (T) singletonC.namedRetrofit();

        case 5: // okhttp3.OkHttpClient for token refresh
        // Needs nothing but the module, which is why the refresh chain can be built with no other
        // singleton in place.
        return (T) NetworkModule_ProvideRefreshOkHttpClientFactory.provideRefreshOkHttpClient(singletonC.networkModule);

        case 6: // kz.zenraria.app.common.sharedPreferences.PreferenceRepository 
        return (T) singletonC.preferenceRepository();

        case 7: // okhttp3.logging.HttpLoggingInterceptor 
        // Built only from NetworkModule. Its one consumer is namedOkHttpClient().
        return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(singletonC.networkModule);

        case 8: // com.google.gson.Gson 
        // Built only from NetworkModule. The resulting Gson is shared by every repository built in
        // this component.
        return (T) NetworkModule_ProvideGsonFactory.provideGson(singletonC.networkModule);

        case 9: // kz.zenraria.app.data.remote.clubs.ClubsApi 
        return (T) singletonC.clubsApi();

        case 10: // kz.zenraria.app.data.remote.banners.BannersApi 
        return (T) singletonC.bannersApi();

        case 11: // kz.zenraria.app.domain.repository.AuthRepository 
        // Calls authRepository(), which in turn resolves the AuthApi provider at case 12.
        return (T) singletonC.authRepository();

        case 12: // kz.zenraria.app.data.remote.auth.AuthApi 
        return (T) singletonC.authApi();

        case 13: // kz.zenraria.app.data.remote.profile.ProfileApi 
        return (T) singletonC.profileApi();

        case 14: // kz.zenraria.app.data.remote.notifications.NotificationsApi 
        return (T) singletonC.notificationsApi();

        case 15: // kz.zenraria.app.data.remote.surveys.SurveysApi 
        return (T) singletonC.surveysApi();

        case 16: // kz.zenraria.app.data.remote.push.PushApi 
        return (T) singletonC.pushApi();

        case 17: // kz.zenraria.app.data.remote.beacons.BeaconsApi 
        return (T) singletonC.beaconsApi();

        case 18: // kz.zenraria.app.common.LocationRepository 
        // The only case in this switch whose object is built from the application Context rather
        // than from a module factory.
        return (T) singletonC.locationRepository();

        case 19: // kz.zenraria.app.data.remote.shops.ShopsApi 
        return (T) singletonC.shopsApi();

        case 20: // kz.zenraria.app.data.remote.promotions.PromotionsApi 
        return (T) singletonC.promotionsApi();

        case 21: // kz.zenraria.app.data.remote.promoChances.PromoChancesApi 
        return (T) singletonC.promoChancesApi();

        case 22: // kz.zenraria.app.data.remote.transactions.TransactionsApi 
        return (T) singletonC.transactionsApi();

        // Reached only if a provider was created with an id outside 0 to 22. The offending id
        // becomes the error message.
        default: throw new AssertionError(id);
      }
    }
  }

  // Needs only the SavedStateHandleHolder, which nothing here reads: a retained component only holds a
  // reference to the singleton component.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Set only through savedStateHandleHolder(); build() refuses to proceed while it is still
     * null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws if savedStateHandleHolder() was never called. Each successful build returns a new
      // retained component tied to the same singleton.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Builds the service-scoped component. It requires the Service instance before build() succeeds.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws if service() was never called with a non-null Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Carries all four ancestors, from singleton down to fragment, so the view component it builds
  // can reach any of them. The View itself is the only value that must be set.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Fails unless view() was called. Each build returns a new view component bound to this
      // fragment's chain.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Created by ActivityCImpl with its ancestors already fixed; only the Fragment is supplied by
  // the caller.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws if fragment() was never called with a non-null Fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // The builder for views attached directly to an activity: no fragment sits in the chain, unlike
  // ViewWithFragmentCBuilder.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws if view() was never called with a non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Obtained from ActivityRetainedCImpl, so every activity component shares the retained component
  // that created this builder.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws if activity() was never called with a non-null Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // The SavedStateHandle and the lifecycle are required. Each ViewModelC is built for one ViewModel
  // request, together with that request's handle.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a missing lifecycle fails here even though only
      // the handle reaches ViewModelCImpl.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // The component for Android services. It refers back to the singleton component.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;
    }

    @Override
    public void injectMessagingService(MessagingService messagingService) {
    }
  }

  // The activity-scoped component. It owns the ViewModel keys and creates builders for the
  // ViewModel, fragment and view components below it.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Pairs the ViewModel key set with a fresh ViewModelCBuilder on every call. Hilt's factory
     * then builds one ViewModelCImpl per ViewModel request, with that request's SavedStateHandle.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Twenty-one keys, presized to match; LazyClassKeyMap looks a class up by its name. They must
      // name the same classes as the keys of getHiltViewModelMap(). A ViewModel listed in only one of them is either ignored by Hilt's
      // factory or has no provider to build it.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(21).put(CardCreationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ClubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ClubsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(OtpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PinViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PriceCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PromotionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PromotionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StartAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SurveysViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TransactionProductsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TransactionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
    }

    /**
     * Returns a fresh builder on each call. Both this and getHiltInternalFactoryFactory create
     * ViewModel components from the same retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Each fragment component gets this activity as its parent, which is how FragmentCImpl later
     * reuses this activity's ViewModel factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each activity-level view component built from here shares this activity and its retained
     * component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  // The component for views attached to an activity. It keeps references to the singleton,
  // retained and activity components.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One instance per ViewModel request. It holds that request's SavedStateHandle and twenty-one
  // providers, one per ViewModel class. The providers are not wrapped in DoubleCheck, so every
  // get() constructs a new ViewModel; any reuse is up to Hilt's ViewModel store.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Passed to the ViewModels that take a handle: ClubViewModel, MapViewModel,
     * PromotionViewModel, SurveyViewModel, TransactionProductsViewModel and TransactionsViewModel.
     */
    private final SavedStateHandle savedStateHandle;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Together with the twenty fields below, assigned in initialize and read only by
     * getHiltViewModelMap(). The field order matches switch ids 0 to 20.
     */
    private Provider<CardCreationViewModel> cardCreationViewModelProvider;

    private Provider<ClubViewModel> clubViewModelProvider;

    private Provider<ClubsViewModel> clubsViewModelProvider;

    private Provider<MainScreenViewModel> mainScreenViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OtpViewModel> otpViewModelProvider;

    private Provider<PhoneScreenViewModel> phoneScreenViewModelProvider;

    private Provider<PinViewModel> pinViewModelProvider;

    private Provider<PriceCheckViewModel> priceCheckViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PromotionViewModel> promotionViewModelProvider;

    private Provider<PromotionsViewModel> promotionsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StartAuthViewModel> startAuthViewModelProvider;

    private Provider<StartViewModel> startViewModelProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<SurveysViewModel> surveysViewModelProvider;

    private Provider<TransactionProductsViewModel> transactionProductsViewModelProvider;

    private Provider<TransactionsViewModel> transactionsViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    /**
     * The handle is stored before initialize. That is not needed for the providers' creation, but
     * their bodies read it whenever a ViewModel is built.
     */
    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * Wraps a freshly requested ClubsRepository, not a cached one, so the use case and
     * ClubViewModel's own repository argument come from separate factory calls.
     */
    private ClubsParticipationUseCase clubsParticipationUseCase() {
      return new ClubsParticipationUseCase(singletonC.clubsRepository());
    }

    /**
     * Unlike the other use cases here, this one wraps the cached AuthRepository.
     * MainScreenViewModel and PhoneScreenViewModel thus share one repository even though each gets
     * its own use case.
     */
    private CheckPhoneUseCase checkPhoneUseCase() {
      return new CheckPhoneUseCase(singletonC.provideAuthRepositoryProvider.get());
    }

    /**
     * Built with a fresh PushRepository on each call. MainScreenViewModel is its only caller here.
     */
    private PushUseCase pushUseCase() {
      return new PushUseCase(singletonC.pushRepository());
    }

    /**
     * Ids 0 to 20 follow the ViewModels' simple names in alphabetical order and must match both
     * the switch below and the map entries; a mismatch would hand Hilt a ViewModel of the wrong
     * class.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.cardCreationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.clubViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.clubsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainScreenViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.otpViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.phoneScreenViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.pinViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.priceCheckViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.promotionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.promotionsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.startAuthViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.startViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.surveyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.surveysViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.transactionProductsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.transactionsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * Keys are fully qualified class names, and LazyClassKeyMap matches a requested Class by its
     * name. The raw Provider casts fit each typed provider into Provider<ViewModel>. Each call
     * builds a new map around the same provider objects, presized for its twenty-one entries.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(21).put("kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel", ((Provider) cardCreationViewModelProvider)).put("kz.zenraria.app.ui.presentation.clubs.ClubViewModel", ((Provider) clubViewModelProvider)).put("kz.zenraria.app.ui.presentation.clubs.ClubsViewModel", ((Provider) clubsViewModelProvider)).put("kz.zenraria.app.ui.presentation.main.MainScreenViewModel", ((Provider) mainScreenViewModelProvider)).put("kz.zenraria.app.ui.presentation.addresses.MapViewModel", ((Provider) mapViewModelProvider)).put("kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel", ((Provider) otpViewModelProvider)).put("kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel", ((Provider) phoneScreenViewModelProvider)).put("kz.zenraria.app.ui.presentation.auth.pin.PinViewModel", ((Provider) pinViewModelProvider)).put("kz.zenraria.app.ui.presentation.priceCheck.PriceCheckViewModel", ((Provider) priceCheckViewModelProvider)).put("kz.zenraria.app.ui.presentation.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("kz.zenraria.app.ui.presentation.promotions.PromotionViewModel", ((Provider) promotionViewModelProvider)).put("kz.zenraria.app.ui.presentation.promotions.PromotionsViewModel", ((Provider) promotionsViewModelProvider)).put("kz.zenraria.app.ui.presentation.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel", ((Provider) startAuthViewModelProvider)).put("kz.zenraria.app.ui.presentation.start.StartViewModel", ((Provider) startViewModelProvider)).put("kz.zenraria.app.ui.presentation.surveys.SurveyViewModel", ((Provider) surveyViewModelProvider)).put("kz.zenraria.app.ui.presentation.surveys.SurveysViewModel", ((Provider) surveysViewModelProvider)).put("kz.zenraria.app.ui.presentation.transactions.TransactionProductsViewModel", ((Provider) transactionProductsViewModelProvider)).put("kz.zenraria.app.ui.presentation.transactions.TransactionsViewModel", ((Provider) transactionsViewModelProvider)).put("kz.zenraria.app.ui.presentation.profile.UserProfileViewModel", ((Provider) userProfileViewModelProvider)).build());
    }

    /**
     * No ViewModel here uses assisted injection, so this map is always empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Dispatches on id to construct one ViewModel, pulling shared objects from singletonC and the
     * handle and use cases from viewModelCImpl. Every call creates a new ViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example, id 3: MainScreenViewModel receives the cached PreferenceRepository, fresh
        // bonus-card, banners, profile, notifications, surveys and beacons repositories, a new
        // CheckPhoneUseCase over the cached AuthRepository, a new PushUseCase, and a
        // BeaconRoomRepository over a new DAO.
        switch (id) {
          case 0: // kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel 
          // The only dependency is a BonusCardsRepository, requested fresh from AppModule.
          return (T) new CardCreationViewModel(singletonC.bonusCardsRepository());

          case 1: // kz.zenraria.app.ui.presentation.clubs.ClubViewModel 
          // The handle comes first here, while MapViewModel and others take it last; argument
          // positions follow each constructor.
          return (T) new ClubViewModel(viewModelCImpl.savedStateHandle, singletonC.clubsRepository(), viewModelCImpl.clubsParticipationUseCase());

          case 2: // kz.zenraria.app.ui.presentation.clubs.ClubsViewModel 
          return (T) new ClubsViewModel(singletonC.clubsRepository());

          case 3: // kz.zenraria.app.ui.presentation.main.MainScreenViewModel 
          // Ten arguments, in the order of MainScreenViewModel's constructor. Only the
          // PreferenceRepository is shared with other ViewModels; each repository here comes from
          // a separate factory call.
          return (T) new MainScreenViewModel(singletonC.preferenceRepositoryProvider.get(), singletonC.bonusCardsRepository(), singletonC.bannersRepository(), viewModelCImpl.checkPhoneUseCase(), singletonC.profileRepository(), singletonC.notificationsRepository(), singletonC.surveysRepository(), viewModelCImpl.pushUseCase(), singletonC.beaconsRepository(), singletonC.beaconRoomRepository());

          case 4: // kz.zenraria.app.ui.presentation.addresses.MapViewModel 
          // The location repository is the cached singleton (id 18), while shopsRepository() is
          // called fresh.
          return (T) new MapViewModel(singletonC.locationRepositoryProvider.get(), singletonC.shopsRepository(), viewModelCImpl.savedStateHandle);

          case 5: // kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonC.notificationsRepository());

          case 6: // kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel 
          // Receives the cached AuthRepository directly rather than through CheckPhoneUseCase.
          return (T) new OtpViewModel(singletonC.preferenceRepositoryProvider.get(), singletonC.provideAuthRepositoryProvider.get(), singletonC.bonusCardsRepository());

          case 7: // kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel 
          // Shares the cached PreferenceRepository with the other auth and start ViewModels.
          return (T) new PhoneScreenViewModel(singletonC.preferenceRepositoryProvider.get(), viewModelCImpl.checkPhoneUseCase());

          case 8: // kz.zenraria.app.ui.presentation.auth.pin.PinViewModel 
          return (T) new PinViewModel(singletonC.preferenceRepositoryProvider.get());

          case 9: // kz.zenraria.app.ui.presentation.priceCheck.PriceCheckViewModel 
          // The same location and shops pairing as MapViewModel, but with no SavedStateHandle.
          return (T) new PriceCheckViewModel(singletonC.locationRepositoryProvider.get(), singletonC.shopsRepository());

          case 10: // kz.zenraria.app.ui.presentation.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonC.profileRepository());

          case 11: // kz.zenraria.app.ui.presentation.promotions.PromotionViewModel 
          return (T) new PromotionViewModel(singletonC.promotionsRepository(), viewModelCImpl.savedStateHandle);

          case 12: // kz.zenraria.app.ui.presentation.promotions.PromotionsViewModel 
          // Two separate repository calls, each given its own cached API and the shared Gson.
          return (T) new PromotionsViewModel(singletonC.promotionsRepository(), singletonC.promoChancesRepository());

          case 13: // kz.zenraria.app.ui.presentation.settings.SettingsViewModel 
          return (T) new SettingsViewModel(singletonC.preferenceRepositoryProvider.get(), singletonC.profileRepository());

          case 14: // kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel 
          return (T) new StartAuthViewModel(singletonC.preferenceRepositoryProvider.get());

          case 15: // kz.zenraria.app.ui.presentation.start.StartViewModel 
          return (T) new StartViewModel(singletonC.preferenceRepositoryProvider.get());

          case 16: // kz.zenraria.app.ui.presentation.surveys.SurveyViewModel 
          return (T) new SurveyViewModel(singletonC.surveysRepository(), viewModelCImpl.savedStateHandle);

          case 17: // kz.zenraria.app.ui.presentation.surveys.SurveysViewModel 
          return (T) new SurveysViewModel(singletonC.surveysRepository());

          case 18: // kz.zenraria.app.ui.presentation.transactions.TransactionProductsViewModel 
          // Four arguments, with the handle last. shopsRepository() here is a separate call from
          // the one made for MapViewModel or PriceCheckViewModel.
          return (T) new TransactionProductsViewModel(singletonC.transactionsRepository(), singletonC.promoChancesRepository(), singletonC.shopsRepository(), viewModelCImpl.savedStateHandle);

          case 19: // kz.zenraria.app.ui.presentation.transactions.TransactionsViewModel 
          return (T) new TransactionsViewModel(singletonC.transactionsRepository(), viewModelCImpl.savedStateHandle);

          case 20: // kz.zenraria.app.ui.presentation.profile.UserProfileViewModel 
          return (T) new UserProfileViewModel(singletonC.profileRepository());

          // Reached only if a provider was created with an id outside 0 to 20.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // The fragment-scoped component. It has no ViewModel keys of its own.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the parent activity, so fragments get the activity's key set and a ViewModelC
     * builder tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each view-with-fragment component keeps this fragment and its activity as ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // The component for views hosted inside a fragment. It keeps references to all four ancestors.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Created once per ActivityRetainedCBuilder.build() call. It holds a lazily built, memoized
  // lifecycle and creates the activity builders.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this component
     * returns the same object.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The first get() on this provider creates the lifecycle; this component never creates it
      // again.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from here shares this retained component, and therefore its
      // lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * A single-binding switch; id 0 is the only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle factory takes no arguments, so the lifecycle depends on nothing held by
          // this component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}

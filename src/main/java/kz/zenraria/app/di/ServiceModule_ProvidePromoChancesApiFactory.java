/*
 * Produces a PromoChancesApi. get resolves a Retrofit at call time and routes it, with the held
 * ServiceModule, through the static providePromoChancesApi, which calls the module's function and
 * rejects a null. The factory keeps no instance of its own, so each get runs the module function
 * again and returns its result.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.promoChances.PromoChancesApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a PromoChancesApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvidePromoChancesApiFactory implements Factory<PromoChancesApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePromoChancesApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromoChancesApi get() {
    return providePromoChancesApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvidePromoChancesApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePromoChancesApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so no caller ever sees a null
   * PromoChancesApi.
   */
  public static PromoChancesApi providePromoChancesApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoChancesApi(retrofit));
  }
}

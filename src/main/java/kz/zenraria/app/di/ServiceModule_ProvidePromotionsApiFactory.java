/*
 * Supplies a PromotionsApi. The constructor stores the ServiceModule and the Retrofit provider.
 * Each get then resolves the Retrofit and passes both to the static providePromotionsApi, which
 * calls the module and checks the result for null. Because nothing is cached, two get calls on one
 * factory give two results from the module.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.promotions.PromotionsApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a PromotionsApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvidePromotionsApiFactory implements Factory<PromotionsApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePromotionsApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionsApi get() {
    return providePromotionsApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvidePromotionsApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePromotionsApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module raises NullPointerException before the PromotionsApi is handed out.
   */
  public static PromotionsApi providePromotionsApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePromotionsApi(retrofit));
  }
}

/*
 * Supplies a BonusCardApi. The ServiceModule and the Retrofit provider are fixed when the factory
 * is made, and the Retrofit itself is fetched on every get. The static provideBonusCardApi then
 * runs the module's function and null-checks the result. The factory holds no result between
 * calls, so each get yields whatever the module returns at that moment.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.bonusCards.BonusCardApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a BonusCardApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideBonusCardApiFactory implements Factory<BonusCardApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideBonusCardApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BonusCardApi get() {
    return provideBonusCardApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideBonusCardApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideBonusCardApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers never receive a null
   * BonusCardApi.
   */
  public static BonusCardApi provideBonusCardApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBonusCardApi(retrofit));
  }
}

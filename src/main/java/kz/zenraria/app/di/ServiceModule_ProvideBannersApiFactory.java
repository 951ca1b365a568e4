/*
 * Builds a BannersApi on demand. get pulls a Retrofit from retrofitProvider at call time, not at
 * construction, and forwards it with the stored ServiceModule to the static provideBannersApi,
 * which delegates to the module and checks the result. Repeated get calls repeat the whole path,
 * because no instance is kept.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.banners.BannersApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a BannersApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideBannersApiFactory implements Factory<BannersApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideBannersApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannersApi get() {
    return provideBannersApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideBannersApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideBannersApiFactory(module, retrofitProvider);
  }

  /**
   * A null BannersApi from the module becomes a NullPointerException here instead of a failure at
   * the first banner request.
   */
  public static BannersApi provideBannersApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannersApi(retrofit));
  }
}

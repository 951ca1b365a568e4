/*
 * Builds a ShopsApi. get fetches a Retrofit from retrofitProvider and forwards it, with the stored
 * ServiceModule, to the static provideShopsApi, which runs the module function and rejects a null.
 * No result stays in the factory, so each get repeats both the Retrofit lookup and the module
 * call.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.shops.ShopsApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a ShopsApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideShopsApiFactory implements Factory<ShopsApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideShopsApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopsApi get() {
    return provideShopsApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideShopsApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideShopsApiFactory(module, retrofitProvider);
  }

  /**
   * A null ShopsApi from the module fails here with NullPointerException.
   */
  public static ShopsApi provideShopsApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopsApi(retrofit));
  }
}

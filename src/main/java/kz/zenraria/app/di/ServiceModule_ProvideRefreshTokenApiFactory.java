/*
 * Each get resolves a Retrofit and passes it, with the held ServiceModule, to the static
 * provideRefreshTokenApi, which calls the module and null-checks the result. The factory cannot
 * tell one Retrofit from another, so the provider it is given must be the one for the "refresh"
 * Retrofit. Wired to another provider, refresh calls would go through that other Retrofit instead.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.refreshToken.RefreshTokenApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a RefreshTokenApi from the service module and the refresh Retrofit.
 */
public final class ServiceModule_ProvideRefreshTokenApiFactory implements Factory<RefreshTokenApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideRefreshTokenApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefreshTokenApi get() {
    return provideRefreshTokenApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideRefreshTokenApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideRefreshTokenApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so token refresh never starts with a
   * null API.
   */
  public static RefreshTokenApi provideRefreshTokenApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenApi(retrofit));
  }
}

/*
 * Each get resolves a Retrofit and calls the held ServiceModule's provideAuthApi with it, through
 * the static method of the same name. It returns the proxy that retrofit.create made. Nothing is
 * cached in this class, so calling get twice on one factory runs the module function twice.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.auth.AuthApi;

import retrofit2.Retrofit;

/**
 * Factory that builds an AuthApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAuthApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideAuthApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null with NullPointerException before the AuthApi reaches any caller.
   */
  public static AuthApi provideAuthApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}

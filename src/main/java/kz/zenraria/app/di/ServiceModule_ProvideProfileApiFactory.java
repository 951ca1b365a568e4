/*
 * Each get asks retrofitProvider for a Retrofit and hands it, together with the ServiceModule
 * stored at construction, to the static provideProfileApi. That method invokes the module and
 * null-checks what comes back. No result is stored, so sharing a single ProfileApi depends on get
 * being called only once.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.profile.ProfileApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a ProfileApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideProfileApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideProfileApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideProfileApiFactory(module, retrofitProvider);
  }

  /**
   * A null ProfileApi from the module ends in NullPointerException here.
   */
  public static ProfileApi provideProfileApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}

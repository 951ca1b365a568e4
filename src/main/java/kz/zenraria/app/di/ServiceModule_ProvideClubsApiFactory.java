/*
 * Each get resolves a Retrofit, passes it with the held ServiceModule to the static
 * provideClubsApi, and returns the module's ClubsApi after a null check. The two fields are set
 * once in the constructor and never change. Because this class stores no result, one factory can
 * hand out several proxies.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.clubs.ClubsApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a ClubsApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideClubsApiFactory implements Factory<ClubsApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideClubsApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClubsApi get() {
    return provideClubsApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideClubsApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideClubsApiFactory(module, retrofitProvider);
  }

  /**
   * Stops a null ClubsApi with NullPointerException at the point of injection.
   */
  public static ClubsApi provideClubsApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideClubsApi(retrofit));
  }
}

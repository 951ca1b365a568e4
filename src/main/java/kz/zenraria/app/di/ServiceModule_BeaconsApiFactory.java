/*
 * Produces a BeaconsApi. Each get resolves a Retrofit from retrofitProvider and passes it, with
 * the held ServiceModule, to the static beaconsApi, which calls the module function of the same
 * name. This class keeps no instance, so calling get twice calls the module twice.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.beacons.BeaconsApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a BeaconsApi from the service module and a Retrofit.
 */
public final class ServiceModule_BeaconsApiFactory implements Factory<BeaconsApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_BeaconsApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BeaconsApi get() {
    return beaconsApi(module, retrofitProvider.get());
  }

  public static ServiceModule_BeaconsApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_BeaconsApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module raises NullPointerException, so a broken binding fails where it is
   * injected.
   */
  public static BeaconsApi beaconsApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.beaconsApi(retrofit));
  }
}

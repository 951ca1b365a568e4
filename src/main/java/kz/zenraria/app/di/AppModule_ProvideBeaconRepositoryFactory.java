/*
 * Produces a BeaconsRepository for Dagger: on each get it reads a BeaconsApi and a Gson from their
 * providers, calls AppModule.provideBeaconRepository with them, and rejects a null result.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.beacons.BeaconsApi;
import kz.zenraria.app.domain.repository.BeaconsRepository;

public final class AppModule_ProvideBeaconRepositoryFactory implements Factory<BeaconsRepository> {
  private final AppModule module;

  private final Provider<BeaconsApi> beaconsApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideBeaconRepositoryFactory(AppModule module,
      Provider<BeaconsApi> beaconsApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.beaconsApiProvider = beaconsApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The API provider is read before the Gson provider, and no result is stored, so repeated calls
   * repeat the whole chain.
   */
  @Override
  public BeaconsRepository get() {
    return provideBeaconRepository(module, beaconsApiProvider.get(), gsonProvider.get());
  }

  /**
   * Wraps the arguments in a new factory without touching the providers yet.
   */
  public static AppModule_ProvideBeaconRepositoryFactory create(AppModule module,
      Provider<BeaconsApi> beaconsApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideBeaconRepositoryFactory(module, beaconsApiProvider, gsonProvider);
  }

  /**
   * A null from the module ends in NullPointerException here.
   */
  public static BeaconsRepository provideBeaconRepository(AppModule instance,
      BeaconsApi beaconsApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideBeaconRepository(beaconsApi, gson));
  }
}

/*
 * Produces a ShopsRepository for Dagger: get resolves a ShopsApi and a Gson from their providers,
 * calls AppModule.provideShopsRepository with them, and passes on the result after a null check.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.shops.ShopsApi;
import kz.zenraria.app.domain.repository.ShopsRepository;

public final class AppModule_ProvideShopsRepositoryFactory implements Factory<ShopsRepository> {
  private final AppModule module;

  private final Provider<ShopsApi> shopsApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideShopsRepositoryFactory(AppModule module,
      Provider<ShopsApi> shopsApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.shopsApiProvider = shopsApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * No instance is held between calls, so each call re-reads both providers and calls the module
   * again.
   */
  @Override
  public ShopsRepository get() {
    return provideShopsRepository(module, shopsApiProvider.get(), gsonProvider.get());
  }

  /**
   * Captures the module and providers without resolving them.
   */
  public static AppModule_ProvideShopsRepositoryFactory create(AppModule module,
      Provider<ShopsApi> shopsApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideShopsRepositoryFactory(module, shopsApiProvider, gsonProvider);
  }

  /**
   * A null from the module ends in NullPointerException.
   */
  public static ShopsRepository provideShopsRepository(AppModule instance, ShopsApi shopsApi,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopsRepository(shopsApi, gson));
  }
}

/*
 * Supplies a BannersRepository to Dagger by pulling a BannersApi and a Gson from their providers
 * on each get, handing both to AppModule.provideBannersRepository and null-checking what it
 * returns.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.banners.BannersApi;
import kz.zenraria.app.domain.repository.BannersRepository;

public final class AppModule_ProvideBannersRepositoryFactory implements Factory<BannersRepository> {
  private final AppModule module;

  private final Provider<BannersApi> bannersApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideBannersRepositoryFactory(AppModule module,
      Provider<BannersApi> bannersApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.bannersApiProvider = bannersApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Keeps no instance of its own; every call queries both providers again and calls into the
   * module afresh.
   */
  @Override
  public BannersRepository get() {
    return provideBannersRepository(module, bannersApiProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that only stores the module and providers; no dependency is resolved until
   * get runs.
   */
  public static AppModule_ProvideBannersRepositoryFactory create(AppModule module,
      Provider<BannersApi> bannersApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideBannersRepositoryFactory(module, bannersApiProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException if the module method yields null.
   */
  public static BannersRepository provideBannersRepository(AppModule instance,
      BannersApi bannersApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannersRepository(bannersApi, gson));
  }
}

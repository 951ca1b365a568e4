/*
 * Supplies a PushRepository to Dagger by pulling a PushApi and a Gson from their providers,
 * passing both to AppModule.providePushRepository, and rejecting a null result.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.push.PushApi;
import kz.zenraria.app.domain.repository.PushRepository;

public final class AppModule_ProvidePushRepositoryFactory implements Factory<PushRepository> {
  private final AppModule module;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePushRepositoryFactory(AppModule module,
      Provider<PushApi> pushApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call resolves both dependencies again; nothing is cached in this class.
   */
  @Override
  public PushRepository get() {
    return providePushRepository(module, pushApiProvider.get(), gsonProvider.get());
  }

  /**
   * Stores the inputs only, deferring provider access until get.
   */
  public static AppModule_ProvidePushRepositoryFactory create(AppModule module,
      Provider<PushApi> pushApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePushRepositoryFactory(module, pushApiProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null.
   */
  public static PushRepository providePushRepository(AppModule instance, PushApi pushApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePushRepository(pushApi, gson));
  }
}

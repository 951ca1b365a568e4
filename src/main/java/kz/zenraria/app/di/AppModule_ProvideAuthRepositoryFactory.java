/*
 * Supplies an AuthRepository to Dagger: get takes an AuthApi and a Gson from their providers,
 * passes both to AppModule.provideAuthRepository, and returns the result only if it is non-null.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.auth.AuthApi;
import kz.zenraria.app.domain.repository.AuthRepository;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AppModule module;

  private final Provider<AuthApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideAuthRepositoryFactory(AppModule module, Provider<AuthApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both providers are asked on every call and nothing is cached here, so sharing one repository
   * depends on how this factory is wrapped.
   */
  @Override
  public AuthRepository get() {
    return provideAuthRepository(module, apiProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(AppModule module,
      Provider<AuthApi> apiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(module, apiProvider, gsonProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method returns null, so
   * null never reaches an injection site.
   */
  public static AuthRepository provideAuthRepository(AppModule instance, AuthApi api, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(api, gson));
  }
}

/*
 * Provides a PromotionsRepository to Dagger: each get takes a PromotionsApi and a Gson from their
 * providers, calls AppModule.providePromotionsRepository, and null-checks the returned value.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.promotions.PromotionsApi;
import kz.zenraria.app.domain.repository.PromotionsRepository;

public final class AppModule_ProvidePromotionsRepositoryFactory implements Factory<PromotionsRepository> {
  private final AppModule module;

  private final Provider<PromotionsApi> promotionsApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePromotionsRepositoryFactory(AppModule module,
      Provider<PromotionsApi> promotionsApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.promotionsApiProvider = promotionsApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both providers are queried anew on every call and no instance is stored here.
   */
  @Override
  public PromotionsRepository get() {
    return providePromotionsRepository(module, promotionsApiProvider.get(), gsonProvider.get());
  }

  /**
   * Creates the factory; none of the providers is read at this point.
   */
  public static AppModule_ProvidePromotionsRepositoryFactory create(AppModule module,
      Provider<PromotionsApi> promotionsApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePromotionsRepositoryFactory(module, promotionsApiProvider, gsonProvider);
  }

  /**
   * Any null from the module is rejected with NullPointerException before it can be injected.
   */
  public static PromotionsRepository providePromotionsRepository(AppModule instance,
      PromotionsApi promotionsApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePromotionsRepository(promotionsApi, gson));
  }
}

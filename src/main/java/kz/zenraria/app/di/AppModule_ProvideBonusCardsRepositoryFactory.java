/*
 * Yields a BonusCardsRepository for Dagger by taking a BonusCardApi and a Gson from their
 * providers, passing them to AppModule.provideBonusCardsRepository, and refusing a null return
 * value.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.bonusCards.BonusCardApi;
import kz.zenraria.app.domain.repository.BonusCardsRepository;

public final class AppModule_ProvideBonusCardsRepositoryFactory implements Factory<BonusCardsRepository> {
  private final AppModule module;

  /**
   * Provider for the API type BonusCardApi, which is handed to the module under the bonusCardsApi
   * parameter name.
   */
  private final Provider<BonusCardApi> bonusCardsApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideBonusCardsRepositoryFactory(AppModule module,
      Provider<BonusCardApi> bonusCardsApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.bonusCardsApiProvider = bonusCardsApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves both dependencies on every call; this class holds no cached repository.
   */
  @Override
  public BonusCardsRepository get() {
    return provideBonusCardsRepository(module, bonusCardsApiProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideBonusCardsRepositoryFactory create(AppModule module,
      Provider<BonusCardApi> bonusCardsApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideBonusCardsRepositoryFactory(module, bonusCardsApiProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null.
   */
  public static BonusCardsRepository provideBonusCardsRepository(AppModule instance,
      BonusCardApi bonusCardsApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideBonusCardsRepository(bonusCardsApi, gson));
  }
}

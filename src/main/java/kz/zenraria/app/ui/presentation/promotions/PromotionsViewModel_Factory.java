/*
 * Builds PromotionsViewModel objects for dependency injection from two providers, one for
 * PromotionsRepository and one for PromoChancesRepository. Each get() draws one value from each
 * provider and forwards them to newInstance in the constructor's parameter order.
 */
package kz.zenraria.app.ui.presentation.promotions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.PromoChancesRepository;
import kz.zenraria.app.domain.repository.PromotionsRepository;

public final class PromotionsViewModel_Factory implements Factory<PromotionsViewModel> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PromoChancesRepository> promoChancesRepositoryProvider;

  public PromotionsViewModel_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PromoChancesRepository> promoChancesRepositoryProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.promoChancesRepositoryProvider = promoChancesRepositoryProvider;
  }

  @Override
  public PromotionsViewModel get() {
    // Each call reads both providers afresh and builds a separate view model; nothing is cached in
    // the factory.
    return newInstance(promotionsRepositoryProvider.get(), promoChancesRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no repository is resolved until get() is called.
   */
  public static PromotionsViewModel_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PromoChancesRepository> promoChancesRepositoryProvider) {
    return new PromotionsViewModel_Factory(promotionsRepositoryProvider, promoChancesRepositoryProvider);
  }

  /**
   * Static entry point that calls the constructor directly when both repositories are already at
   * hand.
   */
  public static PromotionsViewModel newInstance(PromotionsRepository promotionsRepository,
      PromoChancesRepository promoChancesRepository) {
    return new PromotionsViewModel(promotionsRepository, promoChancesRepository);
  }
}

/*
 * Creates CardCreationViewModel instances for Dagger from one stored BonusCardsRepository
 * provider. get() fetches a repository and passes it to newInstance, which calls the constructor,
 * and create() wraps a provider in a new factory.
 */
package kz.zenraria.app.ui.presentation.auth.cardCreation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.BonusCardsRepository;

public final class CardCreationViewModel_Factory implements Factory<CardCreationViewModel> {
  private final Provider<BonusCardsRepository> cardsRepositoryProvider;

  public CardCreationViewModel_Factory(
      Provider<BonusCardsRepository> cardsRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public CardCreationViewModel get() {
    // A new view model is built on every call.
    return newInstance(cardsRepositoryProvider.get());
  }

  public static CardCreationViewModel_Factory create(
      Provider<BonusCardsRepository> cardsRepositoryProvider) {
    return new CardCreationViewModel_Factory(cardsRepositoryProvider);
  }

  public static CardCreationViewModel newInstance(BonusCardsRepository cardsRepository) {
    return new CardCreationViewModel(cardsRepository);
  }
}

/*
 * Builds PromotionViewModel objects for dependency injection. The factory keeps one provider per
 * constructor argument. Each get() pulls a PromotionsRepository and a SavedStateHandle from those
 * providers and passes both to newInstance in constructor order.
 */
package kz.zenraria.app.ui.presentation.promotions;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.PromotionsRepository;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PromotionViewModel_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PromotionViewModel get() {
    // Both providers are asked again on every call, so each get() yields a new view model; whether
    // the repository underneath is shared is up to its provider.
    return newInstance(promotionsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PromotionViewModel_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PromotionViewModel_Factory(promotionsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static PromotionViewModel newInstance(PromotionsRepository promotionsRepository,
      SavedStateHandle savedStateHandle) {
    return new PromotionViewModel(promotionsRepository, savedStateHandle);
  }
}

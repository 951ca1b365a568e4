/*
 * Builds TransactionProductsViewModel objects for Dagger. The factory keeps one Provider per
 * constructor dependency and resolves nothing until get() is called. Each get() then pulls a value
 * from every provider and hands them to newInstance, which runs the view model constructor. create
 * only wraps the four providers. The argument order (transactions, promo chances, shops, saved
 * state) has to match the constructor's parameter order.
 */
package kz.zenraria.app.ui.presentation.transactions;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.PromoChancesRepository;
import kz.zenraria.app.domain.repository.ShopsRepository;
import kz.zenraria.app.domain.repository.TransactionsRepository;

public final class TransactionProductsViewModel_Factory implements Factory<TransactionProductsViewModel> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<PromoChancesRepository> promoChancesRepositoryProvider;

  private final Provider<ShopsRepository> shopsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TransactionProductsViewModel_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<PromoChancesRepository> promoChancesRepositoryProvider,
      Provider<ShopsRepository> shopsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.promoChancesRepositoryProvider = promoChancesRepositoryProvider;
    this.shopsRepositoryProvider = shopsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TransactionProductsViewModel get() {
    // Every call asks all four providers again. Whether repositories are shared between view
    // models therefore depends on how those providers are scoped, not on this factory.
    return newInstance(transactionsRepositoryProvider.get(), promoChancesRepositoryProvider.get(), shopsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static TransactionProductsViewModel_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<PromoChancesRepository> promoChancesRepositoryProvider,
      Provider<ShopsRepository> shopsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TransactionProductsViewModel_Factory(transactionsRepositoryProvider, promoChancesRepositoryProvider, shopsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static path that skips the providers, so a caller that already holds all four dependencies can
   * build the view model directly.
   */
  public static TransactionProductsViewModel newInstance(
      TransactionsRepository transactionsRepository, PromoChancesRepository promoChancesRepository,
      ShopsRepository shopsRepository, SavedStateHandle savedStateHandle) {
    return new TransactionProductsViewModel(transactionsRepository, promoChancesRepository, shopsRepository, savedStateHandle);
  }
}

/*
 * Builds TransactionsViewModel objects for Dagger from a TransactionsRepository provider and a
 * SavedStateHandle provider. create only stores the providers. Each get() resolves both and passes
 * them, in constructor order, to newInstance, which calls the view model constructor.
 */
package kz.zenraria.app.ui.presentation.transactions;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.TransactionsRepository;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TransactionsViewModel_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Both providers are queried again on every call. Each view model gets whatever instances the
    // providers' scoping yields at that moment.
    return newInstance(transactionsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static TransactionsViewModel_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TransactionsViewModel_Factory(transactionsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already has both dependencies build the view model without providers.
   */
  public static TransactionsViewModel newInstance(
      TransactionsRepository transactionsRepository, SavedStateHandle savedStateHandle) {
    return new TransactionsViewModel(transactionsRepository, savedStateHandle);
  }
}

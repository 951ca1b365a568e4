/*
 * Creates TransactionsUseCaseImpl objects for dependency injection. A provider of
 * TransactionsRepository is kept from construction, and each get resolves it and passes the
 * repository to newInstance, which calls the constructor. The static create and newInstance let
 * callers build the factory or the use case without holding a factory instance.
 */
package kz.zenraria.app.domain.use_case.transactions.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.TransactionsRepository;

public final class TransactionsUseCaseImpl_Factory implements Factory<TransactionsUseCaseImpl> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  public TransactionsUseCaseImpl_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public TransactionsUseCaseImpl get() {
    return newInstance(transactionsRepositoryProvider.get());
  }

  public static TransactionsUseCaseImpl_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new TransactionsUseCaseImpl_Factory(transactionsRepositoryProvider);
  }

  public static TransactionsUseCaseImpl newInstance(TransactionsRepository transactionsRepository) {
    return new TransactionsUseCaseImpl(transactionsRepository);
  }
}

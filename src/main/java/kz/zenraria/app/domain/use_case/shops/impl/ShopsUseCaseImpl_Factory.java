/*
 * Builds ShopsUseCaseImpl objects for dependency injection. get asks the stored provider for a
 * ShopsRepository at call time and passes it to newInstance, which runs the constructor. The
 * static create wraps a provider in a new factory, and nothing is cached.
 */
package kz.zenraria.app.domain.use_case.shops.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.ShopsRepository;

public final class ShopsUseCaseImpl_Factory implements Factory<ShopsUseCaseImpl> {
  private final Provider<ShopsRepository> shopsRepositoryProvider;

  public ShopsUseCaseImpl_Factory(Provider<ShopsRepository> shopsRepositoryProvider) {
    this.shopsRepositoryProvider = shopsRepositoryProvider;
  }

  @Override
  public ShopsUseCaseImpl get() {
    // Each call constructs a new use case object around whatever repository the provider returns.
    return newInstance(shopsRepositoryProvider.get());
  }

  public static ShopsUseCaseImpl_Factory create(
      Provider<ShopsRepository> shopsRepositoryProvider) {
    return new ShopsUseCaseImpl_Factory(shopsRepositoryProvider);
  }

  public static ShopsUseCaseImpl newInstance(ShopsRepository shopsRepository) {
    return new ShopsUseCaseImpl(shopsRepository);
  }
}

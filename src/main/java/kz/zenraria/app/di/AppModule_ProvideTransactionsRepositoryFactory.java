/*
 * Supplies a TransactionsRepository to Dagger by taking a TransactionsApi and a Gson from their
 * providers on each get, calling AppModule.provideTransactionsRepository with both, and rejecting
 * a null return value.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.transactions.TransactionsApi;
import kz.zenraria.app.domain.repository.TransactionsRepository;

public final class AppModule_ProvideTransactionsRepositoryFactory implements Factory<TransactionsRepository> {
  private final AppModule module;

  private final Provider<TransactionsApi> transactionsApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideTransactionsRepositoryFactory(AppModule module,
      Provider<TransactionsApi> transactionsApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.transactionsApiProvider = transactionsApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves the API and Gson afresh and calls the module again; this factory keeps
   * nothing between calls, so instance sharing is decided outside it.
   */
  @Override
  public TransactionsRepository get() {
    return provideTransactionsRepository(module, transactionsApiProvider.get(), gsonProvider.get());
  }

  /**
   * Builds the factory from the module and providers without reading either provider.
   */
  public static AppModule_ProvideTransactionsRepositoryFactory create(AppModule module,
      Provider<TransactionsApi> transactionsApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideTransactionsRepositoryFactory(module, transactionsApiProvider, gsonProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into NullPointerException, so no
   * injection site receives null.
   */
  public static TransactionsRepository provideTransactionsRepository(AppModule instance,
      TransactionsApi transactionsApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsRepository(transactionsApi, gson));
  }
}

/*
 * Yields a TransactionsApi. The ServiceModule and the Retrofit provider are fixed at construction,
 * while the Retrofit itself is resolved on every get. The static provideTransactionsApi then calls
 * the module and throws if it returned null. The factory keeps no instance, so each get returns a
 * fresh result from the module.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.transactions.TransactionsApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a TransactionsApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideTransactionsApiFactory implements Factory<TransactionsApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTransactionsApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionsApi get() {
    return provideTransactionsApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideTransactionsApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTransactionsApiFactory(module, retrofitProvider);
  }

  /**
   * Turns a null from the module into NullPointerException, so transaction screens never receive a
   * null API.
   */
  public static TransactionsApi provideTransactionsApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsApi(retrofit));
  }
}

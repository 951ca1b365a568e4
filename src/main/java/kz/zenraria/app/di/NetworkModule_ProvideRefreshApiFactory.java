/*
 * Turns a NetworkModule and a Provider of OkHttpClient into a Retrofit. Each get resolves the
 * client and passes it, with the stored module, to the static provideRefreshApi, which calls the
 * module and checks the result. Nothing is cached here, so two get calls build two Retrofits.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory that builds the token refresh Retrofit from the network module and its OkHttpClient.
 */
public final class NetworkModule_ProvideRefreshApiFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRefreshApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRefreshApi(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRefreshApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRefreshApiFactory(module, okHttpClientProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing Retrofit fails at
   * injection time rather than at the first request.
   */
  public static Retrofit provideRefreshApi(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshApi(okHttpClient));
  }
}

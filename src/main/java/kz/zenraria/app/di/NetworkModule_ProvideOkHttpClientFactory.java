/*
 * Lets Dagger build the main OkHttpClient from a NetworkModule and providers for its two
 * interceptors. The providers are stored at construction and asked for their values only when get
 * runs. Since the module method is unscoped, each get builds a new client.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.common.AccessTokenInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory that builds the main OkHttpClient from the network module and both interceptors.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Fetches the access token interceptor before the logging interceptor, then hands both to the
    // module in the order its method expects.
    return provideOkHttpClient(module, accessTokenInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, accessTokenInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      AccessTokenInterceptor accessTokenInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    // Throws through checkNotNullFromProvides if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(accessTokenInterceptor, loggingInterceptor));
  }
}

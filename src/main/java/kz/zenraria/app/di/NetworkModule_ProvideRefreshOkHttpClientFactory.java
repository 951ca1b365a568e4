/*
 * Holds one NetworkModule and, on every get, asks it for a new OkHttpClient through the static
 * provideRefreshOkHttpClient, which takes no other inputs.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory that builds the token refresh OkHttpClient.
 */
public final class NetworkModule_ProvideRefreshOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideRefreshOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideRefreshOkHttpClient(module);
  }

  public static NetworkModule_ProvideRefreshOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRefreshOkHttpClientFactory(module);
  }

  /**
   * A null from the module ends in a NullPointerException here, so it never reaches the Retrofit
   * that would use it.
   */
  public static OkHttpClient provideRefreshOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshOkHttpClient());
  }
}

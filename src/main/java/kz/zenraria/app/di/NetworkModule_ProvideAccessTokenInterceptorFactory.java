/*
 * Supplies an AccessTokenInterceptor to Dagger: get reads a RefreshTokenApi and a
 * PreferenceRepository from their providers, passes both to
 * NetworkModule.provideAccessTokenInterceptor, and returns the interceptor only if it is non-null.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.common.AccessTokenInterceptor;
import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;
import kz.zenraria.app.data.remote.refreshToken.RefreshTokenApi;

public final class NetworkModule_ProvideAccessTokenInterceptorFactory implements Factory<AccessTokenInterceptor> {
  private final NetworkModule module;

  /**
   * Provider of the RefreshTokenApi, which is handed to the module as the refreshApi argument.
   */
  private final Provider<RefreshTokenApi> refreshApiProvider;

  /**
   * Provider of the PreferenceRepository, which is handed to the module as prefs.
   */
  private final Provider<PreferenceRepository> prefsProvider;

  public NetworkModule_ProvideAccessTokenInterceptorFactory(NetworkModule module,
      Provider<RefreshTokenApi> refreshApiProvider, Provider<PreferenceRepository> prefsProvider) {
    this.module = module;
    this.refreshApiProvider = refreshApiProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The refresh API is resolved before the preferences, and both are resolved again on every call;
   * no interceptor is cached here.
   */
  @Override
  public AccessTokenInterceptor get() {
    return provideAccessTokenInterceptor(module, refreshApiProvider.get(), prefsProvider.get());
  }

  /**
   * Captures the module and both providers; nothing is resolved until get.
   */
  public static NetworkModule_ProvideAccessTokenInterceptorFactory create(NetworkModule module,
      Provider<RefreshTokenApi> refreshApiProvider, Provider<PreferenceRepository> prefsProvider) {
    return new NetworkModule_ProvideAccessTokenInterceptorFactory(module, refreshApiProvider, prefsProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static AccessTokenInterceptor provideAccessTokenInterceptor(NetworkModule instance,
      RefreshTokenApi refreshApi, PreferenceRepository prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenInterceptor(refreshApi, prefs));
  }
}

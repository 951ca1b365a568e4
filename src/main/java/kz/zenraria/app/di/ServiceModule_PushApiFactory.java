/*
 * Each get resolves a Retrofit and passes it, with the held ServiceModule, to the static pushApi,
 * which calls the module's pushApi function and null-checks the result. Nothing is stored between
 * calls, so every get repeats the module call.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.push.PushApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a PushApi from the service module and a Retrofit.
 */
public final class ServiceModule_PushApiFactory implements Factory<PushApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_PushApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    return pushApi(module, retrofitProvider.get());
  }

  public static ServiceModule_PushApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_PushApiFactory(module, retrofitProvider);
  }

  /**
   * A null PushApi from the module raises NullPointerException at the point of injection.
   */
  public static PushApi pushApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.pushApi(retrofit));
  }
}

/*
 * Yields a NotificationsApi. The Retrofit comes from retrofitProvider each time get runs, so the
 * factory does not hold on to a Retrofit. It is combined with the stored ServiceModule in the
 * static provideNotificationsApi, which calls the module and throws on a null result. Nothing is
 * remembered, so every get repeats the call.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.notifications.NotificationsApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a NotificationsApi from the service module and a Retrofit.
 */
public final class ServiceModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideNotificationsApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    return provideNotificationsApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideNotificationsApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideNotificationsApiFactory(module, retrofitProvider);
  }

  /**
   * The null check makes a module that returns null fail immediately with NullPointerException,
   * not later when notifications are loaded.
   */
  public static NotificationsApi provideNotificationsApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApi(retrofit));
  }
}

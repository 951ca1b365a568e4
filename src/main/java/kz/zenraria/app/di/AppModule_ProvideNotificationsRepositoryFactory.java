/*
 * Supplies a NotificationsRepository to Dagger: each get pulls a NotificationsApi and a Gson from
 * their providers, calls AppModule.provideNotificationsRepository with both, and returns its
 * result once it is confirmed non-null.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.notifications.NotificationsApi;
import kz.zenraria.app.domain.repository.NotificationsRepository;

public final class AppModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final AppModule module;

  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideNotificationsRepositoryFactory(AppModule module,
      Provider<NotificationsApi> notificationsApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.notificationsApiProvider = notificationsApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The order is fixed: API first, then Gson, then the module call; no value is retained
   * afterwards, so every call repeats all three steps.
   */
  @Override
  public NotificationsRepository get() {
    return provideNotificationsRepository(module, notificationsApiProvider.get(), gsonProvider.get());
  }

  /**
   * Builds the factory without resolving any dependency.
   */
  public static AppModule_ProvideNotificationsRepositoryFactory create(AppModule module,
      Provider<NotificationsApi> notificationsApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideNotificationsRepositoryFactory(module, notificationsApiProvider, gsonProvider);
  }

  /**
   * A null return from the module is turned into NullPointerException instead of being injected.
   */
  public static NotificationsRepository provideNotificationsRepository(AppModule instance,
      NotificationsApi notificationsApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsRepository(notificationsApi, gson));
  }
}

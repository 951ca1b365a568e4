/*
 * Provides a ClubsRepository to Dagger: get resolves a ClubsApi and a Gson from their providers,
 * feeds them to AppModule.provideClubsRepository, and passes on the result after a null check.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.clubs.ClubsApi;
import kz.zenraria.app.domain.repository.ClubsRepository;

public final class AppModule_ProvideClubsRepositoryFactory implements Factory<ClubsRepository> {
  private final AppModule module;

  private final Provider<ClubsApi> clubsApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideClubsRepositoryFactory(AppModule module,
      Provider<ClubsApi> clubsApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clubsApiProvider = clubsApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call asks both providers again and makes a fresh module call, since nothing is kept
   * between calls.
   */
  @Override
  public ClubsRepository get() {
    return provideClubsRepository(module, clubsApiProvider.get(), gsonProvider.get());
  }

  /**
   * Only captures the module and providers; resolution is deferred until get.
   */
  public static AppModule_ProvideClubsRepositoryFactory create(AppModule module,
      Provider<ClubsApi> clubsApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideClubsRepositoryFactory(module, clubsApiProvider, gsonProvider);
  }

  /**
   * Null from the module becomes a NullPointerException.
   */
  public static ClubsRepository provideClubsRepository(AppModule instance, ClubsApi clubsApi,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideClubsRepository(clubsApi, gson));
  }
}

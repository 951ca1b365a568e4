/*
 * Creates a ProfileRepository for Dagger by resolving a ProfileApi and a Gson from their
 * providers, passing both to AppModule.provideProfileRepository, and null-checking the result.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.profile.ProfileApi;
import kz.zenraria.app.domain.repository.ProfileRepository;

public final class AppModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final AppModule module;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideProfileRepositoryFactory(AppModule module,
      Provider<ProfileApi> profileApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Nothing is cached, so each call goes back to both providers and to the module.
   */
  @Override
  public ProfileRepository get() {
    return provideProfileRepository(module, profileApiProvider.get(), gsonProvider.get());
  }

  /**
   * Stores the arguments only; providers are not read until get.
   */
  public static AppModule_ProvideProfileRepositoryFactory create(AppModule module,
      Provider<ProfileApi> profileApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideProfileRepositoryFactory(module, profileApiProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ProfileRepository provideProfileRepository(AppModule instance,
      ProfileApi profileApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(profileApi, gson));
  }
}

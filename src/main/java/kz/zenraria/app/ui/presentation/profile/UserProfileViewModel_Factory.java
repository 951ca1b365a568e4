/*
 * Builds UserProfileViewModel objects for Dagger from one ProfileRepository provider. The provider
 * is stored when the factory is made and read again on every get.
 */
package kz.zenraria.app.ui.presentation.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.ProfileRepository;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UserProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Each call asks the provider anew and returns a new view model. Whether the repository is
    // shared depends on the provider's scope.
    return newInstance(profileRepositoryProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UserProfileViewModel_Factory(profileRepositoryProvider);
  }

  /**
   * Creates the view model from a repository the caller already has.
   */
  public static UserProfileViewModel newInstance(ProfileRepository profileRepository) {
    return new UserProfileViewModel(profileRepository);
  }
}

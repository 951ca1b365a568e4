/*
 * Builds SettingsViewModel objects for dependency injection. It stores one provider for
 * PreferenceRepository and one for ProfileRepository. Each get() takes a value from both providers
 * and passes them to newInstance, preferences first.
 */
package kz.zenraria.app.ui.presentation.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;
import kz.zenraria.app.domain.repository.ProfileRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferenceRepository> prefsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SettingsViewModel_Factory(Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // No caching here; every call builds a new SettingsViewModel from whatever the providers
    // return at that moment.
    return newInstance(prefsRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SettingsViewModel_Factory(prefsRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Static path to the constructor for callers that already hold both repositories.
   */
  public static SettingsViewModel newInstance(PreferenceRepository prefsRepository,
      ProfileRepository profileRepository) {
    return new SettingsViewModel(prefsRepository, profileRepository);
  }
}

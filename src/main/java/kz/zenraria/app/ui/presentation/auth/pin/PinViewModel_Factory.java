/*
 * Builds PinViewModel objects for Dagger. The factory keeps a Provider of PreferenceRepository.
 * Each get() asks that provider for a repository and passes it to newInstance, which calls the
 * constructor. Nothing is cached, so every get() returns a new view model.
 */
package kz.zenraria.app.ui.presentation.auth.pin;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;

public final class PinViewModel_Factory implements Factory<PinViewModel> {
  private final Provider<PreferenceRepository> prefsRepositoryProvider;

  public PinViewModel_Factory(Provider<PreferenceRepository> prefsRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public PinViewModel get() {
    return newInstance(prefsRepositoryProvider.get());
  }

  public static PinViewModel_Factory create(
      Provider<PreferenceRepository> prefsRepositoryProvider) {
    return new PinViewModel_Factory(prefsRepositoryProvider);
  }

  public static PinViewModel newInstance(PreferenceRepository prefsRepository) {
    return new PinViewModel(prefsRepository);
  }
}

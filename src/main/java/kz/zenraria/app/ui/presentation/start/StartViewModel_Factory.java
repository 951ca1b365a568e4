/*
 * Builds StartViewModel objects for dependency injection from a single PreferenceRepository
 * provider; get() reads the provider and hands the repository to newInstance.
 */
package kz.zenraria.app.ui.presentation.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<PreferenceRepository> prefsRepositoryProvider;

  public StartViewModel_Factory(Provider<PreferenceRepository> prefsRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public StartViewModel get() {
    // The provider is read on each call, so every get() returns a separate view model.
    return newInstance(prefsRepositoryProvider.get());
  }

  public static StartViewModel_Factory create(
      Provider<PreferenceRepository> prefsRepositoryProvider) {
    return new StartViewModel_Factory(prefsRepositoryProvider);
  }

  /**
   * Static constructor call for code that already has a repository.
   */
  public static StartViewModel newInstance(PreferenceRepository prefsRepository) {
    return new StartViewModel(prefsRepository);
  }
}

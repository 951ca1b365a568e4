/*
 * Creates StartAuthViewModel objects for Dagger from one dependency, a PreferenceRepository, which
 * is held as a Provider and passed through newInstance to the constructor.
 */
package kz.zenraria.app.ui.presentation.auth.startAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;

public final class StartAuthViewModel_Factory implements Factory<StartAuthViewModel> {
  private final Provider<PreferenceRepository> prefsRepositoryProvider;

  public StartAuthViewModel_Factory(
      Provider<PreferenceRepository> prefsRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public StartAuthViewModel get() {
    // The repository is fetched from the provider on each call, not at construction. The
    // provider's own scoping decides whether view models share one repository, while each call
    // always builds a new view model.
    return newInstance(prefsRepositoryProvider.get());
  }

  public static StartAuthViewModel_Factory create(
      Provider<PreferenceRepository> prefsRepositoryProvider) {
    return new StartAuthViewModel_Factory(prefsRepositoryProvider);
  }

  public static StartAuthViewModel newInstance(PreferenceRepository prefsRepository) {
    return new StartAuthViewModel(prefsRepository);
  }
}

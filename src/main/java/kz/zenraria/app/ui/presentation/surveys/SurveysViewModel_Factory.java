/*
 * Builds SurveysViewModel objects for dependency injection from one SurveysRepository provider,
 * which is read anew on each get() and passed to newInstance.
 */
package kz.zenraria.app.ui.presentation.surveys;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.SurveysRepository;

public final class SurveysViewModel_Factory implements Factory<SurveysViewModel> {
  private final Provider<SurveysRepository> surveysRepositoryProvider;

  public SurveysViewModel_Factory(Provider<SurveysRepository> surveysRepositoryProvider) {
    this.surveysRepositoryProvider = surveysRepositoryProvider;
  }

  @Override
  public SurveysViewModel get() {
    // A new view model per call; the repository instance is whatever the provider returns.
    return newInstance(surveysRepositoryProvider.get());
  }

  public static SurveysViewModel_Factory create(
      Provider<SurveysRepository> surveysRepositoryProvider) {
    return new SurveysViewModel_Factory(surveysRepositoryProvider);
  }

  /**
   * Static constructor call for code that already has a SurveysRepository.
   */
  public static SurveysViewModel newInstance(SurveysRepository surveysRepository) {
    return new SurveysViewModel(surveysRepository);
  }
}

/*
 * Builds SurveyViewModel objects for dependency injection. Providers for SurveysRepository and
 * SavedStateHandle are stored at construction. Each get() pulls one value from each provider and
 * passes them, repository first, to newInstance.
 */
package kz.zenraria.app.ui.presentation.surveys;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.SurveysRepository;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<SurveysRepository> surveysRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SurveyViewModel_Factory(Provider<SurveysRepository> surveysRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.surveysRepositoryProvider = surveysRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Both providers are queried per call, so each new view model gets whatever SavedStateHandle
    // the provider supplies at that moment.
    return newInstance(surveysRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SurveyViewModel_Factory create(
      Provider<SurveysRepository> surveysRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SurveyViewModel_Factory(surveysRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so the view model can be built from ready dependencies without a factory instance.
   */
  public static SurveyViewModel newInstance(SurveysRepository surveysRepository,
      SavedStateHandle savedStateHandle) {
    return new SurveyViewModel(surveysRepository, savedStateHandle);
  }
}

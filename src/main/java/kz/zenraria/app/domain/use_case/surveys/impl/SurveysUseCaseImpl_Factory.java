/*
 * Supplies SurveysUseCaseImpl objects for dependency injection. The factory keeps a provider of
 * SurveysRepository from construction. Each get resolves that provider and hands the repository to
 * newInstance, which calls the constructor, so every get yields a fresh use case.
 */
package kz.zenraria.app.domain.use_case.surveys.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.SurveysRepository;

public final class SurveysUseCaseImpl_Factory implements Factory<SurveysUseCaseImpl> {
  private final Provider<SurveysRepository> surveysRepositoryProvider;

  public SurveysUseCaseImpl_Factory(Provider<SurveysRepository> surveysRepositoryProvider) {
    this.surveysRepositoryProvider = surveysRepositoryProvider;
  }

  @Override
  public SurveysUseCaseImpl get() {
    return newInstance(surveysRepositoryProvider.get());
  }

  public static SurveysUseCaseImpl_Factory create(
      Provider<SurveysRepository> surveysRepositoryProvider) {
    return new SurveysUseCaseImpl_Factory(surveysRepositoryProvider);
  }

  /**
   * Static path that skips the provider when a repository is already at hand.
   */
  public static SurveysUseCaseImpl newInstance(SurveysRepository surveysRepository) {
    return new SurveysUseCaseImpl(surveysRepository);
  }
}

/*
 * Supplies a SurveysRepository to Dagger: each get reads a SurveysApi and a Gson from their
 * providers, hands them to AppModule.provideSurveyRepository, and returns the result once it is
 * known to be non-null.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.surveys.SurveysApi;
import kz.zenraria.app.domain.repository.SurveysRepository;

public final class AppModule_ProvideSurveyRepositoryFactory implements Factory<SurveysRepository> {
  private final AppModule module;

  private final Provider<SurveysApi> surveysApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSurveyRepositoryFactory(AppModule module,
      Provider<SurveysApi> surveysApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.surveysApiProvider = surveysApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Queries the API provider, then Gson, then the module on every call; no result is kept.
   */
  @Override
  public SurveysRepository get() {
    return provideSurveyRepository(module, surveysApiProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores its arguments; resolution waits for get.
   */
  public static AppModule_ProvideSurveyRepositoryFactory create(AppModule module,
      Provider<SurveysApi> surveysApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSurveyRepositoryFactory(module, surveysApiProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException when the module method gives back null.
   */
  public static SurveysRepository provideSurveyRepository(AppModule instance,
      SurveysApi surveysApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyRepository(surveysApi, gson));
  }
}

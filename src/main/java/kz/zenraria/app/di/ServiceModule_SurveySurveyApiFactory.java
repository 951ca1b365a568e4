/*
 * Produces a SurveysApi through the module function surveySurveyApi. get resolves a Retrofit at
 * call time and hands it, with the stored ServiceModule, to the static method of the same name,
 * which calls the module and rejects a null. This class holds no result, so repeated get calls
 * repeat the call.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.surveys.SurveysApi;

import retrofit2.Retrofit;

/**
 * Factory that builds a SurveysApi from the service module and a Retrofit.
 */
public final class ServiceModule_SurveySurveyApiFactory implements Factory<SurveysApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_SurveySurveyApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveysApi get() {
    return surveySurveyApi(module, retrofitProvider.get());
  }

  public static ServiceModule_SurveySurveyApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_SurveySurveyApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers never receive a null
   * SurveysApi.
   */
  public static SurveysApi surveySurveyApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.surveySurveyApi(retrofit));
  }
}

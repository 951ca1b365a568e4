/*
 * Dagger factory for the String key that SurveysViewModel_HiltModules.KeyModule.provide() returns.
 * checkNotNullFromProvides throws if that call returns null.
 */
package kz.zenraria.app.ui.presentation.surveys;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SurveysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SurveysViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE when this class is first used, so create() always
   * returns the same factory.
   */
  private static final class InstanceHolder {
    private static final SurveysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Registers SurveysViewModel, distinct from SurveyViewModel in this package, in two Dagger
 * multibindings. KeyModule contributes its fully qualified class name to a string set, and
 * BindsModule contributes the injected instance to a ViewModel map under that name.
 */
package kz.zenraria.app.ui.presentation.surveys;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SurveysViewModel_HiltModules {
  private SurveysViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.surveys.SurveysViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the KeyModule string so both bindings refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.surveys.SurveysViewModel")
    public abstract ViewModel binds(SurveysViewModel vm);
  }
}

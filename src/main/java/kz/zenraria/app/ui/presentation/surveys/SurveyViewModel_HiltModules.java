/*
 * Registers SurveyViewModel in two Dagger multibindings: KeyModule adds its fully qualified class
 * name to a string set, and BindsModule adds the injected SurveyViewModel to a ViewModel map keyed
 * by that same name.
 */
package kz.zenraria.app.ui.presentation.surveys;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.surveys.SurveyViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match KeyModule's string so the set entry and the map entry name one
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.surveys.SurveyViewModel")
    public abstract ViewModel binds(SurveyViewModel vm);
  }
}

/*
 * Registers MainScreenViewModel with Hilt. KeyModule adds its full class name to a set of string
 * keys, and BindsModule puts the view model into a ViewModel map under that same string.
 */
package kz.zenraria.app.ui.presentation.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds below, or the key set and the map stop matching.
      return "kz.zenraria.app.ui.presentation.main.MainScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.main.MainScreenViewModel")
    public abstract ViewModel binds(MainScreenViewModel vm);
  }
}

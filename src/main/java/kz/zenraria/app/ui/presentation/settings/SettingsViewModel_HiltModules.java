/*
 * Registers SettingsViewModel in two Dagger multibindings: KeyModule adds its fully qualified
 * class name to a set of strings, and BindsModule adds the injected SettingsViewModel to a
 * ViewModel map keyed by that name.
 */
package kz.zenraria.app.ui.presentation.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.settings.SettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the KeyModule string exactly so both entries name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}

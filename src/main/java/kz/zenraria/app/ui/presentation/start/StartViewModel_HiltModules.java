/*
 * Registers StartViewModel in two Dagger multibindings: KeyModule puts its fully qualified class
 * name into a string set, and BindsModule puts the injected StartViewModel into a ViewModel map
 * under that name.
 */
package kz.zenraria.app.ui.presentation.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartViewModel_HiltModules {
  private StartViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.start.StartViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the KeyModule string so both bindings point at the same class.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.start.StartViewModel")
    public abstract ViewModel binds(StartViewModel vm);
  }
}

/*
 * Hooks StartAuthViewModel into Hilt's view model lookup. BindsModule puts the injected instance
 * into a multibound map of ViewModel under the class's fully qualified name. KeyModule contributes
 * that same name to a multibound set of strings, so the key and the map entry line up.
 */
package kz.zenraria.app.ui.presentation.auth.startAuth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartAuthViewModel_HiltModules {
  private StartAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel")
    public abstract ViewModel binds(StartAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.auth.startAuth.StartAuthViewModel";
    }
  }
}

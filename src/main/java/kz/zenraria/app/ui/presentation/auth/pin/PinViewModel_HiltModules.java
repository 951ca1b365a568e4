/*
 * Registers PinViewModel with Hilt through two Dagger modules. BindsModule adds the injected
 * PinViewModel to a multibound map of ViewModel, keyed by its fully qualified class name.
 * KeyModule adds the same string literal to a multibound set of keys, so the set entry names the
 * map entry.
 */
package kz.zenraria.app.ui.presentation.auth.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinViewModel_HiltModules {
  private PinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.auth.pin.PinViewModel")
    public abstract ViewModel binds(PinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.auth.pin.PinViewModel";
    }
  }
}

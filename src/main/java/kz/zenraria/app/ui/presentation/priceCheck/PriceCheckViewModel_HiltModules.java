/*
 * Registers PriceCheckViewModel with Hilt. KeyModule contributes its full class name to a set of
 * string keys, and BindsModule binds the view model into a ViewModel map keyed by the same string.
 */
package kz.zenraria.app.ui.presentation.priceCheck;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceCheckViewModel_HiltModules {
  private PriceCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal and the StringKey on binds must match exactly for the key to reach its map
      // entry.
      return "kz.zenraria.app.ui.presentation.priceCheck.PriceCheckViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.priceCheck.PriceCheckViewModel")
    public abstract ViewModel binds(PriceCheckViewModel vm);
  }
}

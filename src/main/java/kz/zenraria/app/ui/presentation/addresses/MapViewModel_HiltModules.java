/*
 * Registers MapViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule puts the view model into a String-keyed ViewModel map, and KeyModule adds the same
 * name to a String set.
 */
package kz.zenraria.app.ui.presentation.addresses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.addresses.MapViewModel")
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds so that the set entry matches the map key.
      return "kz.zenraria.app.ui.presentation.addresses.MapViewModel";
    }
  }
}

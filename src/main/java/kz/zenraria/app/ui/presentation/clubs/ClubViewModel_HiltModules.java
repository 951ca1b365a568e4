/*
 * Makes ClubViewModel available to Hilt through two Dagger modules. BindsModule maps the class's
 * fully qualified name to the injected ClubViewModel in a multibound ViewModel map. KeyModule puts
 * the identical name into a multibound set of strings, so the two entries refer to each other.
 */
package kz.zenraria.app.ui.presentation.clubs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClubViewModel_HiltModules {
  private ClubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.clubs.ClubViewModel")
    public abstract ViewModel binds(ClubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.clubs.ClubViewModel";
    }
  }
}

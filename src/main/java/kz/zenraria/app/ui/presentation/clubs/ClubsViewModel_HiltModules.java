/*
 * Registers ClubsViewModel with Hilt. BindsModule contributes the injected ClubsViewModel to a
 * multibound ViewModel map under its fully qualified class name. KeyModule adds the same literal
 * to a multibound string set, which keeps the key and the map entry in step.
 */
package kz.zenraria.app.ui.presentation.clubs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClubsViewModel_HiltModules {
  private ClubsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.clubs.ClubsViewModel")
    public abstract ViewModel binds(ClubsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.clubs.ClubsViewModel";
    }
  }
}

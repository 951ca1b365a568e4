/*
 * Registers NotificationsViewModel with Hilt. KeyModule adds its full class name to a set of
 * string keys, and BindsModule files the view model in a ViewModel map under that same string.
 */
package kz.zenraria.app.ui.presentation.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep identical to the StringKey below, so the key in the set finds its map entry.
      return "kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.notifications.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }
}

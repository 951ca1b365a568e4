/*
 * Registers PhoneScreenViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule binds the view model into a String-keyed ViewModel map, and KeyModule puts the same
 * name in a String set.
 */
package kz.zenraria.app.ui.presentation.auth.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneScreenViewModel_HiltModules {
  private PhoneScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel")
    public abstract ViewModel binds(PhoneScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds.
      return "kz.zenraria.app.ui.presentation.auth.phone.PhoneScreenViewModel";
    }
  }
}

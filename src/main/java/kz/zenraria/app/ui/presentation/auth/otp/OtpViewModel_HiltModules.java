/*
 * Registers OtpViewModel with Dagger multibindings. BindsModule maps its fully qualified class
 * name to the view model in a String-keyed ViewModel map, and KeyModule adds that same name to a
 * String set.
 */
package kz.zenraria.app.ui.presentation.auth.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel")
    public abstract ViewModel binds(OtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is kept equal to the StringKey so that both bindings name the same entry.
      return "kz.zenraria.app.ui.presentation.auth.otp.OtpViewModel";
    }
  }
}

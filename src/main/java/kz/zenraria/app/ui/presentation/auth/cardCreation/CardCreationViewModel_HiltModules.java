/*
 * Registers CardCreationViewModel with Dagger multibindings. BindsModule adds the bound view model
 * to a ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a String set.
 */
package kz.zenraria.app.ui.presentation.auth.cardCreation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardCreationViewModel_HiltModules {
  private CardCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel")
    public abstract ViewModel binds(CardCreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds.
      return "kz.zenraria.app.ui.presentation.auth.cardCreation.CardCreationViewModel";
    }
  }
}

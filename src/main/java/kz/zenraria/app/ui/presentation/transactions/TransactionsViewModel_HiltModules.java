/*
 * Registers TransactionsViewModel through two Dagger modules. KeyModule adds the class name to a
 * multibound string set. BindsModule maps that same string to the view model in a multibound
 * ViewModel map.
 */
package kz.zenraria.app.ui.presentation.transactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransactionsViewModel_HiltModules {
  private TransactionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.transactions.TransactionsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here has to equal KeyModule's returned string character for character, or the set
     * and the map diverge.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.transactions.TransactionsViewModel")
    public abstract ViewModel binds(TransactionsViewModel vm);
  }
}

/*
 * Registers TransactionProductsViewModel through two Dagger modules. KeyModule adds the fully
 * qualified class name to a multibound set of strings. BindsModule puts the view model into a
 * multibound ViewModel map under the same string.
 */
package kz.zenraria.app.ui.presentation.transactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransactionProductsViewModel_HiltModules {
  private TransactionProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.transactions.TransactionProductsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match the string returned by KeyModule.provide exactly. If they differ,
     * the key set and the map no longer agree.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.transactions.TransactionProductsViewModel")
    public abstract ViewModel binds(TransactionProductsViewModel vm);
  }
}

/*
 * Registers PromotionsViewModel, not the similarly named PromotionViewModel, in two Dagger
 * multibindings. KeyModule contributes its fully qualified class name to a string set, and
 * BindsModule contributes the injected instance to a ViewModel map under the same name.
 */
package kz.zenraria.app.ui.presentation.promotions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionsViewModel_HiltModules {
  private PromotionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.promotions.PromotionsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key has to stay equal to the string from KeyModule.provide so both bindings refer to
     * one class.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.promotions.PromotionsViewModel")
    public abstract ViewModel binds(PromotionsViewModel vm);
  }
}

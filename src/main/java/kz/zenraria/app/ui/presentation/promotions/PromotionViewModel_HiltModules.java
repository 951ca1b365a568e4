/*
 * Registers PromotionViewModel in two Dagger multibindings: KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule adds the injected PromotionViewModel to a
 * map of ViewModel under that same name.
 */
package kz.zenraria.app.ui.presentation.promotions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionViewModel_HiltModules {
  private PromotionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.zenraria.app.ui.presentation.promotions.PromotionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this StringKey identical to the string KeyModule.provide returns, since both entries
     * name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("kz.zenraria.app.ui.presentation.promotions.PromotionViewModel")
    public abstract ViewModel binds(PromotionViewModel vm);
  }
}

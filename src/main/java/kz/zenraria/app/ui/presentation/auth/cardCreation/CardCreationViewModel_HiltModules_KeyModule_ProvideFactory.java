/*
 * Exposes KeyModule's CardCreationViewModel key as a Factory<String>. get() delegates to
 * provide(), which rejects a null from KeyModule.provide(), and create() hands back a single
 * lazily built instance.
 */
package kz.zenraria.app.ui.presentation.auth.cardCreation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No providers are needed, so every caller shares this one object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardCreationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CardCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's string key to Dagger. Both get() and the static provide() call
 * KeyModule.provide() and pass the result through checkNotNullFromProvides, so a null fails at
 * once. create() returns one shared instance that InstanceHolder builds when it is first accessed.
 */
package kz.zenraria.app.ui.presentation.auth.pin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

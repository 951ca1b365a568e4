/*
 * Wraps KeyModule's PhoneScreenViewModel key in a stateless Factory<String>. get() and provide()
 * return the key after a non-null check, and create() returns one shared instance.
 */
package kz.zenraria.app.ui.presentation.auth.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is built the first time create() loads InstanceHolder, not when the outer class
     * loads.
     */
    private static final PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

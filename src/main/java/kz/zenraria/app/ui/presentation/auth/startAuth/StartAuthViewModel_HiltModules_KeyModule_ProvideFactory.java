/*
 * Hands Dagger the key string that StartAuthViewModel_HiltModules.KeyModule contributes. get()
 * delegates to the static provide(), which wraps the module's result in checkNotNullFromProvides
 * so that a null value is rejected. create() always returns the single instance in InstanceHolder.
 */
package kz.zenraria.app.ui.presentation.auth.startAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StartAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StartAuthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StartAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

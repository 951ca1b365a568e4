/*
 * Exposes ClubsViewModel_HiltModules.KeyModule's key string to Dagger. get() calls the static
 * provide(), which checks the module's result with checkNotNullFromProvides. create() returns the
 * single lazily built instance kept in InstanceHolder.
 */
package kz.zenraria.app.ui.presentation.clubs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClubsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClubsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClubsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClubsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Gives Dagger the string from ClubViewModel_HiltModules.KeyModule. Both get() and provide()
 * return that value after checkNotNullFromProvides, which throws on null. create() hands out the
 * one instance that InstanceHolder initialises when it is first accessed.
 */
package kz.zenraria.app.ui.presentation.clubs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClubViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide in a Dagger Factory of String. create() always returns the one holder
 * instance, and both get() and the static provide yield the class name after a null check that
 * throws on a null result.
 */
package kz.zenraria.app.ui.presentation.promotions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is built on the first create() call, when the JVM initializes this
   * class.
   */
  private static final class InstanceHolder {
    private static final PromotionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Gives Dagger PriceCheckViewModel's key string through a single shared factory with no state.
 */
package kz.zenraria.app.ui.presentation.priceCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Turns a null return from the module method into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(PriceCheckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final PriceCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

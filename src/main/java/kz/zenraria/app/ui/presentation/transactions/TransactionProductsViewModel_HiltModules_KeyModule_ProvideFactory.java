/*
 * Gives Dagger the TransactionProductsViewModel key as a Factory<String>. Both get() and provide()
 * call KeyModule.provide. The result goes through Preconditions.checkNotNullFromProvides, which
 * throws if the value is null.
 */
package kz.zenraria.app.ui.presentation.transactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionProductsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * create() hands out this one shared instance. It is built when the holder class is first
   * initialized.
   */
  private static final class InstanceHolder {
    private static final TransactionProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

package kz.zenraria.app;

/**
 * Fills the injected members of an already created MainActivity instance.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

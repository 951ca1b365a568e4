/*
 * SingletonC implements this, so Hilt_App casts its singleton component to it when it injects App.
 */
package kz.zenraria.app;

/**
 * Fills the injected members of the App instance.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}

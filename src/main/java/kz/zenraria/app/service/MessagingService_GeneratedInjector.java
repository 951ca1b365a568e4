/*
 * Declares one method that takes a MessagingService so its dependencies can be injected into it.
 */
package kz.zenraria.app.service;

public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}

/*
 * Resolves the application Context on every get and passes it to the static provideBeaconDao. That
 * method calls RoomModule.INSTANCE, because the module is an object, and throws
 * NullPointerException if the DAO comes back null.
 */
package kz.zenraria.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.room.dao.BeaconDao;

/**
 * Factory that builds a BeaconDao from the application Context; RoomModule is an object, so no
 * module instance is kept.
 */
public final class RoomModule_ProvideBeaconDaoFactory implements Factory<BeaconDao> {
  private final Provider<Context> contextProvider;

  public RoomModule_ProvideBeaconDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconDao get() {
    return provideBeaconDao(contextProvider.get());
  }

  public static RoomModule_ProvideBeaconDaoFactory create(Provider<Context> contextProvider) {
    return new RoomModule_ProvideBeaconDaoFactory(contextProvider);
  }

  /**
   * Can be called without a factory instance when a Context is already at hand, and does the same
   * null check.
   */
  public static BeaconDao provideBeaconDao(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideBeaconDao(context));
  }
}

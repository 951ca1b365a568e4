/*
 * Builds BeaconRoomRepository instances for Dagger. The constructor stores a BeaconDao provider,
 * and each get() call asks that provider for a DAO and passes it to newInstance, which calls the
 * repository constructor.
 */
package kz.zenraria.app.room.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.room.dao.BeaconDao;

public final class BeaconRoomRepository_Factory implements Factory<BeaconRoomRepository> {
  private final Provider<BeaconDao> beaconDaoProvider;

  public BeaconRoomRepository_Factory(Provider<BeaconDao> beaconDaoProvider) {
    this.beaconDaoProvider = beaconDaoProvider;
  }

  @Override
  public BeaconRoomRepository get() {
    // Each call builds a new repository, and the factory itself caches nothing.
    return newInstance(beaconDaoProvider.get());
  }

  public static BeaconRoomRepository_Factory create(Provider<BeaconDao> beaconDaoProvider) {
    return new BeaconRoomRepository_Factory(beaconDaoProvider);
  }

  public static BeaconRoomRepository newInstance(BeaconDao beaconDao) {
    return new BeaconRoomRepository(beaconDao);
  }
}

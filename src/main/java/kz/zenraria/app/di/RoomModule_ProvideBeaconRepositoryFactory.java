/*
 * Chains from the DAO binding. Each get first asks beaconDaoProvider for a BeaconDao, so the DAO's
 * provider runs first, and then RoomModule.INSTANCE wraps that DAO in a new BeaconRoomRepository.
 * The result is null-checked and nothing is kept between calls.
 */
package kz.zenraria.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.room.dao.BeaconDao;
import kz.zenraria.app.room.repository.BeaconRoomRepository;

/**
 * Factory that builds a BeaconRoomRepository from a BeaconDao.
 */
public final class RoomModule_ProvideBeaconRepositoryFactory implements Factory<BeaconRoomRepository> {
  /**
   * The Provider passed in decides where the DAO comes from; this class only forwards what it
   * supplies.
   */
  private final Provider<BeaconDao> beaconDaoProvider;

  public RoomModule_ProvideBeaconRepositoryFactory(Provider<BeaconDao> beaconDaoProvider) {
    this.beaconDaoProvider = beaconDaoProvider;
  }

  @Override
  public BeaconRoomRepository get() {
    return provideBeaconRepository(beaconDaoProvider.get());
  }

  public static RoomModule_ProvideBeaconRepositoryFactory create(
      Provider<BeaconDao> beaconDaoProvider) {
    return new RoomModule_ProvideBeaconRepositoryFactory(beaconDaoProvider);
  }

  public static BeaconRoomRepository provideBeaconRepository(BeaconDao beaconDao) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideBeaconRepository(beaconDao));
  }
}

/*
 * Builds PriceCheckViewModel objects for Dagger. The two providers are stored when the factory is
 * made and read only when get runs. Each get passes the values fetched at that moment to
 * newInstance, which calls the constructor.
 */
package kz.zenraria.app.ui.presentation.priceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.LocationRepository;
import kz.zenraria.app.domain.repository.ShopsRepository;

public final class PriceCheckViewModel_Factory implements Factory<PriceCheckViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ShopsRepository> shopsRepositoryProvider;

  public PriceCheckViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<ShopsRepository> shopsRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.shopsRepositoryProvider = shopsRepositoryProvider;
  }

  @Override
  public PriceCheckViewModel get() {
    // The location provider is called before the shops provider. If the first throws, the second
    // is never asked and nothing is built.
    return newInstance(locationRepositoryProvider.get(), shopsRepositoryProvider.get());
  }

  public static PriceCheckViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ShopsRepository> shopsRepositoryProvider) {
    return new PriceCheckViewModel_Factory(locationRepositoryProvider, shopsRepositoryProvider);
  }

  /**
   * Builds a view model straight from ready objects, with no providers involved.
   */
  public static PriceCheckViewModel newInstance(LocationRepository locationRepository,
      ShopsRepository shopsRepository) {
    return new PriceCheckViewModel(locationRepository, shopsRepository);
  }
}

/*
 * Creates MapViewModel instances for Dagger from three providers held in fields. get() pulls one
 * LocationRepository, one ShopsRepository and one SavedStateHandle from them and hands them to
 * newInstance, which calls the view model's constructor. create() only wraps the providers in a
 * new factory.
 */
package kz.zenraria.app.ui.presentation.addresses;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.LocationRepository;
import kz.zenraria.app.domain.repository.ShopsRepository;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ShopsRepository> shopsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MapViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<ShopsRepository> shopsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.shopsRepositoryProvider = shopsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MapViewModel get() {
    // The arguments follow newInstance's parameter order. The providers are queried again on every
    // call, so each call yields a new view model, and the factory keeps no instance of its own.
    return newInstance(locationRepositoryProvider.get(), shopsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MapViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ShopsRepository> shopsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MapViewModel_Factory(locationRepositoryProvider, shopsRepositoryProvider, savedStateHandleProvider);
  }

  public static MapViewModel newInstance(LocationRepository locationRepository,
      ShopsRepository shopsRepository, SavedStateHandle savedStateHandle) {
    return new MapViewModel(locationRepository, shopsRepository, savedStateHandle);
  }
}

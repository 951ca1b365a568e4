package kz.zenraria.app.ui.presentation.addresses

import android.location.Location
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kz.zenraria.app.common.LocationRepository
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.City
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.domain.repository.ShopsRepository

/** The map's cities and shops; the map opens on the city of the route argument "cityId". */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val shopsRepository: ShopsRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val permission = mutableStateOf(false)
    val hasPermission: Boolean get() = permission.value

    private val _mapContentState = mutableStateOf(MapContentState())
    val mapContentState: State<MapContentState> = _mapContentState

    var cities by mutableStateOf(emptyList<City>())
        private set
    var shops by mutableStateOf(emptyList<Shop>())
        private set
    val nearestCity = mutableStateOf(City(0, "", null))

    /** Where the camera goes: the city's centre, then a shop picked in the list. */
    val initialCity = mutableStateOf<LatLng?>(null)
    val deviceLocation = mutableStateOf<Location?>(null)
    val onMapLocation = MutableStateFlow(Location(""))

    fun canGetLocation() = locationRepository.isLocationEnabled()

    fun setHasPermission(value: Boolean) {
        permission.value = value
    }

    /** Loads once, however often the screen asks. */
    fun loadCities() {
        if (_mapContentState.value != MapContentState()) return
        _mapContentState.value = MapContentState(isLoading = true)
        viewModelScope.launch {
            val cities = shopsRepository.getCities().last()
            val shops = shopsRepository.getShops().last()
            if (cities !is Resource.Success || shops !is Resource.Success || cities.data.isEmpty()) {
                _mapContentState.value = MapContentState(error = true)
                return@launch
            }
            this@MapViewModel.cities = cities.data
            this@MapViewModel.shops = shops.data
            val cityId = savedStateHandle.get<Int>("cityId")
            nearestCity.value = cities.data.firstOrNull { it.id == cityId } ?: cities.data.first()
            initialCity.value = nearestCity.value.geo
            _mapContentState.value = MapContentState(isFinished = true)
            // Without the permission (GPS dialog's "no") there is no position.
            runCatching { locationRepository.getCurrentLocation() }.getOrNull()?.let(::setLocation)
        }
    }

    /** The device's position: the start of a route and where the locate button centres the map. */
    fun setLocation(location: Location) {
        deviceLocation.value = location
        onMapLocation.value = location
    }
}

data class MapContentState(
    val isLoading: Boolean = false,
    val isFinished: Boolean = false,
    val error: Boolean = false
)

/*
 * Gives the app a single Hilt instance, built from the application context, for checking location
 * settings and reading the device's last known position. Callers can first check that GPS or
 * network location is on.
 */
package kz.zenraria.app.common

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

@Singleton
class LocationRepository @Inject constructor(
    @ApplicationContext context: Context,
) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    fun isLocationEnabled(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    /**
     * Suspends until the fused client's cached last fix is available; it does not ask for a fresh
     * fix, and it yields null when no fix is cached.
     */
    suspend fun getCurrentLocation(): Location? =
        fusedLocationClient.lastLocation.await()
}

package kz.zenraria.app.ui.presentation.addresses

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.LocationManager
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import kz.zenraria.app.ViewModels
import kz.zenraria.app.data.remote.shops.dto.toShop
import kz.zenraria.app.ui.presentation.ShopsStandIn
import kz.zenraria.app.ui.presentation.addresses.components.ShopBottomDialog
import kz.zenraria.app.ui.presentation.position
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalMaterialApi::class)
class MapTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = ShopsStandIn()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The route argument is put into the handle as Navigation would, so the view model reads it as
     * if it had been opened by route.
     */
    private val vm = MapViewModel(standIn.location, standIn.shops, SavedStateHandle(mapOf("cityId" to 2)))

    @After
    fun stop() = standIn.stop()

    /** MapScreen, opened from a start screen as Navigation opens it, with vm as its view model. */
    private fun showMap() {
        // Built outside setContent, so recompositions keep one store and the same vm.
        val owner = ViewModels(vm)
        rule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "main") {
                composable("main") {}
                composable("map") {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { MapScreen(navController) }
                }
            }
            // Opening map from main leaves main below it on the back stack, so going back from the
            // map has somewhere to land.
            navController.navigate("map")
        }
    }

    private fun loaded() = standIn.until { vm.mapContentState.value.isFinished }

    @Test
    fun opensOnTheRouteCityListsItsShopsShowsOneOnTheMapAndPicksACity() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        showMap()
        loaded()
        assertEquals(listOf("Алматы", "Астана"), vm.cities.map { it.name })
        // Before any shop is picked, the camera target is the centre of the route's city.
        assertEquals(LatLng(51.128, 71.43), vm.initialCity.value)
        rule.onNodeWithContentDescription("switcher").performClick()
        // The switcher brings up the list of the city's shops, where this address appears.
        rule.onNodeWithText("ул. Кенесары, 40").assertIsDisplayed()
        rule.onNodeWithText("Показать на карте").performClick()
        rule.onNodeWithText("ул. Кенесары, 40").assertDoesNotExist()
        // Picking a shop closes the list and moves initialCity from the city centre to that shop's
        // point.
        assertEquals(LatLng(51.165, 71.427), vm.initialCity.value)
        rule.onNodeWithContentDescription("lister").performClick()
        rule.onNodeWithText("Готово").assertIsDisplayed().performClick()
        // After Готово in the city picker, nearestCity is Алматы, the first city listed.
        assertEquals("Алматы", vm.nearestCity.value.name)
    }

    @Test
    fun aMarkersShopShowsItsHoursAndARouteFromTheDevicesPosition() {
        vm.setHasPermission(true)
        // Permission and cities are set directly, with no screen, so only the dialog is composed
        // below.
        vm.loadCities()
        standIn.until { vm.mapContentState.value.isFinished }
        // Finds the loaded shop at these coordinates in vm.shops.
        val shop = LatLng(43.2405, 76.929).toShop(vm.shops)
        rule.setContent {
            ShopBottomDialog(
                shop,
                OpenRouteHandler(rememberCoroutineScope(), vm, rememberBottomSheetScaffoldState(), LocalContext.current)
            )
        }
        rule.onNodeWithText("08:00 - 23:00").assertIsDisplayed()
        rule.onNodeWithText("Проложить маршрут").performClick()
        // While the device position is unknown, the route button starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
        vm.setLocation(position(43.25, 76.95))
        rule.onNodeWithText("Проложить маршрут").performClick()
        // saddr is the device position just set and daddr is the shop's point: 43.25,76.95 to
        // 43.2405,76.929.
        assertEquals(
            "http://maps.google.com/maps?saddr=43.25,76.95&daddr=43.2405,76.929",
            shadowOf(app).nextStartedActivity.dataString
        )
        // Building the route also moves onMapLocation to the device's position.
        assertEquals(43.25, vm.onMapLocation.value.latitude, 0.0)
    }

    @Test
    fun withGpsOffTheMapOpensOnNo() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // With both providers off, the screen asks whether to turn location on; the test answers
        // Нет.
        showMap()
        rule.onNodeWithText("Нет").performClick()
        loaded()
        // After Нет the map still loads and the question is gone.
        rule.onNodeWithText("Геолокация выключена. Включить?").assertDoesNotExist()
    }

    @Test
    fun withoutThePermissionYesGoesBack() {
        showMap()
        // No permissions are granted in this test, so the screen asks to go back; the dialog
        // leaving after Да is taken as the return to main.
        rule.onNodeWithText("Нет доступа к геолокации. Вернуться назад?").assertIsDisplayed()
        rule.onNodeWithText("Да").performClick()
        rule.onNodeWithText("Нет доступа к геолокации. Вернуться назад?").assertDoesNotExist()
    }
}

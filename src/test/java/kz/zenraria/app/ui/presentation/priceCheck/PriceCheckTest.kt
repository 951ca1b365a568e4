/*
 * Exercises the price-check flow through PriceCheckViewModel and PriceCheckScreen, with
 * ShopsStandIn supplying location and shop data. A position or a scanned shop code makes the model
 * look up a shop, and the screen asks the user to confirm it. A confirmed shop switches the prompt
 * from QR scanning to barcode scanning, after which product lookups fill priceState. Tests call
 * the model's methods directly instead of scanning, and wait with standIn.until while pumping the
 * compose rule to idle between checks. The last test runs the model without any screen.
 */
package kz.zenraria.app.ui.presentation.priceCheck

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.ui.presentation.ShopsStandIn
import kz.zenraria.app.ui.presentation.position
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PriceCheckTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = ShopsStandIn()
    /**
     * Built once per test instance and passed into the screen, so the test drives the same model
     * the screen observes.
     */
    private val vm = PriceCheckViewModel(standIn.location, standIn.shops)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = standIn.stop()

    /** The screen as Navigation opens it, with location allowed and no camera (Robolectric has none). */
    private fun showScreen() {
        // Location is granted before composition while camera permission is left ungranted, so the
        // camera dialog is what the screen asks about.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        rule.setContent {
            val navController = rememberNavController()
            // An empty "main" destination sits under "price", so the screen has a back stack entry
            // below it.
            NavHost(navController, startDestination = "main") {
                composable("main") {}
                composable("price") { PriceCheckScreen(navController, viewModel = vm) }
            }
            navController.navigate("price")
        }
    }

    @Test
    fun confirmsTheShopAtTheGivenPositionThenShowsAScannedProductsPriceAndErrors() {
        showScreen()
        rule.onNodeWithText("Наведите камеру на QR-код").assertIsDisplayed()
        vm.setLocation(position(43.2404, 76.9292))
        // The shop lookup is asynchronous, so until keeps calling waitForIdle until the model
        // holds a shop.
        standIn.until(rule::waitForIdle) { vm.shopState.value.shop != null }
        rule.onNodeWithText("Вы в этом магазине?\nМагазин на Абая\nпр. Абая, 44").assertIsDisplayed()
        // More than one node reads "Да" at this point, and the test clicks the second in semantics
        // order.
        rule.onAllNodesWithText("Да")[1].performClick()
        rule.onNodeWithText("Магазин на Абая").assertIsDisplayed()
        rule.onNodeWithText("Наведите камеру на штрихкод товара").assertIsDisplayed()
        vm.getProductPrice(101, "4870001000011")
        standIn.until(rule::waitForIdle) { vm.priceState.value.productPrice != null }
        rule.onNodeWithText("Молоко 2,5% 1 л").assertIsDisplayed()
        // Swiping the price card down dismisses it, which must also clear productPrice in the
        // model, as checked next.
        rule.onNodeWithText("450 ₸").assertIsDisplayed().performTouchInput { swipeDown() }
        assertNull(vm.priceState.value.productPrice)
        vm.getProductPrice(101, "4870001000099")
        // An unknown barcode leaves productPrice empty and sets the error that the dialog shows
        // until ОК is pressed.
        standIn.until(rule::waitForIdle) { vm.priceState.value.error.isNotEmpty() }
        rule.onNodeWithText("Товар не найден").assertIsDisplayed()
        rule.onNodeWithText("ОК").performClick()
        rule.onNodeWithText("Товар не найден").assertDoesNotExist()
    }

    @Test
    fun gpsAndCameraDialogsShowAndTheCameraOneOpensSettingsOrLeaves() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With both the GPS and network providers off, the screen sees location as disabled and
        // shows the enable-location dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        showScreen()
        rule.onNodeWithText("Геолокация выключена. Включить?").assertIsDisplayed()
        // The camera's dialog lies over the GPS one and stays while the camera is not allowed.
        rule.onNodeWithText("Разрешите доступ к камере, чтобы сканировать QR-код.").assertIsDisplayed()
        rule.onAllNodesWithText("Да")[1].performClick()
        // The camera dialog's "Да" opens this app's details settings, where the camera can be
        // allowed. Robolectric records that intent on the application.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The camera dialog's "Нет" closes it, and the assertion below checks that it is gone.
        rule.onAllNodesWithText("Нет")[1].performClick()
        rule.onNodeWithText("Разрешите доступ к камере, чтобы сканировать QR-код.").assertDoesNotExist()
    }

    @Test
    fun findsTheShopByAScannedQrCodeWithoutALocation() {
        showScreen()
        // The code shop:102 finds a shop with no position set, and it is then confirmed like a
        // located one.
        vm.getShopByQr("shop:102")
        standIn.until(rule::waitForIdle) { vm.shopState.value.shop != null }
        rule.onAllNodesWithText("Да")[1].performClick()
        rule.onNodeWithText("Магазин на Сатпаева").assertIsDisplayed()
        rule.onNodeWithText("Наведите камеру на штрихкод товара").assertIsDisplayed()
    }

    @Test
    fun refusingTheNearestShopOffersTheNearestOnesToChooseFromOrNone() {
        showScreen()
        vm.setLocation(position(43.2404, 76.9292))
        standIn.until(rule::waitForIdle) { vm.shopState.value.shop != null }
        // Refusing the proposed shop makes the model load nearby shops into shopsState, which the
        // screen offers as a list to choose from.
        rule.onAllNodesWithText("Нет")[1].performClick()
        standIn.until(rule::waitForIdle) { vm.shopsState.value.shops.isNotEmpty() }
        rule.onNodeWithText("Выберите магазин").assertIsDisplayed()
        rule.onNodeWithText("Отмена").performClick()
        rule.onNodeWithText("Наведите камеру на QR-код").assertIsDisplayed()
        // The node described as "action" starts another shop lookup, which is awaited below.
        rule.onNodeWithContentDescription("action").performClick()
        standIn.until(rule::waitForIdle) { vm.shopState.value.shop != null }
        rule.onAllNodesWithText("Нет")[1].performClick()
        standIn.until(rule::waitForIdle) { vm.shopsState.value.shops.isNotEmpty() }
        rule.onNodeWithText("Магазин на Сатпаева").performClick()
        rule.onNodeWithText("Наведите камеру на штрихкод товара").assertIsDisplayed()
    }

    @Test
    fun withoutALocationOrAKnownCodeNothingIsFound() {
        // No screen here: events go straight to the model. With no position set, GetShops with
        // zeros must end loading with neither a location nor shops detected.
        vm.event(PriceCheckEvents.GetBaseOne)
        vm.event(PriceCheckEvents.GetShops("0.0", "0.0"))
        standIn.until { !vm.shopState.value.isLoading }
        assertFalse(vm.isLocationDetected || vm.isShopsDetected)
        // Near this position there is no known shop, so the lookup ends in the "no shop" error.
        vm.setLocation(position(51.5, 0.0))
        vm.event(PriceCheckEvents.GetShops("51.5", "0.0"))
        standIn.until { vm.shopState.value.error.isNotEmpty() }
        assertEquals("no shop", vm.shopState.value.error)
        // Clearing the shop error lets the next wait see the QR lookup's own error rather than the
        // old one.
        vm.dropErrors()
        vm.getShopByQr("shop:999")
        standIn.until { vm.shopState.value.error.isNotEmpty() }
        assertEquals("no shop", vm.shopState.value.error)
        // Shop 102 has no price for this barcode, so priceState gets "no product".
        vm.getProductPrice(102, "4870001000028")
        standIn.until { vm.priceState.value.error.isNotEmpty() }
        assertEquals("no product", vm.priceState.value.error)
    }
}

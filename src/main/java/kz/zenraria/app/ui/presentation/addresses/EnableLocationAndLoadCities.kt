/*
 * Marks location permission as granted on the map view model, then loads the city list.
 */
package kz.zenraria.app.ui.presentation.addresses

internal class EnableLocationAndLoadCities(
  val viewModel: MapViewModel
) : Function0<Unit> {
  override fun invoke() {
    viewModel.setHasPermission(true)
    viewModel.loadCities()
  }
}

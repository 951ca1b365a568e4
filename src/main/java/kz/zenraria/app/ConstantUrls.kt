/*
 * Constant base addresses for the service, client-API and storage endpoints, held in a singleton
 * object.
 */
package kz.zenraria.app

object ConstantUrls {
    val MAGNUM_SERVICE_URL: String = "https://app.retail.example/services/"
    val MAGNUM_QUALITY_SERVICE_URL: String = "https://app.retail.example/services/"
    val MAGNUM_SERVICE_URLV3: String = "https://app.retail.example/services/client-api/"
    val MAGNUM_STORAGE_URLV3: String = "https://app.retail.example/services/storage/"
}

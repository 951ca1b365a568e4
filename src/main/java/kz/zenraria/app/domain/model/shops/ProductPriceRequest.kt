/*
 * Gson serializes these fields under the keys shop_id and barcode.
 */
package kz.zenraria.app.domain.model.shops

import com.google.gson.annotations.SerializedName

data class ProductPriceRequest(
    @SerializedName("shop_id") val shopId: Int,
    @SerializedName("barcode") val barcode: String
)

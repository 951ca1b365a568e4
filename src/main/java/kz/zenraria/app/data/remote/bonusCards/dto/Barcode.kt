package kz.zenraria.app.data.remote.bonusCards.dto

import android.graphics.Bitmap
import kz.zenraria.app.common.BarcodeCreator

/** The Code 128 barcode of this card number, or null if it can't be drawn. */
fun String.toBitmap(): Bitmap? = BarcodeCreator.generateBonusCardBarcode(this)

/*
 * Small Android helpers: finding the activity behind a wrapped context, turning a Location into a
 * Maps LatLng, and rendering a drawable as a marker icon.
 */
package kz.zenraria.app.common.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

/** The activity this context belongs to, looked up through its wrappers. */
tailrec fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Only latitude and longitude carry over; altitude, accuracy and time are dropped.
 */
fun Location.toLatLng() = LatLng(latitude, longitude)

/** A map marker icon drawn from the drawable resId, or null if there is no such drawable. */
fun toBitmapDescriptor(resId: Int, context: Context): BitmapDescriptor? =
    ContextCompat.getDrawable(context, resId)?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap()) }

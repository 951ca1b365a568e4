/*
 * Room entity for the beacons table, holding a uid, maxRssi and minRssi values, and notification
 * text with its date.
 */
package kz.zenraria.app.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "beacons")
data class MagnumBeacon(
    val actorId: Long,
    val notificationLink: String,
    val notificationMessage: String,
    val notificationTitle: String,
    var maxRssi: Int,
    var minRssi: Int,
    var notificationDate: String,
    var uid: String
) {
    /**
     * Because id is declared in the body, it is left out of the data class's equals, hashCode and
     * copy. It starts at 0 so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}

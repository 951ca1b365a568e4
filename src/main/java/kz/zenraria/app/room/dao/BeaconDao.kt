/*
 * Room generates the SQL for these queries against the beacons table. The non-suspend methods
 * block the calling thread.
 */
package kz.zenraria.app.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kz.zenraria.app.room.entities.MagnumBeacon

@Dao
interface BeaconDao {
    /**
     * With REPLACE, a row whose id matches an existing one overwrites it. An id of 0 makes Room
     * generate a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(magnumBeacon: MagnumBeacon)

    /**
     * Returns null when no uid matches. Because uid is not unique, LIMIT 1 picks one of any
     * duplicate rows.
     */
    @Query("SELECT * from beacons WHERE uid = :search LIMIT 1")
    fun findBeaconByUId(search: String): MagnumBeacon?

    @Delete
    fun deleteBeacon(magnumBeacon: MagnumBeacon)

    @Update
    suspend fun update(magnumBeacon: MagnumBeacon)

    @Query("DELETE FROM beacons")
    suspend fun deleteAll()

    @Query("SELECT * FROM beacons")
    fun getAllBeacons(): List<MagnumBeacon>
}

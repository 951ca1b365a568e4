package kz.zenraria.app.room.repository

import javax.inject.Inject
import kz.zenraria.app.data.remote.beacons.dto.BeaconDto
import kz.zenraria.app.room.dao.BeaconDao
import kz.zenraria.app.room.entities.MagnumBeacon

/** The beacons table as last synced from the backend. */
class BeaconRoomRepository @Inject constructor(private val beaconDao: BeaconDao) {

    /** Replaces the stored beacons with [beacons]; a missing actor or link is kept as 0 or "". */
    suspend fun replaceAll(beacons: List<BeaconDto>) {
        beaconDao.deleteAll()
        beacons.forEach {
            beaconDao.insert(
                MagnumBeacon(
                    it.actorId ?: 0, it.beaconNotification.link ?: "", it.beaconNotification.message,
                    it.beaconNotification.title, it.maxRssi, it.minRssi, "", it.uid
                )
            )
        }
    }
}

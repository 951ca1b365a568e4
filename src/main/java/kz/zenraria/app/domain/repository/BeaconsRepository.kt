/*
 * Streams the beacon list from the backend as a single BeaconsListDto, wrapped in Resource states.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.remote.beacons.dto.BeaconsListDto

interface BeaconsRepository {
    suspend fun getBeacons(): Flow<Resource<BeaconsListDto>>
}

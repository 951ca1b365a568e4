/*
 * Loads the banners as a flow of Resource states that carries the list.
 */
package kz.zenraria.app.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.Banner

interface BannersRepository {
    suspend fun getBanners(): Flow<Resource<List<Banner>>>
}

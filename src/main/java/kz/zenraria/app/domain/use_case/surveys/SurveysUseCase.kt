/*
 * Declares the domain contract for fetching the available survey counts as Counters.
 */
package kz.zenraria.app.domain.use_case.surveys

import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource

interface SurveysUseCase {
    suspend fun getAvailableSurveysCount(): Flow<Resource<Counters>>
}

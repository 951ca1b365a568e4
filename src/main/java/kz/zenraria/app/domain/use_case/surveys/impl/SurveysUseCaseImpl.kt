/*
 * Implements SurveysUseCase by returning the injected SurveysRepository's Flow unchanged, so every
 * Resource state the caller sees comes from the repository.
 */
package kz.zenraria.app.domain.use_case.surveys.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.repository.SurveysRepository
import kz.zenraria.app.domain.use_case.surveys.SurveysUseCase

class SurveysUseCaseImpl @Inject constructor(
    private val surveysRepository: SurveysRepository,
) : SurveysUseCase {
    override suspend fun getAvailableSurveysCount(): Flow<Resource<Counters>> {
        return surveysRepository.getAvailableSurveysCount()
    }
}

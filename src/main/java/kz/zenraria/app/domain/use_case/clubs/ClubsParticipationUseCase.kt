/*
 * Passes join and leave requests straight to ClubsRepository and returns its flows unchanged.
 */
package kz.zenraria.app.domain.use_case.clubs

import javax.inject.Inject
import kz.zenraria.app.domain.repository.ClubsRepository

/** Joins and leaves clubs; an adult club is joined only with the client's 21+ confirmation. */
class ClubsParticipationUseCase @Inject constructor(
    private val clubsRepository: ClubsRepository
) {
    /**
     * adultConfirmed is passed through as given. Nothing here checks the club's age rule.
     */
    suspend fun enter(clubId: Long, adultConfirmed: Boolean) = clubsRepository.enterClub(clubId, adultConfirmed)

    suspend fun exit(clubId: Long) = clubsRepository.exitClub(clubId)
}

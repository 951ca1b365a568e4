/*
 * Creates ClubViewModel objects for Dagger from three providers: a SavedStateHandle, a
 * ClubsRepository and a ClubsParticipationUseCase. create() wraps the providers in a new factory.
 * get() resolves all three and passes them to newInstance, which is the only call to the
 * constructor here.
 */
package kz.zenraria.app.ui.presentation.clubs;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.ClubsRepository;
import kz.zenraria.app.domain.use_case.clubs.ClubsParticipationUseCase;

public final class ClubViewModel_Factory implements Factory<ClubViewModel> {
  /**
   * The SavedStateHandle is read from this provider on every get(), so each view model receives
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ClubsRepository> clubsRepositoryProvider;

  private final Provider<ClubsParticipationUseCase> clubsParticipationUseCaseProvider;

  public ClubViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClubsRepository> clubsRepositoryProvider,
      Provider<ClubsParticipationUseCase> clubsParticipationUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.clubsRepositoryProvider = clubsRepositoryProvider;
    this.clubsParticipationUseCaseProvider = clubsParticipationUseCaseProvider;
  }

  @Override
  public ClubViewModel get() {
    // The three values are fetched in constructor order, with savedStateHandle first. A change to
    // the constructor's parameters needs the same change here, in newInstance and in create.
    return newInstance(savedStateHandleProvider.get(), clubsRepositoryProvider.get(), clubsParticipationUseCaseProvider.get());
  }

  public static ClubViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClubsRepository> clubsRepositoryProvider,
      Provider<ClubsParticipationUseCase> clubsParticipationUseCaseProvider) {
    return new ClubViewModel_Factory(savedStateHandleProvider, clubsRepositoryProvider, clubsParticipationUseCaseProvider);
  }

  /**
   * Because this method is static, code that already holds the three dependencies can build the
   * view model without wrapping them in providers.
   */
  public static ClubViewModel newInstance(SavedStateHandle savedStateHandle,
      ClubsRepository clubsRepository, ClubsParticipationUseCase clubsParticipationUseCase) {
    return new ClubViewModel(savedStateHandle, clubsRepository, clubsParticipationUseCase);
  }
}

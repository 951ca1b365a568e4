/*
 * Creates ClubsViewModel objects for Dagger. The factory holds a Provider of ClubsRepository. On
 * each get() it resolves a repository and constructs a new ClubsViewModel through newInstance, and
 * it keeps no instance between calls.
 */
package kz.zenraria.app.ui.presentation.clubs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.domain.repository.ClubsRepository;

public final class ClubsViewModel_Factory implements Factory<ClubsViewModel> {
  private final Provider<ClubsRepository> clubsRepositoryProvider;

  public ClubsViewModel_Factory(Provider<ClubsRepository> clubsRepositoryProvider) {
    this.clubsRepositoryProvider = clubsRepositoryProvider;
  }

  @Override
  public ClubsViewModel get() {
    return newInstance(clubsRepositoryProvider.get());
  }

  public static ClubsViewModel_Factory create(
      Provider<ClubsRepository> clubsRepositoryProvider) {
    return new ClubsViewModel_Factory(clubsRepositoryProvider);
  }

  public static ClubsViewModel newInstance(ClubsRepository clubsRepository) {
    return new ClubsViewModel(clubsRepository);
  }
}

/*
 * Builds MainScreenViewModel objects for Dagger from ten dependency providers. The constructor and
 * create only store the providers. Each call to get asks every provider for a value and hands the
 * ten results to newInstance, which runs the view model constructor. Because nothing is resolved
 * before get, a dependency that cannot be built fails there and not when the factory is made.
 * newInstance can also be called directly with ready objects, which skips the providers.
 */
package kz.zenraria.app.ui.presentation.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;
import kz.zenraria.app.domain.repository.BannersRepository;
import kz.zenraria.app.domain.repository.BeaconsRepository;
import kz.zenraria.app.domain.repository.BonusCardsRepository;
import kz.zenraria.app.domain.repository.NotificationsRepository;
import kz.zenraria.app.domain.repository.ProfileRepository;
import kz.zenraria.app.domain.repository.SurveysRepository;
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase;
import kz.zenraria.app.domain.use_case.push.PushUseCase;
import kz.zenraria.app.room.repository.BeaconRoomRepository;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  /**
   * Providers are kept instead of values, so each get reads them again. Whether two view models
   * share a repository depends on how that provider is scoped, not on this class.
   */
  private final Provider<PreferenceRepository> prefsRepositoryProvider;

  private final Provider<BonusCardsRepository> bonusCardsRepositoryProvider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<CheckPhoneUseCase> checkPhoneUseCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<SurveysRepository> surveysRepositoryProvider;

  private final Provider<PushUseCase> pushUseCaseProvider;

  private final Provider<BeaconsRepository> beaconsRepositoryProvider;

  private final Provider<BeaconRoomRepository> beaconsRoomRepositoryProvider;

  /**
   * Stores the providers in the same order as the view model's constructor parameters. No provider
   * is called here, so one that would throw does not throw yet.
   */
  public MainScreenViewModel_Factory(Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<BonusCardsRepository> bonusCardsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<CheckPhoneUseCase> checkPhoneUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<SurveysRepository> surveysRepositoryProvider,
      Provider<PushUseCase> pushUseCaseProvider,
      Provider<BeaconsRepository> beaconsRepositoryProvider,
      Provider<BeaconRoomRepository> beaconsRoomRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.bonusCardsRepositoryProvider = bonusCardsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.checkPhoneUseCaseProvider = checkPhoneUseCaseProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.surveysRepositoryProvider = surveysRepositoryProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.beaconsRepositoryProvider = beaconsRepositoryProvider;
    this.beaconsRoomRepositoryProvider = beaconsRoomRepositoryProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Providers are called left to right in constructor order. A provider that throws stops the
    // later ones from running, and no view model is built. Two calls to get return two separate
    // view model objects.
    return newInstance(prefsRepositoryProvider.get(), bonusCardsRepositoryProvider.get(), bannersRepositoryProvider.get(), checkPhoneUseCaseProvider.get(), profileRepositoryProvider.get(), notificationsRepositoryProvider.get(), surveysRepositoryProvider.get(), pushUseCaseProvider.get(), beaconsRepositoryProvider.get(), beaconsRoomRepositoryProvider.get());
  }

  /**
   * Same as the constructor. It makes a new factory on every call, because each factory holds its
   * own set of providers.
   */
  public static MainScreenViewModel_Factory create(
      Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<BonusCardsRepository> bonusCardsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<CheckPhoneUseCase> checkPhoneUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<SurveysRepository> surveysRepositoryProvider,
      Provider<PushUseCase> pushUseCaseProvider,
      Provider<BeaconsRepository> beaconsRepositoryProvider,
      Provider<BeaconRoomRepository> beaconsRoomRepositoryProvider) {
    return new MainScreenViewModel_Factory(prefsRepositoryProvider, bonusCardsRepositoryProvider, bannersRepositoryProvider, checkPhoneUseCaseProvider, profileRepositoryProvider, notificationsRepositoryProvider, surveysRepositoryProvider, pushUseCaseProvider, beaconsRepositoryProvider, beaconsRoomRepositoryProvider);
  }

  /**
   * Arguments are positional and map one to one onto the view model constructor. All ten types
   * differ, so a reordered call does not compile.
   */
  public static MainScreenViewModel newInstance(PreferenceRepository prefsRepository,
      BonusCardsRepository bonusCardsRepository, BannersRepository bannersRepository,
      CheckPhoneUseCase checkPhoneUseCase, ProfileRepository profileRepository,
      NotificationsRepository notificationsRepository, SurveysRepository surveysRepository,
      PushUseCase pushUseCase, BeaconsRepository beaconsRepository,
      BeaconRoomRepository beaconsRoomRepository) {
    return new MainScreenViewModel(prefsRepository, bonusCardsRepository, bannersRepository, checkPhoneUseCase, profileRepository, notificationsRepository, surveysRepository, pushUseCase, beaconsRepository, beaconsRoomRepository);
  }
}

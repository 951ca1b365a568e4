/*
 * Creates OtpViewModel instances for Dagger from three providers: one each for the preferences,
 * auth and bonus-card repositories. get() draws one instance from each provider, in constructor
 * order, and passes them to newInstance, which calls the OtpViewModel constructor. create() only
 * wraps the three providers in a new factory.
 */
package kz.zenraria.app.ui.presentation.auth.otp;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;
import kz.zenraria.app.domain.repository.AuthRepository;
import kz.zenraria.app.domain.repository.BonusCardsRepository;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<PreferenceRepository> prefsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BonusCardsRepository> bonusCardsRepositoryProvider;

  public OtpViewModel_Factory(Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BonusCardsRepository> bonusCardsRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.bonusCardsRepositoryProvider = bonusCardsRepositoryProvider;
  }

  @Override
  public OtpViewModel get() {
    // The providers are queried on every call, so whether the repositories are shared depends on
    // how those providers are scoped. The view model itself is always a new object.
    return newInstance(prefsRepositoryProvider.get(), authRepositoryProvider.get(), bonusCardsRepositoryProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BonusCardsRepository> bonusCardsRepositoryProvider) {
    return new OtpViewModel_Factory(prefsRepositoryProvider, authRepositoryProvider, bonusCardsRepositoryProvider);
  }

  public static OtpViewModel newInstance(PreferenceRepository prefsRepository,
      AuthRepository authRepository, BonusCardsRepository bonusCardsRepository) {
    return new OtpViewModel(prefsRepository, authRepository, bonusCardsRepository);
  }
}

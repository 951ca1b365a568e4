/*
 * Creates PhoneScreenViewModel instances for Dagger from two stored providers. get() takes a
 * PreferenceRepository and a CheckPhoneUseCase from them and passes both to newInstance, which
 * calls the constructor. create() wraps the providers in a new factory.
 */
package kz.zenraria.app.ui.presentation.auth.phone;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.zenraria.app.common.sharedPreferences.PreferenceRepository;
import kz.zenraria.app.domain.use_case.auth.CheckPhoneUseCase;

public final class PhoneScreenViewModel_Factory implements Factory<PhoneScreenViewModel> {
  private final Provider<PreferenceRepository> prefsRepositoryProvider;

  private final Provider<CheckPhoneUseCase> checkPhoneUseCaseProvider;

  public PhoneScreenViewModel_Factory(Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<CheckPhoneUseCase> checkPhoneUseCaseProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.checkPhoneUseCaseProvider = checkPhoneUseCaseProvider;
  }

  @Override
  public PhoneScreenViewModel get() {
    // The preference repository is fetched before the use case, matching the constructor's
    // parameter order. Each call yields a new view model.
    return newInstance(prefsRepositoryProvider.get(), checkPhoneUseCaseProvider.get());
  }

  public static PhoneScreenViewModel_Factory create(
      Provider<PreferenceRepository> prefsRepositoryProvider,
      Provider<CheckPhoneUseCase> checkPhoneUseCaseProvider) {
    return new PhoneScreenViewModel_Factory(prefsRepositoryProvider, checkPhoneUseCaseProvider);
  }

  public static PhoneScreenViewModel newInstance(PreferenceRepository prefsRepository,
      CheckPhoneUseCase checkPhoneUseCase) {
    return new PhoneScreenViewModel(prefsRepository, checkPhoneUseCase);
  }
}

/*
 * Supplies a PromoChancesRepository to Dagger: get reads a PromoChancesApi and a Gson from their
 * providers, hands them to AppModule.providePromoChancesRepository, and returns the result only if
 * it is not null.
 */
package kz.zenraria.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.zenraria.app.data.remote.promoChances.PromoChancesApi;
import kz.zenraria.app.domain.repository.PromoChancesRepository;

public final class AppModule_ProvidePromoChancesRepositoryFactory implements Factory<PromoChancesRepository> {
  private final AppModule module;

  private final Provider<PromoChancesApi> promoChancesApiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePromoChancesRepositoryFactory(AppModule module,
      Provider<PromoChancesApi> promoChancesApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.promoChancesApiProvider = promoChancesApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Runs the full resolution on every call; this factory keeps no repository between calls.
   */
  @Override
  public PromoChancesRepository get() {
    return providePromoChancesRepository(module, promoChancesApiProvider.get(), gsonProvider.get());
  }

  /**
   * Captures the module and both providers without resolving anything.
   */
  public static AppModule_ProvidePromoChancesRepositoryFactory create(AppModule module,
      Provider<PromoChancesApi> promoChancesApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePromoChancesRepositoryFactory(module, promoChancesApiProvider, gsonProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so callers
   * never receive a null repository.
   */
  public static PromoChancesRepository providePromoChancesRepository(AppModule instance,
      PromoChancesApi promoChancesApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoChancesRepository(promoChancesApi, gson));
  }
}

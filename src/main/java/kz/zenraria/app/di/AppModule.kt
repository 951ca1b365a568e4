package kz.zenraria.app.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kz.zenraria.app.data.remote.auth.AuthApi
import kz.zenraria.app.data.remote.profile.ProfileApi
import kz.zenraria.app.data.repository.AuthRepositoryImpl
import kz.zenraria.app.data.repository.ProfileRepositoryImpl
import kz.zenraria.app.domain.repository.AuthRepository
import kz.zenraria.app.domain.repository.ProfileRepository

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideAuthRepository(api: AuthApi, gson: Gson): AuthRepository =
        AuthRepositoryImpl(gson, api)

    @Provides
    fun provideProfileRepository(profileApi: ProfileApi, gson: Gson): ProfileRepository =
        ProfileRepositoryImpl(gson, profileApi)
}

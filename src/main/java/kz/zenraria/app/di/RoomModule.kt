/*
 * Supplies beacon storage: the DAO comes from AppDatabase.getInstance with the application
 * context, and the repository wraps that DAO. Neither function is scoped, so every injection calls
 * them again and gets a new repository.
 */
package kz.zenraria.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kz.zenraria.app.room.AppDatabase
import kz.zenraria.app.room.dao.BeaconDao
import kz.zenraria.app.room.repository.BeaconRoomRepository

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    @Provides
    fun provideBeaconDao(@ApplicationContext context: Context): BeaconDao =
        AppDatabase.getInstance(context).beaconDao

    @Provides
    fun provideBeaconRepository(beaconDao: BeaconDao): BeaconRoomRepository =
        BeaconRoomRepository(beaconDao)
}

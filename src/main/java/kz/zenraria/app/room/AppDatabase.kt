/*
 * Owns the app's single Room database, "app.db", which holds the beacons table and exposes
 * BeaconDao. getInstance builds one shared instance lazily. The lock makes the check and the
 * creation one step across threads, and the volatile field makes the stored instance visible to
 * other threads.
 */
package kz.zenraria.app.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kz.zenraria.app.room.dao.BeaconDao
import kz.zenraria.app.room.entities.MagnumBeacon

/**
 * Schema export is off and the builder allows destructive fallback, so raising the version without
 * a migration drops and recreates the beacons table and loses its rows.
 */
@Database(entities = [MagnumBeacon::class], version = 12, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val beaconDao: BeaconDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {

            synchronized(this) {

                var instance = INSTANCE

                if (instance == null) {
                    // The application context is used so the long-lived singleton does not keep a
                    // short-lived context, such as an Activity, alive.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "app.db"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}

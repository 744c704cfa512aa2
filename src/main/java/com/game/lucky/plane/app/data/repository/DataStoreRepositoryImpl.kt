/*
 * Keeps the last opened URL in a Preferences DataStore file and exposes it as a flow. saveUrl and
 * lastUrl use the same string key, and a key that was never written reads as an empty string.
 */
package com.game.lucky.plane.app.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.game.lucky.plane.app.domain.repository.DataStoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One store per instance: RepoModule provides it as a singleton of the app.
 */
class DataStoreRepositoryImpl(context: Context) : DataStoreRepository {

    /**
     * DataStore allows only one active instance per file in a process, so a second repository
     * instance in the same process would clash on the on_boarding file.
     */
    override val onBoardingDataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("on_boarding") }

    override suspend fun saveUrl(url: String) {
        onBoardingDataStore.edit { it[LAST_URL] = url }
    }

    /**
     * Each collector gets the current value first and then one value after each save.
     */
    override val lastUrl: Flow<String> = onBoardingDataStore.data.map { it[LAST_URL] ?: "" }

    private companion object {
        val LAST_URL = stringPreferencesKey("last_url")
    }
}

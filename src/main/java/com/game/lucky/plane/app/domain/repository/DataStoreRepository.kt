/*
 * Contract for persisting a URL and reading it back as a stream, implemented by
 * DataStoreRepositoryImpl.
 */
package com.game.lucky.plane.app.domain.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {
    val onBoardingDataStore: DataStore<Preferences>
    suspend fun saveUrl(url: String)
    /**
     * Emits the stored URL as a non-null String.
     */
    val lastUrl: Flow<String>
}

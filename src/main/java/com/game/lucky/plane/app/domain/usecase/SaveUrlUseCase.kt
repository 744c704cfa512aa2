/*
 * Stores a URL through the "Data" repository with the write on the io dispatcher instead of the
 * caller's thread; invoke returns only after saveUrl completes.
 */
package com.game.lucky.plane.app.domain.usecase

import com.game.lucky.plane.app.domain.repository.DataStoreRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SaveUrlUseCase @Inject constructor(
    @param:Named("Data") private val repository: DataStoreRepository,
    @param:Named("io") private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(url: String) {
        withContext(dispatcher) {
            repository.saveUrl(url)
        }
    }
}

/*
 * Returns the stream of the last saved URL from the "Data" repository. Only obtaining the Flow
 * runs on the io dispatcher; its values are produced in whatever context the caller collects it.
 */
package com.game.lucky.plane.app.domain.usecase

import com.game.lucky.plane.app.domain.repository.DataStoreRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetLastUrlUseCase @Inject constructor(
    @param:Named("Data") private val repository: DataStoreRepository,
    @param:Named("io") private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(): Flow<String> = withContext(dispatcher) {
        repository.lastUrl
    }
}

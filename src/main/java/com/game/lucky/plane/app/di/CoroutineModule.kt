/*
 * Supplies three coroutine dispatchers to dependency injection, each under its own string
 * qualifier; an injection site must use exactly the same name, as the use cases do with "io", or
 * Dagger finds no binding.
 */
package com.game.lucky.plane.app.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class CoroutineModule {

    @Provides
    @Named("main")
    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    @Provides
    @Named("default")
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @Named("io")
    fun provideIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}

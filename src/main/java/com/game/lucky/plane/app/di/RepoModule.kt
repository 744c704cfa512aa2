/*
 * Binds the URL-storage repository and the application Context for injection. The repository is a
 * singleton behind the qualifier "Data", so every use case that asks for it by that name shares
 * one DataStoreRepositoryImpl.
 */
package com.game.lucky.plane.app.di

import android.app.Application
import android.content.Context
import com.game.lucky.plane.app.data.repository.DataStoreRepositoryImpl
import com.game.lucky.plane.app.domain.repository.DataStoreRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
class RepoModule {

    @Provides
    @Singleton
    @Named("Data")
    fun provideDataStoreRepository(@ApplicationContext context: Context): DataStoreRepository {
        return DataStoreRepositoryImpl(context = context)
    }

    @Provides
    @Singleton
    fun provideContext(app: Application): Context {
        return app.applicationContext
    }
}

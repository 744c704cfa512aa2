/*
 * Creates SaveUrlUseCase from a DataStoreRepository and a CoroutineDispatcher. Both providers are
 * held unresolved until get(), which reads the repository first, then the dispatcher, and passes
 * them to newInstance. Each call builds a fresh use case, so any sharing of the repository or
 * dispatcher comes from how those providers are scoped.
 */
package com.game.lucky.plane.app.domain.usecase;

import com.game.lucky.plane.app.domain.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveUrlUseCase_Factory implements Factory<SaveUrlUseCase> {
  private final Provider<DataStoreRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveUrlUseCase_Factory(Provider<DataStoreRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveUrlUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveUrlUseCase_Factory create(Provider<DataStoreRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveUrlUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Constructs directly from resolved values, so callers can bypass the providers entirely.
   */
  public static SaveUrlUseCase newInstance(DataStoreRepository repository,
      CoroutineDispatcher dispatcher) {
    return new SaveUrlUseCase(repository, dispatcher);
  }
}

/*
 * Creates GetLastUrlUseCase from a repository and a coroutine dispatcher, each taken from its own
 * provider. The providers are stored at construction and resolved only when get() runs, repository
 * first and then dispatcher. Every get() returns a new use case, because nothing is cached here.
 */
package com.game.lucky.plane.app.domain.usecase;

import com.game.lucky.plane.app.domain.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLastUrlUseCase_Factory implements Factory<GetLastUrlUseCase> {
  private final Provider<DataStoreRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetLastUrlUseCase_Factory(Provider<DataStoreRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetLastUrlUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetLastUrlUseCase_Factory create(
      Provider<DataStoreRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetLastUrlUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Plain constructor call. get() uses it, and the component can also use it once both
   * dependencies are resolved.
   */
  public static GetLastUrlUseCase newInstance(DataStoreRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetLastUrlUseCase(repository, dispatcher);
  }
}

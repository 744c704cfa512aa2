/*
 * Provides DataStoreRepository from RepoModule for a given Context. The factory holds the module
 * and a context provider, and get() pulls the context before passing both to
 * provideDataStoreRepository. That method calls the module and throws if the result is null. No
 * instance is kept here, so a single shared repository depends on scoping elsewhere.
 */
package com.game.lucky.plane.app.di;

import android.content.Context;

import com.game.lucky.plane.app.domain.repository.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  public RepoModule_ProvideDataStoreRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreRepository get() {
    return provideDataStoreRepository(module, contextProvider.get());
  }

  public static RepoModule_ProvideDataStoreRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider) {
    return new RepoModule_ProvideDataStoreRepositoryFactory(module, contextProvider);
  }

  /**
   * Static so the component can call it with a context it has already resolved, without creating a
   * factory object.
   */
  public static DataStoreRepository provideDataStoreRepository(RepoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreRepository(context));
  }
}

/*
 * Dagger factory that produces the Context binding by passing the Application from its provider to
 * RepoModule.provideContext. get asks the provider for a fresh Application on every call and keeps
 * nothing itself. The static create and provideContext let a component build the factory or call
 * the module method without an instance.
 */
package com.game.lucky.plane.app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the unqualified Context from the Application through RepoModule.
 */
public final class RepoModule_ProvideContextFactory implements Factory<Context> {
  private final RepoModule module;

  private final Provider<Application> appProvider;

  public RepoModule_ProvideContextFactory(RepoModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static RepoModule_ProvideContextFactory create(RepoModule module,
      Provider<Application> appProvider) {
    return new RepoModule_ProvideContextFactory(module, appProvider);
  }

  /**
   * Throws if the module returns null.
   */
  public static Context provideContext(RepoModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}

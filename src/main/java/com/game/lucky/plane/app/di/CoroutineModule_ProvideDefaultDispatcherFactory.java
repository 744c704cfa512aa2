/*
 * Supplies the default coroutine dispatcher from CoroutineModule to the injector. get() delegates
 * to the static provideDefaultDispatcher, which calls the module method and throws a
 * NullPointerException if it returns null. Nothing is cached here, so each get() asks the module
 * again.
 */
package com.game.lucky.plane.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvideDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }
}

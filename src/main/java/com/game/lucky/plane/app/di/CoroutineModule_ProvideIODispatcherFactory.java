/*
 * Supplies CoroutineModule's IO dispatcher. create() wraps a module instance, and get() routes
 * through the static provideIODispatcher, which the component can also call directly. That method
 * throws if the module returns null, so null never reaches a consumer.
 */
package com.game.lucky.plane.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideIODispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher(module);
  }

  public static CoroutineModule_ProvideIODispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideIODispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIODispatcher(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIODispatcher());
  }
}

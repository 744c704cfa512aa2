/*
 * Builds the Volley RequestQueue from NetModule, using a Context taken from another provider. The
 * context is fetched inside get() rather than at construction, so the graph can be wired before
 * that binding is used. A null queue from the module is rejected with an exception.
 */
package com.game.lucky.plane.app.di;

import android.content.Context;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideVolleyFactory implements Factory<RequestQueue> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideVolleyFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get() {
    return provideVolley(module, contextProvider.get());
  }

  public static NetModule_ProvideVolleyFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideVolleyFactory(module, contextProvider);
  }

  /**
   * Static so the component can call it directly when it already has a context.
   */
  public static RequestQueue provideVolley(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideVolley(context));
  }
}

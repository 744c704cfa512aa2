/*
 * Dagger factory that builds WebViewModel from four providers. The constructor only stores the
 * providers; get resolves each one and hands the four values to newInstance, which calls the
 * WebViewModel constructor directly. create is a static alias for the constructor.
 */
package com.game.lucky.plane.app.ui.webview;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.game.lucky.plane.app.domain.usecase.GetLastUrlUseCase;
import com.game.lucky.plane.app.domain.usecase.SaveUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<GetLastUrlUseCase> getLastUrlUseCaseProvider;

  private final Provider<RequestQueue> queueProvider;

  private final Provider<SaveUrlUseCase> saveUrlUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Nothing is resolved here, so a provider that fails only does so later, when get runs.
   */
  public WebViewModel_Factory(Provider<GetLastUrlUseCase> getLastUrlUseCaseProvider,
      Provider<RequestQueue> queueProvider, Provider<SaveUrlUseCase> saveUrlUseCaseProvider,
      Provider<Context> contextProvider) {
    this.getLastUrlUseCaseProvider = getLastUrlUseCaseProvider;
    this.queueProvider = queueProvider;
    this.saveUrlUseCaseProvider = saveUrlUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebViewModel get() {
    // Every call asks all four providers again and returns a new WebViewModel, with arguments
    // passed in the same order as newInstance's parameters.
    return newInstance(getLastUrlUseCaseProvider.get(), queueProvider.get(), saveUrlUseCaseProvider.get(), contextProvider.get());
  }

  public static WebViewModel_Factory create(
      Provider<GetLastUrlUseCase> getLastUrlUseCaseProvider,
      Provider<RequestQueue> queueProvider, Provider<SaveUrlUseCase> saveUrlUseCaseProvider,
      Provider<Context> contextProvider) {
    return new WebViewModel_Factory(getLastUrlUseCaseProvider, queueProvider, saveUrlUseCaseProvider, contextProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the four dependencies can build the
   * view model themselves.
   */
  public static WebViewModel newInstance(GetLastUrlUseCase getLastUrlUseCase, RequestQueue queue,
      SaveUrlUseCase saveUrlUseCase, Context context) {
    return new WebViewModel(getLastUrlUseCase, queue, saveUrlUseCase, context);
  }
}

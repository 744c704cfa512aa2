/*
 * Hilt modules that register WebViewModel. BindsModule puts it into the Hilt view model map under
 * its fully qualified class name, and KeyModule adds that same string to the key set.
 */
package com.game.lucky.plane.app.ui.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide must stay identical, or the two
     * entries no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.game.lucky.plane.app.ui.webview.WebViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WebViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.game.lucky.plane.app.ui.webview.WebViewModel";
    }
  }
}

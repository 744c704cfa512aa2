/*
 * The root component implements this to inject an App instance.
 */
package com.game.lucky.plane.app.ui.main;

public interface App_GeneratedInjector {
  void injectApp(App app);
}

/*
 * ActivityC implements this entry point to inject MainActivity.
 */
package com.game.lucky.plane.app.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

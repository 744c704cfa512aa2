/*
 * Declares an empty final class with no fields or methods.
 */
package com.game.lucky.plane.app.ui.main;

public final class App_ComponentTreeDeps {
}

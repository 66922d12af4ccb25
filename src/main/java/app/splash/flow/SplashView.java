/*
 * Marker interface for the splash view; presenters cast it to SplashActivity.
 */
package app.splash.flow;

public interface SplashView {}

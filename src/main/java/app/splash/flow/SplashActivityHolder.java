/*
 * Immutable holder for a SplashActivity, handed to the exit dialog when a VPN is detected.
 */
package app.splash.flow;

import ir.tallezo.expert.ui.splash.SplashActivity;

public final class SplashActivityHolder { public final SplashActivity splashActivity;

public SplashActivityHolder(SplashActivity splashActivity) { this.splashActivity = splashActivity; } }

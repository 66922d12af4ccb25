/*
 * Runnable that sets the home activity's exitPending flag back to false when it runs.
 */
package home.handler;

import ir.tallezo.expert.ui.home.HomeActivity;

public final class HomeHideRunnable implements Runnable {
    public final HomeActivity activity;

    @Override
    public final void run() {
        this.activity.exitPending = false;
    }

    public HomeHideRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}

/*
 * A single shared Runnable whose run does nothing, created once when the class loads.
 */
package app.adapters;

public final class SliderTicker implements Runnable {

    public static final SliderTicker instance;

    static {
        instance = new SliderTicker();
    }

    // no-op
    @Override
    public final void run() {

    }
}

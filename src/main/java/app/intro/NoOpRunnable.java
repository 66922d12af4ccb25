package app.intro;

/**
 * No-op Runnable.
 */
public final class NoOpRunnable implements Runnable {

    /**
     * A single shared instance, since the no-op task holds no state.
     */
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
        // Intentionally empty: used as a no-op callback.
    }
}

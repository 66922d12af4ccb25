/*
 * Empty marker interface; HomeCallbacks casts any non-null target directly to HomeFragment.
 */
package app.home.callbacks;

public interface FragmentTarget {
}

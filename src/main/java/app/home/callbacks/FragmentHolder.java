/*
 * Holds one HomeFragment in a final field that is set once by the constructor.
 */
package app.home.callbacks;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

public final class FragmentHolder {
    public final HomeFragment fragment;
    public FragmentHolder(HomeFragment fragment) { this.fragment = fragment; }
}

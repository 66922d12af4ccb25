/*
 * Holds the HomeFragment that HomeCallbacks gives to each RequestAdapter it builds.
 */
package app.home.callbacks;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

public final class RequestItemListener {
    public final HomeFragment fragment;
    public RequestItemListener(HomeFragment fragment) { this.fragment = fragment; }
}

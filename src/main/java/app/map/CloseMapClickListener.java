/*
 * Click listener that finishes the MapActivity it was built with, closing that screen.
 */
package app.map;

import android.view.View;

import ir.tallezo.expert.ui.map.MapActivity;

public final class CloseMapClickListener implements View.OnClickListener {

    public final MapActivity activity;

    public CloseMapClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

package app.request.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ir.tallezo.expert.ui.request.RequestActivity;

/**
 * Routes toolbar menu clicks to the activity's options menu handling, so both paths share one set
 * of item logic.
 */
public final class RequestToolbarListener implements Toolbar.OnMenuItemClickListener {
    public final RequestActivity val$activity;

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The returned value tells the toolbar whether the item was consumed.
        return this.val$activity.onOptionsItemSelected(menuItem);
    }

    public RequestToolbarListener(RequestActivity requestActivity) {
        this.val$activity = requestActivity;
    }
}

/*
 * Passes toolbar menu clicks to the request activity's onOptionsItemSelected. It returns that
 * method's result, which tells the toolbar whether the item was handled.
 */
package app.request.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ir.tallezo.expert.ui.request.RequestActivity;

public final class RequestToolbarListener implements Toolbar.OnMenuItemClickListener {
    public final RequestActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return this.activity.onOptionsItemSelected(menuItem);
    }

    public RequestToolbarListener(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }
}

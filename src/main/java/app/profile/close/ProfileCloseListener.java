/*
 * Click handler that finishes the profile activity it was given at construction. It does this on
 * any click and does not look at which view was clicked.
 */
package app.profile.close;

import android.view.View;

import ir.tallezo.expert.ui.profile.ProfileActivity;

public final class ProfileCloseListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ProfileCloseListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }
}

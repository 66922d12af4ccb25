/*
 * When the terms are accepted, records that they were read and moves on to the intro on a first
 * start, or to login otherwise.
 */
package app.terms.listeners;

import android.content.Intent;
import android.view.View;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.intro.IntroActivity;
import ir.tallezo.expert.ui.login.LoginActivity;
import ir.tallezo.expert.ui.terms.TermsAndConditionActivity;

import com.common.utils.AppUtils;
import storage.prefs.PrefStore;

public final class TermsAcceptListener implements View.OnClickListener { public final TermsAndConditionActivity activity;

public TermsAcceptListener(TermsAndConditionActivity activity) { this.activity = activity; }

@Override public final void onClick(View it) {
// SplashStartupTask reads this flag, so later launches skip the terms screen.
PrefStore.getInstance()
        .replaceBoolean(
                activity.getString(R.string.shz_read_terms),
                Boolean.TRUE);
Intent intent = AppUtils.isFirstStart(activity)
        ? new Intent(activity, IntroActivity.class)
        : new Intent(activity, LoginActivity.class);
// Finishing first keeps the terms screen off the back stack.
activity.finish();
activity.startActivity(intent);

} }

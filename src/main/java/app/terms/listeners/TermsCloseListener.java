/*
 * Closes the terms screen on click without recording acceptance, so the splash shows the terms
 * again on the next launch.
 */
package app.terms.listeners;

import android.view.View;

import ir.tallezo.expert.ui.terms.TermsAndConditionActivity;

public final class TermsCloseListener implements View.OnClickListener { public final TermsAndConditionActivity activity;

public TermsCloseListener(TermsAndConditionActivity activity) { this.activity = activity; }

@Override public final void onClick(View it) { activity.finish(); } }

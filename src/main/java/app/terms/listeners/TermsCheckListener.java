/*
 * Shows the accept button while the terms checkbox is checked and removes it from the layout when
 * unchecked.
 */
package app.terms.listeners;

import android.view.View;
import android.widget.CompoundButton;

import ir.tallezo.expert.ui.terms.TermsAndConditionActivity;

public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener { public final TermsAndConditionActivity activity;

public TermsCheckListener(TermsAndConditionActivity activity) { this.activity = activity; }

/**
 * GONE rather than INVISIBLE also frees the button's space.
 */
@Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { activity.mButtonLetsGo.setVisibility(isChecked ? View.VISIBLE : View.GONE); } }

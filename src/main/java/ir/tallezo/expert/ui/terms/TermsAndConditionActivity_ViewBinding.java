/*
 * Connects each view field of TermsAndConditionActivity to the view with the matching id under the
 * given root view. The bound views are the toolbar, the wait layout, the agree checkbox, the
 * accept button and the eighteen SareyhoonJustifiedTextView parts b through s. Every lookup runs
 * findRequiredView and then castView, so a missing id or a view of another class stops binding
 * with an exception whose message carries the field description. The constructor has to run on the
 * inflated layout before TermsAndConditionActivity.onCreate reads these fields.
 */
package ir.tallezo.expert.ui.terms;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.util.SareyhoonJustifiedTextView;

public class TermsAndConditionActivity_ViewBinding implements Unbinder {
  public TermsAndConditionActivity_ViewBinding(TermsAndConditionActivity target, View source) {
    // The description string, here "field 'toolbar'", only feeds error messages. The id is passed
    // a second time so that castView can name it if the cast fails.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // layoutWait must be a ConstraintLayout, and onCreate toggles its visibility.
    target.layoutWait = Utils.castView(Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'"), R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
    // mCheckAgreeTerms is typed as the framework CheckBox, so the view under check_agree_terms
    // must be a CheckBox or a subclass of it.
    target.mCheckAgreeTerms = Utils.castView(Utils.findRequiredView(source, R.id.check_agree_terms, "field 'mCheckAgreeTerms'"), R.id.check_agree_terms, "field 'mCheckAgreeTerms'", CheckBox.class);
    // The view under button_lets_go must be an AppCompatButton. onCreate hides it and attaches
    // TermsAcceptListener to it.
    target.mButtonLetsGo = Utils.castView(Utils.findRequiredView(source, R.id.button_lets_go, "field 'mButtonLetsGo'"), R.id.button_lets_go, "field 'mButtonLetsGo'", AppCompatButton.class);
    // The part views from here on follow one pattern. A layout lacking any of tx_terms_part_b to
    // tx_terms_part_s fails on that view's line, and fields assigned on earlier lines stay set.
    target.tx_terms_part_b = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_b, "field 'tx_terms_part_b'"), R.id.tx_terms_part_b, "field 'tx_terms_part_b'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_c = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_c, "field 'tx_terms_part_c'"), R.id.tx_terms_part_c, "field 'tx_terms_part_c'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_d = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_d, "field 'tx_terms_part_d'"), R.id.tx_terms_part_d, "field 'tx_terms_part_d'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_e = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_e, "field 'tx_terms_part_e'"), R.id.tx_terms_part_e, "field 'tx_terms_part_e'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_f = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_f, "field 'tx_terms_part_f'"), R.id.tx_terms_part_f, "field 'tx_terms_part_f'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_g = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_g, "field 'tx_terms_part_g'"), R.id.tx_terms_part_g, "field 'tx_terms_part_g'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_h = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_h, "field 'tx_terms_part_h'"), R.id.tx_terms_part_h, "field 'tx_terms_part_h'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_i = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_i, "field 'tx_terms_part_i'"), R.id.tx_terms_part_i, "field 'tx_terms_part_i'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_j = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_j, "field 'tx_terms_part_j'"), R.id.tx_terms_part_j, "field 'tx_terms_part_j'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_k = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_k, "field 'tx_terms_part_k'"), R.id.tx_terms_part_k, "field 'tx_terms_part_k'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_l = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_l, "field 'tx_terms_part_l'"), R.id.tx_terms_part_l, "field 'tx_terms_part_l'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_m = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_m, "field 'tx_terms_part_m'"), R.id.tx_terms_part_m, "field 'tx_terms_part_m'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_n = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_n, "field 'tx_terms_part_n'"), R.id.tx_terms_part_n, "field 'tx_terms_part_n'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_o = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_o, "field 'tx_terms_part_o'"), R.id.tx_terms_part_o, "field 'tx_terms_part_o'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_p = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_p, "field 'tx_terms_part_p'"), R.id.tx_terms_part_p, "field 'tx_terms_part_p'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_q = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_q, "field 'tx_terms_part_q'"), R.id.tx_terms_part_q, "field 'tx_terms_part_q'", SareyhoonJustifiedTextView.class);
    target.tx_terms_part_r = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_r, "field 'tx_terms_part_r'"), R.id.tx_terms_part_r, "field 'tx_terms_part_r'", SareyhoonJustifiedTextView.class);
    // This is the last assignment. Once the constructor returns, every field read by
    // TermsAndConditionActivity.onCreate holds a non-null view.
    target.tx_terms_part_s = Utils.castView(Utils.findRequiredView(source, R.id.tx_terms_part_s, "field 'tx_terms_part_s'"), R.id.tx_terms_part_s, "field 'tx_terms_part_s'", SareyhoonJustifiedTextView.class);
  }

  /**
   * Does not clear any field, so the activity keeps referencing the bound views after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}

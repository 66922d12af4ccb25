/*
 * Terms screen that fills eighteen SareyhoonJustifiedTextView fields, parts b through s, from the
 * string resources of the same names. Each occurrence of the app name is wrapped in coloured bold
 * HTML before Html.fromHtml parses the text. The accept button starts hidden and the checkbox
 * starts unchecked. A TermsCheckListener reacts to checkbox changes, a TermsAcceptListener handles
 * the button, and the toolbar's back icon is handled by a TermsCloseListener. All bound fields
 * must already be set when onCreate reads them after super.onCreate, or the first access throws.
 */
package ir.tallezo.expert.ui.terms;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import ir.tallezo.expert.R;
import ir.tallezo.expert.util.SareyhoonJustifiedTextView;

import app.activity.base.BaseActivity;
import app.terms.listeners.TermsAcceptListener;
import app.terms.listeners.TermsCheckListener;
import app.terms.listeners.TermsCloseListener;

public class TermsAndConditionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.layout_wait)
    public ConstraintLayout layoutWait;

    @BindView(R.id.check_agree_terms)
    public CheckBox mCheckAgreeTerms;
    @BindView(R.id.button_lets_go)
    public AppCompatButton mButtonLetsGo;


    /**
     * Each part view shows the string resource whose name matches the field, set once in onCreate
     * and not changed afterwards in this class.
     */
    @BindView(R.id.tx_terms_part_b)
    public SareyhoonJustifiedTextView tx_terms_part_b;
    @BindView(R.id.tx_terms_part_c)
    public SareyhoonJustifiedTextView tx_terms_part_c;
    @BindView(R.id.tx_terms_part_d)
    public SareyhoonJustifiedTextView tx_terms_part_d;
    @BindView(R.id.tx_terms_part_e)
    public SareyhoonJustifiedTextView tx_terms_part_e;
    @BindView(R.id.tx_terms_part_f)
    public SareyhoonJustifiedTextView tx_terms_part_f;
    @BindView(R.id.tx_terms_part_g)
    public SareyhoonJustifiedTextView tx_terms_part_g;
    @BindView(R.id.tx_terms_part_h)
    public SareyhoonJustifiedTextView tx_terms_part_h;
    @BindView(R.id.tx_terms_part_i)
    public SareyhoonJustifiedTextView tx_terms_part_i;
    @BindView(R.id.tx_terms_part_j)
    public SareyhoonJustifiedTextView tx_terms_part_j;
    @BindView(R.id.tx_terms_part_k)
    public SareyhoonJustifiedTextView tx_terms_part_k;
    @BindView(R.id.tx_terms_part_l)
    public SareyhoonJustifiedTextView tx_terms_part_l;
    @BindView(R.id.tx_terms_part_m)
    public SareyhoonJustifiedTextView tx_terms_part_m;
    @BindView(R.id.tx_terms_part_n)
    public SareyhoonJustifiedTextView tx_terms_part_n;
    @BindView(R.id.tx_terms_part_o)
    public SareyhoonJustifiedTextView tx_terms_part_o;
    @BindView(R.id.tx_terms_part_p)
    public SareyhoonJustifiedTextView tx_terms_part_p;
    @BindView(R.id.tx_terms_part_q)
    public SareyhoonJustifiedTextView tx_terms_part_q;
    @BindView(R.id.tx_terms_part_r)
    public SareyhoonJustifiedTextView tx_terms_part_r;
    @BindView(R.id.tx_terms_part_s)
    public SareyhoonJustifiedTextView tx_terms_part_s;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_and_condition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setTitle(getString(R.string.activity_terms_and_condition));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new TermsCloseListener(this));

        // Unchecking before the listener is attached keeps this reset from reaching
        // TermsCheckListener.
        mCheckAgreeTerms.setChecked(false);
        mButtonLetsGo.setVisibility(View.GONE);
        mCheckAgreeTerms.setOnCheckedChangeListener(new TermsCheckListener(this));

        // Both visibility changes happen within this single onCreate call on the main thread, so
        // the wait layout ends hidden once all eighteen texts are set.
        layoutWait.setVisibility(View.VISIBLE);
        // For each part the raw resource is read, the app name is highlighted, and only then is
        // the text parsed as HTML, so the added font and bold tags render as styling rather than
        // appearing as literal text.
        tx_terms_part_b.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_b))));
        tx_terms_part_c.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_c))));
        tx_terms_part_d.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_d))));
        tx_terms_part_e.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_e))));
        tx_terms_part_f.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_f))));
        tx_terms_part_g.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_g))));
        tx_terms_part_h.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_h))));
        tx_terms_part_i.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_i))));
        tx_terms_part_j.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_j))));
        tx_terms_part_k.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_k))));
        tx_terms_part_l.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_l))));
        tx_terms_part_m.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_m))));
        tx_terms_part_n.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_n))));
        tx_terms_part_o.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_o))));
        tx_terms_part_p.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_p))));
        tx_terms_part_q.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_q))));
        tx_terms_part_r.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_r))));
        tx_terms_part_s.setText(Html.fromHtml(highlightAppName(getString(R.string.tx_terms_part_s))));
        layoutWait.setVisibility(View.GONE);

        // The accept handler is attached last, after the button was hidden and every terms part
        // filled.
        mButtonLetsGo.setOnClickListener(new TermsAcceptListener(this));
    }

    /**
     * Returns rawString with every occurrence of the app-name literal wrapped as <font
     * color='...'><b>name</b></font>. String.replace matches plain text, not a pattern, so a
     * string that holds the name twice gets two wrapped copies. A string without the name comes
     * back unchanged. A null rawString throws NullPointerException.
     */
    public final String highlightAppName(String rawString) {
        String appName = "کارینو";
        final String highlightStart = "<font color='#E53935'><b>";
        final String highlightEnd = "</b></font>";
        return rawString.replace(appName, highlightStart + appName + highlightEnd);
    }

}

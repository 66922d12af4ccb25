package ir.tallezo.expert.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.login.LoginActivity;

import app.activity.base.BaseActivity;
import app.intro.FinishClickListener;
import app.intro.IntroPageChangeListener;
import app.intro.IntroSlidesAdapter;
import app.intro.LastPageClickListener;
import app.intro.NextPageClickListener;
import app.intro.PreviousPageClickListener;
import storage.prefs.PrefStore;

/**
 * First-start slides with a step indicator; finishing stores "not first start" and opens login.
 */
public class IntroActivity extends BaseActivity {

    public ViewPager viewPager;

    public AppCompatTextView buttonPrevious;
    public AppCompatTextView buttonNext;
    public AppCompatTextView buttonLast;
    public AppCompatTextView buttonFinish;

    /**
     * One indicator per slide, in slide order. A page index beyond the last step highlights none.
     */
    public View[] steps;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.view_pager);
        buttonPrevious = findViewById(R.id.button_previous);
        buttonNext = findViewById(R.id.button_next);
        buttonLast = findViewById(R.id.button_last);
        buttonFinish = findViewById(R.id.button_finish);
        // The order of this array must match the page order of IntroSlidesAdapter.
        steps = new View[]{findViewById(R.id.step_one), findViewById(R.id.step_two), findViewById(R.id.step_three)};

        viewPager.setAdapter(new IntroSlidesAdapter(this));
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));
        buttonPrevious.setOnClickListener(new PreviousPageClickListener(this));
        buttonNext.setOnClickListener(new NextPageClickListener(this));
        buttonLast.setOnClickListener(new LastPageClickListener(this));
        buttonFinish.setOnClickListener(new FinishClickListener(this));

        highlightStep(0);
        // lastIndex is the page count minus one. With 3 slides it is 2, so page 0 hides previous
        // and shows last.
        updateNavigationButtons(viewPager.getAdapter().getCount() - 1, 0);
    }

    /**
     * Marks the step of the given page green and the others black.
     */
    public void highlightStep(int position) {
        for (int i = 0; i < steps.length; i++) {
            // Every step is reset on each call, so only one step is ever green.
            steps[i].setBackgroundDrawable(getDrawable(i == position
                    ? R.drawable.button_slider_rounded_green
                    : R.drawable.button_slider_rounded_black));
        }
    }

    /**
     * Previous shows from the second page on; "last" shows until the last page. Next and finish
     * always show (next finishes on the last page).
     */
    public void updateNavigationButtons(int lastIndex, int currentPage) {
        // INVISIBLE rather than GONE keeps the button's space, so the other buttons do not move
        // between pages.
        buttonPrevious.setVisibility(currentPage > 0 ? View.VISIBLE : View.INVISIBLE);
        buttonLast.setVisibility(currentPage < lastIndex ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Stores that the intro was seen, then leaves for login.
     */
    public void completeIntro() {
        // From now on AppUtils.isFirstStart reads false for this key.
        PrefStore.getInstance().replaceBoolean(getString(R.string.shz_master_person_start_first_time), false);
        // Finishing takes the intro off the back stack, so back from login does not return to it.
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }
}

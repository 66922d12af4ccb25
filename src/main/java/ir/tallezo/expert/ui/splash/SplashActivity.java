/*
 * Entry screen that forces the app language to Persian, then shows the version name and schedules
 * a SplashStartupTask. When the saved language differs, onCreate switches it through the inherited
 * localeHelper, recreates the activity and returns early. The two presenters, the version text and
 * the timer are set up only in a pass where the language already matches. The two SplashPresenter
 * instances get different request objects. onRetry reruns the startup task, and navigateToLogin
 * replaces this screen with LoginActivity.
 */
package ir.tallezo.expert.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.akexorcist.localizationactivity.ui.BlankDummyActivity;

import font.AppFont;
import com.common.utils.AppUtils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.login.LoginActivity;

import java.util.Locale;

import app.activity.base.BaseActivity;
import app.login.LoginRequest;
import app.login.ServiceManLoginRequest;
import app.splash.flow.SplashPresenter;
import app.splash.flow.SplashStartupTask;
import app.splash.flow.SplashView;

public class SplashActivity extends BaseActivity implements SplashView {

    //region Fields
    @BindView(R.id.text_view_version)
    public AppCompatTextView textViewVersion;

    public SplashPresenter loginPresenter;
    public SplashPresenter baseInfoPresenter;
    //endregion

    @Override
    public int getLayoutId() {
            // Window features must be requested before any content view is set, so these flags
            // take effect only if getLayoutId is called ahead of that step.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppFont.get(this);
        AppFont.get(this);
        AppFont.get(this);
        AppFont.get(this);

        // switch the UI to Persian, restarting the activity if the language changed
        Locale locale = new Locale("fa");
        // Compares locale strings, so "fa" against a saved "fa_IR" counts as a mismatch and takes
        // the restart path, just like an entirely different language.
        if (!locale.toString().equals(LanguageSetting.getLanguage(this).toString())) {
            LanguageSetting.setLanguage(localeHelper.activity, locale);
            localeHelper.notifyBeforeLocaleChanged();
            localeHelper.activity.getIntent().putExtra("activity_locale_changed", true);
            localeHelper.activity.startActivity(new Intent(localeHelper.activity, BlankDummyActivity.class));
            localeHelper.activity.recreate();
            return;
        }
        loginPresenter = new SplashPresenter(this,this,new ServiceManLoginRequest());
        baseInfoPresenter = new SplashPresenter(this,this,new LoginRequest());
        textViewVersion.setText(getString(R.string.project_name_version, AppUtils.getVersionName(this)));
        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // the task runs on the UI thread 4000 ms later. onRetry runs it at once instead.
        new Handler().postDelayed(new SplashStartupTask(this), 4000);

    }

    //region Basic Methods
    @Override
    public void onRetry() {
        new SplashStartupTask(this).run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion

    public void navigateToLogin() {
        // finish only marks the activity for closing, so the start below still runs and the splash
        // does not stay under LoginActivity.
        finish();
        Intent loginIntent=new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }
}

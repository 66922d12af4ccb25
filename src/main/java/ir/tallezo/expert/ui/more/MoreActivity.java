/*
 * "More" screen for the signed-in service man. onCreate loads the saved profile from PrefStore and
 * fills in the version, medal count and comment count. MoreActivity_ViewBinding routes row taps to
 * openProfile, openUrl and showExitDialog. The exit dialog calls back into onPositive or
 * onNegative, and the positive path wipes the stored preferences and ends the whole app process.
 */
package ir.tallezo.expert.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import ir.tallezo.expert.R;
import ir.tallezo.expert.dialog.yesno.YesNo;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.profile.ProfileActivity;
import ir.tallezo.expert.util.APP;

import com.common.utils.AppUtils;

import app.activity.base.BaseActivity;
import app.dialog.yesno.YesNoCallback;
import app.dialog.yesno.YesNoDialog;
import app.more.CloseMoreClickListener;
import storage.prefs.PrefStore;

public class MoreActivity extends BaseActivity implements YesNoCallback {

    public ServiceManLoginResponse user;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.text_view_version_name)
    public AppCompatTextView textViewVersionName;
    @BindView(R.id.text_my_medal_count)
    public AppCompatTextView textMyMedalCount;
    @BindView(R.id.text_my_comment_count)
    public AppCompatTextView textMyCommentCount;

    public final void openUrl(String url) {
        // Any url that AppUtils.isEmpty reports as empty is ignored, so no view intent is started
        // without a target.
        if (AppUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    public final void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    public void showExitDialog() {
        String caption = getString(R.string.caption_dialog_exit_account);
        // The message is built as HTML: every occurrence of the app name, and of one fixed word,
        // is wrapped in red bold font tags. That markup only shows if the dialog renders the text
        // as HTML.
        String message = getString(R.string.message_exit_account)
                .replace(APP.appContext.getString(R.string.app_name), "<font color='#E53935'><b>" + APP.appContext.getString(R.string.app_name) + "</b></font>")
                .replace("اپلیکیشن", "<font color='#E53935'><b>اپلیکیشن</b></font>");
        String btnYes = getString(R.string.all_string_yes_exit);
        String btnNo = getString(R.string.all_string_cancel);
        YesNo yn = new YesNo(caption, message, btnYes, btnNo);
        // This activity is passed as the YesNoCallback, so the dialog's buttons lead to onPositive
        // and onNegative below.
        AppUtils.showDialog(this, new YesNoDialog(this, yn, this), false);
    }

    @Override
    public int getLayoutId() {
        // Window features must be set before the layout is applied, and this relies on getLayoutId
        // being called before inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get Data From Preferences
        PrefStore st = PrefStore.getInstance();
        // user must not be null here, because its medal and comment counts are read when the views
        // are filled below.
        user = st.getServiceMan();
        st.getBaseInfo();

        // Init Views
        toolbar.setTitle(getString(R.string.activity_more));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new CloseMoreClickListener(this));
        textViewVersionName.setText(getString(R.string.project_name_version, AppUtils.getVersionName(this)));
        textMyMedalCount.setText(AppUtils.formatNumber(user.getMedalsCount()));
        textMyCommentCount.setText(AppUtils.formatNumber(user.getCommentsCount()));

    }

    @Override
    public void onPositive() {
        // Preferences are cleared first, so the stored session is already gone when the activity
        // stack is finished and the process is killed.
        PrefStore.getInstance().clearAll();
        APP.showMessage(textViewVersionName, "در حال خروج، موفق باشید");
        finishAffinity();
        ActivityCompat.finishAffinity(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onNegative() {
        // Cancelling only shows a message; nothing stored is touched and the account stays signed
        // in.
        APP.showMessage(textViewVersionName, "انصراف از خروج از حساب کاربری");
    }
}

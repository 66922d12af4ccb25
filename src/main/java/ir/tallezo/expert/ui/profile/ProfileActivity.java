/*
 * Reads the stored service man once in onCreate and copies their data into the views: full name,
 * photo with a fallback drawable, rating, title, area, membership date, finished-service count
 * with thousands separators, records and documents. Nothing refreshes afterwards, so changes to
 * the stored profile show only when the activity is created again.
 */
package ir.tallezo.expert.ui.profile;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.common.utils.AppUtils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManLoginResponse;

import app.activity.base.BaseActivity;
import app.profile.close.ProfileCloseListener;
import storage.prefs.PrefStore;

/**
 * Shows the stored service man's profile. Like MoreActivity, it needs a service man already
 * stored in preferences.
 */
public class ProfileActivity extends BaseActivity {

    public ServiceManLoginResponse user;
    public Toolbar toolbar;
    public AppCompatImageView imageProfile;
    public RatingBar ratingBarProfile;
    public AppCompatTextView textProfileName;
    public AppCompatTextView textProfileTitle;
    public AppCompatTextView textProfileArea;
    public AppCompatTextView textProfileMembership;
    public AppCompatTextView textProfileFinishedServices;
    public AppCompatTextView textProfileRecords;
    public AppCompatTextView textProfileDocuments;

    @Override
    public int getLayoutId() {
        // As on the other fullscreen screens, these calls must come before the content view is
        // set, since requestWindowFeature throws after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = PrefStore.getInstance().getServiceMan();

        toolbar = findViewById(R.id.toolbar);
        imageProfile = findViewById(R.id.image_profile);
        ratingBarProfile = findViewById(R.id.rating_bar_profile);
        textProfileName = findViewById(R.id.text_profile_name);
        textProfileTitle = findViewById(R.id.text_profile_title);
        textProfileArea = findViewById(R.id.text_profile_area);
        textProfileMembership = findViewById(R.id.text_profile_membership);
        textProfileFinishedServices = findViewById(R.id.text_profile_finished_services);
        textProfileRecords = findViewById(R.id.text_profile_records);
        textProfileDocuments = findViewById(R.id.text_profile_documents);

        toolbar.setTitle(getString(R.string.activity_profile));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new ProfileCloseListener(this));

        // Concatenation turns a null part into the text "null": first name "A" with a null last
        // name shows "A null".
        textProfileName.setText(user.getFirstName() + " " + user.getLastName());
        // A null or empty picture address shows the fingerprint drawable at once; a failed
        // download falls back to it too.
        AppUtils.loadImage(user.getPicAddress(), imageProfile, true, R.drawable.icon_fingerprints);
        // The cast gives RatingBar the float it takes.
        ratingBarProfile.setRating((float) user.getRating());
        textProfileTitle.setText(user.getTitle());
        textProfileArea.setText(user.getArea());
        textProfileMembership.setText(user.getInsrtTimePersian());
        // 12345 finished services shows as "12,345", with Latin digits whatever the device locale.
        textProfileFinishedServices.setText(AppUtils.formatNumber(user.getFinishedServicesCount()));
        textProfileRecords.setText(user.getRecords());
        textProfileDocuments.setText(user.getDocuments());
    }
}

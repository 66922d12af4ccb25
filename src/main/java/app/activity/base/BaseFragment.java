/*
 * Fragment counterpart of BaseActivity without locale handling. onCreateView inflates the subclass
 * layout without attaching it, onViewCreated binds ButterKnife fields to that view, and the
 * ActivityCallbacks methods open Wi-Fi settings or end the app the same way the activity does.
 */
package app.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.activity.callbacks.ActivityCallbacks;

import ir.tallezo.expert.R;

public abstract class BaseFragment extends Fragment implements ActivityCallbacks {


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound fields are filled only from here on, so code running before onViewCreated sees
        // them unset.
        ButterKnife.bind(this, view);
    }

    public abstract int getLayoutId();

    @Override
    public void onRetry() {}

    @Override
    public void openWifiSettings() {
        // Starting an activity for a result throws while the fragment is not attached to an
        // activity.
        startActivityForResult(new Intent(getString(R.string.wi_fi_action)), 999);
    }

    @Override
    public void exitApp() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        requireActivity().finishAffinity();
        requireActivity().finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

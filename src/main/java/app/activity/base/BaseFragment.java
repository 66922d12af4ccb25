package app.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import g.l.b.o_2;

import app.activity.callbacks.ActivityCallbacks;

import ir.tallezo.expert.R;

/**
 * Base for fragments that inflate getLayoutId and bind views once the view exists.
 */
public abstract class BaseFragment extends Fragment implements ActivityCallbacks {


    @Override
    public void J(Context context) {
        super.J(context);
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
        // Binding happens here, after inflation, since the view tree only exists from this point.
        ButterKnife.a(this, view);
    }

    public abstract int getLayoutId();

    @Override
    public void onRetry() {}

    @Override
    public void openWifiSettings() {
        String wifiAction =  B(R.string.wi_fi_action);
        Intent i = new Intent(wifiAction);
        o_2 fragmentManager = this.s_2;

        // Starting an activity for a result needs a fragment manager, which is present only while
        // attached.
        if (fragmentManager != null) {
            fragmentManager.j(this, i, 999, null);
        } else {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
    }

    @Override
    public void exitApp() {
        // Throws if the fragment is not attached to an activity.
        l0().finishAffinity();
        Activity activity = l0();
        activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

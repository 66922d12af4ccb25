/*
 * When its view is clicked, opens a screen for the fragment's in-progress request. It chooses the
 * activity from the request's state and passes the request id and the state as extras.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.ui.request.RequestActivity;

public final class RequestDetailClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public RequestDetailClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final  void onClick(View view) {
        Intent intent;
        // inProgressRequest must be non-null when the click happens. States 1, 2 and any state not
        // listed open ValbeNexActivity, while 3, 4 and 6 open RequestActivity. The id is sent as a
        // String and the state as an int.
        final int state = fragment.inProgressRequest.getState();

        if (state == 1 || state == 2) {
            intent = new Intent(fragment.requireContext(), ValbeNexActivity.class);
        } else if (state == 4 || state == 6 || state == 3) {
            intent = new Intent(fragment.requireContext(), RequestActivity.class);
        } else {
            // سایر وضعیت ها
            intent = new Intent(fragment.requireContext(), ValbeNexActivity.class);
        }

        // ارسال شناسه درخواست
        intent.putExtra("inputRequestId", String.valueOf(fragment.inProgressRequest.getReqId()));

        // ارسال وضعیت درخواست
        intent.putExtra("openState", state);

        // اجرای اکتیویتی
        fragment.startActivity(intent);
    }
}

/*
 * Runs once, when HomeActivity calls ButterKnife.bind in onCreate, with the window's decor view as
 * the source. All field assignments finish before any click listener is attached, and the click
 * handlers start screens using the target activity as the context.
 */
package ir.tallezo.expert.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.ui.more.MoreActivity;
import ir.tallezo.expert.util.APP;

/**
 * Binds HomeActivity's annotated views by id and wires the support, more and charge buttons; a
 * missing id or a view of another type fails inside findRequiredView or castView at bind time.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    @SuppressLint("NonConstantResourceId")
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // Each line looks the id up with findRequiredView and checks its type with castView; the
        // quoted field name only labels the exception thrown when either check fails.
        target.bottomNavigation = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'bottomNavigation'"), R.id.nav_view, "field 'bottomNavigation'", BottomNavigationView.class);
        target.imageServiceManAvatar = Utils.castView(Utils.findRequiredView(source, R.id.image_service_man_avatar, "field 'imageServiceManAvatar'"), R.id.image_service_man_avatar, "field 'imageServiceManAvatar'", AppCompatImageView.class);
        target.ratingBarServiceManRate = Utils.castView(Utils.findRequiredView(source, R.id.rating_bar_service_man_rate, "field 'ratingBarServiceManRate'"), R.id.rating_bar_service_man_rate, "field 'ratingBarServiceManRate'", RatingBar.class);
        target.ratingBarServiceManRateCaption = Utils.castView(Utils.findRequiredView(source, R.id.rating_bar_service_man_rate_caption, "field 'ratingBarServiceManRateCaption'"), R.id.rating_bar_service_man_rate_caption, "field 'ratingBarServiceManRateCaption'", AppCompatTextView.class);
        target.textViewServiceManName = Utils.castView(Utils.findRequiredView(source, R.id.text_view_service_man_name, "field 'textViewServiceManName'"), R.id.text_view_service_man_name, "field 'textViewServiceManName'", AppCompatTextView.class);
        target.textViewServiceManCreditValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_service_man_credit_value, "field 'textViewServiceManCreditValue'"), R.id.text_view_service_man_credit_value, "field 'textViewServiceManCreditValue'", AppCompatTextView.class);
        target.textViewExpertDiscount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_expert_discount, "field 'textViewExpertDiscount'"), R.id.text_view_expert_discount, "field 'textViewExpertDiscount'", AppCompatTextView.class);
        target.textViewServiceManTotalPoint = Utils.castView(Utils.findRequiredView(source, R.id.text_view_service_man_total_point, "field 'textViewServiceManTotalPoint'"), R.id.text_view_service_man_total_point, "field 'textViewServiceManTotalPoint'", AppCompatTextView.class);
        // One local view is reused for all three buttons; the quoted method names appear only in
        // lookup errors, because each click body is written inline.
        View view;
        view = Utils.findRequiredView(source, R.id.button_call_support_team, "method 'buttonCallSupportTeamClick'");
        // DebouncingOnClickListener ignores a click that arrives before its re-enable post has
        // run, so a fast double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Dials a fixed support number through APP.dialNumber; nothing from the layout is
                // read.
                APP.dialNumber("09000000000");
            }
        });
        view = Utils.findRequiredView(source, R.id.button_more, "method 'moreClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is both the Context for the intent and the activity that starts it;
                // ChargeActivity below opens the same way, on top of the home screen.
                target.startActivity(new Intent(target, MoreActivity.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.button_charge, "method 'chargeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startActivity(new Intent(target, ChargeActivity.class));
            }
        });
    }

    @Override
    public void unbind() {
        // Bound views and listeners are not released.
    }
}

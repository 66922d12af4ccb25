/*
 * Wires MoreActivity by binding the toolbar and three text views. Each menu row then gets three
 * tap targets, the row layout, its icon and its label, and all three run the same action. The rows
 * open the profile, open the about or terms page, dial one of two numbers, or show the exit
 * dialog. Three more buttons open links taken from string resources. Every listener is a
 * DebouncingOnClickListener, so a rapid second tap does not fire the action again.
 */
package ir.tallezo.expert.ui.more;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.util.APP;

public class MoreActivity_ViewBinding implements Unbinder {
  public MoreActivity_ViewBinding(final MoreActivity target, View view) {

      // Each lookup fails at construction if the id is missing from the layout or the view has a
      // different type, so the layout and MoreActivity's field types must stay in step.
      target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.textViewVersionName = Utils.castView(Utils.findRequiredView(view, R.id.text_view_version_name, "field 'textViewVersionName'"), R.id.text_view_version_name, "field 'textViewVersionName'", AppCompatTextView.class);
      target.textMyMedalCount = Utils.castView(Utils.findRequiredView(view, R.id.text_my_medal_count, "field 'textMyMedalCount'"), R.id.text_my_medal_count, "field 'textMyMedalCount'", AppCompatTextView.class);
      target.textMyCommentCount = Utils.castView(Utils.findRequiredView(view, R.id.text_my_comment_count, "field 'textMyCommentCount'"), R.id.text_my_comment_count, "field 'textMyCommentCount'", AppCompatTextView.class);

      // The profile row's three listeners all call openProfile, so a tap anywhere on the row
      // starts ProfileActivity.
      Utils.findRequiredView(view, R.id.layout_my_profile, "method 'layoutMyProfileClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openProfile();
         }
      });

      // The quoted method descriptions only label the error raised when a view is missing; no
      // methods with those names are called.
      Utils.findRequiredView(view, R.id.icon_menu_1, "method 'iconMenu1Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openProfile();
         }
      });

      Utils.findRequiredView(view, R.id.text_menu_1, "method 'textMenu1Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openProfile();
         }
      });

      // About row: the layout, icon and text all open the same fixed page through openUrl.
      Utils.findRequiredView(view, R.id.layout_about, "method 'layoutAboutClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl("https://provider.example/aboutus/");
         }
      });

      Utils.findRequiredView(view, R.id.icon_menu_4, "method 'iconMenu4Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl("https://provider.example/aboutus/");
         }
      });

      Utils.findRequiredView(view, R.id.text_menu_4, "method 'textMenu4Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl("https://provider.example/aboutus/");
         }
      });

      // Terms row, wired the same way to its own fixed page; changing the page means editing all
      // three listeners.
      Utils.findRequiredView(view, R.id.layout_law, "method 'layoutLawClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl("https://provider.example/terms/");
         }
      });

      Utils.findRequiredView(view, R.id.icon_menu_5, "method 'iconMenu5Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl("https://provider.example/terms/");
         }
      });

      Utils.findRequiredView(view, R.id.text_menu_5, "method 'textMenu5Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl("https://provider.example/terms/");
         }
      });

      // Support row: all three views dial the same number through APP.dialNumber directly, without
      // going through the activity.
      Utils.findRequiredView(view, R.id.layout_call_support, "method 'layoutCallSupportClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            APP.dialNumber("09120000001");
         }
      });

      Utils.findRequiredView(view, R.id.icon_menu_6, "method 'iconMenu6Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            APP.dialNumber("09120000001");
         }
      });

      Utils.findRequiredView(view, R.id.text_menu_6, "method 'textMenu6Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            APP.dialNumber("09120000001");
         }
      });

      // Customer row, following the same pattern with a second number; each number is repeated in
      // three places and must be kept identical.
      Utils.findRequiredView(view, R.id.layout_call_customer, "method 'layoutCallCustomerClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            APP.dialNumber("09120000002");
         }
      });

      Utils.findRequiredView(view, R.id.icon_menu_7, "method 'iconMenu7Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            APP.dialNumber("09120000002");
         }
      });

      Utils.findRequiredView(view, R.id.text_menu_7, "method 'textMenu7Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            APP.dialNumber("09120000002");
         }
      });

      // Exit row: any of its three views only opens the confirmation dialog, and nothing is
      // cleared until the user confirms through onPositive.
      Utils.findRequiredView(view, R.id.layout_exit_account, "method 'layoutExitAccountClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.showExitDialog();
         }
      });

      Utils.findRequiredView(view, R.id.icon_menu_8, "method 'iconMenu8Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.showExitDialog();
         }
      });

      Utils.findRequiredView(view, R.id.text_menu_8, "method 'textMenu8Click'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.showExitDialog();
         }
      });

      // These three buttons read their links from string resources at click time, so the links
      // change with the resources, and an empty string is dropped by openUrl.
      Utils.findRequiredView(view, R.id.button_aparat, "method 'buttonAparatClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl(target.getString(R.string.link_shz_aparat));
         }
      });

      Utils.findRequiredView(view, R.id.button_instagram, "method 'buttonInstagramClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl(target.getString(R.string.link_shz_insta));
         }
      });

      Utils.findRequiredView(view, R.id.button_telegram, "method 'buttonTelegramClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.openUrl(target.getString(R.string.link_shz_telegram));
         }
      });
   }

   @Override
   public void unbind() {
   }
}

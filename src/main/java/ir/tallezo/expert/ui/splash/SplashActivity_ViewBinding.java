/*
 * Binds SplashActivity.textViewVersion to the AppCompatTextView with id text_view_version under
 * the given root, throwing if that view is missing or of another class; unbind leaves the field
 * set.
 */
package ir.tallezo.expert.ui.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.tallezo.expert.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.textViewVersion = Utils.castView(Utils.findRequiredView(source, R.id.text_view_version, "field 'textViewVersion'"), R.id.text_view_version, "field 'textViewVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}

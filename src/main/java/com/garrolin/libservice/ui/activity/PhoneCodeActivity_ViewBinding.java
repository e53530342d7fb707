/*
 * Binds PhoneCodeActivity's four view fields from a view tree and routes taps on tv_code to the
 * activity's onClick. unbind reverses this. The one-argument constructor searches the activity
 * window's decor view. Every lookup is required, so a missing or wrongly typed view makes the
 * constructor throw. ButterKnife's DebouncingOnClickListener drops taps that arrive in quick
 * succession.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.garrolin.libservice.R;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  private View clickView;

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // One lookup serves both the tvCode field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Keeps the clicked view so that unbind can detach its listener after the target's fields are
    // cleared.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second call to unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvCount = null;
    target.tvCode = null;
    target.codeView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}

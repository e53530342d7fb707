/*
 * Wires UpdataPhoneActivity to its layout: the constructor looks up each required view by ID and
 * stores it in the activity's fields. It also attaches debouncing click listeners that forward to
 * the activity's matching click methods. The clickable views are kept here so unbind can detach
 * their listeners before the activity's view fields are nulled, and unbind may run only once per
 * binding.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class UpdataPhoneActivity_ViewBinding implements Unbinder {
  private UpdataPhoneActivity target;

  /**
   * These three hold the clickable views for unbind; the view that finishes the activity has no
   * field there, so viewBack is the only reference to it.
   */
  private View viewSendCode;

  private View viewBindPhone;

  private View viewBack;

  public UpdataPhoneActivity_ViewBinding(UpdataPhoneActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
    this.target = target;

    target.aUpdataPhone_Edt_Phone = Utils.findRequiredViewAsType(source, R.id.aUpdataPhone_Edt_Phone, "field 'aUpdataPhone_Edt_Phone'", EditText.class);
    // One lookup serves both the field and the click handler; if the ID is missing, the lookup
    // fails with the given description string.
    View view = Utils.findRequiredView(source, R.id.aUpdataPhone_Txt_SendCode, "field 'aUpdataPhone_Txt_SendCode' and method 'aUpdataPhone_Txt_SendCode'");
    target.aUpdataPhone_Txt_SendCode = Utils.castView(view, R.id.aUpdataPhone_Txt_SendCode, "field 'aUpdataPhone_Txt_SendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aUpdataPhone_Txt_SendCode();
      }
    });
    target.aUpdataPhone_Edt_SendCode = Utils.findRequiredViewAsType(source, R.id.aUpdataPhone_Edt_SendCode, "field 'aUpdataPhone_Edt_SendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aUpdataPhone_Layout_BindPhone, "field 'aUpdataPhone_Layout_BindPhone' and method 'aUpdataPhone_Layout_BindPhone'");
    target.aUpdataPhone_Layout_BindPhone = Utils.castView(view, R.id.aUpdataPhone_Layout_BindPhone, "field 'aUpdataPhone_Layout_BindPhone'", RelativeLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aUpdataPhone_Layout_BindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.aUpdataPhone_Img_Back, "method 'aUpdataPhone_Img_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aUpdataPhone_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPhoneActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind hits this check and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aUpdataPhone_Edt_Phone = null;
    target.aUpdataPhone_Txt_SendCode = null;
    target.aUpdataPhone_Edt_SendCode = null;
    target.aUpdataPhone_Layout_BindPhone = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Finds GiftNumDialog's number input and send label in a source view and stores them in the
 * dialog's fields, failing at construction if either id is missing or mistyped. unbind nulls both
 * fields and may be called only once.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class GiftNumDialog_ViewBinding implements Unbinder {
  private GiftNumDialog target;

  public GiftNumDialog_ViewBinding(GiftNumDialog target) {
    // The dialog itself serves as the view tree that is searched.
    this(target, target);
  }

  public GiftNumDialog_ViewBinding(GiftNumDialog target, View source) {
    this.target = target;

    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftNumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.tvSend = null;
  }
}

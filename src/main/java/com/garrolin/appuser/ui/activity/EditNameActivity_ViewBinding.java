/*
 * Binds EditNameActivity's fields by id and keeps the two clickable views so unbind can later
 * detach their listeners. Calling unbind a second time throws.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.LimitEditText;

/**
 * ButterKnife binding for EditNameActivity. It binds tvSave and etName and routes clicks on
 * tv_save and iv_edit to onClick.
 */
public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View tvSaveView;
  private View ivEditView;

  /**
   * Uses the decor view as the search root, so it works only after the activity's content view is
   * set.
   */
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etName gets no listener; onClick reads its text and clears it through this field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", LimitEditText.class);
    // iv_edit is bound only for its click, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two bound fields are nulled; iv_edit has no activity field, so its view is released
    // just below.
    target.tvSave = null;
    target.etName = null;

    // Dropping the listeners releases the anonymous classes that hold the target reference.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}

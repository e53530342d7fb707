/*
 * ButterKnife binding for UserSuggestActivity. The constructor finds the suggestion and contact
 * inputs, the submit button and the count label in the source view, assigns them to the activity's
 * fields, and wires the submit button to target.onClick. unbind clears those fields and the click
 * listener, and can succeed only once.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.LimitEditText;

public class UserSuggestActivity_ViewBinding implements Unbinder {
  private UserSuggestActivity target;

  private View viewSubmit;

  @UiThread
  public UserSuggestActivity_ViewBinding(UserSuggestActivity target) {
    // Using the window's decor view as the root means the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSuggestActivity_ViewBinding(final UserSuggestActivity target, View source) {
    this.target = target;

    View view;
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", LimitEditText.class);
    // The submit view is fetched untyped first so it can be kept in viewSubmit for unbind as well
    // as cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSuggestActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuggest = null;
    target.etContact = null;
    target.tvSubmit = null;
    target.tvCount = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // listener.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

/*
 * Binds a CuteOptionDialog to its layout. Title and message are optional lookups. The left and
 * right views are required, and each gets a click listener that calls onClick. unbind removes
 * those listeners and nulls all four fields.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class CuteOptionDialog_ViewBinding implements Unbinder {
  private CuteOptionDialog target;

  /**
   * The two button views are held here so that unbind can detach their listeners.
   */
  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public CuteOptionDialog_ViewBinding(CuteOptionDialog target) {
    this(target, target);
  }

  @UiThread
  public CuteOptionDialog_ViewBinding(final CuteOptionDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A layout without tv_left or tv_right makes this constructor throw, with the field and method
    // named in the message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener ignores quick repeated taps, so one double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CuteOptionDialog target = this.target;
    // target is copied to a local and nulled first, so a repeated unbind throws while the first
    // call still clears the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}

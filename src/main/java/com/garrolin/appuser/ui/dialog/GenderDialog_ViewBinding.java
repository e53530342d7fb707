/*
 * ButterKnife binding for GenderDialog. Each of the four text views is looked up once and stored
 * both in the dialog's field and in a private view field here. Each view also gets a debouncing
 * click listener that forwards to the dialog's onClick. unbind nulls the dialog's fields, removes
 * each listener and clears the stored views, and throws if called a second time.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class GenderDialog_ViewBinding implements Unbinder {
  private GenderDialog target;

  /**
   * These four fields hold the clicked views so unbind can detach exactly the listeners set in the
   * constructor.
   */
  private View view7f08095a;

  private View view7f08095c;

  private View view7f08091b;

  private View view7f08095b;

  public GenderDialog_ViewBinding(GenderDialog target) {
    this(target, target);
  }

  public GenderDialog_ViewBinding(final GenderDialog target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, since this view serves both; a
    // missing id makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view7f08095a = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls onClick and dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view7f08095c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f08091b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_third, "field 'tvOptionThird' and method 'onClick'");
    target.tvOptionThird = Utils.castView(view, R.id.tv_option_third, "field 'tvOptionThird'", TextView.class);
    view7f08095b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenderDialog target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here instead of
    // clearing an already unbound dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvOther = null;
    target.tvCancel = null;
    target.tvOptionThird = null;

    // Listeners are removed through the stored views, not through the dialog's fields, which were
    // nulled just above.
    view7f08095a.setOnClickListener(null);
    view7f08095a = null;
    view7f08095c.setOnClickListener(null);
    view7f08095c = null;
    view7f08091b.setOnClickListener(null);
    view7f08091b = null;
    view7f08095b.setOnClickListener(null);
    view7f08095b = null;
  }
}

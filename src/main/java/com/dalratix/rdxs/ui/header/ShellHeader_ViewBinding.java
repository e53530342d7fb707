/*
 * The Butter Knife binding for ShellHeader. The constructor looks up the required tv_view in the
 * source view, stores it in the header's field and wires a debounced click that calls onClick.
 * unbind reverses this once.
 */
package com.dalratix.rdxs.ui.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;

public class ShellHeader_ViewBinding implements Unbinder {
  private ShellHeader target;

  private View view7f08099c;

  public ShellHeader_ViewBinding(ShellHeader target) {
    // Uses the header itself as the view tree to search.
    this(target, target);
  }

  public ShellHeader_ViewBinding(final ShellHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    view7f08099c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShellHeader target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;

    // Removing the listener stops the view from forwarding clicks to a header that is being
    // released.
    view7f08099c.setOnClickListener(null);
    view7f08099c = null;
  }
}

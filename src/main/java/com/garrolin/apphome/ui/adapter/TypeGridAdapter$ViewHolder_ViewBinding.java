/*
 * Looks up the image and label views of a TypeGridAdapter row by id and stores them in the holder.
 * On unbind it sets both back to null, so the holder no longer refers to the views. unbind works
 * once and throws on a second call.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class TypeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeGridAdapter.ViewHolder target;

  @UiThread
  public TypeGridAdapter$ViewHolder_ViewBinding(TypeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of the wrong type.
    target.ivParam = Utils.findRequiredViewAsType(source, R.id.iv_param, "field 'ivParam'", ImageView.class);
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivParam = null;
    target.tvParam = null;
  }
}

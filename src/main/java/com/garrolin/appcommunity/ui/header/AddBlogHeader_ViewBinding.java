/*
 * Looks up the text field and counter by id and assigns them to the header's fields; unbind sets
 * them back to null, and a second unbind throws.
 */
package com.garrolin.appcommunity.ui.header;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class AddBlogHeader_ViewBinding implements Unbinder {
  private AddBlogHeader target;

  public AddBlogHeader_ViewBinding(AddBlogHeader target) {
    // The header itself is the root, so ids are searched in its own inflated layout.
    this(target, target);
  }

  public AddBlogHeader_ViewBinding(AddBlogHeader target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout mismatch shows up at
    // bind time.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBlogHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCount = null;
  }
}

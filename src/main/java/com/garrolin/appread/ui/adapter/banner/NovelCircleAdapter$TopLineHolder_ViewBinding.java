/*
 * Binds the four views of a novel-circle banner item to a TopLineHolder and later clears them. The
 * constructor looks each view up by id in the item view and casts it to the field's type, and
 * unbind sets those same fields back to null, so both halves must list the same fields.
 */
package com.garrolin.appread.ui.adapter.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.component.user.HeaderView;

public class NovelCircleAdapter$TopLineHolder_ViewBinding implements Unbinder {
  private NovelCircleAdapter.TopLineHolder target;

  @UiThread
  public NovelCircleAdapter$TopLineHolder_ViewBinding(NovelCircleAdapter.TopLineHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelCircleAdapter.TopLineHolder target = this.target;
    // The target is cleared right after this check, so a second unbind call throws here and each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivPoster = null;
  }
}

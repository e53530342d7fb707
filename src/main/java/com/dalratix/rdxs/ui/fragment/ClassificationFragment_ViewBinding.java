/*
 * Connects a classification fragment to its inflated layout. The constructor looks up fourteen
 * views by id and stores each in a field on the fragment. It also attaches a debounced click
 * handler to one more view, which calls back into the fragment. unbind reverses this: it nulls
 * every field the constructor set and detaches the click handler, so the fragment stops holding
 * views once its layout is gone. unbind may be called only once per binding.
 */
package com.dalratix.rdxs.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassificationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ClassificationFragment target;

  /**
   * Keeps the view that received the click listener so unbind can remove that listener, since none
   * of the target's fields refer to it.
   */
  private View view7f080359;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested type,
   * and the quoted string names the failing field or method in that error. So a layout change that
   * drops or retypes one of these views fails here rather than later as a null field.
   */
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    target.fClassification_Img_Bg = Utils.findRequiredViewAsType(source, R.id.fClassification_Img_Bg, "field 'fClassification_Img_Bg'", ImageView.class);
    target.fClassificationScroll = Utils.findRequiredViewAsType(source, R.id.fClassificationScroll, "field 'fClassificationScroll'", NestedScrollView.class);
    target.fClassification_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.fClassification_SmartRefresh, "field 'fClassification_SmartRefresh'", SmartRefreshLayout.class);
    target.fClassificationMaterialHeader = Utils.findRequiredViewAsType(source, R.id.fClassificationMaterialHeader, "field 'fClassificationMaterialHeader'", MaterialHeader.class);
    target.fClassification_Recycle_LeftTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_LeftTab, "field 'fClassification_Recycle_LeftTab'", RecyclerView.class);
    target.fClassification_Layout_Classification = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_Classification, "field 'fClassification_Layout_Classification'", RelativeLayout.class);
    target.fClassification_Recycle_RightTab1 = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightTab1, "field 'fClassification_Recycle_RightTab1'", RecyclerView.class);
    target.fClassification_Layout_Book = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_Book, "field 'fClassification_Layout_Book'", LinearLayout.class);
    target.fClassification_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_NoHave, "field 'fClassification_Layout_NoHave'", RelativeLayout.class);
    target.fClassification_Recycle_RightTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightTab, "field 'fClassification_Recycle_RightTab'", RecyclerView.class);
    target.fClassification_Layout_RightClassificationTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_RightClassificationTab, "field 'fClassification_Layout_RightClassificationTab'", LinearLayout.class);
    target.fClassification_Recycle_RightClassificationTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightClassificationTab, "field 'fClassification_Recycle_RightClassificationTab'", RecyclerView.class);
    target.fClassification_Txt_CountType = Utils.findRequiredViewAsType(source, R.id.fClassification_Txt_CountType, "field 'fClassification_Txt_CountType'", TextView.class);
    target.fClassification_Txt_shortTxt = Utils.findRequiredViewAsType(source, R.id.fClassification_Txt_shortTxt, "field 'fClassification_Txt_shortTxt'", TextView.class);
    // Only a plain View is needed to attach the listener, so no type is requested and the view is
    // not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fClassification_Layout_CountType, "method 'fClassification_Layout_CountType'");
    view7f080359 = view;
    // The debouncing listener ignores clicks that follow too closely after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fClassification_Layout_CountType();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a repeated call throws
    // IllegalStateException instead of touching the fragment twice.
    ClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fClassification_Img_Bg = null;
    target.fClassificationScroll = null;
    target.fClassification_SmartRefresh = null;
    target.fClassificationMaterialHeader = null;
    target.fClassification_Recycle_LeftTab = null;
    target.fClassification_Layout_Classification = null;
    target.fClassification_Recycle_RightTab1 = null;
    target.fClassification_Layout_Book = null;
    target.fClassification_Layout_NoHave = null;
    target.fClassification_Recycle_RightTab = null;
    target.fClassification_Layout_RightClassificationTab = null;
    target.fClassification_Recycle_RightClassificationTab = null;
    target.fClassification_Txt_CountType = null;
    target.fClassification_Txt_shortTxt = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the fragment reachable from the view.
    view7f080359.setOnClickListener(null);
    view7f080359 = null;
  }
}

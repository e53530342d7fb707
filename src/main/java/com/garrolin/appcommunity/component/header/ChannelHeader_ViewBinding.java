/*
 * Looks up rv_list in the source view and stores it in ChannelHeader.rvList, which
 * ChannelHeader.setDatas checks for null before handing data to the adapter.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * Binds only the channel list. unbind clears it and throws if called twice.
 */
public class ChannelHeader_ViewBinding implements Unbinder {
  private ChannelHeader target;

  /**
   * The header is used as its own view source.
   */
  public ChannelHeader_ViewBinding(ChannelHeader target) {
    this(target, target);
  }

  public ChannelHeader_ViewBinding(ChannelHeader target, View source) {
    this.target = target;

    // Throws if rv_list is missing or is not a MyRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the throw above; once rvList is null,
    // setDatas returns early.
    this.target = null;

    target.rvList = null;
  }
}

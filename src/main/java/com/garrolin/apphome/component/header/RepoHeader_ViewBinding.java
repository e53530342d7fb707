/*
 * Looks up RepoHeader's five filter rows and its StateView in a source view and assigns them to
 * the header's fields, then clears them on unbind. The one-argument constructor uses the header
 * itself as the source. Each lookup throws IllegalStateException when the id is missing or the
 * view has another type. unbind may run only once, because it nulls target and a second call
 * throws.
 */
package com.garrolin.apphome.component.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

public class RepoHeader_ViewBinding implements Unbinder {
  private RepoHeader target;

  @UiThread
  public RepoHeader_ViewBinding(RepoHeader target) {
    this(target, target);
  }

  @UiThread
  public RepoHeader_ViewBinding(RepoHeader target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", MyRecyclerView.class);
    target.rvWord = Utils.findRequiredViewAsType(source, R.id.rv_word, "field 'rvWord'", MyRecyclerView.class);
    // The state row field is bound from the rv_status id, not an id matching its name.
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvState'", MyRecyclerView.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rvFree'", MyRecyclerView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvWord = null;
    target.rvState = null;
    target.rvFree = null;
    target.rvRank = null;
    target.stateView = null;
  }
}

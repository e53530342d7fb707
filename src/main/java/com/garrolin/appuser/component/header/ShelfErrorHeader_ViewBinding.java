/*
 * Binds ShelfErrorHeader's stateView field to the R.id.stateView child and clears it on unbind. No
 * click handling is installed here; retry wiring happens in the header's initView.
 */
package com.garrolin.appuser.component.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libservice.component.common.StateView;

public class ShelfErrorHeader_ViewBinding implements Unbinder {
    private ShelfErrorHeader target;

    @UiThread
    public ShelfErrorHeader_ViewBinding(ShelfErrorHeader target) {
        this(target, target);
    }

    @UiThread
    public ShelfErrorHeader_ViewBinding(ShelfErrorHeader target, View source) {
        this.target = target;

        // Throws if the id is missing or the view found is not a StateView, so the binding either
        // succeeds fully or fails when it is built.
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShelfErrorHeader target = this.target;
        // Only the first unbind succeeds; a repeat call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, showError sees a null stateView and does nothing.
        target.stateView = null;
    }
}

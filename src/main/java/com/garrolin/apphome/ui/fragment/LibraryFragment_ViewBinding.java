/*
 * Binds the LibraryFragment layout's views into its fields and wires a debounced click on the
 * search bar to the fragment's onClick. unbind nulls every field, detaches that click listener and
 * may run only once.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LibraryFragment_ViewBinding implements Unbinder {
    private LibraryFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View rlSearchView;

    @UiThread
    public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
        this.target = target;

        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
        target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", MagicIndicator.class);
        target.tvSearchOption = Utils.findRequiredViewAsType(source, R.id.tv_search_option, "field 'tvSearchOption'", TextView.class);
        // Looked up as a plain View first, because the same view serves both as the rlSearch field
        // and as the click source.
        View view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, and each accepted
        // click reaches target.onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryFragment target = this.target;
        // A second unbind throws here, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpShop = null;
        target.tabShop = null;
        target.tvSearchOption = null;
        target.rlSearch = null;
        target.llTop = null;
        target.mFreshView = null;
        target.stateView = null;

        // Detaches the listener so that its reference to the fragment is dropped along with the
        // fields.
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}

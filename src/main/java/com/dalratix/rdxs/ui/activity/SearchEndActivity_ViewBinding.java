/*
 * Binds SearchEndActivity's views to its fields and wires one click handler, then undoes both in
 * unbind. The constructor looks up each required view by id under the source view, and throws if a
 * view is absent or has the wrong type. It keeps the clickable view so that unbind can detach that
 * view's listener. unbind may run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.dalratix.rdxs.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchEndActivity_ViewBinding implements Unbinder {
    private SearchEndActivity target;

    private View view7f090279;

    /**
     * Uses the activity's window decor view as the lookup root, so the activity's layout must
     * already be in the window before this constructor runs.
     */
    public SearchEndActivity_ViewBinding(SearchEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchEndActivity_ViewBinding(final SearchEndActivity target, View source) {
        this.target = target;

        View view;
        target.aSearchEndRefresh = Utils.findRequiredViewAsType(source, R.id.aSearchEndRefresh, "field 'aSearchEndRefresh'", SmartRefreshLayout.class);
        target.aSearchEndMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aSearchEndMaterialHeader, "field 'aSearchEndMaterialHeader'", MaterialHeader.class);
        target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
        target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
        target.aSearchEndrecomd_Recycle_RecmondTab = Utils.findRequiredViewAsType(source, R.id.aSearchEndrecomd_Recycle_RecmondTab, "field 'aSearchEndrecomd_Recycle_RecmondTab'", RecyclerView.class);
        target.aSearchEndRecomd_Recycle_Recomond = Utils.findRequiredViewAsType(source, R.id.aSearchEndRecomd_Recycle_Recomond, "field 'aSearchEndRecomd_Recycle_Recomond'", RecyclerView.class);
        target.aSearchEnd_Recycle_SerchList = Utils.findRequiredViewAsType(source, R.id.aSearchEnd_Recycle_SerchList, "field 'aSearchEnd_Recycle_SerchList'", RecyclerView.class);
        // This view is not stored on the activity. Keeping it in this binding's own field is what
        // lets unbind remove its listener later.
        view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_GoLook, "method 'noHaveDate_Layout_GoLook'");
        view7f090279 = view;
        // DebouncingOnClickListener filters taps that arrive in quick succession, so
        // noHaveDate_Layout_GoLook runs once per burst of clicks rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHaveDate_Layout_GoLook();
            }
        });
    }

    @Override
    public void unbind() {
        SearchEndActivity target = this.target;
        // Nulling target before clearing the fields makes a repeated unbind fail fast here instead
        // of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aSearchEndRefresh = null;
        target.aSearchEndMaterialHeader = null;
        target.noHaveDate_Layout = null;
        target.consulant_bottonNo = null;
        target.aSearchEndrecomd_Recycle_RecmondTab = null;
        target.aSearchEndRecomd_Recycle_Recomond = null;
        target.aSearchEnd_Recycle_SerchList = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity,
        // which the view would otherwise keep holding.
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}

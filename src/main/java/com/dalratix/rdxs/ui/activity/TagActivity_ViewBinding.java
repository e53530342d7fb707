/*
 * Assigns TagActivity's five view fields by id lookup and wires the back image's click to
 * aTag_Img_Back. Each lookup requires the view to exist and to have the stated type; otherwise it
 * throws an error naming the field. unbind clears the fields and the stored back view's listener,
 * and it can run only once.
 */
package com.dalratix.rdxs.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;

public class TagActivity_ViewBinding implements Unbinder {
    private TagActivity target;

    private View view7f0900ee;

    /**
     * Looks up the views under the window decor view, so the layout must already be set on the
     * activity.
     */
    public TagActivity_ViewBinding(TagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TagActivity_ViewBinding(final TagActivity target, View source) {
        this.target = target;

        View view;
        target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
        target.aTag_Txt_Txt1 = Utils.findRequiredViewAsType(source, R.id.aTag_Txt_Txt1, "field 'aTag_Txt_Txt1'", TextView.class);
        target.aTag_Refresh = Utils.findRequiredViewAsType(source, R.id.aTag_Refresh, "field 'aTag_Refresh'", SmartRefreshLayout.class);
        target.aTag_ScrllView = Utils.findRequiredViewAsType(source, R.id.aTag_ScrllView, "field 'aTag_ScrllView'", MyScrollView.class);
        target.aTag_Recycle_Book = Utils.findRequiredViewAsType(source, R.id.aTag_Recycle_Book, "field 'aTag_Recycle_Book'", RecyclerView.class);
        // The back view is kept only in this binding, so that unbind can detach its listener
        // later.
        view = Utils.findRequiredView(source, R.id.aTag_Img_Back, "method 'aTag_Img_Back'");
        view7f0900ee = view;
        // The debounced listener filters repeated taps that come in quick succession before
        // calling aTag_Img_Back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aTag_Img_Back();
            }
        });
    }

    @Override
    public void unbind() {
        TagActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noHaveDate_Layout = null;
        target.aTag_Txt_Txt1 = null;
        target.aTag_Refresh = null;
        target.aTag_ScrllView = null;
        target.aTag_Recycle_Book = null;

        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
    }
}

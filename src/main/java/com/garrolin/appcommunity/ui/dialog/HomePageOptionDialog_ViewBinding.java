/*
 * Attaches debounced click listeners to the popup's rl_content and tv_report views, both
 * forwarding to the dialog's onClick, and removes them again on unbind. No dialog fields are set;
 * the binding keeps the two views itself so it can detach them later, and unbind may run only
 * once.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

/**
 * Routes clicks on rl_content and tv_report to HomePageOptionDialog.onClick.
 */
public class HomePageOptionDialog_ViewBinding implements Unbinder {
    private HomePageOptionDialog target;

    private View contentView;
    private View optionView;

    /**
     * The popup is used as its own view source.
     */
    public HomePageOptionDialog_ViewBinding(HomePageOptionDialog target) {
        this(target, target);
    }

    public HomePageOptionDialog_ViewBinding(final HomePageOptionDialog target, View source) {
        this.target = target;

        View view;
        // Both views are kept so unbind can remove their listeners.
        contentView = view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
        // Debouncing collapses a quick double tap on the backdrop into one onClick, so dismiss
        // runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Throws if tv_report is missing, as findRequiredView does for rl_content above.
        optionView = view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners stops taps from reaching the released popup.
        contentView.setOnClickListener(null);
        contentView = null;
        optionView.setOnClickListener(null);
        optionView = null;
    }

}

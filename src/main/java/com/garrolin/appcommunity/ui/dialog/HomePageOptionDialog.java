/*
 * Positioned popup offering a report option. Views are bound with ButterKnife during
 * initPopupContent. A tap on the report entry notifies the listener given to the constructor and
 * then closes the popup. A tap on the content area just closes it.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.lxj.xpopup.core.PositionPopupView;

public class HomePageOptionDialog extends PositionPopupView {

    private OnOptionClickListener onOptionClickListener;

    public HomePageOptionDialog(Context context, OnOptionClickListener onOptionClickListener) {
        super(context);
        this.onOptionClickListener = onOptionClickListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // This binding connects the two click handlers below; without it neither tap does
        // anything.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_homepage_option;
    }

    @OnClick({R.id.rl_content, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_content:
                dismiss();
                break;
            case R.id.tv_report:
                // A null listener is allowed; the popup still dismisses.
                if (onOptionClickListener != null) {
                    onOptionClickListener.onOptionClick();
                }
                dismiss();
                break;
            // Only the two bound ids can reach this switch, so this branch does nothing.
            default:
                break;
        }
    }

    public interface OnOptionClickListener {
        /**
         * 选择举报
         */
        void onOptionClick();
    }

}

/*
 * A header view inflated from the shell header layout. Its single bound text view posts an event
 * with code 6 on the shared event bus each time it is tapped, and the view keeps no state of its
 * own.
 */
package com.dalratix.rdxs.ui.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.rdxs.R;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class ShellHeader extends BaseView {
    @BindView(R.id.tv_view)
    TextView tvView;

    public ShellHeader(Context context) {
        this(context, null);
    }

    public ShellHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShellHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_shell;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tv_view)
    public void onClick() {
        // A new Event is built per click, so repeated taps each deliver a separate event.
        EventBusUtil.sendEvent(new Event<>(6));
    }
}

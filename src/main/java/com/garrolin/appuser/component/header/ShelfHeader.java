/*
 * A header view for the shelf layout. When its tv_view text is tapped, it posts a TaggedValue
 * holding 6 on the default EventBus. ShelfHeader_ViewBinding supplies the tvView field and the
 * click routing.
 */
package com.garrolin.appuser.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.holder.TaggedValue;

import org.greenrobot.eventbus.EventBus;

public class ShelfHeader extends BaseView {

    @BindView(R2.id.tv_view)
    TextView tvView;

    public ShelfHeader(Context context) {
        this(context, null);
    }

    public ShelfHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_shell;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R2.id.tv_view)
    public void onClick() {
        // A plain post, not a sticky one, reaches only the subscribers registered at this moment.
        // HistoryEmptyHeader sends the same value 6 as a sticky event instead.
        EventBus.getDefault().post(new TaggedValue<>(6));
    }
}

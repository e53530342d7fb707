/*
 * A header view that inflates the empty-history layout. When its tv_go text is clicked inside an
 * Activity, it finishes that Activity and then posts a sticky TaggedValue holding 6 through
 * EventBusHelper. HistoryEmptyHeader_ViewBinding sets the tvGo field and routes clicks into
 * onClick.
 */
package com.garrolin.appuser.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.util.event.EventBusHelper;

public class HistoryEmptyHeader extends BaseView {
    @BindView(R2.id.tv_go)
    TextView tvGo;

    public HistoryEmptyHeader(@NonNull Context context) {
        this(context, null);
    }

    public HistoryEmptyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryEmptyHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_history_empty;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R2.id.tv_go})
    public void onClick(View view) {
        // Only tv_go is bound to this method, so every click the binding forwards passes this
        // check.
        if (view.getId() == R.id.tv_go) {
            // If the header sits in a context that is not an Activity, such as a wrapper context,
            // nothing happens: no Activity is finished and no event is posted.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
                // Runs after finish() is called; finish only schedules the close, so this post
                // still happens in the same click.
                EventBusHelper.postSticky(new TaggedValue<>(6));
            }
        }
    }
}

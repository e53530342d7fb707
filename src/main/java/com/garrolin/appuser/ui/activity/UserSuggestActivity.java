/*
 * Collects feedback text and a contact entry and sends both to the presenter. initData keeps a
 * length counter under the feedback box and enables the submit button only while both fields hold
 * text, and initViews opens the keyboard on the feedback box. A tap on submit calls suggest2. The
 * presenter answers through onSuggest, which thanks the user and closes the screen shortly after,
 * or through onSuggestError, which shows the error message.
 */
package com.garrolin.appuser.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding4.widget.RxTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.SuggestPresenter;
import com.garrolin.appuser.ui.contract.SuggestContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.LimitEditText;

import io.reactivex.rxjava3.core.Observable;

@Route(path = "/user/suggest")
public class UserSuggestActivity extends BasePresenterActivity<SuggestPresenter> implements SuggestContract.IView {
    @BindView(R2.id.et_suggest)
    EditText etSuggest;
    @BindView(R2.id.et_contact)
    LimitEditText etContact;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_count)
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_suggest;
    }

    @Override
    protected void initData() {
        super.initData();
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, such as 120/500; this watcher only
                // displays the count and does not shorten the text.
                tvCount.setText(s.toString().length() + "/500");
            }
        });
        // textChanges emits each field's current text on subscribe, so the button state is set
        // once at start and again after every edit in either field. Both fields must be non-empty
        // to enable it.
        Observable.combineLatest(RxTextView.textChanges(etSuggest), RxTextView.textChanges(etContact), (s1, s2) -> !TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2))
                .subscribe(this::onSubmitValidChanged);
    }

    @Override
    protected void initViews() {
        KeyboardUtils.showSoftInput(etSuggest);
    }

    @OnClick({R2.id.tv_submit})
    public void onClick() {
        // Repeats the emptiness check at tap time, so a tap with an empty field sends nothing.
        if (TextUtils.isEmpty(etSuggest.getEditableText().toString()) || TextUtils.isEmpty(etContact.getEditableText().toString())) return;
        getPresenter().suggest2(etSuggest.getEditableText().toString(), etContact.getEditableText().toString());
    }

    @Override
    public void onSuggest() {
        ToastUtils.showShort("感谢您的反馈");
        // Finishing is posted to run 250 ms later through the feedback box rather than at once.
        etSuggest.postDelayed(this::closeSelf, 250);
    }

    @Override
    public void onSuggestError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    private void onSubmitValidChanged(Boolean aBoolean) throws Throwable {
        setSubmitEnabled(aBoolean);
    }

    private void closeSelf() {
        finish();
    }

    private void setSubmitEnabled(boolean isValid) {
        tvSubmit.setEnabled(isValid);
        // A disabled button is drawn at 70% opacity and an enabled one at full opacity.
        tvSubmit.setAlpha(isValid ? 1 : 0.7f);
    }
}

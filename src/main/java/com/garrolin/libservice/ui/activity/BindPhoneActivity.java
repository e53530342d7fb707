/*
 * Screen that binds a phone number: the user types an 11-character number, requests a verification
 * code, types the 4-character code, and submits both to BindPhonePresenter. A TextWatcher on the
 * phone field turns the code button on or off, and combineLatest over both fields turns the bind
 * button on or off. A tap on the code button asks the presenter for a code. The presenter answers
 * through onCode, which starts a 60-second countdown, or through onCodeError, which clears the
 * countingDown flag shared with onClick. A successful bind closes the screen, and a failed one
 * shows the error message as a toast.
 */
package com.garrolin.libservice.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding4.widget.RxTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.presenter.BindPhonePresenter;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.ui.contract.BindPhoneContract;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = RouterPath.bindPhonePath)
public class BindPhoneActivity extends BasePresenterActivity<BindPhonePresenter> implements BindPhoneContract.IView{

    /**
     * These fields are assigned by BindPhoneActivity_ViewBinding, which looks each one up by the
     * id given here; a renamed field or id must match there.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Set in onClick before the server answers, so repeated taps during the request send one code
     * request; cleared when the countdown reaches 0 or when the code request fails.
     */
    private boolean countingDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit; the button state depends only on length, for example 10
            // characters disables it and 11 enables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 11) {
                    updateCodeButton(true);
                } else {
                    updateCodeButton(false);
                }
            }
        });
        // the bind button is enabled only with an 11-digit phone and a 4-digit code
        Observable.combineLatest(RxTextView.textChanges(etPhone),
                RxTextView.textChanges(etCode),
                (u1, u2) -> (!TextUtils.isEmpty(u1) && (u1.length() == 11))
                        && (!TextUtils.isEmpty(u2)&& (u2.length() == 4))
        ).subscribe(this::onInputValidChanged);
    }

    @Override
    protected void initViews() {

        // The bind button starts disabled and at half alpha; the combineLatest stream above later
        // drives it.
        updateBindButton(false);
    }

    @OnClick({R.id.tv_code, R.id.tv_bind})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_code) {
            // Refuses to request a code for an empty number or one whose length is not exactly 11.
            if (TextUtils.isEmpty(etPhone.getEditableText().toString()) || etPhone.getEditableText().toString().length() != 11) {
                return;
            }
            // Only one code request can be outstanding at a time; the flag is set here rather than
            // in onCode so that a second tap before the reply is ignored.
            if (!countingDown) {
                getPresenter().getPhoneCode(etPhone.getEditableText().toString());
                countingDown = true;
            }
        } else if (i == R.id.tv_bind) {
            // No validation here, because the bind button is enabled only while both fields have
            // valid lengths.
            getPresenter().bindPhone(etPhone.getEditableText().toString(),
                    etCode.getEditableText().toString());
        }
    }

    @Override
    public void onCode() {
        // Called by the presenter after a code was sent; it starts a countdown that keeps the code
        // button disabled.
        countingDown = true;
        tvCount.setVisibility(View.VISIBLE);
        // 60 second countdown before a new code can be requested
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 59 - aLong)
                .compose(bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Disabling happens at subscription, before the first tick.
                    @Override
                    public void onSubscribe(Disposable d) {
                        updateCodeButton(false);
                    }

                    @Override
                    public void onNext(Long integer) {
                        // interval emits 0, 1, … 59 once per second and the map turns these into
                        // 59 … 0. The first tick shows "59s" at once, and the tick showing 0
                        // arrives about 59 seconds later and resets the button.
                        if (integer == 0) {
                            tvCode.setText("获取验证码");
                            tvCount.setVisibility(View.GONE);
                            tvCode.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.text_style));
                            String phone = etPhone.getEditableText().toString();
                            // The code button is re-enabled only if the phone field still holds
                            // exactly 11 characters; otherwise the TextWatcher enables it later.
                            updateCodeButton(!TextUtils.isEmpty(phone) && (phone.length() == 11));
                            countingDown = false;
                        } else {
                            tvCode.setText("重新获取");
                            tvCount.setText(integer + "s");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCodeError(Throwable throwable) {
        // No countdown was started, so clearing the flag lets the user tap the code button again
        // immediately.
        countingDown = false;
    }

    @Override
    public void onBindSucc() {
        finish();
    }

    @Override
    public void onBindError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    /**
     * Declared to throw Throwable so the method reference matches RxJava 3's Consumer signature in
     * subscribe.
     */
    private void onInputValidChanged(Boolean aBoolean) throws Throwable{
        updateBindButton(aBoolean);
    }

    private void updateCodeButton(boolean enable) {
        tvCode.setEnabled(enable);
        // Enabled and disabled states differ only by text color, text_style versus text_888.
        tvCode.setTextColor(ContextCompat.getColor(this, enable ? R.color.text_style : R.color.text_888));
    }

    private void updateBindButton(boolean enable) {
        tvBind.setEnabled(enable);
        // Disabled shows at half opacity, enabled at full.
        tvBind.setAlpha(enable ? 1 : 0.5f);
    }
}

/*
 * Screen where the user types a four-character code to log in with a phone number. The number
 * arrives as a route extra and is shown in the tip. Once four characters are entered, the number
 * and the code go to the presenter. A 60-second countdown keeps the resend button disabled, and it
 * starts again when the presenter reports through onCode that a new code was sent. Presenter
 * errors appear as toasts, and a successful login closes the screen.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tuo.customview.VerificationCodeView;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.presenter.PhoneCodePresenter;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/service/phone_code")
public class PhoneCodeActivity extends BasePresenterActivity<PhoneCodePresenter> implements PhoneCodeContract.IView {
    @Autowired(name = "phone")
    String phone;

    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.codeView)
    VerificationCodeView codeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // If the extra was absent, phone is null and the tip ends with the text "null".
        tvTip.setText("验证码已发送至：" + phone);
    }

    @Override
    protected void initData() {
        super.initData();
        startCountdown();
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Completion with fewer than four characters does nothing, so only a full entry
                // starts a login.
                if (codeView.getInputContent().length() == 4) {
                    getPresenter().loginPhone(phone, codeView.getInputContent());
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    @Override
    protected void initViews() {
        // Opens the soft keyboard on the code field so the user can type at once.
        KeyboardUtils.showSoftInput(codeView.getEditText());
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // interval emits 0, 1, 2 and so on, starting at once. take(60) keeps 60 ticks, and the map
        // turns them into 59, 58, ..., 0. The first tick shows "59s", and the last, about 59
        // seconds later, re-enables the resend button. Updates are observed on the main thread
        // because onNext changes views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 60 - 1 - aLong)
                .compose(bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Zero is the final value, so this branch runs only once, when the
                        // countdown ends.
                        if (aLong == 0) {
                            tvCount.setVisibility(View.GONE);
                            tvCode.setEnabled(true);
                            tvCode.setTextColor(ContextCompat.getColor(PhoneCodeActivity.this, R.color.text_style));
                        } else {
                            tvCount.setVisibility(View.VISIBLE);
                            tvCount.setText(aLong + "s");
                            tvCode.setEnabled(false);
                            tvCode.setTextColor(ContextCompat.getColor(PhoneCodeActivity.this, R.color.text_888));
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

    @OnClick({R2.id.tv_code})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_code) {
            // Each tap asks for a new code. The countdown restarts only when the presenter calls
            // onCode, so a failed request leaves the button enabled.
            getPresenter().requestCode(phone);
        }
    }

    @Override
    public void onCode() {
        // The button is disabled until the previous countdown reaches zero, so by the time a
        // request succeeds the earlier countdown has normally finished.
        startCountdown();
    }

    @Override
    public void onCodeError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onLogin() {
        finish();
    }

    @Override
    public void onLoginError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }
}

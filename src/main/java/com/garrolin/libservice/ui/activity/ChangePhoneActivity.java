/*
 * Screen for confirming the current phone number before binding a new one. The number arrives
 * through the "phone" extra and is shown masked in a read-only field. The user requests a code for
 * that number, types the 4-character code, and submits both through BindPhonePresenter. The
 * countdown and countingDown handling match BindPhoneActivity. A successful bind navigates to the
 * bind-phone screen and closes this one.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.presenter.BindPhonePresenter;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.ui.contract.BindPhoneContract;
import com.garrolin.libservice.util.text.TextFormatUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = RouterPath.changePhonePath)
public class ChangePhoneActivity extends BasePresenterActivity<BindPhonePresenter> implements BindPhoneContract.IView {

    /**
     * The view with id et_phone is bound as a plain TextView here, because the number is displayed
     * and not typed.
     */
    @BindView(R.id.et_phone)
    TextView tvPhone;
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
     * Filled from the "phone" extra by ChangePhoneActivity$$ARouter$$Autowired; it holds the
     * unmasked number used for requests and may be null.
     */
    @Autowired(name = "phone")
    String phoneNumber;

    private boolean countingDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Enables binding only at exactly 4 characters; for example "123" disables the button
            // and "1234" enables it.
            @Override
            public void afterTextChanged(Editable s) {
                updateBindButton(!TextUtils.isEmpty(s.toString()) && (s.toString().length() == 4));
            }
        });
    }

    @Override
    protected void initViews() {
        updateBindButton(false);

        // Only the displayed text is masked; phoneNumber keeps the full number sent to the
        // presenter. With an empty extra, the field keeps its layout text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            tvPhone.setText(TextFormatUtils.maskPhoneNumber(phoneNumber));
        }

        // The code button starts enabled whatever phoneNumber holds; onClick returns early if it
        // is empty.
        updateCodeButton(true);
    }

    @OnClick({R.id.tv_code, R.id.tv_bind})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_code) {
            // Without a number there is nothing to send a code to.
            if (TextUtils.isEmpty(phoneNumber)) {
                return;
            }
            if (!countingDown) {
                getPresenter().getPhoneCode(phoneNumber);
                countingDown = true;
            }
        } else if (i == R.id.tv_bind) {
            // The original number, not the displayed masked text, is passed together with the
            // typed code.
            getPresenter().bindPhone(phoneNumber,
                    etCode.getEditableText().toString());
        }
    }

    @Override
    public void onCode() {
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
                    @Override
                    public void onSubscribe(Disposable d) {
                        updateCodeButton(false);
                    }

                    @Override
                    public void onNext(Long integer) {
                        // Same countdown as in BindPhoneActivity: ticks map to 59 … 0, each
                        // non-zero tick shows its seconds, and 0 restores the button.
                        if (integer == 0) {
                            tvCode.setText("获取验证码");
                            tvCount.setVisibility(View.GONE);
                            tvCode.setTextColor(ContextCompat.getColor(ChangePhoneActivity.this, R.color.text_style));
                            // Re-enabled only if a number was supplied, since the number cannot
                            // change on this screen.
                            updateCodeButton(!TextUtils.isEmpty(phoneNumber));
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
        // Lets the user request a code again at once, because no countdown was started.
        countingDown = false;
    }

    @Override
    public void onBindSucc() {
        // Once the old number is confirmed, the bind-phone screen opens for the new number, and
        // finish removes this screen so back does not return to it.
        ARouter.getInstance().build(RouterPath.bindPhonePath).navigation();
        finish();
    }

    @Override
    public void onBindError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    private void updateCodeButton(boolean enable) {
        tvCode.setEnabled(enable);
        tvCode.setTextColor(ContextCompat.getColor(this, enable ? R.color.text_style : R.color.text_888));
    }

    private void updateBindButton(boolean enable) {
        tvBind.setEnabled(enable);
        tvBind.setAlpha(enable ? 1 : 0.5f);
    }
}

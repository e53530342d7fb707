/*
 * Lets the user rebind the account to a new phone number: a code is requested for an 11-character
 * number, then the number and the entered code go to the presenter. Two text watchers keep the
 * bind button's background in step with both fields, and the presenter answers through the
 * UpdataPhoneIView callbacks. A code-sent callback starts an RxJava countdown that relabels and
 * disables the send-code view each second. An error callback cancels that countdown through the
 * tag it was registered under, and a successful rebind shows a toast and closes the screen.
 */
package com.garrolin.libservice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.iview.UpdataPhoneIView;
import com.garrolin.libservice.presenter.UpdataPhonePresenter;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UpdataPhoneActivity extends BaseMvpActivity<UpdataPhonePresenter> implements UpdataPhoneIView {

    @BindView(R2.id.aUpdataPhone_Edt_Phone)
    EditText aUpdataPhone_Edt_Phone;
    @BindView(R2.id.aUpdataPhone_Txt_SendCode)
    TextView aUpdataPhone_Txt_SendCode;
    @BindView(R2.id.aUpdataPhone_Edt_SendCode)
    EditText aUpdataPhone_Edt_SendCode;
    @BindView(R2.id.aUpdataPhone_Layout_BindPhone)
    RelativeLayout aUpdataPhone_Layout_BindPhone;

    /**
     * Rebuilt on every countingDown call, these hold the latest countdown chain and its
     * subscriber; cancelling goes through countTag, not through these fields.
     */
    Observable<Long> observable;
    Observer<Long> observer;

    /**
     * Key the countdown's Disposable is registered under in onSubscribe and cancelled by in
     * countEnd, so both sides must use this same string.
     */
    String countTag = "user_login_countingdown";

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_phone;
    }

    @Override
    public void afterViews() {
        // The presenter is created here and given this activity as its view, so it must exist
        // before any click handler below calls it.
        mPresenter = new UpdataPhonePresenter(this);
        mPresenter.mView = this;
        initListener();
    }

    private void initListener(){
        // Both watchers apply one rule from opposite sides: the bind button gets the highlighted
        // background only when the phone field has at least 11 characters and the code field is
        // non-empty. Each watcher reads the other field's current text, because only its own
        // field's change is passed in.
        aUpdataPhone_Edt_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() < 11){
                    aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                }else{
                    // Example: the phone reaches 11 characters while the code field holds "1234",
                    // so the highlighted background is set; with an empty code field it stays
                    // plain.
                    if(aUpdataPhone_Edt_SendCode.getText().toString().length() > 0){
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundeb6ea55box));
                    }else{
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        aUpdataPhone_Edt_SendCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the code field resets the button to plain whatever the phone number is.
                if(charSequence.length() > 0 ){
                    if(aUpdataPhone_Edt_Phone.getText().toString().length() >= 11){
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundeb6ea55box));
                    }else{
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                    }
                }else{
                    aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Closes the screen without sending anything.
     */
    @OnClick(R2.id.aUpdataPhone_Img_Back)
    public void aUpdataPhone_Img_Back(){
        finish();
    }

    /**
     * Requests a code only for a number of exactly 11 characters; 10 or 12 characters get a toast
     * instead. The countdown is not started here but when the presenter calls
     * wechatGetSmsSendReturn.
     */
    @OnClick(R2.id.aUpdataPhone_Txt_SendCode)
    public void aUpdataPhone_Txt_SendCode(){
        if(aUpdataPhone_Edt_Phone.getText().toString().length() == 11){
            mPresenter.LoginGetPhoneCode(aUpdataPhone_Edt_Phone.getText().toString() , "1");
        }else{
            ToastUtils.showShort("请输入正确手机号");
        }
    }

    /**
     * Checks run before the presenter is called: fewer than 11 phone characters, or an empty code
     * field, each stop with a toast. This check rejects only numbers shorter than 11 characters.
     */
    @OnClick(R2.id.aUpdataPhone_Layout_BindPhone)
    public void aUpdataPhone_Layout_BindPhone(){
        if(aUpdataPhone_Edt_Phone.getText().toString().length() < 11){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        //点击换绑
        if(aUpdataPhone_Edt_SendCode.getText().toString().length() > 0){
            mPresenter.BindPhone(aUpdataPhone_Edt_Phone.getText().toString() , aUpdataPhone_Edt_SendCode.getText().toString());
        }else{
            ToastUtils.showShort("请输入验证码");
        }
    }

    @Override
    public void BindPhoneReturn(RbSuccessBean bean) {
        ToastUtils.showShort("换绑成功");
        finish();
    }

    @Override
    public void wechatGetSmsSendReturn(int bean) {
        countingDown(bean);
    }

    @Override
    public void wechatGetSmsSendOerrow(String welcomeBean) {
        countEnd(welcomeBean);
    }

    /**
     * RxJava
     * 开始计时
     *
     * @param time 倒计时秒数
     * @return 是否开始计时
     */
    public boolean countingDown(final int time) {
        // The RxBinding consumers declare checked exceptions, hence the try. The send-code view is
        // disabled and unselected first so it can't be tapped again while the countdown starts. A
        // time below 1 re-enables it and returns false without starting anything.
        try {
            RxView.enabled(aUpdataPhone_Txt_SendCode).accept(false);
            RxView.selected(aUpdataPhone_Txt_SendCode).accept(false);
            if (time < 1) {
                RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //间隔一秒，共计time长
        observable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(time).map(new Function<Long, Long>() {
                    // Each interval tick k (0, 1, 2, ...) becomes the seconds left, time - (k +
                    // 1), and take(time) stops after time ticks. Example: time = 60 shows 59 after
                    // the first second and 0 after the 60th, which is the last value.
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - (aLong + 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Ticks are produced on the io scheduler but delivered on the main thread, because onNext
        // changes views.
        observer = new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription under countTag lets countEnd dispose it through
                // cancelRequest.
                setRequestTag(countTag, d);
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors are only shown as a toast.
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Long aInt) {
                try {
                    // 0 is the final tick: the view is enabled and selected again with the plain
                    // resend label. Any other value shows the seconds left in the label, e.g. 42
                    // gives "(42秒)".
                    if (aInt == 0) {
                        RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                        RxView.selected(aUpdataPhone_Txt_SendCode).accept(true);
                        RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码");
                    } else {
                        RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码(" + aInt + "秒)");
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        };
        observable.subscribe(observer);
        return true;
    }

    /**
     * RxJava
     * 结束计时
     *
     * @param msg message
     * @return isHasEnd
     */
    public boolean countEnd(String msg) {
        // A null or empty message returns false and leaves the countdown and the view as they are.
        // Otherwise the toast is shown, the tagged countdown is disposed and the view is
        // re-enabled with the resend label.
        if (!StringUtils.isNotEmpty(msg)) {
            return false;
        }
        ToastUtils.showShort(msg);
        try {
            cancelRequest(countTag);
            RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
            RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码");
        } catch (Exception e) {
            // Failures from the RxBinding consumers are shown as a toast rather than thrown, and
            // true is still returned.
            ToastUtils.showShort(e.getMessage());
        }
        return true;
    }
}

/*
 * Account and security screen that shows whether a phone number, WeChat and QQ are bound, and
 * starts the binding or change flows. Each onResume asks the presenter for ThirdInfo; onInfo
 * stores it and fills the three labels, and clicks do nothing until that first result has arrived.
 * WeChat authorisation goes out as an SDK request and comes back as an EventBus BaseResp. QQ goes
 * through a routed screen and comes back as tagged event 38. Both results are passed to the
 * presenter, whose success callback reloads the info.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.presenter.InfoPresenter;
import com.garrolin.appuser.ui.contract.InfoContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.entity.user.ThirdInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号与安全：手机号（绑定或更换）、微信与QQ绑定。QQ 授权结果由 /service/login_qq 以事件 38 送回，
 * 微信授权结果以 SendAuth.Resp 送回
 */
@Route(path = "/user/info")
public class InfoActivity extends BasePresenterActivity<InfoPresenter> implements InfoContract.IView {
    private TextView tvPhone;
    private TextView tvWx;
    private TextView tvQq;
    private ThirdInfo thirdInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_info;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts this screen into event delivery; both the tagged-event hook and the WeChat response
        // subscriber below rely on it.
        return true;
    }

    @Override
    protected void initViews() {
        tvPhone = findViewById(R.id.tv_phone);
        tvWx = findViewById(R.id.tv_wx);
        tvQq = findViewById(R.id.tv_qq);
        tvPhone.setOnClickListener(this::onClick);
        tvWx.setOnClickListener(this::onClick);
        tvQq.setOnClickListener(this::onClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the labels after returning from the bind-phone,
        // change-phone or QQ screens.
        getPresenter().loadInfo();
    }

    private void onClick(View view) {
        // thirdInfo is null until onInfo runs, so early taps are ignored rather than choosing a
        // route from unknown state.
        if (thirdInfo == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_phone) {
            // An empty phone routes to binding and a non-empty one to changing; the current
            // number, possibly empty, is passed either way.
            ARouter.getInstance().build(TextUtils.isEmpty(thirdInfo.getPhone()) ? "/service/bind_phone" : "/service/change_phone")
                    .withString("phone", thirdInfo.getPhone()).navigation();
        } else if (id == R.id.tv_wx && TextUtils.isEmpty(thirdInfo.getWechat())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The "bind" state travels with the request; the response is handled in
            // onMessageEvent, not here.
            req.state = "bind";
            ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
        } else if (id == R.id.tv_qq && TextUtils.isEmpty(thirdInfo.getQq())) {
            ARouter.getInstance().build("/service/login_qq").navigation();
        }
    }

    @Override
    protected void onEventMessage(TaggedValue eventCenter) {
        if (eventCenter.getTag() == 38) {
            // Event 38 carries the QQ result as a String; any other tag is ignored.
            getPresenter().bindQq((String) eventCenter.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // errCode 0 is the WeChat SDK success code; cancelled or failed authorisations and other
        // response types are dropped silently.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            getPresenter().bindWeChat(((SendAuth.Resp) resp).code);
        }
    }

    @Override
    public void onInfo(ThirdInfo info) {
        thirdInfo = info;
        tvPhone.setText(TextUtils.isEmpty(info.getPhone()) ? "未绑定" : info.getPhone());
        tvWx.setText(TextUtils.isEmpty(info.getWechat()) ? "去绑定" : "已绑定");
        tvQq.setText(TextUtils.isEmpty(info.getQq()) ? "去绑定" : "已绑定");
    }

    @Override
    public void onInfoError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onBindSucc() {
        ToastUtils.showShort("绑定成功");
        getPresenter().loadInfo();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }
}

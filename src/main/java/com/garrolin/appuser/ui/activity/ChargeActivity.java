/*
 * Recharge screen that loads the charge tiers, the user's balances and the next membership grade
 * through ChargePresenter, then fills the grid, the two balance labels and the grade banner from
 * the matching view callbacks. Tapping a tier stores it in selectedItem, and the WeChat or Alipay
 * row picks the payment channel. The charge button asks the presenter for an order. onCreate
 * passes the returned order either to the WeChat SDK or to Alipay on a worker thread. Alipay
 * results return through payHandler and WeChat results through the EventBus subscriber, and on
 * success both reload the balance and the grade.
 */
package com.garrolin.appuser.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.ChargePresenter;
import com.garrolin.appuser.server.entity.ChargeItem;
import com.garrolin.appuser.server.entity.UpGrade;
import com.garrolin.appuser.ui.adapter.ChargeAdapter;
import com.garrolin.appuser.ui.adapter.deco.ChargeDecoration;
import com.garrolin.appuser.ui.contract.ChargeContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/user/charge")
public class ChargeActivity extends BasePresenterActivity<ChargePresenter> implements ChargeContract.IView {

    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R2.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;

    @BindView(R2.id.tv_special_left)
    TextView tvSpecialLeft;
    @BindView(R2.id.tv_special_to)
    TextView tvSpecialTo;
    @BindView(R2.id.tv_special_detail)
    TextView tvSpecialDetail;
    @BindView(R2.id.rl_special)
    LinearLayout rlSpecial;
    @BindView(R2.id.tv_action)
    TextView tvAction;

    @Autowired(name = "from")
    String fromPage;

    @Autowired(name = "bookId")
    String bookId;

    @Autowired(name = "viewType")
    String viewType;

    private ChargeAdapter adapter;
    private DecimalFormat decimalFormat;
    private ChargeItem selectedItem;

    /**
     * Keeps exactly one of the two channel rows selected, so rlWx.isSelected() can serve as the
     * channel flag later: true means WeChat and false means Alipay.
     */
    private void selectPayType(boolean wx) {
        rlWx.setSelected(wx);
        rlAli.setSelected(!wx);
    }

    /**
     * Tag that the Alipay worker thread puts on its result message so payHandler can recognise it.
     */
    private static final int PAY_RESULT_WHAT = 1;

    /**
     * The field is built while the activity is constructed on the main thread, so the no-argument
     * Handler binds to the main Looper and handleMessage runs there. That lets it touch views and
     * the presenter after the background Alipay call.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT:
                    // msg.obj is the Map returned by PayTask.payV2; PayResult wraps it so
                    // resultStatus can be read.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showShort("支付成功！");
                        // On success the account and the grade are reloaded, so the balance labels
                        // and the upgrade banner show the new purchase.
                        getPresenter().loadUserAccount();
                        getPresenter().loadUpGradeInfo();
                        // Tracking reads the adapter's highlighted item rather than selectedItem,
                        // and that item may be null. The second argument is true on this Alipay
                        // path and false in onMessageEvent, and the third records success.
                        if (adapter.getSelectedItem() != null) {
                            UmengEventTracker.onChargeClick(adapter.getSelectedItem().getPrice(), true, true);
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtils.showShort("支付失败，请重试!");
                        if (adapter.getSelectedItem() != null) {
                            UmengEventTracker.onChargeClick(adapter.getSelectedItem().getPrice(), true, false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Pull-to-refresh reloads all three data sets, and each result callback updates only its own
     * part. Only onList and onListError end the refresh spinner.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadChargeList();
        getPresenter().loadUpGradeInfo();
        getPresenter().loadUserAccount();
    }

    /**
     * Highlights the tapped tier in the adapter and keeps it as selectedItem, whose gear id the
     * charge button sends.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        this.selectedItem = this.adapter.getItem(position);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map returns
     * to the main thread through payHandler, tagged with PAY_RESULT_WHAT.
     */
    private void payByAlipay(Payment payment) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ChargeActivity.this);
            //调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
            Message msg = new Message();
            msg.what = PAY_RESULT_WHAT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Registers this activity on the default EventBus so onMessageEvent receives WeChat pay
     * responses; onDestroy unregisters it, and the two calls must stay paired. The page view is
     * logged together with fromPage.
     */
    @Override
    protected void initComponents() {
        super.initComponents();
        EventBus.getDefault().register(this);
        UmengEventTracker.onPageCountWithSecond("充值", fromPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_charge;
    }

    /**
     * Starts the first load of tiers, account and grade; onRefresh repeats the same three calls.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadChargeList();
        getPresenter().loadUserAccount();
        getPresenter().loadUpGradeInfo();
    }

    /**
     * initData dereferences adapter, so it relies on initViews having created the adapter first.
     */
    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Builds the three-column tier grid and preselects WeChat. The ",##0" pattern groups digits in
     * threes and shows no decimals, so 1234567 becomes "1,234,567" and 0 becomes "0".
     */
    @Override
    protected void initViews() {
        adapter = new ChargeAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new ChargeDecoration());
        rvList.setNestedScrollingEnabled(false);
        selectPayType(true);
        decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern(",##0");
    }

    /**
     * Both labels use decimalFormat, which initViews must build before the first account result
     * arrives.
     */
    @Override
    public void onAccountResult(UserAccount userAccount) {
        tvBalance.setText("书币 " + decimalFormat.format(userAccount.getCurrencyBalance()));
        tvCoin.setText("热币 " + decimalFormat.format(userAccount.getCouponBalance()));
    }

    @Override
    public void onAccountError() {

    }

    /**
     * The charge button does nothing until selectedItem is set, either by tapping a tier or by
     * onList preselecting the first one. The WeChat flag passed to createOrder2 is read from the
     * row selection.
     */
    @OnClick({R2.id.rl_wx, R2.id.rl_ali, R2.id.tv_charge, R2.id.tv_special_detail})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_wx) {
            selectPayType(true);
        } else if (id == R.id.rl_ali) {
            selectPayType(false);
        } else if (id == R.id.tv_charge) {
            if (selectedItem == null) {
                return;
            }
            getPresenter().createOrder2(selectedItem.getGearId(), viewType, bookId, rlWx.isSelected());
        } else if (id == R.id.tv_special_detail) {
            ARouter.getInstance().build("/service/web").withString("url", "/member").navigation();
        }
    }

    /**
     * For WeChat, orderInfo is a JSON object whose partnerid, prepayid, package, noncestr,
     * timestamp and sign fields are copied into a PayReq and sent through the shared WeChat API.
     * The outcome arrives later as a BaseResp in onMessageEvent. If any field is missing,
     * getString throws and no request is sent.
     */
    @Override
    public void onCreate(Payment payment, boolean isWxPay) {
        if (isWxPay) {
            try {
                JSONObject json = new JSONObject(payment.getOrderInfo());
                PayReq req = new PayReq();
                req.appId = "WX_APP_ID_PLACEHOLDER";
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
            } catch (Exception e) {

            }
        } else {
            payByAlipay(payment);
        }
    }

    @Override
    public void onCreateError(Throwable throwable) {
        ToastUtils.showLong(throwable.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the tier list and preselects the first tier as selectedItem, so the charge button
     * works without a tap. Only selectedItem is set here, and an empty list keeps the previous
     * one.
     */
    @Override
    public void onList(List<ChargeItem> data) {
        mFreshView.finishRefresh();
        adapter.setList(data);
        if (!data.isEmpty()) {
            selectedItem = data.get(0);
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
    }

    /**
     * Delivered on the main thread. errCode 0 is the WeChat SDK's success code. This mirrors the
     * Alipay branch of payHandler, with false as the second tracking argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        if (resp.errCode == 0) {
            ToastUtils.showShort("支付成功！");
            getPresenter().loadUserAccount();
            getPresenter().loadUpGradeInfo();
            if (adapter.getSelectedItem() != null) {
                UmengEventTracker.onChargeClick(adapter.getSelectedItem().getPrice(), false, true);
            }
        } else {
            ToastUtils.showShort("支付失败，请重试!");
            if (adapter.getSelectedItem() != null) {
                UmengEventTracker.onChargeClick(adapter.getSelectedItem().getPrice(), false, false);
            }
        }
    }

    /**
     * An empty vip level leaves the banner untouched; otherwise the banner is shown. The promotion
     * line also needs inAction and both times, which are joined as "start~end", so "10:00" and
     * "12:00" give "10:00~12:00". Level "4" shows the current level's name. Any other level with a
     * next-level name shows the rise value, so riseValue 500 with next name "VIP2" reads
     * "再充500书币即可享受" and "VIP2特权".
     */
    @Override
    public void onNextGrade(UpGrade upGrade) {
        if (TextUtils.isEmpty(upGrade.getVipLevel())) {
            return;
        }

        rlSpecial.setVisibility(View.VISIBLE);
        if (upGrade.inAction() && !TextUtils.isEmpty(upGrade.getStartTime()) && !TextUtils.isEmpty(upGrade.getEndTime())) {
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText(Html.fromHtml(String.format(getString(R.string.user_charge_action), upGrade.getStartTime() + "~" + upGrade.getEndTime(), upGrade.getActionRiseValue())));
        }
        if (TextUtils.equals(upGrade.getVipLevel(), "4")) {
            tvSpecialLeft.setText("您当前已享");
            tvSpecialTo.setText(upGrade.getVipLevelName() + "特权");
        } else if (!TextUtils.isEmpty(upGrade.getNextVipLevelName())) {
            tvSpecialLeft.setText("再充" + upGrade.getRiseValue() + "书币即可享受");
            tvSpecialTo.setText(upGrade.getNextVipLevelName() + "特权");
        }
    }

    /**
     * onPageEnd here and onPageStart in onResume bracket each visible span of the "Recharge" page,
     * so the two names must match.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Recharge");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Recharge");
    }
}

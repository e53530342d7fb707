/*
 * Displays the user's currency and coupon balances with thousands grouping. Taps route to charge,
 * order, consume and coupon screens, or copy the user's oid to the clipboard. The account is
 * reloaded in every onResume, so balances refresh after returning from another screen.
 * onAccountResult caches the account for the coupon tap, shows the oid when a user exists and
 * stores the account id in user preferences. onAccountError only shows the error message in a
 * toast.
 */
package com.garrolin.appuser.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.AccountPresenter;
import com.garrolin.appuser.ui.contract.AccountContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserAccount;

import java.text.DecimalFormat;

/**
 * @Desc 账户中心
 */
@Route(path = "/user/account")
public class AccountActivity extends BasePresenterActivity<AccountPresenter> implements AccountContract.IView {
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.tv_order)
    SuperTextView tvOrder;
    @BindView(R2.id.tv_consume)
    SuperTextView tvConsume;
    @BindView(R2.id.tv_user)
    SuperTextView tvUser;
    private DecimalFormat decimalFormat;
    private UserAccount userAccount;

    @Override
    protected void initComponents() {
        super.initComponents();
        // reset clears bar settings applied earlier before dark status-bar text and a transparent
        // bar colour are set.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_trans)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account;
    }

    @Override
    protected void initViews() {
        decimalFormat = new DecimalFormat();
        // The pattern groups thousands, keeps no decimals and always shows at least one digit, so
        // 1234567 becomes 1,234,567 and 0 stays 0. Fractions round half-even, so 2.5 becomes 2.
        // Separators follow the default locale.
        decimalFormat.applyPattern(",##0");
    }

    @Override
    public void onAccountError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onAccountResult(UserAccount account) {
        this.userAccount = account;
        tvBalance.setText(decimalFormat.format(account.getCurrencyBalance()));
        tvCoin.setText(decimalFormat.format(account.getCouponBalance()));
        // The oid row is filled only when a user exists. Otherwise it keeps its previous text.
        if (UserInfoManager.getInstance().getUser() != null) {
            tvUser.setRightString(UserInfoManager.getInstance().getUser().getOid());
        }
        // Runs on every successful load and overwrites any stored account id.
        UserPrefs.getInstance().setAccountId(account.getAccountId());
    }

    @OnClick({R2.id.tv_charge, R2.id.tv_order, R2.id.tv_consume, R2.id.tv_user, R2.id.tv_coin})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_charge) {
            // viewType is sent as the string "3", not an int, together with a from label.
            ARouter.getInstance().build("/user/charge").withString("from", "账户").withString("viewType", "3").navigation();
        } else if (id == R.id.tv_order) {
            ARouter.getInstance().build("/user/order").navigation();
        } else if (id == R.id.tv_consume) {
            ARouter.getInstance().build("/user/consume").navigation();
        } else if (id == R.id.tv_user) {
            // Nothing is copied and no toast appears when there is no user or the oid is empty.
            if (UserInfoManager.getInstance().getUser() != null && !TextUtils.isEmpty(UserInfoManager.getInstance().getUser().getOid())) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("simple text", UserInfoManager.getInstance().getUser().getOid());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
            }
        } else if (id == R.id.tv_coin) {
            // Taps before the first successful load are ignored, since the coupon route needs
            // accountId from the cached account.
            if (userAccount == null) {
                return;
            }
            ARouter.getInstance().build("/user/coupon").withInt("accountId", userAccount.getAccountId()).navigation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen triggers a fresh
        // request.
        getPresenter().loadAccount();
    }
}

/*
 * Fills the user's profile page with name, id, avatar, VIP and reader level, balances, a sign-in
 * hint, an optional banner and action row, and an unread-message badge. Data moves one way:
 * loadAll asks MinePresenter for four loads, and the presenter answers through the
 * MineContact.IView callbacks below. Each callback hands its part to updateViews or to the badge
 * code. initData first paints the user and account cached in UserInfoManager, so the page is
 * filled before any reply arrives. Taps all go through one onClick, which routes with ARouter and
 * sends logged-out users to fast login for the profile and account-safety entries.
 */
package com.garrolin.appuser.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.MinePresenter;
import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.result.UserResult;
import com.garrolin.appuser.ui.contract.MineContact;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UiPrefs;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.LevelView;
import com.garrolin.libservice.component.user.VipView;
import com.garrolin.libservice.util.text.TextFormatUtils;
import com.garrolin.libservice.helper.manager.FastLoginHelper;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.Action;
import com.garrolin.libservice.server.entity.user.User;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.track.UmengEventTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path, so the fragment can be built by path without a direct class
 * reference.
 */
@Route(path = "/user/fragment/mine")
public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineContact.IView {

    /**
     * MineFragment_ViewBinding assigns every bound field below and sets them back to null in
     * unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_id)
    TextView tvId;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.iv_banner)
    MyImageView ivBanner;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.tv_code)
    SuperTextView tvCode;
    @BindView(R2.id.tv_sign)
    SuperTextView tvSign;
    @BindView(R2.id.tv_history)
    SuperTextView tvHistory;
    @BindView(R2.id.tv_suggest)
    SuperTextView tvSuggest;
    @BindView(R2.id.tv_safe)
    SuperTextView tvSafe;
    @BindView(R2.id.tv_setting)
    SuperTextView tvSetting;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.levelView)
    LevelView levelView;
    @BindView(R2.id.vipView)
    VipView vipView;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_message_more)
    ImageView ivMessageMore;
    @BindView(R2.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R2.id.rl_message_num)
    RelativeLayout rlMessageNum;
    @BindView(R2.id.ll_account)
    LinearLayout llAccount;
    @BindView(R2.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R2.id.iv_edit)
    ImageView ivEdit;

    /**
     * Holds the last value passed to onUserResult, which may be null. The banner and tv_code taps
     * read its action, so before the first reply those taps do nothing.
     */
    private UserResult userResult;

    @Override
    protected void initView() {
        super.initView();
        // Transparent status bar with dark icons. onHiddenChanged and onResume repeat the same
        // call so the style comes back when the page returns.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_mine;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(this::onPullRefresh);
        // Same rule as the iv_edit/tv_name branch of onClick. A logged-in user with an empty
        // community id gets no reaction, and a logged-out user goes to fast login.
        ivHead.setOnHeaderClickListener(() -> {
            if (UserPrefs.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId2())) {
                    ARouter.getInstance().build("/community/user/page")
                            .withString("user_id", UserInfoManager.getInstance().getCmUserId2())
                            .navigation();
                }
            } else {
                FastLoginHelper.getInstance().navigateFastLogin();
            }
        });
    }

    @Override
    protected void initData() {
        // action and banner are passed as null, so only the user and balance sections are painted
        // here. The banner and tv_code row keep their layout state until onUserResult.
        updateViews(UserInfoManager.getInstance().getUser(), UserInfoManager.getInstance().getUserAccount(), null, null);
    }

    @OnClick({R2.id.tv_charge, R2.id.tv_code, R2.id.tv_sign, R2.id.tv_history, R2.id.tv_suggest, R2.id.tv_safe, R2.id.tv_setting, R2.id.levelView, R2.id.vipView, R2.id.tv_id, R2.id.ll_account, R2.id.iv_banner, R2.id.rl_msg, R2.id.iv_edit, R2.id.tv_name})
    public void onClick(View view) {
        // Ids are compared with R.id, while the bindings above are declared with R2.id.
        int i = view.getId();
        if (i == R.id.tv_id) {
            String sourceStr = tvId.getText().toString();
            // updateViews writes "ID:" plus the oid, so "ID:10234" (length 8) copies "10234". If
            // the text is only "ID:" (length 3) or shorter, nothing is copied and no toast
            // appears.
            if (sourceStr.length() > 3) {
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // copy the id without its "ID:" prefix
                ClipData clipData = ClipData.newPlainText("simple text", sourceStr.substring(3));
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制成功");
            }

        } else if (i == R.id.tv_charge) {
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "我的")
                    .withString("viewType", "1")
                    .navigation();
        } else if (i == R.id.iv_banner) {
            // The URL comes from the last user result. A missing result, a missing action or an
            // empty jump string turns the tap into a no-op.
            if (userResult != null && userResult.getAction() != null && !TextUtils.isEmpty(userResult.getAction().getBannerJump())) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", userResult.getAction().getBannerJump())
                        .navigation();
            }
        } else if (i == R.id.tv_code) {
            // This row is only visible when action.showAction() was true in updateViews. Its URL
            // is the action URL, not the banner jump.
            if (userResult != null && userResult.getAction() != null && !TextUtils.isEmpty(userResult.getAction().getActionUrl())) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", userResult.getAction().getActionUrl())
                        .navigation();
            }

        } else if (i == R.id.tv_sign) {
            // The sign, level and VIP entries pass a bare path such as "/sign" to the web route,
            // unlike the banner and code entries, which pass URLs from the server result.
            ARouter.getInstance().build("/service/web").withString("url", "/sign").navigation();
        } else if (i == R.id.tv_history) {
            ARouter.getInstance().build("/user/history").navigation();
        } else if (i == R.id.tv_suggest) {
            ARouter.getInstance().build("/user/suggest").navigation();
        } else if (i == R.id.tv_safe) {
            // Account safety needs a login. Other entries, such as history and settings, open
            // without one.
            if (UserPrefs.getInstance().isLogin()) {
                ARouter.getInstance().build("/user/info").navigation();
            } else {
                FastLoginHelper.getInstance().navigateFastLogin();
            }
        } else if (i == R.id.tv_setting) {
            ARouter.getInstance().build("/user/settings").navigation();
        } else if (i == R.id.levelView) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/experience")
                    .navigation();
        } else if (i == R.id.vipView) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member")
                    .navigation();
        } else if (i == R.id.ll_account) {
            ARouter.getInstance().build("/user/account").navigation();
        } else if (i == R.id.rl_msg) {
            ARouter.getInstance().build("/msg/home").navigation();
        } else if (i == R.id.iv_edit || i == R.id.tv_name) {
            if (UserPrefs.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId2())) {
                    ARouter.getInstance().build("/community/user/page")
                            .withString("user_id", UserInfoManager.getInstance().getCmUserId2())
                            .navigation();
                }
            } else {
                FastLoginHelper.getInstance().navigateFastLogin();
            }
        }
    }

    /**
     * Pull-to-refresh reloads everything and also records a Umeng page-count event.
     */
    private void onPullRefresh(RefreshLayout layout) {
        loadAll();
        UmengEventTracker.onPageCountWithSecond("主页", "我的");
    }

    /**
     * All four loads start at once, and replies come back through the callbacks in any order. The
     * refresh spinner stops at whichever user or account callback arrives first.
     */
    private void loadAll() {
        getPresenter().loadUserResult();
        getPresenter().loadUserAccount();
        getPresenter().loadMsg();
        getPresenter().loadThirdInfo();
    }

    /**
     * Each null argument skips its section, so callers pass only what they have. For example,
     * onAccountResult passes (null, result, null, null) and only the four balance texts and the
     * stored account id change.
     */
    private void updateViews(User user, UserAccount userAccount, Action action, String banner) {
        if (user != null) {
            // When logged out, the name shows the login prompt in place of the nickname, and the
            // edit icon is hidden.
            tvName.setText(UserPrefs.getInstance().isLogin() ? user.getNickName() : "点击登录");
            ivEdit.setVisibility(UserPrefs.getInstance().isLogin() ? View.VISIBLE : View.GONE);
            tvId.setText("ID:" + user.getOid());
            vipView.setVip(user.getVipLevelCode());
            levelView.setLevel(user.getReaderLevelName());
            // The hint is cleared in the else branch so that an earlier hint does not stay after
            // it has been claimed.
            if (user.isReceive()) {
                tvSign.setRightString("可领取");
            } else {
                tvSign.setRightString("");
            }
            ivHead.setHead(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()), false);
        }
        if (userAccount != null) {
            tvCoin.setText(TextFormatUtils.formatCount(userAccount.getCurrencyBalance()));
            tvCoupon.setText(TextFormatUtils.formatCount(userAccount.getCouponBalance()));
            tvMonth.setText(TextFormatUtils.formatCountString(userAccount.getMonthCount()));
            tvRec.setText(TextFormatUtils.formatCountString(userAccount.getDayCount()));
            // Besides painting, this saves the account id into UserPrefs on every account update.
            UserPrefs.getInstance().setAccountId(userAccount.getAccountId());
        }
        if (action != null) {
            if (!TextUtils.isEmpty(action.getBanner())) {
                ivBanner.setVisibility(View.VISIBLE);
                ImageLoader.with(getActivity()).load(action.getBanner(), 8).into(ivBanner);
            }
            // The bg_click_8_top background moves to tv_sign whenever tv_code is hidden, and
            // tv_sign falls back to bg_click when tv_code is shown.
            if (action.showAction()) {
                tvCode.setLeftString(TextUtils.isEmpty(action.getLeft()) ? "" : action.getLeft());
                tvCode.setSBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_click_8_top));
                tvSign.setSBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_click));
                tvCode.setVisibility(View.VISIBLE);
            } else {
                tvCode.setVisibility(View.GONE);
                tvSign.setSBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_click_8_top));
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)
                    .statusBarDarkFont(true)
                    .init();
            loadAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAll();
        // The status bar is reapplied only when the stored home index equals 4, but the data
        // reload above runs on every resume.
        if (UiPrefs.getInstance().getHomeIndex() == 4) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Paired with onPageEnd in onPause, so each visible period counts as one Umeng page view.
        MobclickAgent.onPageStart("MainMine");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainMine");
    }

    /**
     * Only stops the spinner, so the balances keep their previous values.
     */
    @Override
    public void onAccountError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onAccountResult(UserAccount result) {
        mFreshView.finishRefresh();
        updateViews(null, result, null, null);
    }

    @Override
    public void onMsgError() {
        // A failed message load hides the badge rather than leaving an old count.
        rlMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void onMsg(MsgNum msgNum) {
        // The raw count is broadcast on EventBus under tag 36 and saved to UiPrefs before the
        // badge is drawn, so listeners get it even when the badge ends up hidden.
        EventBus.getDefault().post(new TaggedValue<>(36, Integer.valueOf(msgNum.getUnreadNum())));
        int num = msgNum.getUnreadNum();
        UiPrefs.getInstance().setMsgNum(num);
        // The margin is changed on the existing params object in place.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlMessageNum.getLayoutParams();
        if (num == 0) {
            rlMessageNum.setVisibility(View.GONE);
        } else {
            rlMessageNum.setVisibility(View.VISIBLE);
            tvMsgNum.setVisibility(View.VISIBLE);
            ivMessageMore.setVisibility(View.GONE);
            tvMsgNum.setText(String.valueOf(num));
            // Worked cases: 7 shows "7" with a 14dp right margin; 42 shows "42" with 8dp; 150
            // hides the number and shows the "more" icon with 8dp.
            if (num > 0 && num < 10) {
                params.rightMargin = SizeUtils.dp2px(14);
            } else if (num > 9 && num < 100) {
                params.rightMargin = SizeUtils.dp2px(8);
            } else {
                params.rightMargin = SizeUtils.dp2px(8);
                ivMessageMore.setVisibility(View.VISIBLE);
                tvMsgNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserResult(UserResult result) {
        // Stored before the null check, so a null result also clears the action that the click
        // branches read.
        userResult = result;
        mFreshView.finishRefresh();
        if (result != null) {
            // getCmUser() may be null, in which case updateViews leaves the user section as it
            // was.
            updateViews(result.getCmUser(), null, result.getAction(), result.getBanner());
            if (result.getCmUser() != null) {
                String userId = result.getCmUser().getCmUserId();
                // rebind the push alias when the logged-in user changed
                if (!TextUtils.equals(UserPrefs.getInstance().getPush(), userId)) {
                    // The alias under the previously saved id is deleted first. Its callback is
                    // empty, so a failed delete does not stop the new alias from being set.
                    PushAgent.getInstance(BaseApplication.getInstance()).deleteAlias(String.valueOf(UserPrefs.getInstance().getPush()), "redu", (isSuccess, message) -> {

                    });
                    // The id is saved only when the setAlias callback reports success. Otherwise
                    // the comparison differs next time and the binding is attempted again.
                    PushAgent.getInstance(BaseApplication.getContext())
                            .setAlias(userId, "redu", (isSuccess, message) -> {
                                if (isSuccess) {
                                    UserPrefs.getInstance().setPush(userId);
                                }
                            });
                }
            }
        }

    }

    @Override
    public void onUserError(Throwable e) {
        // Shows the exception message as a toast and stops the spinner. The cached views stay as
        // they were.
        ToastUtils.showShort(e.getMessage());
        mFreshView.finishRefresh();
    }
}

/*
 * A profile screen fragment that shows the signed-in user's name, ID, VIP and reader level,
 * account balances, unread message badge and an optional promo banner, and routes taps to other
 * screens through ARouter paths. It first fills views from the cached user and account in
 * UserManager, then asks MinePresenter for fresh data on every resume and on pull-to-refresh. The
 * presenter answers through the MineContract.IView callbacks, which feed the shared initUserView
 * renderer or the badge logic. The last UserResult is kept in mResult so the banner and action-row
 * clicks can read their target URLs.
 */
package com.dalratix.rdxs.ui.fragment;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.HomeActivity;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.LevelView;
import com.dalratix.rdxs.component.MyImageView;
import com.dalratix.rdxs.component.VipView;
import com.dalratix.rdxs.reading.utils.UmUtil;
import com.dalratix.rdxs.ui.contract.MineContract;
import com.dalratix.rdxs.ui.presenter.MinePresenter;
import com.dalratix.rdxs.util.manager.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.libservice.component.HeaderView;
import com.garrolin.libservice.server.entity.Account;
import com.garrolin.libservice.server.entity.Action;
import com.garrolin.libservice.server.entity.MsgNum;
import com.garrolin.libservice.server.entity.User;
import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.libbase.utils.StringUtils;

/**
 * Owns no network code itself: every data request goes through getPresenter(), and results come
 * back only through the overridden IView callbacks below.
 */
public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineContract.IView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.tv_code)
    SuperTextView tvCode;
    @BindView(R.id.tv_sign)
    SuperTextView tvSign;
    @BindView(R.id.tv_history)
    SuperTextView tvHistory;
    @BindView(R.id.tv_safe)
    SuperTextView tvSafe;
    @BindView(R.id.tv_suggest)
    SuperTextView tvSuggest;
    @BindView(R.id.tv_setting)
    SuperTextView tvSetting;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.iv_banner)
    MyImageView ivBanner;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.vipView)
    VipView vipView;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.rl_message_num)
    RelativeLayout rlMessageNum;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.iv_message_more)
    ImageView ivMessageMore;
    /**
     * Latest result from onUserResult, stored even when null; it stays null until the first
     * user-info reply, so the tv_code and iv_banner clicks do nothing before then.
     */
    private UserResult mResult;

    @Override
    protected void findView() {
        super.findView();
        // Sets a light status bar with dark icons when the views are bound; onResume and
        // onHiddenChanged apply the same setting again because other tabs may change it.
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        // Renders cached data at once so the screen is not blank while requests run; action is
        // passed as null, so the promo row and banner keep their layout defaults until the server
        // replies.
        initUserView(UserManager.getInstance().getUser(), UserManager.getInstance().getAccount(), null, null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One pull starts four independent presenter requests; the spinner is stopped by whichever
        // user or account callback arrives first, not after all four finish.
        mFreshView.setOnRefreshListener(p -> {
            getPresenter().getUserAccount();
            getPresenter().getUserInfo();
            getPresenter().getMsg();
            getPresenter().getThirdInfo();
        });
        // Same rule as the name and edit clicks: signed-in users with a non-empty user ID open
        // their home page, signed-out users are sent to login, and signed-in users with an empty
        // ID get no response.
        ivHead.setOnHeaderClickListener(() -> {
            if (TokenManager.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                    ARouter.getInstance().build("/home/activity_home_page")
                        .withString("user_id", UserManager.getInstance().getUserId())
                        .navigation();
                }
            } else {
                TokenManager.getInstance().goLogin();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Each argument is null-checked on its own, so callers update only the sections they have data
     * for: onAccountResult passes just the account, and onUserResult passes the user and action.
     * The banner argument is not read.
     */
    private void initUserView(User data, Account account, Action action, String banner) {
        if (data != null) {
            // When signed out, a cached user still fills the ID, badges and avatar, but the name
            // shows the login prompt and the edit icon is hidden.
            tvName.setText(TokenManager.getInstance().isLogin() ? data.getNickName() : "点击登录");
            ivEdit.setVisibility(TokenManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
            tvId.setText(data.getOid());
            vipView.setVip(data.getVipLevelCode());
            levelView.setLevel(data.getReaderLevelName());
            // The right-hand label on the sign row reads "可领取" only while the user has not yet
            // received the reward; otherwise it is cleared.
            if (data.isReceive()) {
                tvSign.setRightString("");
            } else {
                tvSign.setRightString("可领取");
            }
            ivHead.setUrl(data.getImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()),false);
        }
        if (account != null) {
            tvCoin.setText(StringUtils.formatNumber(account.getCurrencyBalance()));
            tvCoupon.setText(StringUtils.formatNumber(account.getCouponBalance()));
            tvMonth.setText(StringUtils.formatNumber(account.getMonthCount()));
            tvRec.setText(StringUtils.formatNumber(account.getDayCount()));
        }
        if (action != null) {
            // The banner is only ever made visible here; it is loaded into ivBanner with a center
            // crop and 8dp rounded corners.
            if (!TextUtils.isEmpty(action.getBanner())) {
                ivBanner.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)));
                Glide.with(getActivity()).load(action.getBanner()).apply(options).into(ivBanner);
            }
            // The two row backgrounds are swapped so the first visible row gets the rounded top:
            // with the code row shown it takes bg_click_8_top and the sign row becomes plain; with
            // it hidden, the sign row takes the rounded background.
            if (action.showAction()) {
                tvCode.setLeftString(TextUtils.isEmpty(action.getLeft()) ? "" : action.getLeft());
                tvCode.setSBackground(getResources().getDrawable(R.drawable.bg_click_8_top));
                tvSign.setSBackground(getResources().getDrawable(R.drawable.bg_click));
                tvCode.setVisibility(View.VISIBLE);
            } else {
                tvCode.setVisibility(View.GONE);
                tvSign.setSBackground(getResources().getDrawable(R.drawable.bg_click_8_top));
            }
        }
    }

    /**
     * Single handler for all bound click targets, dispatched on view ID; most cases only push an
     * ARouter route, and the web routes pass webTag "Me", isShowTab "1" and a page key or URL in
     * htmlurl.
     */
    @OnClick({R.id.tv_id, R.id.tv_name, R.id.vipView, R.id.levelView, R.id.tv_charge, R.id.iv_banner, R.id.tv_sign, R.id.tv_history, R.id.tv_safe, R.id.tv_suggest, R.id.tv_setting, R.id.tv_code, R.id.iv_edit, R.id.rl_msg, R.id.ll_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_id://复制ID
                // Copies the text currently shown in tvId, so it copies whatever ID the last
                // initUserView wrote.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("simple text", tvId.getText().toString()));
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_code:
                // The URL comes from the stored server result, not from the view, so the row does
                // nothing if the action has no actionUrl.
                if (mResult != null && mResult.getAction() != null) {
                    if (!TextUtils.isEmpty(mResult.getAction().getActionUrl())) {
                        ARouter.getInstance()
                                .build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1")
                                .withString("htmlurl", mResult.getAction().getActionUrl())
                                .navigation();
                    }
                }
                break;
            case R.id.iv_banner:
                if (mResult != null && mResult.getAction() != null) {
                    if (!TextUtils.isEmpty(mResult.getAction().getBannerJump())) {
                        ARouter.getInstance()
                                .build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1")
                                .withString("htmlurl", mResult.getAction().getBannerJump())
                                .navigation();
                    }
                }
                break;
            case R.id.tv_charge:
                // Reports the recharge event before opening the recharge screen; bookId is null
                // because this entry point is not tied to a book.
                UmUtil.goCharge();
                ARouter.getInstance()
                        .build("/home/recharge").withString("bookId", null).withString("viewType", "1")
                        .navigation();
                break;
            // Level and VIP badges open fixed page keys ("experience", "member") in the shared web
            // container rather than server-supplied URLs.
            case R.id.levelView:
                    ARouter.getInstance()
                            .build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1")
                            .withString("htmlurl", "experience")
                            .navigation();
                break;
            case R.id.vipView:
                ARouter.getInstance()
                        .build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1")
                        .withString("htmlurl", "member")
                        .navigation();
                break;
            case R.id.tv_sign:
                ARouter.getInstance()
                        .build("/home/jsweb").withString("webTag","Me").withString("isShowTab","1")
                        .withString("htmlurl", "sign")
                        .navigation();
                break;
            case R.id.tv_history:
                ARouter.getInstance()
                        .build("/home/readhistroy")
                        .navigation();
                break;
            case R.id.ll_account://查看详细
                ARouter.getInstance()
                        .build("/user/myuserinfo")
                        .navigation();
                break;
            case R.id.tv_safe:
                ARouter.getInstance()
                        .build("/user/userotheraccount")
                        .navigation();
                break;
            case R.id.tv_suggest:
                ARouter.getInstance()
                        .build("/user/feedback")
                        .navigation();
                break;
            case R.id.iv_edit:
            // Name and edit icon share one case, so both follow the same login check as the header
            // click.
            case R.id.tv_name:
                if (TokenManager.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                        ARouter.getInstance().build("/home/activity_home_page")
                                .withString("user_id", UserManager.getInstance().getUserId())
                                .navigation();
                    }
                } else {
                    TokenManager.getInstance().goLogin();
                }
                break;
            case R.id.rl_msg:
                ARouter.getInstance()
                        .build("/home/mail")
                        .navigation();
                break;
            case R.id.tv_setting:
                ARouter.getInstance()
                        .build("/user/seeting")
                        .navigation();
                break;
        }
    }

    @Override
    public void onUserResult(UserResult result) {
        mResult = result;
        // Stops the refresh animation even when result is null; views are only updated for a
        // non-null result.
        mFreshView.finishRefresh();
        if (result != null) {
            initUserView(result.getCmUser(), null, result.getAction(), result.getBanner());
        }
    }

    @Override
    public void onUserError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onAccountError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onAccountResult(Account account) {
        mFreshView.finishRefresh();
        // Account is the only section touched here, so user and promo views keep their current
        // values.
        initUserView(null, account, null, null);
    }

    @Override
    public void onMsgSucc(MsgNum msgNum) {
        // broadcast the unread message count to other pages
        EventBusUtil.sendEvent(new Event<>(161061273, msgNum.getUnreadNum()));
        int num = msgNum.getUnreadNum();
        // The cast assumes the badge container's parent uses margin layout params; the margin set
        // below is applied to that same object.
        ViewGroup.MarginLayoutParams myViewGroupParams = (ViewGroup.MarginLayoutParams) rlMessageNum.getLayoutParams();
        if (num == 0) {
            rlMessageNum.setVisibility(View.GONE);
        } else {
            rlMessageNum.setVisibility(View.VISIBLE);

            tvMsgNum.setVisibility(View.VISIBLE);
            ivMessageMore.setVisibility(View.GONE);

            tvMsgNum.setText(String.valueOf(num));
            // The right margin shifts with digit count: 5 gives 14dp with the number shown, 42
            // gives 8dp with the number shown, and any other nonzero count such as 150 gives 8dp
            // with the "more" icon in place of the number.
            if (num > 0 && num < 10) {
                myViewGroupParams.rightMargin = SizeUtils.dp2px(14);
            } else if (num > 9 && num < 100) {//两位数
                myViewGroupParams.rightMargin = SizeUtils.dp2px(8);
            } else {
                myViewGroupParams.rightMargin = SizeUtils.dp2px(8);

                ivMessageMore.setVisibility(View.VISIBLE);
                tvMsgNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMsgError() {
        // A failed unread-count request hides the badge rather than leaving an old count on
        // screen.
        rlMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including returning from the screens opened by onClick, requests all four
        // data sets again, so edits made elsewhere show up here.
        getPresenter().getUserInfo();
        getPresenter().getUserAccount();
        getPresenter().getMsg();
        getPresenter().getThirdInfo();
        // Requires the host to be HomeActivity, or the cast throws; the status bar is applied
        // again only when its current index is 3.
        if (((HomeActivity) getActivity()).getCurrent() == 3) {
            ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).statusBarDarkFont(true).init();
        }
        // Page tracking is paired: onPageStart here matches onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("personalcenterpage");//页面统计
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("personalcenterpage");//页面统计
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab switches that hide and show fragments do not call onResume, so the status bar style
        // is applied again when this fragment becomes visible.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).statusBarDarkFont(true).init();
        }
    }
}

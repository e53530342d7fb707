/*
 * Bottom dialog for sending one of four kinds of gift to a book: a reward gift picked from a grid,
 * or blades, monthly tickets or recommendation tickets counted as plain items. The current tab
 * lives in mIndex. Tab clicks run loadGift, which swaps panels and labels, resets the count and
 * refreshes the balance. initData fetches the reward list and the account info, and showBalance
 * uses that info to show the ticket count or currency balance that fits the current tab. Clicks
 * reach onClick, which changes mCount, opens help or charge pages, or calls sendGift, and
 * onSendResult then either opens the charge page or dismisses and runs onSent. Every network
 * subscription is held in mRequests so dismissal disposes them.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.ReadApiServer;
import com.garrolin.appread.server.entity.ItemGift;
import com.garrolin.appread.server.entity.result.GiftResult;
import com.garrolin.appread.server.request.GiftRequest;
import com.garrolin.appread.ui.adapter.GiftAdapter;
import com.garrolin.appread.ui.adapter.GiftTabAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.helper.manager.FastLoginHelper;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.request.NovelRequest;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物弹窗
 */
public class GiftDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_item)
    TextView tvItem;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    @BindView(R2.id.rl_other)
    LinearLayout rlOther;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.iv_less)
    ImageView ivLess;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_go)
    TextView tvGo;
    @BindView(R2.id.rvTab)
    MyRecyclerView rvTab;
    @BindView(R2.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    /**
     * The order here fixes the meaning of each index in loadGift and in onClick. Reordering the
     * array means changing both.
     */
    public static final String[] tabs = new String[]{"打赏", "刀片", "月票", "推荐票"};
    private List<String> mTabs;
    /**
     * Current tab. It is read by loadGift, showBalance, sendGift and the help link, and passed to
     * GiftRequest as its second argument.
     */
    private int mIndex = 0;
    private final CompositeDisposable mRequests = new CompositeDisposable();
    /**
     * Reward gifts of type 4 for tab 0, filled by onGifts and reused on later visits to that tab.
     */
    private List<ItemGift> mRewards;
    private GiftAdapter mAdapter;
    /**
     * The send count. The buttons never take it below 1, and GiftNumDialog delivers only positive
     * values, so it stays at least 1.
     */
    private int mCount = 1;

    /**
     * Read only on tab 0. loadGift does not reset it, so a selection survives switching away and
     * back.
     */
    private ItemGift mCurrentGift;
    private String bookId;
    /**
     * Null until getDiscount succeeds, and showBalance shows empty text while it is null.
     */
    private UserAccount mAccount;
    /**
     * May be null, in which case a successful send only dismisses the dialog.
     */
    private final Runnable onSent;

    /**
     * index is the tab shown first, in 0..3. onSent runs after a gift has been given.
     */
    public GiftDialog(Context context, int index, String id) {
        this(context, index, id, null);
    }

    public GiftDialog(Context context, int index, String id, Runnable onSent) {
        super(context);
        mIndex = index;
        bookId = id;
        this.onSent = onSent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_gift;
    }

    @Override
    public void initView() {
        mTabs = Arrays.asList(tabs);
        GiftTabAdapter adapter = new GiftTabAdapter(getContext());
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvTab.setAdapter(adapter);
        // A tab click stores the index, highlights the tab and reloads that tab's content.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mIndex = position;
            adapter.setIndex(position);
            loadGift(mIndex);
        });
        adapter.setList(mTabs);
        // Highlights the starting tab from the constructor; its content is loaded later in
        // initData.
        adapter.setIndex(mIndex);
        // Each cell is a quarter of the screen width minus 74dp; two rows with a 76:106 ratio.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74)) / 4;
        // Multiplying before dividing keeps precision in integer math. For example, at 1080px wide
        // and density 3: width = (1080 - 222) / 4 = 214, and height = 214 * 106 / 76 * 2 + 135 =
        // 298 * 2 + 135 = 731.
        int height = width * 106 / 76 * 2 + SizeUtils.dp2px(45);
        ViewGroup.LayoutParams layoutParams = rlContent.getLayoutParams();
        layoutParams.height = height;
        rlContent.setLayoutParams(layoutParams);

        mAdapter = new GiftAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.setAdapter(mAdapter);

        // A null item leaves the previous selection in place.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            ItemGift item = mAdapter.getItem(position);
            if (item != null) {
                mCurrentGift = item;
                mAdapter.setSelected(position);
            }
        });
    }

    @Override
    public void initData() {
        mRewards = new ArrayList<>();
        // mRewards must exist before loadGift runs, because tab 0 checks and fills it.
        loadGift(mIndex);
        // Fetches the account used for the balance text. Errors are ignored, so on failure
        // mAccount stays null and the balance stays empty as loadGift set it.
        mRequests.add(ServiceApiServer.get().getDiscount(new NovelRequest(bookId))
                .subscribe(result -> {
                    mAccount = result.getAccountInfo();
                    showBalance();
                }, e -> {
                }));
    }

    @Override
    public void initListener() {

    }

    /**
     * Disposing the pending requests stops their callbacks from touching views after the dialog
     * has closed.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        mRequests.clear();
    }

    /**
     * 获取礼物  打赏礼物/刀片/月票/推荐票
     */
    private void loadGift(int index) {
        // Index values outside 0..3 change nothing.
        if (index == 0) {
            // Only the reward tab loads from the network, and its list is cached in mRewards.
            if (!mRewards.isEmpty()) {
                mAdapter.setList(mRewards);
            } else {
                // If the reply holds no type-4 gifts, mRewards stays empty, so the next visit to
                // tab 0 requests the list again.
                mRequests.add(ReadApiServer.get().getGift()
                        .subscribe(this::onGifts, e -> ToastUtils.showShort(e.getMessage())));
            }
            rvList.setVisibility(View.VISIBLE);
            rlOther.setVisibility(View.GONE);
            tvType.setText("打赏数量：");
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 1) {
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.icon_blade);
            tvItem.setText("催更刀片100书币");
            tvTip.setText("你不急我不慌，作者何时发新章~");
            tvType.setText("催更数量：");
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 2) {
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.icon_month);
            tvItem.setText("月票");
            tvTip.setText("每月月票记得投，作品上榜不用愁~");
            tvType.setText("投票数量：");
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("本作品每月限投5票");
        } else if (index == 3) {
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.icon_recommend);
            tvItem.setText("推荐票");
            tvTip.setText("要想作品快出道，每天必投推荐票~");
            tvType.setText("投票数量：");
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("推荐票仅当日有效，请及时使用");
        }
        // Every tab switch resets the count to 1.
        mCount = 1;
        tvCount.setText(String.valueOf(mCount));
        // The balance text depends on mIndex, so it is refreshed on every tab change.
        showBalance();
    }

    private void onGifts(GiftResult result) {
        // A null result or null list leaves the current list and cache untouched.
        if (result != null && result.getList() != null) {
            // Clearing first means a second reply replaces the list instead of appending to it.
            mRewards.clear();
            for (int i = 0; i < result.getList().size(); i++) {
                // Only gifts of type 4 are shown as rewards.
                if (result.getList().get(i).getType() == 4) {
                    mRewards.add(result.getList().get(i));
                }
            }
            mAdapter.setList(mRewards);
        }
    }

    /**
     * Tabs 2 and 3 show their ticket counts. Tabs 0 and 1, and any other index, show the currency
     * balance.
     */
    private void showBalance() {
        if (mAccount == null) {
            tvBalance.setText("");
        } else if (mIndex == 2) {
            tvBalance.setText("拥有：" + mAccount.getMonthCount() + "月票");
        } else if (mIndex == 3) {
            tvBalance.setText("拥有：" + mAccount.getDayCount() + "推荐票");
        } else {
            tvBalance.setText("余额：" + mAccount.getCurrencyBalance() + "书币");
        }
    }

    private void sendGift() {
        // Without a login, the fast-login flow opens and no request is sent.
        if (!UserPrefs.getInstance().isLogin()) {
            FastLoginHelper.getInstance().navigateFastLogin();
            return;
        }
        // Only the reward tab needs a chosen gift; the other tabs send by count alone.
        if (mIndex == 0 && mCurrentGift == null) {
            ToastUtils.showShort("请选择礼物");
            return;
        }
        // Non-reward tabs send gift id 0. For example, tab 2 with a count of 3 builds
        // GiftRequest(bookId, 2, 0, 3).
        int giftId = mIndex == 0 ? mCurrentGift.getGiftId() : 0;
        mRequests.add(ReadApiServer.get().sendGift(new GiftRequest(bookId, mIndex, giftId, mCount))
                .subscribe(this::onSendResult, e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * Any code other than "102" is handled as success here, and errors on the stream go to the
     * toast in sendGift instead.
     */
    private void onSendResult(CodeResult result) {
        // code 102: balance too low, open the charge page instead
        if ("102".equals(result.getCode())) {
            ToastUtils.showShort("账户余额不足");
            goCharge();
            return;
        }
        ToastUtils.showShort("赠送成功");
        dismiss();
        // onSent runs only after dismiss has been called, so the caller can refresh its own view.
        if (onSent != null) {
            onSent.run();
        }
    }

    private void goCharge() {
        // Logs a "TopupButton" analytics event with these fields, then routes to the charge page
        // with the book id and viewType "4".
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "打赏弹窗");
        map.put("title", "打赏弹窗");
        map.put("content", "充值");
        MobclickAgent.onEventObject(getContext(), "TopupButton", map);
        ARouter.getInstance()
                .build("/user/charge")
                .withString("from", "打赏弹窗")
                .withString("bookId", bookId)
                .withString("viewType", "4")
                .navigation();
    }

    /**
     * These six ids must match the ones GiftDialog_ViewBinding wires with debounced listeners,
     * since that class routes every click here.
     */
    @OnClick({R2.id.iv_less, R2.id.iv_more, R2.id.tv_balance, R2.id.tv_count, R2.id.rl_charge, R2.id.tv_go})
    public void onClick(View view) {
        int id = view.getId();
        // The balance text opens a help web page for the current tab.
        if (id == R.id.tv_balance) {
            String url = "";
            // If mIndex is outside 0..3, the page opens with an empty url.
            switch (mIndex) {
                case 0:
                    url = "explain/reward";
                    break;
                case 1:
                    url = "explain/blade";
                    break;
                case 2:
                    url = "explain/ticket";
                    break;
                case 3:
                    url = "explain/recommend";
                    break;
            }
            ARouter.getInstance()
                    .build("/service/web")
                    .withString("url", url)
                    .navigation();
        } else if (id == R.id.iv_less) {
            // Stops at 1, so the count can't reach zero or go negative.
            if (mCount > 1) {
                mCount--;
                tvCount.setText(String.valueOf(mCount));
            }
        } else if (id == R.id.iv_more) {
            mCount++;
            tvCount.setText(String.valueOf(mCount));
        } else if (id == R.id.tv_count) {
            // The count dialog replaces mCount outright rather than adding to it, and it only
            // calls back with a positive number.
            DialogHelper.showCenter(getContext(), new GiftNumDialog(getContext(), num -> {
                mCount = num;
                tvCount.setText(String.valueOf(mCount));
            }));
        } else if (id == R.id.rl_charge) {
            goCharge();
        } else if (id == R.id.tv_go) {
            sendGift();
        }
    }
}

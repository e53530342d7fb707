package com.dalratix.rdxs.ui.dialog;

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
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.adapter.gift.GiftAdapter;
import com.dalratix.rdxs.adapter.gift.entity.GiftResult;
import com.dalratix.rdxs.adapter.gift.entity.ItemGift;
import com.dalratix.rdxs.server.api.CommonApi;
import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.ui.adapter.GiftTabAdapter;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物弹窗
 */
public class GiftDialog extends BaseBottomDialog {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.rl_other)
    LinearLayout rlOther;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.rvTab)
    MyRecyclerView rvTab;
    @BindView(R.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * The order here fixes the meaning of each index in loadGift and in onClick. Reordering the
     * array means changing both.
     */
    public static final String[] tabs = new String[]{"打赏", "刀片", "月票", "推荐票"};
    private List<String> mTabs;
    private int mIndex = 0;
    private Disposable mRequest;
    private List<ItemGift> mRewards;
    private GiftAdapter mAdapter;
    private int mCount = 1;

    private ItemGift mCurrentGift;
    private String bookId;
    private AccountGetVipDiscountBean.DataBean.AccountInfoBean mAccount;


    /**
     * index is the tab shown first, in 0..3. account supplies the balance and month-ticket
     * figures.
     */
    public GiftDialog(Context context, int index, String id, AccountGetVipDiscountBean.DataBean.AccountInfoBean account) {
        super(context);
        mIndex = index;
        bookId = id;
        mAccount = account;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void intView() {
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
        adapter.setNewData(mTabs);
        // Each cell is a quarter of the screen width minus 74dp. For example, a 1080px screen at
        // density 3 gives (1080 - 222) / 4 = 214px, with integer division dropping the .5.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74)) / 4;
        // Two rows of cells with a 76:106 width-to-height ratio, plus 45dp. Integer division runs
        // left to right: 214 * 106 / 76 = 298, times 2 is 596, plus 135px gives 731px.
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
            }
        });
    }

    @Override
    public void initData() {
        mRewards = new ArrayList<>();
        // mRewards must exist before loadGift runs, because tab 0 checks and fills it.
        loadGift(mIndex);
    }

    public void setData(List<ItemGift> list) {
        // This may be called before the views or adapter exist. In that case the list is dropped.
        if (rvList != null && mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Disposing the pending request stops its callback from touching views after the dialog has
     * closed.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mRequest != null) {
            mRequest.dispose();
        }
    }

    /**
     * 获取礼物  打赏礼物/刀片/月票/推荐票
     */
    private void loadGift(int index) {
        // Index values outside 0..3 change nothing.
        if (index == 0) {
            // Only the reward tab loads from the network, and its list is cached in mRewards. If
            // the cached list is empty, whether from a failure, an empty reply or no type-4 items,
            // every visit to tab 0 sends the request again.
            if (!mRewards.isEmpty()) {
                mAdapter.setNewData(mRewards);
            } else {
                // Only the latest request is held, so onDismiss can cancel only that one.
                mRequest = RetrofitFactory.getInstance().create(CommonApi.class)
                        .getGift()
                        .compose(applyScheduler())
                        .subscribe(new Consumer<GiftResult>() {
                            @Override
                            public void accept(GiftResult result) throws Exception {
                                if (result != null && result.getList() != null) {
                                    // Clearing first means a second reply replaces the list
                                    // instead of appending to it.
                                    mRewards.clear();
                                    for (int i = 0; i < result.getList().size(); i++) {
                                        // Only gifts of type 4 are shown as rewards. Every other
                                        // type in the reply is dropped.
                                        if (result.getList().get(i).getType() == 4) {
                                            mRewards.add(result.getList().get(i));
                                        }
                                    }
                                    mAdapter.setNewData(mRewards);

                                }
                            }
                        }, e -> {
                        });

            }
            // The views update at once. The grid fills later, when the reply arrives, unless the
            // cache was used.
            rvList.setVisibility(View.VISIBLE);
            rlOther.setVisibility(View.GONE);
            tvType.setText("打赏数量：");
            // Every tab switch resets the count to 1.
            mCount = 1;
            tvCount.setText(String.valueOf(mCount));
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
            // mAccount must not be null for tabs 0 to 2.
            tvBalance.setText("余额：" + mAccount.getCurrencyBalance() + "书币");
        } else if (index == 1) {
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);

            ivBg.setBackgroundResource(R.drawable.icon_blade);
            tvItem.setText("催更刀片100书币");
            tvTip.setText("你不急我不慌，作者何时发新章~");
            tvType.setText("催更数量：");
            mCount = 1;
            tvCount.setText(String.valueOf(mCount));
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
            tvBalance.setText("余额：" + mAccount.getCurrencyBalance() + "书币");
        } else if (index == 2) {
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);

            ivBg.setBackgroundResource(R.drawable.icon_month);
            tvItem.setText("月票");
            tvTip.setText("每月月票记得投，作品上榜不用愁~");
            tvType.setText("投票数量：");
            mCount = 1;
            tvCount.setText(String.valueOf(mCount));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("本作品每月限投5票，还可投5票");
            tvBalance.setText("拥有：" + mAccount.getMonthCount() + "月票");
        } else if (index == 3) {
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);

            ivBg.setBackgroundResource(R.drawable.icon_recommend);
            tvItem.setText("推荐票");
            tvTip.setText("要想作品快出道，每天必投推荐票~");
            tvType.setText("投票数量：");
            mCount = 1;
            tvCount.setText(String.valueOf(mCount));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("推荐票仅当日有效，请及时使用");
        }
    }

    @OnClick({R.id.iv_less, R.id.iv_more, R.id.tv_balance, R.id.tv_count, R.id.rl_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_balance:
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
                        .build("/home/jsweb")
                        .withString("webTag", "GiveDialog")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", url)
                        .navigation();
                break;
            case R.id.tv_count:
                DialogHelper.showCenter(getContext(), new GiftNumDialog(getContext()));
                break;
            case R.id.rl_charge:
                // The analytics event is sent before navigating, so every tap on the recharge area
                // is counted.
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "打赏弹窗");
                map.put("title", "打赏弹窗");
                map.put("content", "充值");
                MobclickAgent.onEventObject(getContext(), "TopupButton", map);

                ARouter.getInstance()
                        .build("/home/recharge")
                        .withString("bookId", bookId)
                        .withString("viewType", "4")
                        .navigation();
                break;
        }
    }
}

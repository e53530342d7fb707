/*
 * Shows the end-of-book page with the finish status, latest chapter, four gift counters, an
 * auto-subscribe switch and a grid of recommended books, all coloured to match the reader's
 * current page style. The intent extras fill the status and chapter text first. loadDetail and
 * loadRec then answer through onNovelDetail and onRecBooks, which overwrite that text with server
 * values. Tapping a gift row opens a GiftDialog whose callback waits 150 ms and calls loadDetail
 * again, so the counters refresh through the same onNovelDetail path.
 */
package com.garrolin.appread.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.presenter.ReadEndPresenter;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.adapter.RecommendAdapter;
import com.garrolin.appread.ui.contract.ReadEndContract;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.utils.DateUtils;
import com.garrolin.libservice.utils.DisplayUtils;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libservice.util.text.TextFormatUtils;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

@Route(path = "/read/read/end")
public class ReadEndActivity extends BasePresenterActivity<ReadEndPresenter> implements ReadEndContract.IView {
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R2.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R2.id.tv_month_num)
    TextView tvMonthNum;
    @BindView(R2.id.tv_knife_num)
    TextView tvKnifeNum;
    @BindView(R2.id.tv_recommend_num)
    TextView tvRecommendNum;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.iv_reward)
    ImageView ivReward;
    @BindView(R2.id.iv_month)
    ImageView ivMonth;
    @BindView(R2.id.iv_knife)
    ImageView ivKnife;
    @BindView(R2.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R2.id.tv_auto)
    TextView tvAuto;
    @BindView(R2.id.tv_also)
    TextView tvAlso;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_knife)
    TextView tvKnife;
    @BindView(R2.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @Autowired(name = "bookId")
    String bookId;
    @Autowired(name = "isEnd")
    boolean isEnd;
    @Autowired(name = "lastChapter")
    String lastChapter;

    private RecommendAdapter recommendAdapter;
    /**
     * The most recently opened gift dialog, kept so the bus event can close it; it stays null
     * until a gift row is first tapped.
     */
    private GiftDialog giftDialog;
    /**
     * Last known auto-subscribe state, set by the detail response or the subscribe reply; the
     * switch's selected state mirrors it.
     */
    private boolean autoSubscribe;

    @Override
    protected void initComponents() {
        super.initComponents();
        // Dark status-bar font is requested for every page style except night, which keeps
        // ImmersionBar's non-dark font.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT)
                .init();
    }

    /**
     * Returning true lets onEventMessage receive bus events, which is how an open gift dialog gets
     * dismissed.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_end;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // These values come from the intent extras and stay on screen until onNovelDetail replaces
        // them. When isEnd is false and no lastChapter extra was given, the update line gets null
        // and shows empty text.
        tvState.setText(isEnd ? "全书完" : "未完待续");
        tvUpdate.setText(isEnd ? "本书已完结" : lastChapter);
        // autoSubscribe is still false on first display, so the switch starts unselected until the
        // detail response arrives.
        ivSwitch.setSelected(autoSubscribe);
        getPresenter().loadDetail(bookId);
        getPresenter().loadRec(bookId);
        // Posts a sticky TaggedValue holding 1, so subscribers that register later still receive
        // it.
        EventBusHelper.postSticky(new TaggedValue<>(1));
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after initViews has created recommendAdapter; before that the adapter would be
        // null.
        recommendAdapter.setOnItemClickListener(this::onRecommendClick);
    }

    @Override
    protected void initViews() {
        recommendAdapter = new RecommendAdapter(this);
        // Lays the recommended books out three per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(recommendAdapter);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        // Pushes the top bar below whichever is taller, the notch or the status bar. A 0 px notch
        // with a 24 px status bar gives 24, and an 80 px notch gives 80.
        layoutParams.topMargin = Math.max(ReadSettings.getInstance().getNotchHeight(), DisplayUtils.getStatusBarHeight());
        rlTop.setLayoutParams(layoutParams);
        applyPageStyle();
    }

    @Override
    protected void onEventMessage(TaggedValue event) {
        super.onEventMessage(event);
        // Tag 35 is the only event acted on here. The isShow check skips a dialog that was never
        // opened or is already closed.
        if (event.getTag() == 35) {
            if (giftDialog != null && giftDialog.isShow()) {
                giftDialog.dismiss();
            }
        }
    }

    @OnClick({R2.id.iv_switch, R2.id.ll_reward, R2.id.iv_back, R2.id.ll_month, R2.id.ll_knife, R2.id.ll_recommend})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_switch) {
            // Sends the opposite of the current state ("0" to turn off, "1" to turn on) plus the
            // new boolean. autoSubscribe itself changes only when onAutoSubscribeReset reports
            // back.
            getPresenter().setAutoSubscribe("2", bookId, autoSubscribe ? "0" : "1", !autoSubscribe);
        } else if (view.getId() == R.id.ll_reward) {
            // Each gift row builds a new GiftDialog with its own type code and reload callback and
            // stores it in giftDialog. This replaces any earlier dialog, so the bus event
            // dismisses the latest one.
            giftDialog = new GiftDialog(this, 0, bookId, this::postReloadAfterReward);
            DialogHelper.showDialog(this, true, giftDialog);
        } else if (view.getId() == R.id.ll_month) {
            giftDialog = new GiftDialog(this, 2, bookId, this::postReloadAfterMonth);
            DialogHelper.showDialog(this, true, giftDialog);
        } else if (view.getId() == R.id.ll_knife) {
            giftDialog = new GiftDialog(this, 1, bookId, this::postReloadAfterKnife);
            DialogHelper.showDialog(this, true, giftDialog);
        } else if (view.getId() == R.id.ll_recommend) {
            giftDialog = new GiftDialog(this, 3, bookId, this::postReloadAfterRecommend);
            DialogHelper.showDialog(this, true, giftDialog);
        }
    }

    private void onRecommendClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // The clicked book's id is sent as a string under novel_id, with a fixed end-page label as
        // both page_from and title_from.
        NovelFrame recBook = recommendAdapter.getItem(position);
        ARouter.getInstance().build("/read/novel")
                .withString("novel_id", String.valueOf(recBook.getBookId()))
                .withString("page_from", "书末页")
                .withString("title_from", "书末页")
                .navigation();
    }

    private void applyPageStyle() {
        // Font and option colours come from the style itself, while the update text colour and the
        // icons are picked per style in the switch. A style outside the five cases keeps the
        // layout's defaults for those.
        PageStyle pageStyle = ReadSettings.getInstance().getBgStyle();
        llContent.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getBgColor()));
        tvState.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvAuto.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvAlso.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvKnifeNum.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvMonthNum.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvRecommendNum.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvRewardNum.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvReward.setTextColor(ContextCompat.getColor(this, pageStyle.getOptionColor()));
        tvMonth.setTextColor(ContextCompat.getColor(this, pageStyle.getOptionColor()));
        tvKnife.setTextColor(ContextCompat.getColor(this, pageStyle.getOptionColor()));
        tvRecommend.setTextColor(ContextCompat.getColor(this, pageStyle.getOptionColor()));
        switch (pageStyle) {
            case BG_WHITE:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_white));
                ivSwitch.setImageResource(R.drawable.read_auto_white_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_white);
                ivMonth.setImageResource(R.drawable.read_end_month_white);
                ivKnife.setImageResource(R.drawable.read_end_knife_white);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_white);
                break;
            case BG_YELLOW:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_yellow));
                ivSwitch.setImageResource(R.drawable.read_auto_yellow_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_yellow);
                ivMonth.setImageResource(R.drawable.read_end_month_yellow);
                ivKnife.setImageResource(R.drawable.read_end_knife_yellow);
                ivRecommend.setImageResource(R.drawable.icon_recommend_yellow);
                break;
            case BG_GREEN:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_green));
                ivSwitch.setImageResource(R.drawable.read_auto_green_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_green);
                ivMonth.setImageResource(R.drawable.read_end_month_green);
                ivKnife.setImageResource(R.drawable.read_end_knife_green);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_green);
                break;
            case BG_BLUE:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_blue));
                ivSwitch.setImageResource(R.drawable.read_auto_blue_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_blue);
                ivMonth.setImageResource(R.drawable.read_end_month_blue);
                ivKnife.setImageResource(R.drawable.read_end_knife_blue);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_blue);
                break;
            case BG_NIGHT:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_night));
                ivSwitch.setImageResource(R.drawable.read_auto_night_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_night);
                ivMonth.setImageResource(R.drawable.read_end_month_night);
                ivKnife.setImageResource(R.drawable.read_end_knife_night);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_night);
                break;
        }
    }

    @Override
    public void onNovelDetail(NovelDetail novelDetail) {
        // Only an end state of exactly "1" counts as finished; any other value, null included,
        // shows the book as ongoing.
        isEnd = TextUtils.equals(novelDetail.getEndState(), "1");
        autoSubscribe = novelDetail.isAuto();
        lastChapter = novelDetail.getLatestChapterName();
        String date = novelDetail.getLatestUpdateTime();
        tvState.setText(isEnd ? "全书完" : "未完待续");
        // Finished books show the fixed finished line. Otherwise, with no update time only the
        // chapter name appears, and with a time the chapter name is followed by the update label
        // and DateUtils' relative form of that time.
        tvUpdate.setText(isEnd ? "本书已完结" : TextUtils.isEmpty(date) ? lastChapter : lastChapter + "更新于" + DateUtils.formatRelativeTime(date));
        ivSwitch.setSelected(autoSubscribe);
        // The reward, monthly, blade and daily ticket counts fill the four counters that the
        // GiftDialog callbacks later refresh.
        tvRewardNum.setText(TextFormatUtils.formatCount(novelDetail.getRewardAmount()));
        tvMonthNum.setText(TextFormatUtils.formatCount(novelDetail.getTotalMonthCount()));
        tvKnifeNum.setText(TextFormatUtils.formatCount(novelDetail.getBladeCount()));
        tvRecommendNum.setText(TextFormatUtils.formatCount(novelDetail.getTicketDayCount()));
    }

    @Override
    public void onNovelError(Throwable e) {
        // Detail-loading errors appear only as a toast, and the text taken from the intent extras
        // stays on screen.
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onRecBooks(List<NovelFrame> recBooks) {
        recommendAdapter.setList(recBooks);
    }

    @Override
    public void onAutoSubscribeReset(boolean isSubscribe) {
        // Updates both the field and the switch, so the next tap on the switch asks for the
        // opposite of this confirmed state.
        autoSubscribe = isSubscribe;
        ivSwitch.setSelected(autoSubscribe);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    // After a gift is sent, reload the book details shortly afterwards to refresh the counters
    private void postReloadAfterReward() {
        // The 150 ms delay is posted through tvReward's handler onto the main thread, so a reward
        // sent at time t reloads details at about t + 150 ms. All four post methods use tvReward
        // as the host view, whichever gift was sent.
        tvReward.postDelayed(this::reloadAfterReward, 150);
    }

    private void reloadAfterReward() {
        // Reloads through the same loadDetail call used at startup, so the fresh counts arrive in
        // onNovelDetail.
        getPresenter().loadDetail(bookId);
    }

    private void postReloadAfterMonth() {
        tvReward.postDelayed(this::reloadAfterMonth, 150);
    }

    private void reloadAfterMonth() {
        getPresenter().loadDetail(bookId);
    }

    private void postReloadAfterKnife() {
        tvReward.postDelayed(this::reloadAfterKnife, 150);
    }

    private void reloadAfterKnife() {
        getPresenter().loadDetail(bookId);
    }

    private void postReloadAfterRecommend() {
        tvReward.postDelayed(this::reloadAfterRecommend, 150);
    }

    private void reloadAfterRecommend() {
        // Like the other three reload methods, this reloads the whole detail rather than just one
        // counter.
        getPresenter().loadDetail(bookId);
    }
}

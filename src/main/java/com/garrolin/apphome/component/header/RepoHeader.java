/*
 * Shows five horizontal filter rows for a list query (category, word range, state, pay and rank)
 * and reports the combined choice to two listeners. initView fills the word, state, pay and rank
 * rows from JSON asset files, applies the starting values given to the first constructor, and
 * sends one initial report. Categories arrive later through setTypeParam. Every row tap updates
 * the shared selection fields, sends all six values to OnParamsListener, and sends a dot-joined
 * label of the chosen names to OnParamsStringListener. The embedded StateView shows loading, empty
 * and error states, and its retry callback re-sends the current values.
 */
package com.garrolin.apphome.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.apphome.ui.adapter.RepoParamAdapter;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.storage.FileUtil;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.libbase.widget.decoration.HorizontalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.track.UmengEventTracker;

import java.io.IOException;
import java.util.List;

public class RepoHeader extends BaseView {
    /**
     * Filled by RepoHeader_ViewBinding; rvFree carries the pay row and rvState is bound from the
     * rv_status id.
     */
    @BindView(R2.id.rv_type)
    MyRecyclerView rvType;
    @BindView(R2.id.rv_word)
    MyRecyclerView rvWord;
    @BindView(R2.id.rv_status)
    MyRecyclerView rvState;
    @BindView(R2.id.rv_free)
    MyRecyclerView rvFree;
    @BindView(R2.id.rv_rank)
    MyRecyclerView rvRank;
    @BindView(R2.id.stateView)
    StateView stateView;

    /**
     * Receives the six raw filter values after each change; it may be null, in which case reports
     * are skipped.
     */
    private OnParamsListener paramsListener;
    /**
     * Receives the readable label built by notifyStringChange; it may be null.
     */
    private OnParamsStringListener stringListener;

    /**
     * One adapter per row, each keeping its own selected position, so a tap in one row never
     * changes the highlight in another.
     */
    private RepoParamAdapter typeAdapter;
    private RepoParamAdapter wordAdapter;
    private RepoParamAdapter stateAdapter;
    private RepoParamAdapter payAdapter;
    private RepoParamAdapter rankAdapter;

    /**
     * Option lists parsed from asset JSON in initView; they stay null if reading an earlier asset
     * throws.
     */
    private List<RepoParam> wordList;
    private List<RepoParam> stateList;
    private List<RepoParam> payList;
    private List<RepoParam> rankList;
    /**
     * Synthetic first category entry with a null id, which setTypeParam inserts so that position 0
     * means no category filter.
     */
    private RepoParam defaultParam;

    /**
     * Shared selection state read by every handler. The name fields make up the label and are null
     * when a row's first entry is chosen. typeId, startValue, endValue, stateValue, payValue and
     * rankValue are what paramsListener receives. typeId, wordIndex, stateParam, payParam and
     * rankParam first hold the constructor's starting values; wordIndex is a row position, while
     * the others are filter values.
     */
    private String typeName, typeId, wordName, wordIndex, startValue, endValue,
            stateName, stateParam, stateValue, payName, payParam, payValue,
            rankName = "人气最高", rankParam, rankValue;

    /**
     * Starting selection: a category id, a word-row position as a decimal string, and state, pay
     * and rank values. Null or empty selects the row's first entry.
     */
    public RepoHeader(@NonNull Context context, String type, String word, String state, String pay,
                      String rank, OnParamsListener paramsListener, OnParamsStringListener stringListener) {
        this(context, null, 0);
        this.typeId = type;
        this.wordIndex = word;
        this.stateParam = state;
        this.payParam = pay;
        this.rankParam = rank;
        this.paramsListener = paramsListener;
        this.stringListener = stringListener;
    }

    public RepoHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selects the tapped category, reports, rebuilds the label, and logs a page-count event with
     * the category name except when the first entry was tapped.
     */
    private void onTypeClick(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setSelectedPosition(position);
        typeId = typeAdapter.getItem(position).getClassifyId();
        // Position 0 is defaultParam, so typeId becomes its null id and the name is cleared to
        // keep the first entry out of the label.
        typeName = position == 0 ? null : typeAdapter.getItem(position).getClassifyName();
        if (paramsListener != null) {
            paramsListener.onParamsChange(typeId, startValue, endValue, stateValue, payValue, rankValue);
        }
        notifyStringChange();
        if (!TextUtils.isEmpty(typeName))
            UmengEventTracker.onPageCountWithSecond("书库", typeName);
    }

    /**
     * Copies the chosen item's start and end bounds. The paramsListener report comes before the
     * name update, which is fine because it takes only values.
     */
    private void onWordClick(BaseQuickAdapter adapter, View view, int position) {
        wordAdapter.setSelectedPosition(position);
        startValue = wordAdapter.getItem(position).getStart();
        endValue = wordAdapter.getItem(position).getEnd();
        if (paramsListener != null) {
            paramsListener.onParamsChange(typeId, startValue, endValue, stateValue, payValue, rankValue);
        }
        wordName = position == 0 ? null : wordAdapter.getItem(position).getClassifyName();
        notifyStringChange();
    }

    private void onStateClick(BaseQuickAdapter adapter, View view, int position) {
        stateAdapter.setSelectedPosition(position);
        stateValue = stateAdapter.getItem(position).getEndState();
        if (paramsListener != null) {
            paramsListener.onParamsChange(typeId, startValue, endValue, stateValue, payValue, rankValue);
        }
        stateName = position == 0 ? null : stateAdapter.getItem(position).getClassifyName();
        notifyStringChange();
    }

    private void onPayClick(BaseQuickAdapter adapter, View view, int position) {
        payAdapter.setSelectedPosition(position);
        payValue = payAdapter.getItem(position).getPayState();
        if (paramsListener != null) {
            paramsListener.onParamsChange(typeId, startValue, endValue, stateValue, payValue, rankValue);
        }
        payName = position == 0 ? null : payAdapter.getItem(position).getClassifyName();
        notifyStringChange();
    }

    /**
     * Unlike the other rows, the rank name is kept at position 0, so the label always ends with a
     * rank name.
     */
    private void onRankClick(BaseQuickAdapter adapter, View view, int position) {
        rankAdapter.setSelectedPosition(position);
        rankValue = rankAdapter.getItem(position).getRankType();
        if (paramsListener != null) {
            paramsListener.onParamsChange(typeId, startValue, endValue, stateValue, payValue, rankValue);
        }
        rankName = rankAdapter.getItem(position).getClassifyName();
        notifyStringChange();
    }

    /**
     * Re-sends the current values unchanged; the StateView retry uses it so the host can reload
     * with the same filters.
     */
    private void notifyParamsChange() {
        if (paramsListener != null) {
            paramsListener.onParamsChange(typeId, startValue, endValue, stateValue, payValue, rankValue);
        }
    }

    /**
     * Joins the non-empty names with dots, each of the first four followed by its own dot. For
     * example, typeName "A", wordName null, stateName "B", payName null and rankName "C" give
     * "A.B.C". If rankName is empty the label ends with a trailing dot, and if all names are empty
     * it is "".
     */
    private void notifyStringChange() {
        if (stringListener != null) {
            stringListener.onParamsString(
                    (TextUtils.isEmpty(typeName) ? "" : typeName) + (TextUtils.isEmpty(typeName) ? "" : ".") +
                            (TextUtils.isEmpty(wordName) ? "" : wordName) + (TextUtils.isEmpty(wordName) ? "" : ".") +
                            (TextUtils.isEmpty(stateName) ? "" : stateName) + (TextUtils.isEmpty(stateName) ? "" : ".") +
                            (TextUtils.isEmpty(payName) ? "" : payName) + (TextUtils.isEmpty(payName) ? "" : ".") +
                            (TextUtils.isEmpty(rankName) ? "" : rankName));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_repo;
    }

    @Override
    protected void initView() {
        // setTypeParam relies on both this entry and typeAdapter, so it must be called after
        // initView.
        defaultParam = new RepoParam(null, "全部");
        // Turns off nested scrolling so these rows do not pass scroll deltas to an enclosing
        // scrolling parent.
        rvType.setNestedScrollingEnabled(false);
        rvWord.setNestedScrollingEnabled(false);
        rvFree.setNestedScrollingEnabled(false);
        rvState.setNestedScrollingEnabled(false);
        rvRank.setNestedScrollingEnabled(false);

        // Every row gets the same setup: a horizontal layout, a spacing decoration, and a click
        // handler that routes the tapped position to its own onXClick method.
        typeAdapter = new RepoParamAdapter(getContext());
        rvType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvType.setAdapter(typeAdapter);
        rvType.addItemDecoration(new HorizontalDeco(10, 0));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeClick(adapter, view, position));

        wordAdapter = new RepoParamAdapter(getContext());
        rvWord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvWord.setAdapter(wordAdapter);
        rvWord.addItemDecoration(new HorizontalDeco(10, 0));
        wordAdapter.setOnItemClickListener((adapter, view, position) -> onWordClick(adapter, view, position));

        stateAdapter = new RepoParamAdapter(getContext());
        rvState.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvState.setAdapter(stateAdapter);
        rvState.addItemDecoration(new HorizontalDeco(10, 0));
        stateAdapter.setOnItemClickListener((adapter, view, position) -> onStateClick(adapter, view, position));

        payAdapter = new RepoParamAdapter(getContext());
        rvFree.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvFree.setAdapter(payAdapter);
        rvFree.addItemDecoration(new HorizontalDeco(10, 0));
        payAdapter.setOnItemClickListener((adapter, view, position) -> onPayClick(adapter, view, position));

        rankAdapter = new RepoParamAdapter(getContext());
        rvRank.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvRank.setAdapter(rankAdapter);
        rvRank.addItemDecoration(new HorizontalDeco(10, 0));
        rankAdapter.setOnItemClickListener((adapter, view, position) -> onRankClick(adapter, view, position));
        // One try covers all four asset reads. An IOException skips the remaining rows and is only
        // printed, and the initial report below still goes out.
        try {
            wordList = GsonUtil.fromJsonList(FileUtil.readAssetText("repo_word.json"), RepoParam.class);
            if (wordList != null && wordList.size() > 0) {
                wordAdapter.setList(wordList);
                if (TextUtils.isEmpty(wordIndex)) {
                    wordAdapter.setSelectedPosition(0);
                } else {
                    // wordIndex must be a decimal integer; parseInt throws NumberFormatException
                    // otherwise, and only IOException is caught here.
                    int position = Integer.parseInt(wordIndex);
                    // A position at or beyond the list size selects nothing and leaves startValue
                    // and endValue null.
                    if (position < wordAdapter.getData().size()) {
                        wordAdapter.setSelectedPosition(position);
                        startValue = wordAdapter.getItem(position).getStart();
                        endValue = wordAdapter.getItem(position).getEnd();
                        wordName = wordAdapter.getItem(position).getClassifyName();
                    }
                }
            }
            stateList = GsonUtil.fromJsonList(FileUtil.readAssetText("repo_state.json"), RepoParam.class);
            if (stateList != null && stateList.size() > 0) {
                stateAdapter.setList(stateList);
                if (TextUtils.isEmpty(stateParam)) {
                    stateAdapter.setSelectedPosition(0);
                } else {
                    stateValue = stateParam;
                    // Value "2" selects position 1, and any other non-empty value selects position
                    // 2. The name comes from fixed strings rather than from the list item, so it
                    // depends on the asset order.
                    stateAdapter.setSelectedPosition(TextUtils.equals(stateValue, "2") ? 1 : 2);
                    stateName = TextUtils.equals(stateParam, "2") ? "连载" : "完本";
                }
            }
            payList = GsonUtil.fromJsonList(FileUtil.readAssetText("repo_free.json"), RepoParam.class);
            if (payList != null && payList.size() > 0) {
                payAdapter.setList(payList);
                if (TextUtils.isEmpty(payParam)) {
                    payAdapter.setSelectedPosition(0);
                } else {
                    payValue = payParam;
                    // Mirrors the state row with the positions swapped: "1" selects position 2,
                    // and any other non-empty value selects position 1.
                    payAdapter.setSelectedPosition(TextUtils.equals(payValue, "1") ? 2 : 1);
                    payName = TextUtils.equals(payParam, "1") ? "VIP" : "免费";
                }
            }
            rankList = GsonUtil.fromJsonList(FileUtil.readAssetText("repo_rank.json"), RepoParam.class);
            if (rankList != null && rankList.size() > 0) {
                rankAdapter.setList(rankList);
                // With no starting rank, value "1" and the default rank name are used, so every
                // report carries a rank.
                if (TextUtils.isEmpty(rankParam)) {
                    rankAdapter.setSelectedPosition(0);
                    rankValue = "1";
                    rankName = "人气最高";
                } else {
                    rankValue = rankParam;
                    // Maps rank values "1" to "4" onto positions 0 to 3 and "6" onto position 4,
                    // so the list needs five entries for "6". Any other value is still sent as
                    // rankValue but selects nothing and leaves rankName at its field default.
                    switch (rankValue) {
                        case "1":
                            rankAdapter.setSelectedPosition(0);
                            rankName = rankAdapter.getItem(0).getClassifyName();
                            break;
                        case "2":
                            rankAdapter.setSelectedPosition(1);
                            rankName = rankAdapter.getItem(1).getClassifyName();
                            break;
                        case "3":
                            rankAdapter.setSelectedPosition(2);
                            rankName = rankAdapter.getItem(2).getClassifyName();
                            break;
                        case "4":
                            rankAdapter.setSelectedPosition(3);
                            rankName = rankAdapter.getItem(3).getClassifyName();
                            break;
                        case "6":
                            rankAdapter.setSelectedPosition(4);
                            rankName = rankAdapter.getItem(4).getClassifyName();
                            break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // One report of the starting selection, sent even if an asset failed to load.
        if (paramsListener != null)
            paramsListener.onParamsChange(typeId, startValue, endValue, stateValue, payValue, rankValue);

        // A retry from the StateView re-sends the current values rather than resetting them.
        stateView.setOnStateListener(() -> notifyParamsChange());
    }

    /**
     * Fills the category row with the given list behind defaultParam, selects the entry whose id
     * equals typeId, and scrolls it into view with a 10 dp offset; a null list is ignored. A null
     * typeId matches defaultParam, since TextUtils.equals treats two nulls as equal, and an id
     * with no match leaves nothing selected.
     */
    public void setTypeParam(List<RepoParam> list) {
        if (list != null) {
            typeAdapter.setList(list);
            typeAdapter.addData(0, defaultParam);
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                if (TextUtils.equals(typeAdapter.getItem(i).getClassifyId(), typeId)) {
                    typeAdapter.setSelectedPosition(i);
                    // The page-count event is logged only while no category name is held. It fires
                    // for the starting category, and also when the match is the first entry.
                    if (TextUtils.isEmpty(typeName)) {
                        UmengEventTracker.onPageCountWithSecond("书库", typeAdapter.getItem(i).getClassifyName());
                    }
                    typeName = i == 0 ? null : typeAdapter.getItem(i).getClassifyName();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvType.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, SizeUtils.dp2px(10));
                }
                // Runs on every loop pass, so stringListener is called once per entry rather than
                // once per call.
                notifyStringChange();
            }
        }
    }

    /**
     * Each state method checks stateView for null because unbind clears the bound field.
     */
    public void showEmpty() {
        if (stateView != null) {
            stateView.showEmpty("尚未有符合条件的书哦");
        }
    }

    public void showLoading() {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    public void showError(Throwable e) {
        if (stateView != null) {
            stateView.showError(e);
        }
    }

    public interface OnParamsListener {
        void onParamsChange(String type, String start, String end, String state, String pay, String rank);
    }

    public interface OnParamsStringListener {
        void onParamsString(String params);
    }
}

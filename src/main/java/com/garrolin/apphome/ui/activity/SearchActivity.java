/*
 * Runs a book search screen. The search button, the keyboard's search action or a history tag
 * calls doSearch, which saves the trimmed keyword to SearchHistory, hides the keyboard and asks
 * the presenter for page initialState. Results arrive in onSearch, which replaces the list or
 * appends to it. While the field is blank the screen shows saved history instead of results, and
 * back first leaves the result view before it closes the activity. Region lists delivered to
 * onRegion become ViewPager tabs of routed fragments under a MagicIndicator bar. initViews must
 * come before initData, because the listeners set up there use searchAdapter.
 */
package com.garrolin.apphome.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.history.SearchHistory;
import com.garrolin.apphome.presenter.SearchPresenter;
import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.apphome.server.entity.result.SearchRegion;
import com.garrolin.apphome.ui.adapter.SearchAdapter;
import com.garrolin.apphome.ui.contract.SearchContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.component.TagCloud;
import com.garrolin.libbase.component.TagView;
import com.garrolin.libbase.widget.LimitEditText;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.magic.BoldColorPagerTitleView;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/home/search")
public class SearchActivity extends BasePresenterActivity<SearchPresenter> implements SearchContract.IView {
    /**
     * Label of the screen that opened the search; the repo screen's search button passes its own
     * label. Here it is only sent to the analytics tracker.
     */
    @Autowired(name = "from")
    String paramFrom;

    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.et_search)
    LimitEditText etSearch;
    @BindView(R2.id.iv_clear)
    ImageView ivClear;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.view_tab)
    MagicIndicator viewTab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tag_history)
    TagCloud tagHistory;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.ll_history)
    LinearLayout llHistory;
    @BindView(R2.id.rl_go)
    RelativeLayout rlGo;

    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    private SearchAdapter searchAdapter;
    /**
     * Holds the field's raw text after every edit. doSearch replaces it with the trimmed text, and
     * that value is sent as the source title when a result is opened.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Shows any saved history before the first search, then requests the recommended content.
        refreshHistory(true);
        getPresenter().loadRec();
    }

    @Override
    protected void initData() {
        super.initData();
        tagHistory.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Setting the text fires afterTextChanged first. The search then restarts from
                // page 1 with the tag's word.
                etSearch.setText(text);
                etSearch.setSelection(text.length());
                initialState = 1;
                doSearch();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // Whitespace-only text counts as empty. Results, the clear button and the empty
                // view are hidden, history comes back, and the search button turns grey.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchAdapter.setNewData(new ArrayList<>());
                    rvList.setVisibility(View.GONE);
                    ivClear.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.GONE);
                    refreshHistory(true);
                    tvSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.text_999));
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.text_title));
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. A blank query returns true, consuming
            // the action with no search. A real search falls through to false, leaving the action
            // unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSearch.getEditableText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    return true;
                } else {
                    initialState = 1;
                    doSearch();
                }
            }
            return false;
        });
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Moves to the next page before searching; onSearch or onSearchError step back if that
            // page is empty or fails.
            initialState++;
            doSearch();
        });
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/read/novel").withString("novel_id", searchAdapter.getItem(position).getBookId())
                    .withString("page_from", "搜索")
                    .withString("title_from", keyword)
                    .navigation();
        });
    }

    @Override
    protected void initViews() {
        tabAdapter = new FragmentPagerTabAdapter<Fragment>(getSupportFragmentManager());
        searchAdapter = new SearchAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(searchAdapter);
        KeyboardUtils.showSoftInput(etSearch);
        // Records how the screen was entered. paramFrom holds the route value here only if
        // injection has already run.
        UmengEventTracker.onPageCountWithSecond("搜索进入", paramFrom);
    }

    @OnClick({R2.id.iv_back, R2.id.iv_clear, R2.id.tv_search, R2.id.iv_delete, R2.id.rl_go})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // The back icon first leaves the result view. It closes the screen only when neither
            // results nor the empty view are showing.
            if (!exitSearchMode()) {
                finish();
            }
        } else if (view.getId() == R.id.iv_clear) {
            // Clearing the text triggers afterTextChanged, which hides the lists and restores
            // history. The keyboard is then reopened for a new query.
            etSearch.setText("");
            searchAdapter.setNewData(new ArrayList<>());
            KeyboardUtils.showSoftInput(etSearch);
        } else if (view.getId() == R.id.tv_search) {
            initialState = 1;
            doSearch();
        } else if (view.getId() == R.id.iv_delete) {
            SearchHistory.getInstance().clearHistory();
            // false hides the history block outright instead of re-reading the store that was just
            // cleared.
            refreshHistory(false);
        } else if (view.getId() == R.id.rl_go) {
            ARouter.getInstance().build("/home/rank").navigation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key follows the same rule as the back icon: a showing result view
            // is dismissed first and the key is consumed.
            if (exitSearchMode()) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Search");
        if (etSearch != null) {
            // Hides the keyboard when the screen leaves the foreground, so it does not stay open
            // over the next screen.
            KeyboardUtils.hideSoftInput(etSearch);
        }
    }

    @Override
    public void onRegion(List<SearchRegion> list) {
        // An empty region list leaves any existing tabs untouched.
        if (!list.isEmpty()) {
            addRegionTabs(list);
            setupTabs();
        }
    }

    @Override
    public void onRegionError(Throwable t) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Search");
    }

    @Override
    public void onSearch(List<NovelSearch> list) {
        // Page 1 replaces the list. An empty first page hides both the results and the history and
        // shows the empty view. Fewer than 15 items, such as 9, ends load-more.
        if (initialState == 1) {
            if (list.isEmpty()) {
                searchAdapter.setNewData(new ArrayList<>());
                rvList.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                searchAdapter.setNewData(list);
                if (list.size() < 15) {
                    searchAdapter.showLoadMoreEnd();
                } else {
                    searchAdapter.resetLoadMoreState();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page steps the counter back, for example from 4 to 3, so a later
                // retry does not skip a page.
                initialState--;
                searchAdapter.showLoadMoreEnd();
            } else {
                searchAdapter.addData(list);
                if (list.size() < 15) {
                    searchAdapter.showLoadMoreEnd();
                } else {
                    searchAdapter.resetLoadMoreState();
                }
            }
        }
    }

    @Override
    public void onSearchError(Throwable t) {
        // A failed page is requested again on the next load-more.
        if (initialState > 1) {
            initialState--;
        }
        searchAdapter.resetLoadMoreState();
    }

    private void doSearch() {
        // Always re-reads and trims the field, so the same keyword goes to history, the adapter's
        // highlight, the presenter and the tracker.
        keyword = etSearch.getEditableText().toString().trim();
        // A query such as "   " trims to empty. It clears the list and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            searchAdapter.setNewData(new ArrayList<>());
            rvList.setVisibility(View.GONE);
        } else {
            SearchHistory.getInstance().addHistory(keyword);
            // The tag cloud is reloaded after the add so that the new keyword appears.
            // refreshHistory(true) then makes the block visible.
            if (!SearchHistory.getInstance().getHistory().isEmpty()) {
                tagHistory.clearTags();
                tagHistory.setTags(SearchHistory.getInstance().getHistory());
                refreshHistory(true);
            }
            KeyboardUtils.hideSoftInput(etSearch);
            searchAdapter.setSearchKeyword(keyword);
            // initialState is the page to fetch. Callers set it to 1 for a new query and increment
            // it for load-more.
            getPresenter().search(keyword, initialState);
            UmengEventTracker.onPageCountWithSecond("搜索", keyword);
        }
    }

    /**
     * Clears the current results and returns to the history view.
     *
     * @return true if results or the empty view were showing
     */
    private boolean exitSearchMode() {
        if (!searchAdapter.getData().isEmpty() || llEmpty.getVisibility() == View.VISIBLE) {
            searchAdapter.setNewData(new ArrayList<>());
            rvList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
            refreshHistory(true);
            tvSearch.setTextColor(ContextCompat.getColor(this, R.color.text_999));
            KeyboardUtils.showSoftInput(etSearch);
            return true;
        } else {
            return false;
        }
    }

    /**
     * With true, shows the stored history, or hides the block and the delete icon when the store
     * is empty. With false, hides them regardless of the store.
     */
    private void refreshHistory(boolean history) {
        if (history) {
            List<String> shLis = SearchHistory.getInstance().getHistory();
            if (shLis.isEmpty()) {
                tagHistory.clearTags();
                llHistory.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
            } else {
                llHistory.setVisibility(View.VISIBLE);
                tagHistory.setTags(shLis);
                ivDelete.setVisibility(View.VISIBLE);
            }

        } else {
            tagHistory.clearTags();
            llHistory.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
    }

    private void addRegionTabs(List<SearchRegion> types) {
        if (types != null && types.size() > 0) {
            // Old tabs are dropped first, so a second region list replaces the tabs instead of
            // adding to them.
            tabAdapter.clear();
            for (int i = 0; i < types.size(); i++) {
                // Each tab's fragment is built by routing to /home/fragment/rec with that region's
                // id and name; the name also serves as the tab title.
                Fragment fragment = createRegionFragment(types.get(i).getRegionId(), types.get(i).getName());
                tabAdapter.addFragment(fragment, types.get(i).getName());
            }
        }
    }

    private void setupTabs() {
        // The offscreen limit equals the tab count, so every region fragment stays alive once
        // created: 4 tabs keep all 4.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        // Keeps the selected title at about 90% of the bar's width while the bar scrolls.
        navigator.setScrollPivotX(0.9f);
        navigator.setBackgroundColor(getResources().getColor(R.color.white));
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reports zero tabs when the adapter has no tab list, so the navigator draws none.
                return tabAdapter.getTabList() == null ? 0 : tabAdapter.getTabList().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldColorPagerTitleView titleView = new BoldColorPagerTitleView(context);
                FragmentPagerTabAdapter.TabInfo tabInfo = tabAdapter.getTabList().get(index);
                titleView.setText(tabInfo.getTabTitle());
                titleView.setTextSize(16);
                // The first title gets 16dp of left padding and the others 14dp; every title gets
                // 14dp on the right.
                if (index == 0) {
                    titleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(14), 0);
                } else {
                    titleView.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
                }
                titleView.setNormalColor(ContextCompat.getColor(SearchActivity.this, R.color.text_333));
                titleView.setSelectedColor(ContextCompat.getColor(SearchActivity.this, R.color.text_title));
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 28dp width set below, whatever the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFE404"));
                return indicator;
            }

            private void selectTab(int index, View view) {
                // Tapping a title switches the page. The bound ViewPagerHelper then moves the
                // indicator to match.
                viewPager.setCurrentItem(index);
            }
        });
        viewTab.setNavigator(navigator);
        // Forwards page scrolls and selections to the indicator, so swiping pages moves the
        // underline as well.
        ViewPagerHelper.bind(viewTab, viewPager);
        viewPager.setCurrentItem(0);
    }


    private Fragment createRegionFragment(int searchId, String title) {
        // The router's navigation result is cast to Fragment. The region id goes in as the int
        // extra "region" and the title as "region_name".
        return (Fragment) ARouter.getInstance().build("/home/fragment/rec")
                .withInt("region", searchId)
                .withString("region_name", title)
                .navigation();
    }
}

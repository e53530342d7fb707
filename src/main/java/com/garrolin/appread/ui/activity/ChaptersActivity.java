/*
 * Shows a book's chapter list grouped under volume headers and opens a chosen chapter. Chapters
 * arrive from the presenter after initListeners and on pull-to-refresh. onChapters stores them in
 * received order and as a reversed copy. rebuildChapterList then turns each run of consecutive
 * chapters with the same volume id into a header followed by that run, keyed in ascVolumeMap or
 * descVolumeMap according to the persisted sort flag. Tapping the bar's right text flips that flag
 * and rebuilds; tapping a header re-adds its run, and tapping a chapter navigates and finishes.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.presenter.ChaptersPresenter;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.ui.adapter.ChapterAdapter;
import com.garrolin.appread.ui.contract.ChaptersContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目录页面
 */
@Route(path = "/read/chapters")
public class ChaptersActivity extends BasePresenterActivity<ChaptersPresenter> implements ChaptersContract.IView {
    /**
     * barView is used in initListeners, so the views must be bound before that runs.
     */
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    private ChapterAdapter chapterAdapter;
    @Autowired(name = "bookId")
    String bookId;
    @Autowired(name = "bookName")
    String bookName;
    /**
     * The chapter id that the rebuilt list scrolls to, also handed to ChapterAdapter; it stays 0
     * when no current extra was passed.
     */
    @Autowired(name = "current")
    int currentChapterId;
    @Autowired(name = "onShelf")
    boolean onShelf;
    @Autowired(name = "isLocal")
    boolean isLocal;
    /**
     * chapterList keeps the presenter's order and reversedChapterList holds the same chapters
     * backwards. Both are cleared and refilled together only in onChapters, so their sizes always
     * match.
     */
    private List<Chapter> chapterList;
    private List<Chapter> reversedChapterList;
    /**
     * volumeHeaders holds the header Chapters from the last rebuild, in display order. Each
     * rebuild clears both maps, then fills only the one for the current sort.
     */
    private List<Chapter> volumeHeaders;
    private Map<Chapter, List<Chapter>> ascVolumeMap;
    private Map<Chapter, List<Chapter>> descVolumeMap;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_chapters;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        barView.setTitle(bookName);
        barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        ascVolumeMap = new HashMap<>();
        descVolumeMap = new HashMap<>();
        chapterList = new ArrayList<>();
        reversedChapterList = new ArrayList<>();
        volumeHeaders = new ArrayList<>();
        // These collections must exist before the load result reaches onChapters, which clears and
        // fills them.
        getPresenter().loadChapters("1",bookId);
    }

    @Override
    protected void initViews() {
        chapterAdapter = new ChapterAdapter(this, currentChapterId,bookId);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(chapterAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        chapterAdapter.setOnItemClickListener(this::onChapterItemClick);
        barView.setRightListener(this::onSortClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 正序，倒序点击事件
     */
    private void onSortClick(View view) {
        // The flag is flipped and saved first, so both rebuildChapterList and the label read the
        // new value.
        ReadSettings.getInstance().setChapterSort(!ReadSettings.getInstance().isChapterSort());
        rebuildChapterList(ReadSettings.getInstance().isChapterSort());
        barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
    }

    /**
     * 更新最新目录
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadChapters("1",bookId);
    }

    /**
     * 正倒序切换数据改变
     *
     * @param sortDesc true: 正序 false: 倒序
     */
    private void rebuildChapterList(boolean sortDesc) {
        // With nothing loaded, the adapter is left as it is. Because both lists are filled
        // together, this check also guards the reversedChapterList.get(0) below.
        if (chapterList == null || chapterList.isEmpty()) return;
        volumeHeaders.clear();
        ascVolumeMap.clear();
        descVolumeMap.clear();
        // The adapter is emptied as well, so items from the previous order do not remain beside
        // the regrouped ones.
        chapterAdapter.clearData();
        chapterAdapter.clearVolumeHeaders();
        // When true, chapterList is grouped in received order into ascVolumeMap; when false, the
        // same steps run on reversedChapterList into descVolumeMap.
        if (sortDesc) {
            List<Chapter> temp = new ArrayList<>();
            Chapter today = chapterList.get(0);
            // Each header is a new Chapter built from the first chapter of its run (volume id and
            // title, third argument true). A new header starts whenever the volume id changes, so
            // volume ids 1,1,2,1 give headers for 1, 2 and 1 again, with runs [c0,c1], [c2] and
            // [c3].
            Chapter ask = new Chapter(today.getVolumeId(), today.getTitle(), true);
            volumeHeaders.add(ask);
            for (int i = 0; i < chapterList.size(); i++) {
                Chapter chapter = chapterList.get(i);
                if (chapter.getVolumeId() == ask.getVolumeId()) {
                    temp.add(chapterList.get(i));
                } else {
                    ascVolumeMap.put(ask, temp);
                    ask = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                    volumeHeaders.add(ask);
                    temp = new ArrayList<>();
                    temp.add(chapter);
                }
                //循环结束，插入最后一个
                if (i == chapterList.size() - 1) {
                    ascVolumeMap.put(ask, temp);
                }
            }
            //列表添加数据，展开数据
            for (int i = 0; i < volumeHeaders.size(); i++) {
                chapterAdapter.addData(volumeHeaders.get(i));
                chapterAdapter.expandVolume(volumeHeaders.get(i).getVolumeId());
                List<Chapter> chapters = ascVolumeMap.get(volumeHeaders.get(i));
                if (chapters == null || chapters.isEmpty()) continue;
                //防止重复添加
                if (chapterAdapter.getData().contains(chapters.get(0)))
                    continue;
                chapterAdapter.addData(chapters);
            }
            // Every position whose chapter id equals currentChapterId posts a scroll, which runs
            // 50 ms later rather than inline during the rebuild.
            for (int i = 0; i < chapterAdapter.getData().size(); i++) {
                if (chapterAdapter.getItem(i) == null) {
                    continue;
                }
                if (chapterAdapter.getItem(i).getChapterId() == currentChapterId) {
                    // Copied into a local because the lambda needs an effectively final value.
                    int currentPosition = i;
                    barView.postDelayed(() -> scrollToChapter(currentPosition), 50);
                }
            }
        } else {
            // Same grouping on the reversed list: volume ids 1,1,2 become 2,1,1 and the adapter
            // shows H2, c2, H1, c1, c0.
            List<Chapter> temp = new ArrayList<>();
            Chapter today = reversedChapterList.get(0);
            Chapter ask = new Chapter(today.getVolumeId(), today.getTitle(), true);
            volumeHeaders.add(ask);
            for (int i = 0; i < reversedChapterList.size(); i++) {
                Chapter chapter = reversedChapterList.get(i);
                if (chapter.getVolumeId() == ask.getVolumeId()) {
                    temp.add(reversedChapterList.get(i));
                } else {
                    descVolumeMap.put(ask, temp);
                    ask = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                    volumeHeaders.add(ask);
                    temp = new ArrayList<>();
                    temp.add(chapter);
                }
                if (i == reversedChapterList.size() - 1) {
                    descVolumeMap.put(ask, temp);
                }
            }
            //列表添加数据，展开数据
            for (int i = 0; i < volumeHeaders.size(); i++) {
                chapterAdapter.addData(volumeHeaders.get(i));
                chapterAdapter.expandVolume(volumeHeaders.get(i).getVolumeId());
                List<Chapter> chapters = descVolumeMap.get(volumeHeaders.get(i));
                if (chapters == null || chapters.isEmpty()) continue;
                //防止重复添加
                if (chapterAdapter.getData().contains(chapters.get(0)))
                    continue;
                chapterAdapter.addData(chapters);
            }
            for (int i = 0; i < chapterAdapter.getData().size(); i++) {
                if (chapterAdapter.getItem(i) == null) {
                    continue;
                }
                if (chapterAdapter.getItem(i).getChapterId() == currentChapterId) {
                    int currentPosition = i;
                    barView.postDelayed(() -> scrollToChapterReversed(currentPosition), 50);
                }
            }
        }
    }

    /**
     * 滚动到对应章节
     */
    private void scrollToChapter(int position) {
        LinearLayoutManager lm = (LinearLayoutManager) rvList.getLayoutManager();
        // After a rebuild, index 0 always holds a header, so index 1 is the first chapter under
        // it; scrolling to 0 keeps that header visible. Any other index is placed at the top with
        // no offset.
        lm.scrollToPositionWithOffset(position == 1 ? 0 : position, 0);
    }

    /**
     * 滚动到对应章节
     */
    private void scrollToChapterReversed(int position) {
        LinearLayoutManager lm = (LinearLayoutManager) rvList.getLayoutManager();
        // Same calculation as scrollToChapter, used after the reversed list is built.
        lm.scrollToPositionWithOffset(position == 1 ? 0 : position, 0);
    }

    /**
     * item点击事件
     */
    private void onChapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        Chapter item = chapterAdapter.getItem(position);
        if (item != null) {
            // A header is not opened; its run is looked up by the header object at this position
            // in the map for the current sort.
            if (item.isVolume()) {
                chapterAdapter.expandVolume(item.getVolumeId());
                List<Chapter> chapters = null;
                if (ReadSettings.getInstance().isChapterSort()) {
                    chapters = ascVolumeMap.get(chapterAdapter.getItem(position));
                } else {
                    chapters = descVolumeMap.get(chapterAdapter.getItem(position));
                }
                if (chapters == null || chapters.isEmpty())
                    return;
                // If the run's first chapter is not in the adapter, the run is inserted right
                // after the header at position + 1. Otherwise replaceChapters is given the same
                // start position and run.
                if (!chapterAdapter.getData().contains(chapters.get(0)))
                    chapterAdapter.addData(position + 1, chapters);
                else {
                    chapterAdapter.replaceChapters(position + 1, chapters);
                }
                return;
            }
            // Any other item opens the /read/read route with this book's id, name and flags, plus
            // the tapped Chapter as a Serializable extra, then this screen closes.
            ARouter.getInstance().build("/read/read").withString("bookId", bookId).withSerializable("chapter", item).withBoolean("isLocal",isLocal).withString("bookName",bookName).withBoolean("onShelf",onShelf).navigation();
            finish();
        }
    }

    @Override
    public void onChapters(List<Chapter> chapters) {
        // Emptying the adapter and stopping the refresh come before rebuildChapterList's early
        // return, so an empty result still shows an empty list and ends the refresh.
        chapterAdapter.setList(new ArrayList<>());
        mFreshView.finishRefresh();
        chapterList.clear();
        reversedChapterList.clear();
        chapterList.addAll(chapters);
        reversedChapterList.addAll(chapters);
        // Only the copy is reversed: [c0,c1,c2] leaves chapterList unchanged and makes
        // reversedChapterList [c2,c1,c0].
        Collections.reverse(reversedChapterList);

        rebuildChapterList(ReadSettings.getInstance().isChapterSort());
    }

    @Override
    public void onChaptersEmpty() {

    }

    @Override
    public void onChaptersError(Throwable e) {

    }

}

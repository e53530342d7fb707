/*
 * Drives the book detail screen: each public method issues one model request, passes it through
 * bindToLifecycle(), and reports the outcome to a matching pair of view callbacks. Detail, fans,
 * recommendations, chapters and blogs are loads whose data goes to the view. The other methods
 * send buy, shelf, share and like requests and echo caller-supplied values, such as a list
 * position, back to the view. Chapter lists are sorted by ChapterManager before display, and a
 * purchase answer with code "102" opens the charge page instead of calling the view.
 */
package com.garrolin.appread.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appread.data.api.NovelModel;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.appread.ui.contract.NovelContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * @Description: 书籍详情
 */
public class NovelPresenter extends BasePresenter<NovelContract.IView, NovelContract.IModel> {

    public NovelPresenter(NovelContract.IView view) {
        this(view, new NovelModel());
    }

    public NovelPresenter(NovelContract.IView iView, NovelContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadFans(String bookId) {
        getModel().getFans(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NovelFansResult>() {
                    @Override
                    public void accept(NovelFansResult result) throws Exception {
                        // The fans list is shown only when both the result and its list are
                        // non-null; otherwise the view gets no callback.
                        if (result != null && result.getFansRankList() != null) {
                            getView().onFansList(result.getFansRankList());
                        }
                    }
                }, throwable -> handleFansError(throwable));
    }

    public void loadChapters(String bookId) {
        getModel().getChapters(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleChapters(result), throwable -> handleChaptersError(throwable));
    }

    public void loadRec(String bookId) {
        getModel().getRec(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RecBookResult>() {
                    @Override
                    public void accept(RecBookResult recBookResult) throws Exception {
                        // Null recommendations are skipped without any view callback.
                        if (recBookResult != null && recBookResult.getRecommendBookList() != null) {
                            getView().onRecBooks(recBookResult.getRecommendBookList());
                        }
                    }
                }, throwable -> {

                });
    }

    public void loadBookDetail(String bookId) {
        getModel().getBookDetail(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NovelResult>() {
                    @Override
                    public void accept(NovelResult result) throws Exception {
                        // A null result or book produces neither onDetailSucc nor onDetailError.
                        if (result != null && result.getBook() != null) {
                            getView().onDetailSucc(result.getBook());
                        }
                    }
                }, throwable -> handleDetailError(throwable));
    }

    public void loadBlogs(String bookId) {
        // Besides bookId, the blog request takes the fixed values 1, 1, 3 and 3, and
        // result.getData() is passed straight to onListResult.
        getModel().getBlog(bookId, 1, 1, 3, 3)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Blog>>() {
                    @Override
                    public void accept(ListResult<Blog> result) throws Exception {
                        getView().onListResult(result.getData());
                    }
                }, throwable -> handleListError(throwable));
    }

    /**
     * userHave is sent as its decimal string, so 25 becomes "25". bookId is also captured for the
     * charge page route in handleBuyResult.
     */
    public void buyChapters2(String bookId, String chapterIds, int userHave) {
        getModel().buyChapters(bookId, chapterIds, String.valueOf(userHave))
                .compose(bindToLifecycle())
                .subscribe(result -> handleBuyResult(bookId, result), throwable -> handleBuyError(throwable));
    }

    public void addShell2(String bookId) {
        getModel().addShell(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // The NullResult body is not read, so any emitted item counts as success.
                        getView().onShellSucc();
                    }
                }, throwable -> handleShellError(throwable));
    }

    /**
     * position is not sent to the server. It only travels to handleShareSuccess so the view learns
     * which item was shared.
     */
    public void share2(int bookId, int position) {
        getModel().share(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleShareSuccess(position, result), throwable -> handleShareError(throwable));
    }

    public void likeComment3(int bookId, int position, boolean isLike) {
        // The request sends bookId with a fixed second argument of 1. position and isLike are not
        // sent and only reach the success callback.
        getModel().likeComment(bookId, 1)
                .compose(bindToLifecycle())
                .subscribe(result -> handleLikeSuccess(position, bookId, isLike, result), throwable -> handleLikeError(bookId, throwable));
    }

    /**
     * A null result or book chapter ends silently. A null chapter list, however, is reported the
     * same way as an empty one, through onChaptersEmpty.
     */
    private void handleChapters(ChapterResult result) throws Throwable {
        if (result == null || result.getBookChapter() == null) return;
        if (result.getBookChapter().getChapterList() == null || result.getBookChapter().getChapterList().isEmpty()) {
            getView().onChaptersEmpty();
            return;
        }
        // The list is reordered by ChapterManager.sortChapters before it reaches onChapters.
        getView().onChapters(ChapterManager.getInstance().sortChapters(result.getBookChapter().getChapterList()));
    }

    /**
     * The throwable is dropped because onFansError takes no argument.
     */
    private void handleFansError(Throwable throwable) throws Throwable {
        getView().onFansError();
    }

    private void handleLikeSuccess(int position, int count, boolean isLike, NullResult result) throws Throwable {
        getView().onLikeSucc(position, String.valueOf(count), isLike);
    }

    private void handleLikeError(int position, Throwable throwable) throws Throwable {
        getView().onLikeError(String.valueOf(position));
    }

    /**
     * The share response is ignored, and only the captured position goes to onShareSucc.
     */
    private void handleShareSuccess(int position, NullResult result) throws Throwable {
        getView().onShareSucc(position);
    }

    /**
     * Shows the throwable's message text directly through showMessage.
     */
    private void handleShareError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }

    private void handleShellError(Throwable throwable) throws Throwable {
        getView().onShellError(throwable);
    }

    /**
     * Only a non-empty code equal to "102" takes the charge-page branch. A null, empty or any
     * other code falls through to onBuySucc, and in the "102" case the view hears nothing.
     */
    private void handleBuyResult(String bookId, CodeResult result) throws Throwable {
        // code 102: balance too low, open the charge page instead
        if (!TextUtils.isEmpty(result.getCode()) && TextUtils.equals(result.getCode(), "102")) {
            ToastUtils.showShort("账户余额不足");
            // The route carries bookId plus fixed "from" and "viewType" extras.
            ARouter.getInstance()
                    .build("/user/charge")
                    .withString("from", "批量购买弹框")
                    .withString("viewType", "4")
                    .withString("bookId", bookId)
                    .navigation();
            // Without this return the view would also get onBuySucc after the charge page opens.
            return;
        }
        getView().onBuySucc();
    }

    private void handleBuyError(Throwable throwable) throws Throwable {
        getView().onBuyError(throwable);
    }

    /**
     * onListError gets no details, and the throwable is dropped.
     */
    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError();
    }

    private void handleDetailError(Throwable throwable) throws Throwable {
        getView().onDetailError(throwable);
    }

    private void handleChaptersError(Throwable throwable) throws Throwable {
        getView().onChaptersError(throwable);
    }
}

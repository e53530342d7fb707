/*
 * Shows a novel's detail page: cover, stats, tags, author, fans, related community posts in a
 * banner and recommended books, with actions to read, add to the shelf, buy chapters, send gifts,
 * share and like posts. The activity asks NovelPresenter to load each section on resume, on
 * pull-to-refresh and after purchases or gifts. The presenter answers through the
 * NovelContract.IView callbacks, which fill the adapters and views. Shared state such as
 * novelDetail, chapterList, blogList, currentBlog, currentBlogIndex and readRecord links those
 * callbacks to the click handlers, many of which return early until the data they need has
 * arrived. A scroll listener switches the title bar between a transparent style and a solid style.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.presenter.NovelPresenter;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.ui.adapter.NovelFansAdapter;
import com.garrolin.appread.ui.adapter.NovelRecAdapter;
import com.garrolin.appread.ui.adapter.NovelTagAdapter;
import com.garrolin.appread.ui.adapter.banner.NovelCircleAdapter;
import com.garrolin.appread.ui.contract.NovelContract;
import com.garrolin.appread.ui.dialog.BatchDialog;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.dialog.ShareNovelDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.util.image.ImageRequests;
import com.garrolin.libbase.widget.decoration.HorizontalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.utils.DateUtils;
import com.garrolin.libservice.util.text.TextFormatUtils;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.ReadRecordCache;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说详情
 */
@Route(path = "/read/novel")
public class NovelActivity extends BasePresenterActivity<NovelPresenter> implements NovelContract.IView {
    @BindView(R2.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R2.id.tv_knife)
    TextView tvKnife;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.iv_author)
    ImageView ivAuthor;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_author_desc)
    TextView tvAuthorDesc;
    @BindView(6878)
    Banner<Blog, NovelCircleAdapter> mBanner;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    @BindView(R2.id.tv_frame)
    TextView tvFrame;
    @BindView(R2.id.iv_read)
    ImageView ivRead;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_author_top)
    TextView tvAuthorTop;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.tv_comments)
    TextView tvComments;
    @BindView(R2.id.ll_account)
    LinearLayout llAccount;
    @BindView(R2.id.tv_desc)
    ExpandableTextView tvDesc;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_shell)
    TextView tvShell;
    @BindView(R2.id.ll_reward)
    LinearLayout llReward;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.ll_knife)
    LinearLayout llKnife;
    @BindView(R2.id.ll_month)
    LinearLayout llMonth;
    @BindView(R2.id.ll_rec)
    LinearLayout llRec;
    @BindView(R2.id.tv_fans_empty)
    TextView tvFansEmpty;
    @BindView(R2.id.tv_circle_empty)
    TextView tvCircleEmpty;
    @BindView(R2.id.tv_chapters)
    TextView tvChapters;
    @BindView(R2.id.sc_view)
    NestedScrollView scView;
    @BindView(R2.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_original)
    TextView tvOriginal;
    @BindView(R2.id.rv_rec)
    MyRecyclerView rvRec;
    @BindView(R2.id.rv_fans)
    MyRecyclerView rvFans;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R2.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.iv_frame_rec)
    ImageView ivFrameRec;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * Injected from the intent extras of the same names by the generated ARouter injector. novelId
     * is passed unchanged to every presenter load, and it must parse as an int for loadReadRecord
     * to find a saved record.
     */
    @Autowired(name = "novel_id")
    String novelId;
    @Autowired(name = "page_from")
    String pageFrom;
    @Autowired(name = "title_from")
    String titleFrom;
    /**
     * Scroll offset in pixels past which the title bar turns solid. It is 201dp converted once at
     * construction, for example 603px on a 3x density screen.
     */
    private int scrollThreshold = SizeUtils.dp2px(201f);
    /**
     * True while the title bar shows its transparent style. The scroll listener flips it, so each
     * style is applied only when the threshold is crossed and not on every scroll event.
     */
    private boolean barTransparent = true;
    /**
     * Set while the batch-purchase dialog is showing and cleared in its onDismiss. A second tap on
     * the download button during that time returns without opening another dialog.
     */
    private boolean scrolledPastThreshold;
    private NovelDetail novelDetail;
    private NovelTagAdapter tagAdapter;
    private NovelCircleAdapter circleAdapter;
    private NovelFansAdapter fansAdapter;
    private NovelRecAdapter recAdapter;
    /**
     * Filled only from the first successful detail load, so the view-detail tracking event fires
     * once per activity. It stays null until then, and the fans route receives that null.
     */
    private String novelName;
    private List<Blog> blogList;
    /**
     * Banner page whose blog drives the like, share and comment buttons. -1 means no blog list has
     * arrived yet, and the share and like handlers return on it.
     */
    private int currentBlogIndex = -1;
    private Blog currentBlog;
    /**
     * Post ids, held as strings, that have a like or unlike request in flight. A repeat tap on the
     * same post is ignored until onLikeSucc or onLikeError removes the id.
     */
    private List<String> likingPostIds = new ArrayList<>();
    private List<Chapter> chapterList;
    private ShareNovelDialog shareNovelDialog;
    private GiftDialog giftDialog;
    /**
     * Chapter the read button opens. It is the chapter saved in readRecord if onChapters found it
     * in the list, otherwise the first chapter, and null before any chapter list arrives.
     */
    private Chapter currentChapter;
    /**
     * Saved reading position for this novel. It is null when no record exists or novelId is not
     * numeric, and it is refreshed before each chapter request.
     */
    private ReadRecord readRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_novel;
    }

    /**
     * Looks up the saved reading position by the numeric novel id. A null or non-numeric novelId,
     * or any exception from the cache, is swallowed, so readRecord keeps its earlier value (null
     * at first).
     */
    private void loadReadRecord() {
        try {
            readRecord = ReadRecordCache.getInstance().getRecord(Integer.parseInt(novelId));
        } catch (Exception e) {
        }
    }

    /**
     * Creates the chapter and blog lists and starts the recommendation load. The presenter
     * callbacks write into these lists, so the lists must exist before any result arrives.
     * Recommendations are requested here and on pull-to-refresh, but not in onResume.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        blogList = new ArrayList<>();
        chapterList = new ArrayList<>();
        getPresenter().loadRec(novelId);
    }

    /**
     * Uses tagAdapter and recAdapter, which initViews creates, so initViews must have run before
     * this method or these calls throw NullPointerException.
     */
    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onPullRefresh);
        // Switch the title bar between transparent and solid once the header scrolls away
        scView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > scrollThreshold) {
                if (barTransparent) {
                    barTransparent = false;
                    // The detail may not have loaded yet. In that case the bar title is not set on
                    // this crossing.
                    if (novelDetail != null)
                        tvNameBar.setText(novelDetail.getBookName());
                    rlBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
                    tvNameBar.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.read_novel_back_dark);
                    ivShare.setImageResource(R.drawable.read_novel_share_dark);
                    // The status bar follows the title bar: white with dark icons while solid, and
                    // transparent with light icons while over the header image.
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.color_white)
                            .statusBarDarkFont(true)
                            .init();
                }
            } else {
                if (!barTransparent) {
                    barTransparent = true;
                    tvNameBar.setVisibility(View.GONE);
                    rlBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
                    ivBack.setImageResource(R.drawable.icon_bar_back_white);
                    ivShare.setImageResource(R.drawable.read_novel_share_white);
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.color_trans)
                            .statusBarDarkFont(false)
                            .init();
                }
            }
        });
        // Opens the community tag page for the tapped tag, passing its id and original name.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/community/tag/detail")
                    .withString("tagId", tagAdapter.getItem(position).getTagId())
                    .withString("tagName", tagAdapter.getItem(position).getOriginName()).navigation();
        });
        // Opens another instance of this same route for the recommended book. page_from and
        // title_from are sent as empty strings, so that page's exitPage navigates to the home
        // route before finishing instead of simply finishing.
        recAdapter.setOnItemClickListener((adapter, view, position) -> {
            NovelFrame novelFrame = recAdapter.getItem(position);
            ARouter.getInstance().build("/read/novel")
                    .withString("novel_id", String.valueOf(novelFrame.getBookId()))
                    .withString("page_from", "")
                    .withString("title_from", "")
                    .navigation();
        });
    }

    /**
     * Reloads every section on pull-to-refresh. The read record is reloaded before chapters are
     * requested because onChapters matches the current chapter against it. The spinner is stopped
     * in onDetailSucc, onDetailError or onRecBooksError.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        loadReadRecord();
        getPresenter().loadBookDetail(novelId);
        getPresenter().loadFans(novelId);
        getPresenter().loadBlogs(novelId);
        getPresenter().loadRec(novelId);
        getPresenter().loadChapters(novelId);
    }

    /**
     * Sets up the immersive transparent status bar and creates the four adapters. initData depends
     * on tagAdapter and recAdapter being set here.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_trans)
                .init();
        // Header height is the status bar height plus 245dp, so the header also covers the area
        // behind the transparent status bar. For example, a 72px status bar at 3x density gives 72
        // + 735 = 807px.
        ViewGroup.LayoutParams lp = rlTop.getLayoutParams();
        lp.height = ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(245f);
        rlTop.setLayoutParams(lp);
        tagAdapter = new NovelTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new HorizontalDeco(0, 7));
        fansAdapter = new NovelFansAdapter((this));
        rvFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFans.setAdapter(fansAdapter);
        recAdapter = new NovelRecAdapter(this);
        rvRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRec.setAdapter(recAdapter);
        rvRec.addItemDecoration(new HorizontalDeco(0, 7));
        circleAdapter = new NovelCircleAdapter(this);
        // The banner auto-advances every 4000 ms. Its page-change listener keeps currentBlog and
        // currentBlogIndex in step with the visible page, so the like, share and comment buttons
        // act on that post.
        mBanner.setAdapter(circleAdapter)
                .setIndicator(new CircleIndicator(this))
                .setLoopTime(4000L)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions outside the adapter's range are ignored before any data is
                        // read. The counters follow the same rules as bindBlogStats: a zero count,
                        // or a share count of zero or below, shows blank text.
                        if (position >= 0 &&
                                position < circleAdapter.getItemCount()) {
                            Blog blog = circleAdapter.getData(position);
                            currentBlog = blog;
                            currentBlogIndex = position;
                            tvLike.setSelected(blog.isLike());
                            tvLike.setText(blog.getThumbNum() == 0 ? "" : TextFormatUtils.formatCount(blog.getThumbNum()));
                            tvShare.setText(blog.getShareNum() <= 0 ? "" : TextFormatUtils.formatCount(blog.getShareNum()));
                            tvComment.setText(blog.getReplyNum() == 0 ? "" : TextFormatUtils.formatCount(blog.getReplyNum()));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }).setOnBannerListener((data, position) -> {
            // Tapping a banner page opens that post's detail by its numeric post id.
            if (data != null && data instanceof Blog) {
                Blog blog = (Blog) data;
                ARouter.getInstance().build("/community/blog/detail")
                        .withInt("postId", blog.getPostId())
                        .navigation();
            }
        });
        // The lists sit inside the NestedScrollView, so nested scrolling is turned off and drags
        // move the outer view, whose scroll listener drives the title bar.
        rvRec.setNestedScrollingEnabled(false);
        rvFans.setNestedScrollingEnabled(false);
        rvTags.setNestedScrollingEnabled(false);
    }

    /**
     * Dispatches all header, action and gift clicks by view id. Handlers that need the novel
     * detail, the current blog or the chapter list return early, or trigger a load, when that data
     * has not arrived.
     */
    @OnClick({R2.id.iv_poster, R2.id.ll_author, R2.id.tv_shell, R2.id.tv_download, R2.id.iv_read, R2.id.iv_share,
            R2.id.iv_back, R2.id.tv_fans, R2.id.tv_comments, R2.id.tv_share, R2.id.rl_like, R2.id.tv_comment,
            R2.id.tv_chapters, R2.id.tv_author_top, R2.id.ll_reward, R2.id.ll_knife, R2.id.ll_month, R2.id.ll_rec})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fans) {
            ARouter.getInstance().build("/read/novel/fans")
                    .withString("novel_id", String.valueOf(novelId)).withString("novel_name", novelName).navigation();
        } else if (v.getId() == R.id.tv_comments) {
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", novelId).navigation();
        } else if (v.getId() == R.id.tv_author_top || v.getId() == R.id.ll_author) {
            // Needs the author id from the detail, so it does nothing before the first detail
            // load.
            if (novelDetail == null) return;
            ARouter.getInstance().build("/community/user/page")
                    .withString("user_id", String.valueOf(novelDetail.getAuthorId()))
                    .withBoolean("isAuthor", true)
                    .navigation();
        } else if (v.getId() == R.id.tv_chapters) {
            if (novelDetail == null) return;
            // The chapter list opens at the saved chapter when a read record exists, otherwise at
            // the book's first chapter. The shelf and local flags come from the current detail.
            ARouter.getInstance().build("/read/chapters")
                    .withString("bookId", novelId)
                    .withString("bookName", novelDetail.getBookName())
                    .withInt("current", readRecord == null ? novelDetail.getFirstChapterId() : readRecord.getChapter_id())
                    .withBoolean("onShelf", novelDetail.isShelf())
                    .withBoolean("isLocal", novelDetail.isLocal())
                    .navigation();
        } else if (v.getId() == R.id.tv_shell) {
            if (novelDetail == null)
                return;
            // Adds the book only when it is not yet on the shelf. onShellSucc then updates the
            // cached detail and the button.
            if (!novelDetail.isShelf()) {
                getPresenter().addShell2(String.valueOf(novelDetail.getBookId()));
                UmengEventTracker.onAddShelf("", "", String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
            }
        } else if (v.getId() == R.id.tv_download) {
            // With no chapters loaded, a tap only requests them and returns. The user has to tap
            // again once onChapters has filled the list.
            if (chapterList.isEmpty()) {
                getPresenter().loadChapters(novelId);
                return;
            }
            // Finds the first locked chapter in list order and opens the batch purchase dialog
            // starting from it. For example, chapters 1 to 10 with 6 to 10 locked opens the dialog
            // with chapter 6. If no chapter is locked, the loop ends and the toast below is shown.
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).isLock()) {
                    // Blocks a second dialog while one is already showing. The flag is cleared
                    // only in onDismiss.
                    if (scrolledPastThreshold) return;
                    scrolledPastThreshold = true;
                    // The dialog's callback passes back the chosen chapter and a value, which
                    // buyChapter sends to the presenter. The result arrives in onBuySucc or
                    // onBuyError.
                    DialogHelper.showPopupWithCallback(this, false, new BatchDialog(this, chapterList.get(i), chapterList, novelId, (index, value) -> {
                        buyChapter(index, value);
                    }), new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            scrolledPastThreshold = false;
                        }
                    });
                    return;
                }
            }
            ToastUtils.showShort("暂无可购买章节");
        } else if (v.getId() == R.id.iv_read) {
            if (novelDetail == null)
                return;
            // currentChapter is set by onChapters. When it is present, the reader opens directly
            // at that chapter with the book's shelf and local flags.
            if (currentChapter != null) {
                ARouter.getInstance().build("/read/read")
                        .withString("bookId", novelId)
                        .withSerializable("chapter", currentChapter)
                        .withBoolean("isLocal", novelDetail.isLocal())
                        .withString("bookName", novelDetail.getBookName())
                        .withBoolean("onShelf", novelDetail.isShelf())
                        .navigation();
            } else {
                // Without a current chapter, ChapterManager loads the chapters, showing the
                // loading indicator from onStart to onEnd and a toast if it reports error text.
                // This handler does not navigate itself.
                ChapterManager.getInstance().loadChapters(String.valueOf(novelDetail.getBookId()), novelDetail.isLocal(), novelDetail.isShelf(), new ChapterManager.OnChaptersListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd(String error) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showShort(error);
                        }
                    }
                });
            }

        } else if (v.getId() == R.id.iv_share) {
            if (novelDetail == null)
                return;
            // shareNovelDialog is rebuilt in each bindDetail, so it exists once a detail has
            // loaded and always reflects the latest detail.
            if (shareNovelDialog != null)
                DialogHelper.showBottom(this, shareNovelDialog);
        } else if (v.getId() == R.id.iv_back) {
            exitPage();
        } else if (v.getId() == R.id.tv_share) {
            if (currentBlog == null)
                return;
            // The index is captured now so the confirm callback reports the page that was shared,
            // even if the banner moves on. onShareSucc then reloads the blog list to pick up the
            // new counts.
            int shareIndex = currentBlogIndex;
            if (shareIndex == -1)
                return;
            Blog blog = (Blog) this.mBanner.getAdapter().getData(shareIndex);
            ShareBlogDialog shareBlogDialog = new ShareBlogDialog(this, blog, this, new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    getPresenter().share2(blog.getPostId(), shareIndex);
                }

                @Override
                public void onCancel() {
                }
            });
            DialogHelper.showBottom(this, shareBlogDialog);
        } else if (v.getId() == R.id.tv_comment) {
            if (currentBlog == null)
                return;
            ARouter.getInstance().build("/community/blog/detail")
                    .withInt("postId", currentBlog.getPostId())
                    .withBoolean("scroll", true)
                    .navigation();
        } else if (v.getId() == R.id.rl_like) {
            // Returns when no post is selected or the index falls outside blogList, which can
            // happen if a reload replaced the list.
            if (currentBlog == null || currentBlogIndex == -1 || currentBlogIndex >= blogList.size())
                return;
            int likeIndex = currentBlogIndex;
            Blog tempBlog = blogList.get(likeIndex);
            // Only one request per post may be in flight: the id is added before the call and
            // removed in onLikeSucc or onLikeError. A post that is already thumbed is sent as an
            // unlike (false), otherwise as a like (true).
            if (!likingPostIds.contains(String.valueOf(tempBlog.getPostId()))) {
                likingPostIds.add(String.valueOf(tempBlog.getPostId()));
                if (tempBlog.isThumb()) {
                    getPresenter().likeComment3(tempBlog.getPostId(), likeIndex, false);
                } else {
                    getPresenter().likeComment3(tempBlog.getPostId(), likeIndex, true);
                }
            }
        } else if (v.getId() == R.id.ll_reward) {
            // Each gift button opens the same GiftDialog with its own type value (0 for reward, 1
            // for knife, 2 for month, 3 for rec) and its own completion handler. Every one of
            // those handlers reloads the detail after a short delay.
            giftDialog = new GiftDialog(this, 0, novelId, this::onRewardGiftDone);
            DialogHelper.showPopup(this, true, giftDialog);
        } else if (v.getId() == R.id.ll_knife) {
            giftDialog = new GiftDialog(this, 1, novelId, this::onKnifeGiftDone);
            DialogHelper.showPopup(this, true, giftDialog);
        } else if (v.getId() == R.id.ll_month) {
            giftDialog = new GiftDialog(this, 2, novelId, this::onMonthGiftDone);
            DialogHelper.showPopup(this, true, giftDialog);
        } else if (v.getId() == R.id.ll_rec) {
            giftDialog = new GiftDialog(this, 3, novelId, this::onRecGiftDone);
            DialogHelper.showPopup(this, true, giftDialog);
        }
    }

    private void exitPage() {
        // An empty page_from, as sent when opening from a recommendation, routes to the home page
        // and finishes only after that route arrives. Any other value, including null, just
        // finishes.
        if (TextUtils.equals("", pageFrom)) {
            ARouter.getInstance().build("/home/home").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else
            finish();
    }

    /**
     * Sends the chapter id chosen in the batch dialog, together with its value, to the presenter.
     */
    private void buyChapter(Chapter chapter, int value) {
        getPresenter().buyChapters2(novelId, String.valueOf(chapter.getChapterId()), value);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onBuyError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * After a purchase, the book is also added to the shelf if the loaded detail shows it is not
     * there yet, and the shelf event is tracked.
     */
    @Override
    public void onBuySucc() {
        ToastUtils.showShort("");
        if (novelDetail != null && !novelDetail.isShelf()) {
            getPresenter().addShell2(novelId);
            UmengEventTracker.onAddShelf("", "", String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Stops the pull-to-refresh spinner on failure and leaves the previously bound detail on
     * screen.
     */
    @Override
    public void onDetailError(Throwable e) {
        mFreshView.finishRefresh();
    }

    /**
     * Stores the detail before binding, because the share dialog built in bindDetail reads the
     * field. The detail is reloaded on every resume, so the name check limits the view-detail
     * tracking event to the first load.
     */
    @Override
    public void onDetailSucc(NovelDetail detail) {
        mFreshView.finishRefresh();
        novelDetail = detail;
        bindDetail(detail);
        if (TextUtils.isEmpty(novelName)) {
            novelName = detail.getBookName();
            UmengEventTracker.onViewNovelDetail(novelId, novelName, pageFrom, titleFrom, detail.isShelf() ? "1" : "0", detail.getStatus());
        }
    }

    @Override
    public void onChaptersError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onChaptersEmpty() {
        ToastUtils.showShort("暂无可阅读章节");
    }

    /**
     * Replaces the chapter list and picks the chapter the read button will open. The list must
     * hold at least one chapter, because get(0) throws on an empty list. For example, a read
     * record with chapter id 1005 and ids 1001 to 1010 selects 1005, while a record id not in the
     * list leaves the first chapter.
     */
    @Override
    public void onChapters(List<Chapter> list) {
        chapterList.clear();
        chapterList.addAll(list);
        currentChapter = chapterList.get(0);
        if (readRecord != null) {
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getChapterId() == readRecord.getChapter_id()) {
                    currentChapter = chapterList.get(i);
                    break;
                }
            }
        }
    }

    /**
     * Shows the post banner or the empty text. A non-empty result replaces blogList, feeds the
     * banner and resets the selection to the first post, so the like, share and comment buttons
     * act on that post.
     */
    @Override
    public void onListResult(List<Blog> list) {
        if (list == null || list.isEmpty()) {
            rlCircle.setVisibility(View.GONE);
            tvCircleEmpty.setVisibility(View.VISIBLE);
        } else {
            rlCircle.setVisibility(View.VISIBLE);
            blogList.clear();
            blogList.addAll(list);
            mBanner.setDatas(blogList);
            bindBlogStats(list.get(0));
            currentBlog = list.get(0);
            currentBlogIndex = 0;
            tvCircleEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListError() {
        rlCircle.setVisibility(View.GONE);
        tvCircleEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * A null list leaves the current recommendations untouched. An empty list hides the
     * recommendation header image.
     */
    @Override
    public void onRecBooks(List<NovelFrame> list) {
        if (list != null) {
            recAdapter.setList(list);
            ivFrameRec.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRecBooksError() {
        mFreshView.finishRefresh();
    }

    /**
     * An empty or null result clears the list, shows the empty text and hides the link to the full
     * fans page.
     */
    @Override
    public void onFansList(List<UserFans> list) {
        if (list == null || list.isEmpty()) {
            fansAdapter.setList(new ArrayList<>());
            tvFansEmpty.setVisibility(View.VISIBLE);
            tvFans.setVisibility(View.GONE);
        } else {
            fansAdapter.setList(list);
            tvFansEmpty.setVisibility(View.GONE);
            tvFans.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFansError() {
        fansAdapter.setList(new ArrayList<>());
        tvFansEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Applies a confirmed like or unlike to the local post, refreshes that banner page and rebinds
     * the counters. The bounds check covers a blogList that a reload replaced in the meantime. The
     * post id is released in every case, so the post can be liked again.
     */
    @Override
    public void onLikeSucc(int likeIndex, String postId, boolean like) {
        if (likeIndex >= 0 && likeIndex < blogList.size()) {
            if (like)
                blogList.get(likeIndex).addThumb();
            else
                blogList.get(likeIndex).removeThumb();
            mBanner.getAdapter().notifyItemChanged(likeIndex);
            bindBlogStats(blogList.get(likeIndex));
        }
        likingPostIds.remove(postId);
    }

    @Override
    public void onLikeError(String postId) {
        likingPostIds.remove(postId);
    }

    /**
     * Reloads the posts so the banner shows the new share count. shareIndex is not used here.
     */
    @Override
    public void onShareSucc(int shareIndex) {
        getPresenter().loadBlogs(novelId);
    }

    /**
     * Shows a post's counters. A zero like or reply count, or a share count of zero or below,
     * leaves the text blank; otherwise the count goes through TextFormatUtils.formatCount. The
     * like button's selected state mirrors isLike.
     */
    private void bindBlogStats(Blog blog) {
        tvLike.setSelected(blog.isLike());
        tvLike.setText(blog.getThumbNum() == 0 ? "" : TextFormatUtils.formatCount(blog.getThumbNum()));
        tvShare.setText(blog.getShareNum() <= 0 ? "" : TextFormatUtils.formatCount(blog.getShareNum()));
        tvComment.setText(blog.getReplyNum() == 0 ? "" : TextFormatUtils.formatCount(blog.getReplyNum()));
    }

    /**
     * Updates the cached detail's rack flag and selects the shelf button, so the page reflects the
     * addition without a reload.
     */
    @Override
    public void onShellSucc() {
        novelDetail.setIsRack("1");
        tvShell.setSelected(true);
        tvShell.setText("");
    }

    @Override
    public void onShellError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * Binds every header, stats, author and shelf view from the detail. The parameter shadows the
     * field; onDetailSucc assigns the field first, so the share dialog built at the end receives
     * the same object.
     */
    private void bindDetail(NovelDetail novelDetail) {
        tvReward.setText(TextFormatUtils.formatCount(novelDetail.getRewardAmount()));
        tvKnife.setText(TextFormatUtils.formatCount(novelDetail.getBladeCount()));
        tvMonth.setText(TextFormatUtils.formatCount(novelDetail.getTotalMonthCount()));
        tvRec.setText(TextFormatUtils.formatCount(novelDetail.getTicketDayCount()));
        tvName.setText(novelDetail.getBookName());
        tvAuthorTop.setText(novelDetail.getAuthorName());
        tvRight.setText(novelDetail.getCopyrightNotes());
        // The info line joins the status, the first category and the formatted word count with " |
        // " separators.
        tvInfo.setText(novelDetail.getStatus() + " | " + novelDetail.getFirstClassifyName() + " | " + TextFormatUtils.formatCountWithUnit(novelDetail.getWordCount()));
        tvValue.setText(TextFormatUtils.formatCount(novelDetail.getPvCount()));
        tvFrame.setText("" + novelDetail.getTopStr());
        ImageLoader.with(this).loadRound((novelDetail.getImgUrl()), 8).into(ivPoster);
        tvOriginal.setVisibility(novelDetail.isOriginal() ? View.VISIBLE : View.GONE);
        // The background uses the cover URL with an image-processing query that asks for a blurred
        // copy (radius and sigma 30), faded in over 900 ms.
        ImageRequests.with(this).load(novelDetail.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30").transition(DrawableTransitionOptions.withCrossFade(900)).into(ivBg);
        tvDesc.setContent(novelDetail.getNotes());
        // A null or empty tag list leaves the adapter's current tags in place.
        if (novelDetail.getTagList() != null && !novelDetail.getTagList().isEmpty())
            tagAdapter.setList(novelDetail.getTagList());
        tvAuthor.setText(novelDetail.getAuthorName());
        tvAuthorDesc.setText(novelDetail.getAuthorNotes());
        Glide.with(this).load((novelDetail.getAuthorPhoto())).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).transition(DrawableTransitionOptions.withCrossFade()).into(ivAuthor);
        // Finished books show the chapter count and a grey chapter label. Ongoing books show the
        // latest chapter name and its formatted update time in the style colour.
        if (novelDetail.isEnd()) {
            tvUpdate.setText("" + novelDetail.getChapterCount() + "");
            tvChapters.setText("");
            tvChapters.setTextColor(ContextCompat.getColor(this, R.color.text_888));
        } else {
            tvUpdate.setText("" + novelDetail.getLatestChapterName());
            tvChapters.setText(DateUtils.formatUpdateTime(novelDetail.getLatestUpdateTime()));
            tvChapters.setTextColor(ContextCompat.getColor(this, R.color.text_style));
        }
        tvShell.setSelected(novelDetail.isShelf());
        tvShell.setText(novelDetail.isShelf() ? "" : "");
        shareNovelDialog = new ShareNovelDialog(this, this.novelDetail, this);
    }

    /**
     * Reloads the detail, chapters, fans and posts each time the page returns to the foreground,
     * so the read record and current chapter follow the latest reading position. loadReadRecord
     * runs before loadChapters for the same reason as in onPullRefresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadReadRecord();
        getPresenter().loadBookDetail(novelId);
        getPresenter().loadChapters(novelId);
        getPresenter().loadFans(novelId);
        getPresenter().loadBlogs(novelId);
    }

    /**
     * Runs when the month gift dialog completes. The detail reload is posted 250 ms later on
     * tvReward's message queue, and the book is added to the shelf if the loaded detail shows it
     * is not there.
     */
    private void onMonthGiftDone() {
        tvReward.postDelayed(() -> reloadDetail(), 250L);
        if (novelDetail != null && !novelDetail.isShelf()) {
            getPresenter().addShell2(novelId);
            UmengEventTracker.onAddShelf("", "", String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Same steps as onMonthGiftDone, for the rec gift dialog.
     */
    private void onRecGiftDone() {
        tvReward.postDelayed(() -> reloadNovel(), 250L);
        if (novelDetail != null && !novelDetail.isShelf()) {
            getPresenter().addShell2(novelId);
            UmengEventTracker.onAddShelf("", "", String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Same steps as onMonthGiftDone, for the knife gift dialog.
     */
    private void onKnifeGiftDone() {
        tvReward.postDelayed(() -> refreshNovelDetail(), 250L);
        if (novelDetail != null && !novelDetail.isShelf()) {
            getPresenter().addShell2(novelId);
            UmengEventTracker.onAddShelf("", "", String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Same steps as onMonthGiftDone, for the reward gift dialog.
     */
    private void onRewardGiftDone() {
        tvReward.postDelayed(() -> refreshDetail(), 250L);
        if (novelDetail != null && !novelDetail.isShelf()) {
            getPresenter().addShell2(novelId);
            UmengEventTracker.onAddShelf("", "", String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Each of these four reload helpers requests the detail again, and onDetailSucc then rebinds
     * stats such as the gift counts.
     */
    private void reloadDetail() {
        getPresenter().loadBookDetail(novelId);
    }

    private void reloadNovel() {
        getPresenter().loadBookDetail(novelId);
    }

    private void refreshNovelDetail() {
        getPresenter().loadBookDetail(novelId);
    }

    private void refreshDetail() {
        getPresenter().loadBookDetail(novelId);
    }
}

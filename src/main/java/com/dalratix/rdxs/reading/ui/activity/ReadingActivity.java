/*
 * Runs the book reader screen. It wires a page-flip reader (PageView with its PageLoader) and a
 * vertical scroll reader (rvList with ReadAdapter), the slide-in menus for catalog, progress,
 * brightness and settings, paragraph comments, purchase and gift dialogs, banner, in-page and
 * end-of-chapter ads, and text-to-speech listening. Setup runs through afterViews in a fixed
 * order, and later data arrives through the ReadingView callbacks this activity overrides for the
 * presenter it creates. Fields such as mChapters, mChapter, mPageIndex, mPrePage and mNextPage are
 * shared by the scroll listener, the click handler and those callbacks, and isScrollMode decides
 * which reader gets updates. Reading start and end are reported from onResume and onPause.
 */
package com.dalratix.rdxs.reading.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.read.utils.UtilityException;
import com.dalratix.rdxs.read.widget.NumThumb;
import com.dalratix.rdxs.read.widget.page.ScreenUtils;
import com.dalratix.rdxs.reading.adapter.BookButtonAdapter;
import com.dalratix.rdxs.reading.adapter.ReadAdapter;
import com.dalratix.rdxs.reading.adapter.SpeakerAdapter;
import com.dalratix.rdxs.reading.entity.Voice;
import com.dalratix.rdxs.reading.manager.DatabaseManager;
import com.dalratix.rdxs.reading.manager.DownloadManager;
import com.dalratix.rdxs.reading.manager.ReadSettingManager;
import com.dalratix.rdxs.reading.model.Line;
import com.dalratix.rdxs.reading.model.PageMode;
import com.dalratix.rdxs.reading.model.PageStyle;
import com.dalratix.rdxs.reading.model.ReadRecord;
import com.dalratix.rdxs.reading.model.TxtPage;
import com.dalratix.rdxs.reading.page.PageLoader;
import com.dalratix.rdxs.reading.page.PageView;
import com.dalratix.rdxs.reading.ui.dialog.ReadOptionDialog;
import com.dalratix.rdxs.reading.ui.dialog.ReportDialog;
import com.dalratix.rdxs.reading.ui.dialog.SegmentCommentDialog;
import com.dalratix.rdxs.reading.ui.presenter.ReadingPresenter;
import com.dalratix.rdxs.reading.ui.view.ReadingView;
import com.dalratix.rdxs.reading.utils.UmUtil;
import com.dalratix.rdxs.reading.widget.BannerAdView;
import com.dalratix.rdxs.reading.widget.SpeakerDecoration;
import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean;
import com.dalratix.rdxs.service.bean.FindGiftListBean;
import com.dalratix.rdxs.service.bean.ParagraphCommListBean;
import com.dalratix.rdxs.service.bean.ParagraphCommNumListBean;
import com.dalratix.rdxs.service.bean.ReadStartBean;
import com.dalratix.rdxs.service.readhttp.NetManager;
import com.dalratix.rdxs.ui.dialog.ChapterDialog;
import com.dalratix.rdxs.ui.dialog.DislikeDialog;
import com.dalratix.rdxs.ui.dialog.PurchaseDialog;
import com.dalratix.rdxs.ui.dialog.PurchaseSingleDialog;
import com.dalratix.rdxs.ui.pop.GiveNewDialog;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.dalratix.rdxs.util.manager.UserManager;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.FullScreenDialog;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.libservice.manager.AdHelper;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.dialog.CommonDialog;
import com.garrolin.rb.libbase.common.Constants;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.utils.FileUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.libbase.utils.logger.L;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.RequestBody;

/**
 * 阅读器
 */
public class ReadingActivity extends BaseMvpActivity<ReadingPresenter> implements ReadingView, CancelAdapt {
    /**
     * Log tag, used by the speech synthesis callbacks at the end of the class.
     */
    private String TAG = ReadingActivity.class.getSimpleName();
    /**
     * Book id as a string. Every presenter call receives it, and it is parsed with
     * Integer.parseInt when a ReadRecord or the gift dialog is built, so it must hold a decimal
     * number.
     */
    String bookId;
    /**
     * True once the book is on the shelf. It keeps the add-to-shelf button hidden in toggleMenu
     * and stops onBackClick from showing the shelf prompt.
     */
    boolean onShelf;
    /**
     * When true, closeActivity opens the book detail page and finishes this screen only after that
     * navigation arrives.
     */
    boolean fromWelcome;
    /**
     * The chapter being read. onChapterChange, the scroll listener and loadContent replace it as
     * reading moves. initView dereferences it without a null check, so it must be set before
     * afterViews runs.
     */
    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mChapter;//点击时的章节对象
    /**
     * Book title used in analytics and passed to the catalog dialog; onDirectorySucc overwrites it
     * only with a non-empty name.
     */
    String mBookName;
    /**
     * Auto-purchase flag, set by onAutoSubscribe and onAutoSubscribeReset. Listening moves on past
     * a locked chapter only while it is true, and the option dialog flips it.
     */
    boolean mAutoSubscribe;
    /**
     * Passed to every readContent and tryPre/tryNextChapter call so the presenter knows how to
     * load the book.
     */
    boolean isLocal;
    /**
     * Last response of the read-start request; its read id is also copied into readId for endRead.
     */
    ReadStartBean readStartBeans;

    /**
     * Order matters: positions 0 to 3 match the PageMode ordinals passed to setPageModeSelect, and
     * position 2 is also the button marked while scroll mode is on.
     */
    @BindViews({R.id.tv_none, R.id.tv_cover, R.id.tv_simulate, R.id.tv_vertical})
    List<TextView> modeButtons;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_simulate)
    TextView tvSimulate;
    @BindView(R.id.tv_vertical)
    TextView tvVertical;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_font_left)
    ImageView ivFontLeft;
    @BindView(R.id.iv_font_right)
    ImageView ivFontRight;
    @BindView(R.id.rv_colors)
    MyRecyclerView rvColors;
    @BindView(R.id.line_left)
    View lineLeft;
    @BindView(R.id.line_right)
    View lineRight;
    /**
     * Host for the banner ad. showBannerAd clears it and puts a BannerAdView under the ad view
     * each time it loads.
     */
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.rv_speaker)
    MyRecyclerView rvSpeaker;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.iv_listen_close)
    ImageView ivListenClose;
    @BindView(R.id.tv_listen_close)
    TextView tvListenClose;
    @BindView(R.id.pb_listen)
    SeekBar pbListen;
    @BindView(R.id.tv_listen_slow)
    TextView tvListenSlow;
    @BindView(R.id.tv_listen_fast)
    TextView tvListenFast;
    @BindView(R.id.iv_listen_last)
    ImageView ivListenLast;
    @BindView(R.id.iv_listen_play)
    ImageView ivListenPlay;
    @BindView(R.id.iv_listen_next)
    ImageView ivListenNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R.id.ll_listen)
    LinearLayout llListen;
    @BindView(R.id.rl_scroll)
    RelativeLayout rlScroll;
    /**
     * Close button for the banner; showBannerAd shows it only for ad index 1 and its click opens
     * the dislike dialog with a reward offer.
     */
    @BindView(R.id.rl_ad_close)
    RelativeLayout rlAdClose;
    @BindView(R.id.rl_recycler)
    RelativeLayout rlRecycler;
    @BindView(R.id.rl_scroll_content)
    LinearLayout rlScrollContent;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.rl_plat)
    RelativeLayout rlPlat;
    @BindView(R.id.iv_light_left)
    ImageView ivLightLeft;
    @BindView(R.id.iv_light_right)
    ImageView ivLightRight;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_recycler)
    ImageView ivRecycler;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_chapter_pre)
    TextView tvChapterPre;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.tv_chapter_next)
    TextView tvChapterNext;
    @BindView(R.id.tv_scroll_time)
    TextView tvScrollTime;
    @BindView(R.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R.id.pb_light)
    SeekBar pbLight;
    @BindView(R.id.pb_chapter)
    SeekBar pbChapter;
    @BindView(R.id.pbFont)
    SeekBar pbFont;
    /**
     * Page-flip reader. It supplies mPageLoader and receives touch, segment and ad listeners in
     * initListener.
     */
    @BindView(R.id.mPageView)
    PageView mPageView;
    /**
     * Vertical scroll reader. It is shown only while isScrollMode is true and its items are whole
     * TxtPage pages of consecutive chapters.
     */
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    /**
     * Created from mPageView in initView and set to null in onDestroy, so late callbacks check it
     * for null before use.
     */
    PageLoader mPageLoader;

    /**
     * Text size bounds in sp. pbFont progress is size minus FONT_LOW, so its range is 0 to 28:
     * size 18 sits at progress 6.
     */
    public static final int FONT_LOW = 12;
    public static final int FONT_HIGH = 40;

    /**
     * Current voice name. It is static, so it outlives this activity, and applyResource overwrites
     * it from xttsVoicersValue.
     */
    public static String voicerXtts = "xiaowei";//默认发音人
    /**
     * Key of the base voice package. judgeRes checks and downloads it before a speaker package,
     * and getResourcePath puts its local path first in the engine resource string.
     */
    public static final String COMMON_RES = "https://img.reader-cdn.example/voice/common.jet";
    /**
     * Labels for the speaker grid. A tapped position indexes both xttsVoicersValue and the listen
     * config list, so all three must stay in the same order.
     */
    public static final String[] SPEAKERS = {"儒雅绅士", "成熟大叔", "有志青年", "甜美萝莉", "邻家妹妹", "高冷御姐"};
    /**
     * Speech speeds picked by pbListen progress. The default index 4 gives "50", and the seek bar
     * max is set to 9 in setParam.
     */
    public static final String[] SPEED = {"30", "35", "40", "45", "50", "60", "70", "80", "90", "100"};

    /**
     * Chapter catalog. It starts with only the opening chapter and is replaced in onDirectorySucc.
     * The scroll code indexes it by chapter sort number, so a chapter's sortNum must equal its
     * position here.
     */
    private List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChapters = new ArrayList<>();
    /**
     * Same order as the button drawables in findView, so a tapped colour position picks the
     * matching style here.
     */
    private PageStyle[] mPageStyles = new PageStyle[]{
            PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN,
            PageStyle.BG_BLUE, PageStyle.BG_NIGHT};

    /**
     * Colour resource id of the current style's tool colour, reused for the status bar, navigation
     * bar and window background.
     */
    private int mCurrentNavi = 0;

    /**
     * Kept between FONT_LOW and FONT_HIGH by setFontButton and the seek bar, and persisted through
     * ReadSettingManager.
     */
    private int mCurrentTextSize;  //当前字体的大小

    /**
     * Scroll mode: sort number of the chapter above the current one once its pages are in the
     * list; it is reset to mPageIndex before a previous chapter is requested.
     */
    private int mPrePage;  //预加载的上一页

    /**
     * Sort number of the current chapter in page-flip mode, used for the chapter seek bar.
     */
    private int mCurrentPos;  //当前的位置

    /**
     * Scroll mode: sort number of the chapter below the current one once its pages are in the
     * list; it is reset to mPageIndex before the next chapter is requested.
     */
    private int mNextPage;  //预加载的下一页

    /**
     * Scroll mode: sort number of the chapter whose page is first visible in rvList.
     */
    private int mPageIndex;  //章节坐标

    /**
     * Bitmap and canvas are recreated on every getThumb call; the NumThumb view is made once and
     * reused.
     */
    private Bitmap mThumbBitmap;

    private Canvas mThumbCanvas;

    private NumThumb mThumb;

    /**
     * Index of the first visible scroll page. It starts at -1 so the first scroll event always
     * counts as a change and records the position.
     */
    private int mCurTxtIndex = -1;

    /**
     * First visible page in scroll mode; its chapter id and first line feed the saved ReadRecord.
     */
    private TxtPage mCurTxt;//阅读行为本章内容

    /**
     * Loaders for in-page and end-of-chapter ads from the two networks; initData builds them and
     * requestVideoAd and requestEndAd reuse them.
     */
    private NativeExpressAD gdtVideo;

    private NativeExpressAD gdtEnd;

    private TTAdNative mTTManager;

    private AdSlot mTTbanner;

    private AdSlot mTTVideo;

    private AdSlot mTTEnd;

    /**
     * Host layouts for the in-page and end-of-chapter ads. They are inflated once and recoloured
     * by initLayout and initEndLayout.
     */
    private View mAdView;

    private View mEndView;

    /**
     * Rendered ad views. A non-null value means that network's ad is ready; getAdView and
     * getEndView read them and hasContentAd and hasEndAd report them.
     */
    private NativeExpressADView gdtVideoAd;

    private NativeExpressADView gdtEndAd;

    private View mTTVideoAd;

    private View mTTEndAd;

    /**
     * Current banner from ad index 1, destroyed in onDestroy.
     */
    private TTNativeExpressAd mTTbannerAd;

    /**
     * Reward video objects, kept so the load callbacks can show them once they are ready.
     */
    private RewardVideoAD rewardVideoAD;

    private TTRewardVideoAd mVideoAd;

    private NativeAdContainer mContainer;

    private MediaView mMediaView;

    private ImageView mImagePoster;

    /**
     * Set once a touch on rvList moves past the touch slop, so the following ACTION_UP is not
     * taken as a tap.
     */
    private boolean isScrollMove = false;

    /**
     * Middle region of the screen that counts as a tap target for the menu; built lazily from the
     * screen size.
     */
    private RectF mCenterRect = null;

    /**
     * Created once and reloaded by each showBannerAd call for ad index 0.
     */
    private UnifiedBannerView bannerAd;

    /**
     * Finger-down position on rvList, compared against move events to detect scrolling.
     */
    int mStartX = 0;
    int mStartY = 0;

    /**
     * Current comment page and page size for the paragraph comment list; showSegment and
     * addSegmentSucc reset the page to 1.
     */
    private int mSegmentPage = 1;
    private int mSegmentPageSize = 20;

    /**
     * Replaced on each showSegment call; the presenter callbacks fill and update whatever instance
     * is current.
     */
    private SegmentCommentDialog mCommentDialog;
    private GiveNewDialog giftDialog;
    private List<FindGiftListBean.DataBean.GiftItem> listGift;

    /**
     * Menu slide animations, loaded together in initMenuAnim the first time a menu is toggled.
     */
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mRightInAnim;
    private Animation mRightOutAnim;

    /**
     * Set when the PageLoader reports its catalog finished; the catalog dialog opens only after
     * that.
     */
    private boolean isChapterLoaded;
    /**
     * Set in onDirectorySucc; the scroll listener opens the end page at the last chapter only
     * after the full catalog is known.
     */
    private boolean isChapterListLoaded;
    /**
     * Forwarded to the end-of-book page and the catalog dialog.
     */
    private boolean isBookEnd;
    private String mLastChapter;
    /**
     * Incremented on every onChapterChange call and sent with the read-end report.
     */
    private int readChapterCount;
    private ReadRecord mReadRecord;

    /**
     * Becomes true about nine seconds after entry by initCount; before that back closes the screen
     * without the shelf prompt.
     */
    private boolean mShowShelfDialog;
    /**
     * False while the shelf prompt is on screen, so repeated back presses do not open a second
     * prompt.
     */
    private boolean mShelfDialogClosed = true;
    private ReadAdapter mScrollAdapter;
    private BookButtonAdapter mColorAdapter;
    private boolean isScrollMode;
    /**
     * Distance a volume key scrolls rvList in scroll mode, computed in findView.
     */
    private int scrollHeight;
    /**
     * Notch height read inside the window insets listener installed by initScroll.
     */
    private int mNotchHeight;

    /**
     * Discount info from the last onDiscountSucc; the purchase dialogs and gift dialog read it, so
     * it must be set before they open.
     */
    private AccountGetVipDiscountBean mDiscountInfo;
    /**
     * True while a purchase or comment popup is on screen. showSingleDialog sets it itself so two
     * locked-chapter events in a row open only one dialog.
     */
    private boolean isPurchaseShow;
    /**
     * Margin in dp used by getMarginWidth for paragraph spacing setting 1 and any unknown value.
     */
    private static final int DEFAULT_MARGIN_WIDTH = 27;
    /**
     * Popup callback shared by the purchase and comment dialogs; see findView.
     */
    private SimpleCallback mCallBack;
    /**
     * Set after the first auto-subscribe result, so the option button opens its dialog at once
     * rather than asking the presenter again.
     */
    private boolean isAutoJudged;
    /**
     * Set by event code 1; onResume then offers a purchase again if the current chapter is locked.
     */
    private boolean mBackFromEnd;
    private SpeakerAdapter speakerAdapter;

    //语音合成
    private String mSpeakResult;//合成结果
    /**
     * Read session id from ReadStartReturn, sent with the read-end report.
     */
    private String readId;//阅读编码
    private int mWindowWidth;//屏幕宽度
    private int mWindowHeight;//屏幕高度
    /**
     * Created on the first tap of the listen button and destroyed in onDestroy.
     */
    private SpeechSynthesizer mTts;// 语音合成
    /**
     * Buffering and playing percentages written by the synthesis listener.
     */
    private int mPercentForBuffering = 0;// 缓存进度
    private int mPercentForPlaying = 0;//播放进度
    /**
     * Engine voice names in the same order as SPEAKERS; applyResource picks one by the tapped
     * position.
     */
    private String[] xttsVoicersValue = {"xiaowei", "xiaofeng", "xiaohou", "xiaofang", "xiaoyan", "yiping"};


    private String mEngineType = "purextts";//合成引擎
    /**
     * One toast reused for download progress; it is reset to null when a download finishes so the
     * next download shows a fresh toast.
     */
    private Toast progressToast;//下载提示


    /**
     * While true, volume keys do not turn pages, a centre tap toggles the listen panel instead of
     * the menu, and new page text is spoken.
     */
    private boolean isListen = false;//是否在听书
    private boolean isPause = false;//是否暂停
    /**
     * Entry time in whole seconds since the epoch; endRead multiplies it back by 1000 to get the
     * session length in milliseconds.
     */
    private int mEnterTime;
    /**
     * Index into mSpeeds, persisted by the speed seek bar and restored in setParam.
     */
    private int mSpeedIndex = 4; // 语速
    private List<String> mSpeeds;
    /**
     * Remembers that listening began in scroll mode, so closing the listen panel switches back to
     * scroll reading.
     */
    private boolean scrollToListen;


    /**
     * The order is required: initView creates mPageLoader and mScrollAdapter, which initListener
     * attaches listeners to, and initData creates mPresenter and starts the ad loads.
     */
    @Override
    public void afterViews() {
        findView();

        initView();

        initListener();

        initData();
    }

    /**
     * Reads persisted settings and builds the widgets that do not need mPageLoader: speaker grid,
     * colour buttons, font seek bar, page style, page mode, bar layout, broadcast receiver and the
     * shared popup callback.
     */
    private void findView() {
        // Sets up the speech SDK once per activity, before the listen button creates a
        // synthesizer.
        SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APP_ID");
        isScrollMode = ReadSettingManager.getInstance().isScrollMode();

        // Whole seconds, so endRead can rebuild the session length in milliseconds.
        mEnterTime = (int) (System.currentTimeMillis() / 1000);

        ImmersionBar.with(this).reset().init();
        mWindowWidth = ScreenUtils.getScreenWidth();
        mWindowHeight = ScreenUtils.getScreenHeight();
        // Volume-key scroll step: screen height minus the 28dp scroll header, minus the larger of
        // notch and status bar, minus two text lines. Example at 3x density: 2340 - 84 - 90 - 2×60
        // for 20sp text = 2046 px.
        scrollHeight = mWindowHeight - SizeUtils.dp2px(28) - Math.max(mNotchHeight, ImmersionBar.getStatusBarHeight(this))
                - SizeUtils.sp2px(ReadSettingManager.getInstance().getTextSize()) * 2;
        ReadSettingManager.getInstance().setNotchHeight(mNotchHeight);
        //创建底部背景
        Drawable[] drawables = new Drawable[5];
        // Button backgrounds in the same order as mPageStyles, so an adapter position maps
        // straight to a style.
        drawables[0] = getDrawable(R.drawable.bg_button_white);
        drawables[1] = getDrawable(R.drawable.bg_button_yellow);
        drawables[2] = getDrawable(R.drawable.bg_button_green);
        drawables[3] = getDrawable(R.drawable.bg_button_blue);
        drawables[4] = getDrawable(R.drawable.bg_button_night);
        //适配器：
        speakerAdapter = new SpeakerAdapter(this);
        // Four columns put the six speakers in two rows.
        rvSpeaker.setAdapter(speakerAdapter);
        rvSpeaker.setLayoutManager(new GridLayoutManager(this, 4));
        speakerAdapter.setNewData(Arrays.asList(SPEAKERS));
        rvSpeaker.addItemDecoration(new SpeakerDecoration());
        mColorAdapter = new BookButtonAdapter(this);

        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(mColorAdapter);
        mColorAdapter.setNewData(Arrays.asList(drawables));
        // Highlights the saved style by its ordinal, which relies on PageStyle and the drawable
        // list having the same order.
        mColorAdapter.setIndex(ReadSettingManager.getInstance().getPageStyle().ordinal());
        //获取当前的字体大小
        setFontButton(mCurrentTextSize = ReadSettingManager.getInstance().getTextSize());
        // mPageLoader is still null here, so setFontButton only stores the size; initView later
        // applies it to the new loader.
        pbFont.setMax(FONT_HIGH - FONT_LOW);
        pbFont.setProgress(mCurrentTextSize - FONT_LOW);
        // Runs before initView, so mScrollAdapter is still null and setColor skips its refresh.
        setColor(ReadSettingManager.getInstance().getPageStyle());//设置当前的背景色
        setPageModeSelect(ReadSettingManager.getInstance().getPageMode().ordinal());//设置当前的翻页模式
        initPageArea(); //设置显示区域

        //创建广播接收者。
        IntentFilter intent = new IntentFilter();
        // Battery level and minute ticks feed the page footer and the scroll header clock;
        // mReceiver is unregistered in onDestroy.
        intent.addAction(Intent.ACTION_BATTERY_CHANGED);
        intent.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intent);

        // Shared by the purchase and comment popups: showing one marks isPurchaseShow and paints
        // its navigation bar to match the night style; dismissing clears the flag and resets the
        // comment dialog.
        mCallBack = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                isPurchaseShow = true;
                // The cast expects the popup to be backed by a FullScreenDialog.
                FullScreenDialog dialog = (FullScreenDialog) popupView.getDialog();
                if (dialog != null && dialog.getWindow() != null) {
                    dialog.getWindow()
                            .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    dialog.getWindow().setNavigationBarColor(ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT
                            ? 0xFF1E1E1E
                            : Color.WHITE);
                }
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                if (mCommentDialog != null) {
                    mCommentDialog.reset();
                }
                isPurchaseShow = false;
            }
        };
    }

    /**
     * Builds the first reading state from mChapter alone: the catalog holds just that chapter, the
     * loader is created for it, brightness starts at the system level and the scroll reader is set
     * up.
     */
    private void initView() {
        initFrame();
        mChapters.add(mChapter);
        mCurrentPos = mChapter.getSortNum();
        tvChapter.setText(mChapter.getChapterName());
        tvScrollChapter.setText(mChapter.getChapterName());
        // With a one-chapter list the seek bar max is 0 until onDirectorySucc supplies the full
        // catalog.
        pbChapter.setMax(mChapters.size() - 1);
        mPageLoader = mPageView.getPageLoader(bookId, mChapter);
        mPageLoader.setTextSize(ReadSettingManager.getInstance().getTextSize());
        // Start of the current chapter's reading time, used when onChapterChange reports the
        // chapter end.
        mReadChapterStart = System.currentTimeMillis();
        // Brightness runs 0 to 255 here; getSystemBrightness scales devices with a larger range
        // down to this one.
        pbLight.setMax(255);
        changeAppBrightness(getSystemBrightness());
        pbLight.setProgress(getSystemBrightness());
        // Also creates mScrollAdapter, which initListener needs.
        initScrollMode();
        ivVolume.setSelected(ReadSettingManager.getInstance().getPageVolume());
        // Starts the countdown that enables the shelf prompt on back.
        initCount();
    }

    /**
     * Builds a new comment dialog, stores it in mCommentDialog and returns it. Loading more uses
     * the current mChapter's id, while posting a comment uses the chapterId given here; likes and
     * long-presses require login first.
     */
    private SegmentCommentDialog initSegmentDialog(int commentId, int chapterId, String segment) {
        mCommentDialog = new SegmentCommentDialog(this, commentId, segment, new BaseBottomDialog.OnDialogListListener() {
            @Override
            public void onLoadMore(int paraId, int page, String paraText) {
                if (mChapter != null) {
                    mSegmentPage = page;
                    // mSegmentPage follows the page the dialog asks for, so later reloads stay on
                    // it.
                    mPresenter.getSegmentList(bookId, mChapter.getChapterId(), paraId, page, mSegmentPageSize, paraText);
                }
            }

            @Override
            public void onItemChildClick(int position, int itemId, int viewId, int extra) {
                if (viewId == R.id.ll_like) {
                    // A guest is sent to the login page and the like is not sent.
                    if (!TokenManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/user/rblogin").withString("intent_ReadDetailTag", "1").navigation();
                        return;
                    }
                    mPresenter.addThumb(itemId, position);
                }
            }

            @Override
            public void onItemLongClick(int itemPos, int itemId, int parentId, String userId, String parentContent) {
                if (!TokenManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/user/rblogin").withString("intent_ReadDetailTag", "1").navigation();
                    return;
                }
                // Own comments get a delete confirmation; comments by others get a report flow.
                if (UserManager.getInstance().isSelf(userId)) { // 自己的评论可删除
                    DialogHelper.showModeDialog(ReadingActivity.this, "确认删除该条热点说", "", "取消", "删除",
                            ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                                @Override
                                public void onConfirm() {
                                    mPresenter.deleteThumb(itemId, itemPos, parentId, parentContent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else { // 他人的评论可举报
                    DialogHelper.showModeDialog(ReadingActivity.this, "确认举报该条热点说", "", "取消", "举报",
                            ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                                @Override
                                public void onConfirm() {
                                    // The report is posted as a JSON body with commentId and
                                    // reportType; the network call runs on the io scheduler,
                                    // results return on the main thread, failures are ignored and
                                    // success shows a toast.
                                    DialogHelper.showBottom(ReadingActivity.this, new ReportDialog(ReadingActivity.this, reportType -> {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("commentId", itemId);
                                        map.put("reportType", String.valueOf(reportType));
                                        RequestBody body = MapToJsonUtil.MapToJson(map);
                                        NetManager.getInstance("Tag").Apiservice().addCommengReport(body)
                                                .subscribeOn(Schedulers.io())
                                                .unsubscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(bean -> {
                                                    if (bean.isSuccess()) {
                                                        showMessage("举报成功");
                                                    }
                                                }, throwable -> {
                                                });
                                    }));
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }

            @Override
            public void onItemClick(int position, int itemId) {

            }
        }, (content, replyId, paraText) -> {
            // Posting needs a current chapter; the reply is sent with the chapterId captured when
            // the dialog was built.
            if (mChapter != null) {
                mPresenter.addSegment(bookId, chapterId, replyId, content, paraText);
            }
        });
        return mCommentDialog;
    }

    private void initListener() {
        // Scroll-mode reader logic. At the very bottom or top it requests the next or previous
        // chapter, when the first visible page changes it saves progress and switches the current
        // chapter, and near either end it prefetches neighbours.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                int last = layoutManager.findLastVisibleItemPosition();
                int first = layoutManager.findFirstVisibleItemPosition();
                int offsetExt = recyclerView.computeVerticalScrollExtent();
                int offsetY = recyclerView.computeVerticalScrollOffset();
                int range = recyclerView.computeVerticalScrollRange();
                // Bottom test: range - extent - offset ≤ 1. Example: range 10000, extent 2000,
                // offset 7999 leaves 1, so the list is at its end.
                if (range - offsetExt - offsetY <= 1) {
                    // Fires only while scrolling down and when mNextPage is one past mPageIndex;
                    // mNextPage is pulled back to mPageIndex before asking the presenter, and past
                    // the catalog's end the end page opens instead.
                    if (mNextPage == mPageIndex + 1 && mNextPage >= 0 && dy > 0) { // 说明是向下滑动
                        if (mNextPage < mChapters.size()) {
                            mNextPage = mPageIndex;
                            mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, true);
                        } else {
                            ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId).withBoolean("isEnd", isBookEnd).withString("lastChapter", mLastChapter).navigation();
                        }
                    } else if (isChapterListLoaded && mPageIndex == mChapters.size() - 1 && dy > 0) {
                        ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId).withBoolean("isEnd", isBookEnd).withString("lastChapter", mLastChapter).navigation();
                    }
                }
                // Offset 0 means the list top; the previous chapter is requested only while
                // scrolling up and only when mPrePage is the chapter just above.
                if (offsetY == 0) { // 滑动到顶部，向上滑动到上一页
                    if (mPrePage == mPageIndex - 1 && mPrePage < mChapters.size() && mPrePage >= 0 && dy < 0) {
                        mPrePage = mPageIndex;
                        mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, true);
                    }
                }
                // Runs once per change of the first visible page, not on every scroll pixel.
                if (mCurTxtIndex != first) {
                    mCurTxtIndex = first;
                    if (mCurTxtIndex >= 0 && mCurTxtIndex < mScrollAdapter.getData().size()) {
                        mCurTxt = mScrollAdapter.getItem(mCurTxtIndex);
                        // Progress is saved only for pages with lines, keyed by book, chapter and
                        // the first line's comment index.
                        if (mCurTxt != null && mCurTxt.getLines() != null && !mCurTxt.getLines().isEmpty()) {
                            List<Line> lines = mCurTxt.getLines();
                            mReadRecord = new ReadRecord(Integer.parseInt(bookId), mCurTxt.getChapter_id(), lines.get(0).getCommentIndex());
                            DatabaseManager.getInstance().insert(mReadRecord);
                        }
                        // Crossing into another chapter: header, seek bar and neighbour markers
                        // follow the new chapter.
                        if (mCurTxt != null && mCurTxt.getChapterSort() != mPageIndex) {
                            mPageIndex = mCurTxt.getChapterSort();
                            tvScrollChapter.setText(mCurTxt.getChapter_name());
                            tvChapter.setText(mCurTxt.getChapter_name());
                            pbChapter.setProgress(mPageIndex);
                            // Neighbour markers move only when the lookup finds that neighbour's
                            // pages in the list (result other than -1).
                            if (getPageIndex(mPageIndex - 1, mScrollAdapter.getData()) != -1) {
                                mPrePage = mPageIndex - 1;
                            }
                            if (getPageIndex(mPageIndex + 1, mScrollAdapter.getData()) != -1) {
                                mNextPage = mPageIndex + 1;
                            }
                            // Paragraph counts are fetched once per chapter, only when segments
                            // are enabled.
                            if (mCurTxt.getSegments() == null && ReadSettingManager.getInstance().isSegmentEnable()) {
                                mPresenter.getSegments(bookId, mCurTxt.getChapter_id());
                            }
                            // Bounds check before indexing mChapters by sort number; a locked
                            // chapter triggers the purchase flow through getDiscount.
                            if (mCurTxt.getChapterSort() >= 0 && mCurTxt.getChapterSort() < mChapters.size()) {
                                mChapter = mChapters.get(mCurTxt.getChapterSort());
                                mPageLoader.setChapter(mChapter);
                                if (mChapter.isLock()) {
                                    mPresenter.getDiscount(bookId, 0, true, mChapter);
                                }
                            }
                        }
                    }
                }
                // Within two items of the top while moving up, the previous chapter is prefetched
                // with the jump flag off.
                if (first <= 2 && dy < 0) { //快滑到顶部了
                    mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, false);
                }
                // Example: 30 items, last visible 28 > 27, so the next chapter is prefetched while
                // moving down.
                if (last > layoutManager.getItemCount() - 1 - 2 && dy > 0) { //快滑到底部了
                    mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false);
                }
            }
        });
        // Both readers route a tap on a paragraph comment marker to showSegment.
        mPageView.setOnSegmentClickListener(segment ->
                showSegment(segment.getCommentId(), segment.getCommentNum(), segment.getSegment(), segment.getChapterId())
        );
        mScrollAdapter.setOnDotClickListener((commentId, commentNum, segment, chapterId) ->
                showSegment(commentId, commentNum, segment, chapterId)
        );
        // Taps on rvList toggle the menu; drags hide it. The listener returns true only for a
        // consumed centre tap, so the list still scrolls for other events.
        rvList.setOnTouchListener((v, event) -> {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mStartX = x;
                mStartY = y;
                isScrollMove = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Movement over the system touch slop on either axis marks the gesture as a scroll
                // for the rest of it.
                final int touchSlop = ViewConfiguration.get(ReadingActivity.this).getScaledTouchSlop();
                if (!isScrollMove) {
                    isScrollMove = Math.abs(mStartX - event.getX()) > touchSlop || Math.abs(mStartY - event.getY()) > touchSlop;
                }
                // Scrolling while the menu is open closes it.
                if (isScrollMove && rlTop.getVisibility() == View.VISIBLE) {
                    toggleMenu(true);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isScrollMove) { // 没有滑动，认为是点击事件
                    if (mCenterRect == null) {
                        // Example on a 1080×2340 screen: the tap region is 216,468 to 864,1872,
                        // the middle three fifths on each axis.
                        mCenterRect = new RectF(mWindowWidth / 5, mWindowHeight / 5, mWindowWidth * 4 / 5, mWindowHeight * 4 / 5);
                    }
                    if (mCenterRect.contains(x, y)) {
                        toggleMenu(true);
                        return true;
                    }
                }
            }
            return false;
        });

        mColorAdapter.setOnItemChildClickListener((adapter, view, position) -> { //设置背景
            // Applies a style everywhere: saved setting, menu colours, page background and loader
            // style, then re-tints the light tab with the highlight colour that setColor just
            // reset.
            if (view.getId() == R.id.rl_bg) {
                ReadSettingManager.getInstance().setPageStyle(mPageStyles[position]);
                setColor(mPageStyles[position]);
                mColorAdapter.setIndex(position);
                if (mPageView != null) {
                    mPageView.resetBackground(ReadSettingManager.getInstance().getPageStyle());
                }
                mPageLoader.setPageStyle(PageStyle.values()[position]);
                ivLight.setColorFilter(getResources().getColor(mPageStyles[position].getButtonColor()));
                tvLight.setTextColor(getResources().getColor(mPageStyles[position].getButtonColor()));
            }
        });
        pbFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The thumb shows the size being dragged to; the text size itself changes only on
                // release.
                pbFont.setThumb(getThumb(progress + FONT_LOW));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 0 to 28 maps to sizes 12 to 40.
                if (seekBar.getProgress() > -1 && seekBar.getProgress() < FONT_HIGH - FONT_LOW + 1) {
                    mCurrentTextSize = seekBar.getProgress() + FONT_LOW;
                    setFontButton(mCurrentTextSize);
                }
            }
        });
        pbChapter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // During a drag only the chapter titles change; no content is loaded.
                if (progress > -1 && progress < mChapters.size()) {
                    tvChapter.setText(mChapters.get(progress).getChapterName());
                    tvScrollChapter.setText(mChapters.get(progress).getChapterName());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (progress > -1 && progress < mChapters.size() && mPageLoader != null) {
                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter = mChapters.get(progress);
                    // A locked chapter's cached files are removed first so the jump loads it
                    // again.
                    if (chapter.isLock()) {
                        deleteChapter(chapter);
                    }
                    mPageLoader.skipToChapter(chapter.getSortNum(), false, true);
                }
            }
        });
        speakerAdapter.setOnItemClickListener((adapter, view, pos) -> {
            judgeRes(pos);
        });
        // 语速
        pbListen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Changing speed restarts the current text from its beginning and saves the new
                // index.
                mSpeedIndex = seekBar.getProgress();
                mTts.setParameter("speed", getSpeedString(mSpeedIndex));
                if (isListen && !TextUtils.isEmpty(mSpeakResult) && mTts != null) {
                    mTts.startSpeaking(mSpeakResult, mTtsListener);
                    isPause = false;
                    ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
                }
                ReadSettingManager.getInstance().setListenSpeed(mSpeedIndex);
            }
        });
        mPageView.setTouchListener(new PageView.TouchListener() {
            // Returns false when the tap just closed the menu, so that tap does not turn a page.
            @Override
            public boolean onTouch() {
                //菜单显示时先收起菜单，不响应翻页
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // While listening, a centre tap toggles the listen panel instead of the menu.
                if (isListen) {
                    toggleListen();
                } else {
                    toggleMenu(true);
                }
            }

            @Override
            public void prePage() {

            }

            @Override
            public void nextPage() {

            }

            @Override
            public void cancel() {

            }
        });
        mPageView.setReaderAdListener(new PageView.ReaderAdListener() {
            @Override
            public View getAdView() {
                // Fills the shared host with the rendered ad of the network chosen by AdHelper (0
                // or 1); returns null when that network's ad has not rendered.
                if (mAdView != null) {
                    FrameLayout flVideo = mAdView.findViewById(R.id.fl_video);
                    int adIndex = AdHelper.getInstance().getAdIndex();
                    if (adIndex == 0) {
                        if (gdtVideoAd != null) {
                            // The host is cleared first so the same ad view is not added while it
                            // is still attached there.
                            flVideo.removeAllViews();
                            flVideo.addView(gdtVideoAd);
                            return mAdView;
                        }
                    } else if (adIndex == 1 && mTTVideoAd != null) {
                        flVideo.removeAllViews();
                        flVideo.addView(mTTVideoAd);
                        return mAdView;
                    }
                }
                return null;
            }

            @Override
            public View getEndView() {
                // Same as getAdView but for the end-of-chapter host and ads.
                if (mEndView != null) {
                    FrameLayout flVideo2 = mEndView.findViewById(R.id.fl_video);
                    int adIndex = AdHelper.getInstance().getAdIndex();
                    if (adIndex == 0) {
                        if (gdtEndAd != null) {
                            flVideo2.removeAllViews();
                            flVideo2.addView(gdtEndAd);
                            return mEndView;
                        }
                    } else if (adIndex == 1 && mTTEndAd != null) {
                        flVideo2.removeAllViews();
                        flVideo2.addView(mTTEndAd);
                        return mEndView;
                    }
                }
                return null;
            }

            @Override
            public void onRequestAd() {
                // The page view asks for fresh ads through these two calls.
                requestVideoAd();
            }

            @Override
            public void onRequestEnd() {
                requestEndAd();
            }
        });
        mPageLoader.setOnChapterChangeListener(new PageLoader.OnChapterChangeListener() {
            @Override
            public void onCategoryFinish(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters) {
                // Gate for the catalog button.
                isChapterLoaded = true;
            }

            @Override
            public void onChapterChange(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean) {
                if (bean != null) {
                    // Analytics for the chapter being left, with time spent since
                    // mReadChapterStart, then the timer restarts.
                    if (bean.getChapterId() != mChapter.getChapterId()) {
                        UmUtil.readChapterEnd(mChapter.getChapterId(), mChapter.getChapterName(), mChapter.getWordCount(), mChapter.getIsFee(), bookId, mBookName, System.currentTimeMillis() - mReadChapterStart);
                        mReadChapterStart = System.currentTimeMillis();
                    }
                    // Counted on every call with a chapter, even when the id is unchanged.
                    readChapterCount++;
                    mChapter = bean;
                    mCurrentPos = bean.getSortNum();
                    // Old chapter's segments are cleared before counts for the new chapter are
                    // fetched.
                    mPageLoader.clearSegments();
                    if (mCurrentPos < mChapters.size())
                        pbChapter.setProgress(mCurrentPos);
                    mPresenter.getSegments(bookId, mChapter.getChapterId());
                    if (null != mChapter && !TextUtils.isEmpty(mChapter.getChapterName())) {
                        // Ideographic spaces (U+3000) in titles become plain spaces and the ends
                        // are trimmed before display.
                        tvScrollChapter.setText(mChapter.getChapterName().replace('\u3000', ' ').trim());
                        tvChapter.setText(mChapter.getChapterName().replace('\u3000', ' ').trim());
                    }
                }
            }

            @Override
            public void requestChapters(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean isLoadNext, boolean isAuto) {
                if (chapter == null) {
                    return;
                }
                // Loads the chapter through the presenter; the fourth argument is 0 here and 1 or
                // 2 in the preload callbacks below, the same values as PRELOAD_PREV and
                // PRELOAD_NEXT.
                mPresenter.readContent(chapter, bookId, isLocal, 0, -1, isLoadNext, isAuto);
            }

            @Override
            public void onFirstChapterLoaded() {
                // The full catalog is fetched only after the first chapter has loaded.
                mPresenter.getChapters(bookId, false, true, null, 0, false);
            }

            @Override
            public void onLastChapter() {
                // Passes the end state and last chapter name to the end-of-book page.
                ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId).withBoolean("isEnd", isBookEnd).withString("lastChapter", mLastChapter).navigation();
            }

            @Override
            public void preloadPrev(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, int pos) {
                // A locked previous chapter is not preloaded; the next chapter is preloaded either
                // way.
                if (!chapter.isLock()) {
                    mPresenter.readContent(chapter, bookId, isLocal, 1, pos, false, false);
                }
            }

            @Override
            public void preloadNext(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, int pos) {
                mPresenter.readContent(chapter, bookId, isLocal, 2, pos, false, false);
            }
        });
        mPageLoader.setOnAdListener(new PageLoader.OnAdListener() {
            @Override
            public boolean hasContentAd() {
                // Tells the loader whether an ad page can be inserted, based on which rendered ad
                // fields are set.
                return mTTVideoAd != null || gdtVideoAd != null;
            }

            @Override
            public boolean hasEndAd() {
                return mTTEndAd != null || gdtEndAd != null;
            }
        });

        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onPageChange(int pos, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, TxtPage txtPage) {
            }

            @Override
            public void onPageCountChange(int count) {
            }

            @Override
            public void onPageListChanged(List<TxtPage> txtPages, int chapterIndex, String chapterName, int pagePos) {
                // This handler serves only scroll mode: it replaces the list with one chapter's
                // pages and then prefetches neighbours.
                if (!isScrollMode) {
                    return;
                }
                mPageIndex = chapterIndex;
                pbChapter.setProgress(mPageIndex);
                // Example: pagePos -1, or 12 for a chapter of 10 pages, becomes 0.
                if (pagePos == -1 || pagePos >= txtPages.size()) {
                    pagePos = 0;
                }
                if (pagePos > 0) {
                    mScrollAdapter.setNewData(txtPages);
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(pagePos, 0);
                } else {
                    mScrollAdapter.setNewData(txtPages);
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
                tvScrollChapter.setText(chapterName);
                // Neighbour markers restart at the current chapter so the prefetches below work
                // out from it.
                mNextPage = mPrePage = mPageIndex;
                // After 350 ms the previous chapter is prefetched if it exists and is unlocked,
                // and the next one in any case.
                rvList.postDelayed(() -> {
                    if (mPageIndex - 1 >= 0 && mPageIndex - 1 < mChapters.size()
                            && !mChapters.get(mPageIndex - 1).isLock()) {
                        mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, false);
                    }
                    mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false);
                }, 350);
            }

            @Override
            public void onPageContent(String resut) {
                // The text to speak for the current page; a locked chapter speaks a notice that it
                // must be bought first.
                if (mChapter.isLock()) {
                    mSpeakResult = "收费章节，可购买后使用听书功能";
                } else {
                    mSpeakResult = resut;
                }
                // New page text is spoken at once only while listening.
                if (!TextUtils.isEmpty(mSpeakResult) && isListen && mTts != null) {
                    mTts.startSpeaking(mSpeakResult, mTtsListener);
                    isPause = false;
                    ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
                }
            }
        });
        // 亮度
        pbLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Brightness follows the slider live; the release handler re-applies the value within
            // 0 to 255.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeAppBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() > -1 && seekBar.getProgress() < 256) {
                    changeAppBrightness(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Needs a non-empty listen config, else nothing happens. If the base package is absent a
     * confirmation dialog offers its download, after which the chosen speaker is applied through
     * applySingle.
     */
    private void judgeRes(int index) {
        List<Voice> data = ReadSettingManager.getInstance().getListenConfig();
        if (data != null && !data.isEmpty()) {
            speakerAdapter.setIndex(index);
            if (!DownloadManager.getInstance().isSpeakerExit(COMMON_RES)) { //共用包不存在
                DialogHelper.showCommonDialog(this, "使用听书功能需下载语音包", "高品质基础包21.4m，单个人声6.4m，请注意流量控制", "取消", "确定", new CommonDialog.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        DownloadManager.getInstance().downloadCommon(COMMON_RES, new DownloadManager.OnDownLoadListener() {
                            @Override
                            public void onProgress(int progress) {
                                // Example: progress 99 is shown as "100%".
                                String msg = "下载基础包：" + (progress >= 99 ? 100 : progress) + "%";
                                // One toast is created and then only its text changes, on the UI
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressToast == null) {
                                            progressToast = Toast.makeText(ReadingActivity.this, msg, Toast.LENGTH_LONG);
                                            progressToast.show();
                                        } else {
                                            progressToast.setText(msg);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFinish() {
                                // applySingle posts its own UI work, so it is not wrapped here.
                                progressToast = null;
                                applySingle(data, index);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                applySingle(data, index);
            }
        }
    }

    /**
     * Checks the index against the config, downloads the speaker package if absent, then on the UI
     * thread applies it and opens the listen panel.
     */
    private void applySingle(List<Voice> data, int index) {
        if (data == null || index >= data.size()) {
            return;
        }
        if (!DownloadManager.getInstance().isSpeakerExit(data.get(index).getpUrl())) { //人声不存在
            DownloadManager.getInstance().downloadSingle(data.get(index).getpUrl(), new DownloadManager.OnDownLoadListener() {
                @Override
                public void onProgress(int progress) {
                    String msg = "下载人声包：" + (progress >= 99 ? 100 : progress) + "%";
                    runOnUiThread(() -> {
                        if (progressToast == null) {
                            progressToast = Toast.makeText(ReadingActivity.this, msg, Toast.LENGTH_LONG);
                            progressToast.show();
                        } else {
                            progressToast.setText(msg);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    progressToast = null;
                    runOnUiThread(() -> {
                        applyResource(data, index);
                        // The panel is opened only if closed, because toggleListen flips it; the
                        // read menu is closed first.
                        if (llListen.getVisibility() == View.GONE) {
                            hideReadMenu();
                            toggleListen();
                        }
                    });
                }
            });
        } else {
            runOnUiThread(() -> {
                applyResource(data, index);
                if (llListen.getVisibility() == View.GONE) {
                    hideReadMenu();
                    toggleListen();
                }
            });
        }
    }

    /**
     * Creates the presenter, asks for the auto-subscribe state, builds the host layouts and ad
     * slots, then shows or defers the banner depending on the ad-free period.
     */
    private void initData() {
        mPresenter = new ReadingPresenter(this);
        mPresenter.mView = this;
        mPresenter.judgeAutoSubscribe(bookId, false);
        mSpeeds = Arrays.asList(SPEED);

        // Hosts are inflated before any ad load, so the render callbacks always have a view to go
        // into.
        initEndLayout();
        initLayout();
        mTTManager = TTAdSdk.getAdManager().createAdNative(this);
        // Banner slot: full screen width in dp and 3/20 of it in height. Example: 1080 px at 3x
        // gives 360×54 dp.
        mTTbanner = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_BANNER_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()), SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 3 / 20)) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // In-page ad 60 dp narrower than the screen; the end ad below is 44 dp narrower.
        mTTVideo = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CONTENT_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - 60, 0) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTEnd = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_END_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - 44, 0) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        gdtVideo = new NativeExpressAD(this, new ADSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - 60, -2),
                "YOUR_GDT_CONTENT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The first loaded ad is rendered; its view is kept in onRenderSuccess.
                initGDTad(list.get(0));
            }

            @Override
            public void onRenderFail(NativeExpressADView expressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView expressADView) {
                // From here getAdView can show this ad for ad index 0.
                gdtVideoAd = expressADView;
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView expressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError error) {

            }
        });
        gdtEnd = new NativeExpressAD(this, new ADSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - 44, -2),
                "YOUR_GDT_END_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                initGDTEndAd(list.get(0));
            }

            @Override
            public void onRenderFail(NativeExpressADView expressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView expressADView) {
                gdtEndAd = expressADView;
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView expressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError error) {

            }
        });
        // 免广告期间隐藏横幅，到期后再展示
        if (AdHelper.getInstance().isFree()) {
            // During the free period the banner hides and reappears at its end time. Example: an
            // end 5 minutes away posts the banner after 300000 ms. In-page and end ads are then
            // loaded only when the page view asks.
            rlBanner.setVisibility(View.GONE);
            rlBanner.postDelayed(() -> {
                showBannerAd();
            }, AdHelper.getInstance().getEndTime() - System.currentTimeMillis());
        } else {
            // Outside the free period all three ad kinds load now.
            showBannerAd();
            requestVideoAd();
            requestEndAd();
        }
    }

    private void requestVideoAd() {
        // Both networks are asked each time; whichever renders sets its field, and getAdView picks
        // by AdHelper's index.
        gdtVideo.loadAD(1);
        mTTManager.loadNativeExpressAd(mTTVideo, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && !list.isEmpty()) {
                    initCSJad(list.get(0));
                }
            }
        });
    }

    private void requestEndAd() {
        gdtEnd.loadAD(1);
        mTTManager.loadNativeExpressAd(mTTEnd, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && !list.isEmpty()) {
                    initCSJEndAd(list.get(0));
                }
            }
        });
    }

    private void initCSJad(TTNativeExpressAd ad) {
        if (ad == null) {
            return;
        }
        // Recolours the host for the current style before this ad renders into it.
        initLayout();
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mTTVideoAd = view;
            }
        });
        // The rendered view arrives in onRenderSuccess and is stored in mTTVideoAd.
        ad.render();
    }

    private void initCSJEndAd(TTNativeExpressAd ad) {
        if (ad == null) {
            return;
        }
        initEndLayout();
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mTTEndAd = view;
            }
        });
        ad.render();
    }

    /**
     * Recolours the host, then renders; the rendered view reaches gdtVideoAd through the loader's
     * onRenderSuccess.
     */
    private void initGDTad(NativeExpressADView ad) {
        if (ad == null) {
            return;
        }
        initLayout();
        ad.render();
    }

    private void initGDTEndAd(NativeExpressADView ad) {
        if (ad == null) {
            return;
        }
        initEndLayout();
        ad.render();
    }

    /**
     * Inflates the end host once, recolours its free-ad tip for the current page style and rebinds
     * the tip click to a reward video for the current ad index.
     */
    private void initEndLayout() {
        if (mEndView == null) {
            mEndView = LayoutInflater.from(this).inflate(R.layout.view_end_layout, null, false);
            // Drawn on its own hardware layer.
            mEndView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        ImageView iv_free = mEndView.findViewById(R.id.iv_free);
        TextView tv_free = mEndView.findViewById(R.id.tv_free);
        LinearLayout ll_tip = mEndView.findViewById(R.id.ll_tip);
        switch (ReadSettingManager.getInstance().getPageStyle()) {
            case BG_WHITE:
                iv_free.setImageResource(R.drawable.icon_video_free_white);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_white));
                // The "10" in the tip matches the ten-minute 600000 ms part of the delay used
                // after a reward in showReward.
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_NIGHT:
                iv_free.setImageResource(R.drawable.icon_video_free_night);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_night));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_YELLOW:
                iv_free.setImageResource(R.drawable.icon_video_free_yellow);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_yellow));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_GREEN:
                iv_free.setImageResource(R.drawable.icon_video_free_green);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_green));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_BLUE:
                iv_free.setImageResource(R.drawable.icon_video_free_blue);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_blue));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
        }
        // Tapping the tip plays a reward video from the network AdHelper currently selects.
        ll_tip.setOnClickListener(v -> showReward(AdHelper.getInstance().getAdIndex()));
    }

    /**
     * Same as initEndLayout for the in-page ad host, plus the colour of its tip text.
     */
    private void initLayout() {
        if (mAdView == null) {
            mAdView = LayoutInflater.from(this).inflate(R.layout.view_video_layout, null, false);
            mAdView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        TextView tv_tip = mAdView.findViewById(R.id.tv_tip);
        ImageView iv_free = mAdView.findViewById(R.id.iv_free);
        TextView tv_free = mAdView.findViewById(R.id.tv_free);
        LinearLayout ll_tip = mAdView.findViewById(R.id.ll_tip);
        switch (ReadSettingManager.getInstance().getPageStyle()) {
            case BG_WHITE:
                tv_tip.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_time_white));
                iv_free.setImageResource(R.drawable.icon_video_free_white);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_white));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_NIGHT:
                tv_tip.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_time_night));
                iv_free.setImageResource(R.drawable.icon_video_free_night);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_night));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_YELLOW:
                tv_tip.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_time_yellow));
                iv_free.setImageResource(R.drawable.icon_video_free_yellow);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_yellow));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_GREEN:
                tv_tip.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_time_green));
                iv_free.setImageResource(R.drawable.icon_video_free_green);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_green));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
            case BG_BLUE:
                tv_tip.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_time_blue));
                iv_free.setImageResource(R.drawable.icon_video_free_blue);
                tv_free.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_blue));
                tv_free.setText(Html.fromHtml(String.format(getString(R.string.free_tip), "10")));
                break;
        }
        ll_tip.setOnClickListener(v -> showReward(AdHelper.getInstance().getAdIndex()));
    }

    /**
     * Index 0 loads a GDT reward video and shows it as soon as it loads; other values load a TT
     * reward video and show it once cached. A granted reward starts the ad-free period and removes
     * the banner.
     */
    private void showReward(int index) {
        if (index == 0) {
            rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_REWARD_POS_ID", new RewardVideoADListener() {
                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    // The banner is brought back after 602000 ms, ten minutes plus two seconds;
                    // showBannerAd re-checks isFree when it runs and hides the banner again if the
                    // period is still active.
                    AdHelper.getInstance().setFreeAd();
                    flBanner.removeAllViews();
                    rlBanner.setVisibility(View.GONE);
                    rlBanner.postDelayed(() -> {
                        showBannerAd();
                    }, 600000 + 2000);

                }

                @Override
                public void onADClick() {

                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onADClose() {

                }

                @Override
                public void onError(AdError adError) {

                }

                @Override
                public void onADLoad() {
                    // Shown straight from the load callback.
                    if (rewardVideoAD != null) {
                        rewardVideoAD.showAD();
                    }
                }

                @Override
                public void onVideoCached() {

                }
            });
            rewardVideoAD.loadAD();
        } else {
            // Portrait reward slot asking for one reward.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_CSJ_REWARD_CODE_ID")
                    .setRewardName("看视频免10分钟广告") //奖励的名称
                    .setRewardAmount(1)  //奖励的数量
                    .setExpressViewAcceptedSize(500, 500)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
            TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {

                }

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                @Override
                public void onRewardVideoCached() {

                }

                //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    mVideoAd = ad;
                    mVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            // The ad-free period starts only for a verified reward.
                            if (rewardVerify) {
                                AdHelper.getInstance().setFreeAd();
                                flBanner.removeAllViews();
                                rlBanner.setVisibility(View.GONE);
                                rlBanner.postDelayed(() -> {
                                    showBannerAd();
                                }, 600000 + 2000);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                    });
                }

                //视频广告完全加载完毕，视频素材，视频url，均已经缓存到本地，可以流畅播放。
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    // Shown only after the video is cached; mVideoAd was set in
                    // onRewardVideoAdLoad.
                    if (null != mVideoAd) {
                        mVideoAd.showRewardVideoAd(ReadingActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "");
                    }
                }
            });
        }
    }

    private void showBannerAd() {
        // Starts from an empty host; during the free period the banner and its close button are
        // hidden instead.
        flBanner.removeAllViews();
        if (!AdHelper.getInstance().isFree()) {
            rlBanner.setVisibility(View.VISIBLE);
            // Index 0 uses the GDT unified banner, which is created once and reloaded on each
            // call; other values load a TT express banner.
            if (AdHelper.getInstance().getAdIndex() == 0) {
                flBanner.removeAllViews();
                rlAdClose.setVisibility(View.GONE);
                if (bannerAd == null) {
                    bannerAd = new UnifiedBannerView(this, "YOUR_GDT_BANNER_POS_ID",
                            new UnifiedBannerADListener() {
                                @Override
                                public void onADClosed() {
                                    // Closing opens the dislike dialog, whose bonus option plays
                                    // reward index 0, and the banner is reloaded straight away.
                                    flBanner.removeAllViews();
                                    DialogHelper.showPosition(ReadingActivity.this, new DislikeDialog(ReadingActivity.this, id -> {
                                        switch (id) {
                                            case R.id.tv_bonus:
                                                showReward(0);
                                                break;
                                            case R.id.tv_report:
                                                ToastUtils.showShort("感谢您的反馈！");
                                                break;
                                        }
                                    }));
                                    showBannerAd();
                                }

                                @Override
                                public void onADClicked() {

                                }

                                @Override
                                public void onADCloseOverlay() {

                                }

                                @Override
                                public void onADExposure() {

                                }

                                @Override
                                public void onADLeftApplication() {

                                }

                                @Override
                                public void onADOpenOverlay() {

                                }

                                @Override
                                public void onADReceive() {

                                }

                                @Override
                                public void onNoAD(AdError adError) {

                                }
                            });
                }
                bannerAd.loadAD();
                // The BannerAdView goes in first so it sits beneath the ad view.
                flBanner.addView(new BannerAdView(this));
                flBanner.addView(bannerAd, getUnifiedBannerLayoutParams());
            } else { // TT
                // The close button is shown only for this network's banner.
                rlAdClose.setVisibility(View.VISIBLE);
                mTTManager.loadBannerExpressAd(mTTbanner, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result leaves the host empty.
                        if (ads == null || ads.size() <= 0) {
                            return;
                        }
                        mTTbannerAd = ads.get(0);
                        mTTbannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {

                            }

                            @Override
                            public void onAdShow(View view, int type) {

                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {

                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // On render the host is rebuilt with the background view and the
                                // new banner.
                                flBanner.removeAllViews();
                                flBanner.addView(new BannerAdView(ReadingActivity.this));
                                flBanner.addView(view);
                            }
                        });
                        // Choosing a dislike reason drops this banner and loads another.
                        mTTbannerAd.setDislikeCallback(ReadingActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                flBanner.removeAllViews();
                                showBannerAd();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        // The banner rotates every 30 seconds.
                        mTTbannerAd.setSlideIntervalTime(30 * 1000);
                        mTTbannerAd.render();
                    }
                });
            }
        } else {
            rlAdClose.setVisibility(View.GONE);
            rlBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Banner size is screen width by 45/300 of it. Example: 1080 px wide gives 162 px high, the
     * same 3/20 ratio as the TT slot.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        return new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenWidth() * 45 / 300);
    }

    /**
     * Colours the banner strip for the page style; night uses the reader's night font colour for
     * its text.
     */
    private void initAdBottom() {
        switch (ReadSettingManager.getInstance().getPageStyle()) {
            case BG_WHITE:
                tvBottom.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_font_white));
                lineLeft.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_white));
                lineRight.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_white));
                rlAd.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_bg_white));
                break;
            case BG_NIGHT:
                tvBottom.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_font_night));
                lineLeft.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_night));
                lineRight.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_night));
                rlAd.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_bg_night));
                break;
            case BG_YELLOW:
                tvBottom.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_font_yellow));
                lineLeft.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_yellow));
                lineRight.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_yellow));
                rlAd.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_bg_yellow));
                break;
            case BG_GREEN:
                tvBottom.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_font_green));
                lineLeft.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_green));
                lineRight.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_green));
                rlAd.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_bg_green));
                break;
            case BG_BLUE:
                tvBottom.setTextColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_font_blue));
                lineLeft.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_blue));
                lineRight.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_line_blue));
                rlAd.setBackgroundColor(ContextCompat.getColor(ReadingActivity.this, R.color.color_read_ad_bg_blue));
                break;
        }
    }

    /**
     * Reads the scroll flag again, sets the header title, clock and margins, creates
     * mScrollAdapter with a vertical layout, and shows or hides the scroll views.
     */
    private void initScrollMode() {
        isScrollMode = ReadSettingManager.getInstance().isScrollMode();

        if (mChapter != null && !TextUtils.isEmpty(mChapter.getChapterName())) {
            tvScrollChapter.setText(mChapter.getChapterName().replace('\u3000', ' ').trim());
        }
        tvScrollTime.setText(StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm"));
        initScroll();
        refreshScrollHeader();
        mScrollAdapter = new ReadAdapter(ReadingActivity.this);
        rvList.setLayoutManager(new LinearLayoutManager(ReadingActivity.this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mScrollAdapter);
        // Zero change duration makes item updates such as segment refreshes redraw without the
        // default cross-fade.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }

        // Only visibility depends on the mode; the adapter exists in both modes.
        if (isScrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    private void initScroll() {
        // Sizes the scroll header from the window insets: notch height plus 28dp, or just 28dp
        // without a notch. Example at 3x: an 80 px notch gives 164 px.
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (view, insets) -> {
            insets.getDisplayCutout();
            mNotchHeight = ImmersionBar.getNotchHeight(this);
            ViewGroup.LayoutParams params = rlScroll.getLayoutParams();
            if (mNotchHeight > 0) {
                params.height = mNotchHeight + SizeUtils.dp2px(28);
            } else {
                params.height = SizeUtils.dp2px(28);
            }
            rlScroll.setLayoutParams(params);
            return insets;
        });
    }

    private void refreshScrollHeader() {
        // Header side margins follow the paragraph spacing setting so the title lines up with the
        // text.
        int margin = getMarginWidth(ReadSettingManager.getInstance().getParaPage());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvScrollChapter.getLayoutParams();
        params.leftMargin = margin;
        tvScrollChapter.setLayoutParams(params);

        ViewGroup.MarginLayoutParams rightParam = (ViewGroup.MarginLayoutParams) rlRight.getLayoutParams();
        rightParam.rightMargin = margin;
        rlRight.setLayoutParams(rightParam);
    }

    /**
     * Setting 0 gives 24dp, 2 gives 30dp, 3 gives 33dp, 4 gives 36dp; 1 and any other value give
     * 27dp.
     */
    private int getMarginWidth(int pos) {
        switch (pos) {
            case 0:
                return ScreenUtils.dpToPx(24);
            case 2:
                return ScreenUtils.dpToPx(30);
            case 3:
                return ScreenUtils.dpToPx(33);
            case 4:
                return ScreenUtils.dpToPx(36);
            case 1:
            default:
                return ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        }
    }


    /**
     * Timestamp in milliseconds when the current chapter started, reset on each chapter change.
     */
    private long mReadChapterStart;

    /*
     * 设置页面的背景
     */
    public void setColor(PageStyle style) {
        // Applies a page style to the whole UI: menu backgrounds, icon and text tints, seek bar
        // drawables, the font thumb, the speaker grid, the ad strip and the system bars. readArea
        // picks the bar colours.
        int readArea = ReadSettingManager.getInstance().getReadArea();
        // Stored so the bar and window calls below, and later bar toggles, use the same colour.
        mCurrentNavi = style.getToolColor(); //设置导航栏颜色
        setPageModeColor(style);

        rlTop.setBackgroundColor(getResources().getColor(style.getToolColor()));
        llLight.setBackgroundColor(getResources().getColor(style.getToolColor()));
        llBottom.setBackgroundColor(getResources().getColor(style.getToolColor()));
        llListen.setBackgroundColor(getResources().getColor(style.getToolColor()));
        rlScroll.setBackgroundColor(getResources().getColor(style.getBgColor()));
        ivBack.setColorFilter(getResources().getColor(style.getFontColor()));
        ivListen.setColorFilter(getResources().getColor(style.getFontColor()));
        ivReward.setColorFilter(getResources().getColor(style.getFontColor()));
        ivRecommend.setColorFilter(getResources().getColor(style.getFontColor()));
        ivDownload.setColorFilter(getResources().getColor(style.getFontColor()));
        ivOption.setColorFilter(getResources().getColor(style.getFontColor()));
        ivLightLeft.setColorFilter(getResources().getColor(style.getFontColor()));
        ivLightRight.setColorFilter(getResources().getColor(style.getFontColor()));
        tvChapterNext.setTextColor(getResources().getColor(style.getFontColor()));
        tvChapterPre.setTextColor(getResources().getColor(style.getFontColor()));
        tvChapter.setTextColor(getResources().getColor(style.getFontColor()));
        tvScrollChapter.setTextColor(getResources().getColor(style.getFontColor()));
        tvVolume.setTextColor(getResources().getColor(style.getProgressColor()));
        tvListenSlow.setTextColor(getResources().getColor(style.getProgressColor()));
        tvListenFast.setTextColor(getResources().getColor(style.getProgressColor()));
        tvListenClose.setTextColor(getResources().getColor(style.getProgressColor()));
        ivListenClose.setColorFilter(getResources().getColor(style.getProgressColor()));
        tvCatalog.setTextColor(getResources().getColor(style.getFontColor()));
        tvProgress.setTextColor(getResources().getColor(style.getFontColor()));
        tvLight.setTextColor(getResources().getColor(style.getFontColor()));
        tvSetting.setTextColor(getResources().getColor(style.getFontColor()));
        ivCatalog.setColorFilter(getResources().getColor(style.getFontColor()));
        ivProgress.setColorFilter(getResources().getColor(style.getFontColor()));
        ivLight.setColorFilter(getResources().getColor(style.getFontColor()));
        ivSetting.setColorFilter(getResources().getColor(style.getFontColor()));
        // The font thumb bitmap is rebuilt for the current size.
        pbFont.setThumb(getThumb(mCurrentTextSize));
        ivRecycler.setImageResource(style.getBgColor());
        // Scroll pages are rebound so the list redraws with the new style, only when it has pages.
        if (isScrollMode && mScrollAdapter != null && !mScrollAdapter.getData().isEmpty()) {
            mScrollAdapter.notifyDataSetChanged();
        }
        // The speaker grid gets the style ordinal.
        setSpeaker(style.ordinal());
        initAdBottom();

        //设置其他控件的背景
        switch (style) {
            // Seek bar tracks and thumbs, the volume switch and the shelf button change per style;
            // the blue style uses the thunb-named thumb drawable.
            case BG_WHITE:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_white));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_white));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_white));
                ivVolume.setImageResource(R.drawable.icon_read_switch_white);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_white);
                break;
            case BG_YELLOW:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_yellow));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_yellow));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_yellow));
                ivVolume.setImageResource(R.drawable.icon_read_switch_yellow);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                break;
            case BG_GREEN:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_green));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_green));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_green));
                ivVolume.setImageResource(R.drawable.icon_read_switch_green);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_green);
                break;
            case BG_BLUE:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thunb_blue));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thunb_blue));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thunb_blue));
                ivVolume.setImageResource(R.drawable.icon_read_switch_blue);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_blue);
                break;
            case BG_NIGHT:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_night));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_night));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_night));
                ivVolume.setImageResource(R.drawable.icon_read_switch_night);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                break;
        }
        // readArea 2 paints both bars black; 1 uses the tool colour for the status bar and black
        // for navigation; 0 uses the tool colour for both. Status bar icons are dark except in the
        // night style.
        if (readArea == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(style == PageStyle.BG_NIGHT ? false : true).navigationBarColor(R.color.black).init();
        } else if (readArea == 1) {
            ImmersionBar.with(this).statusBarDarkFont(style == PageStyle.BG_NIGHT ? false : true).statusBarColor(mCurrentNavi).navigationBarColor(R.color.black).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(style == PageStyle.BG_NIGHT ? false : true).statusBarColor(mCurrentNavi).navigationBarColor(mCurrentNavi).init();
        }
        // The window background takes the tool colour too.
        getWindow().setBackgroundDrawableResource(mCurrentNavi);
    }

    /**
     * 屏幕适配
     */
    private void initFrame() {
        // Positions the menus for the reading area: with readArea 0 the bottom menus are lifted by
        // the navigation bar height, and with readArea 2 the top bar is pushed below the status
        // bar.
        int readArea = ReadSettingManager.getInstance().getReadArea();
        int navigationBarHeight = ScreenUtils.getNaviHeight(this);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        if (readArea == 0) {
            p.bottomMargin = navigationBarHeight;
        } else {
            p.bottomMargin = 0;
        }
        llBottom.setLayoutParams(p);
        // llListen receives the very same params object as llBottom, so both share one bottom
        // margin.
        llListen.setLayoutParams(p);

        ViewGroup.MarginLayoutParams p2 = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        if (readArea == 2) {
            p2.topMargin = ScreenUtils.getStatusBarHeight();
        } else {
            p2.topMargin = 0;
        }
        rlTop.setLayoutParams(p2);

        ViewGroup.MarginLayoutParams p3 = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        // The shelf button sits 85dp below the status bar.
        p3.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        tvShelf.setLayoutParams(p3);
    }

    /**
     * 设置页面区域
     */
    private void initPageArea() {
        // readArea 0 is full screen with both bars hidden 100 ms after setup, 1 hides only the
        // status bar, and 2 shows both bars in black.
        int readArea = ReadSettingManager.getInstance().getReadArea();
        if (readArea == 0) {
            ImmersionBar.with(this).
                    titleBar(rlTop).fullScreen(true).statusBarDarkFont(ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT ? false : true)
                    .navigationBarColor(mCurrentNavi).init();
            // Hiding is posted 100 ms after the full-screen setup runs.
            llBottom.postDelayed(() -> {
                ImmersionBar.with(this).
                        hideBar(BarHide.FLAG_HIDE_BAR).init();
            }, 100);
        } else if (readArea == 1) {
            ImmersionBar.with(this).titleBar(rlTop).fullScreen(false).statusBarDarkFont(ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT ? false : true).navigationBarColor(R.color.black).statusBarColor(mCurrentNavi).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        } else if (readArea == 2) {
            ImmersionBar.with(this).statusBarDarkFont(false).fullScreen(false).navigationBarColor(R.color.black).statusBarColor(R.color.black).hideBar(BarHide.FLAG_SHOW_BAR).init();
        }
    }

    /*
     * 设置加载本章内容
     */
    @Override
    public void loadContent(boolean isReplace, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean parseNext) {
        // Stores the loaded chapter, replaces the first catalog entry with the same id, hands the
        // pages to the loader and starts the purchase flow if the chapter is locked.
        mChapter = chapter;
        for (int i = 0; i < mChapters.size(); i++) {
            if (mChapters.get(i).getChapterId() == mChapter.getChapterId()) {
                mChapters.set(i, mChapter);
                break;
            }
        }
        // isReplace and parseNext are passed through to the loader unchanged.
        mPageLoader.dealLoadPageList(isReplace, chapter, parseNext);
        if (mChapter.isLock()) {
            mPresenter.getDiscount(bookId, 0, true, mChapter);
        }
    }

    /**
     * Short toast for presenter messages.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Fee and bought flags let the loader build the right preview pages for the preloaded chapter.
     */
    @Override
    public void preloadPrev(int pos, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        mPageLoader.dealPreloadPrevPageList(pos, chapter.getIsFee(), chapter.getIsBuy());
    }

    @Override
    public void preloadNext(int pos, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        mPageLoader.dealPreloadNextPageList(pos, chapter.getIsFee(), chapter.getIsBuy());
    }

    /*
     * 设置加载目录章节列表
     */
    @Override
    public void onDirectorySucc(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList, boolean ifLoadContent, boolean isFromCache, String bookName, String lastChapter, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean targetChapter, boolean isBookEnd, int position, boolean autoBuy) {
        // Replaces the catalog, updates the chapter seek bar, then either jumps to the target
        // chapter (when content must load) or, in scroll mode, starts neighbour prefetches. Title,
        // last chapter and the download button state follow.
        isChapterListLoaded = true;
        this.isBookEnd = isBookEnd;
        //目录拉取成功
        mChapters.clear();
        mChapters.addAll(chapterList);
        mPageLoader.setChapters(mChapters);
        pbChapter.setMax(mChapters.size());
        // Example: 120 chapters with mCurrentPos 5 end with max 119 and progress 5.
        setChapterProgress(mChapters, mCurrentPos);
        if (ifLoadContent) {
            if (null != mPageLoader) {
                // The jump runs when position is 1 or the target is the chapter on screen; an
                // auto-buy request turns auto-subscribe on if it is off.
                if (position == 1 || targetChapter.getChapterId() == mChapter.getChapterId()) {
                    mPageLoader.skipToChapter(targetChapter.getSortNum(), false, true);
                }
                if (autoBuy && !mAutoSubscribe) {
                    mPresenter.setAuto("1", bookId, "1", true, true, targetChapter);
                }
            }
        } else if (isScrollMode) {
            // Scroll mode with no content to load: markers restart at the current chapter before
            // prefetching.
            mPageIndex = mChapter.getSortNum();
            mPrePage = mPageIndex;
            mNextPage = mPageIndex;
            if (mPageIndex - 1 >= 0 && mPageIndex - 1 < mChapters.size()
                    && !mChapters.get(mPrePage - 1).isLock()) {
                mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, false);
            }
            mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false);
        }
        // Empty values keep the earlier title and last chapter.
        if (!TextUtils.isEmpty(bookName)) {
            mBookName = bookName;
        }
        if (!TextUtils.isEmpty(lastChapter)) {
            mLastChapter = lastChapter;
        }

        // 有未解锁章节时才可下载（购买）
        boolean isUnlock = false;
        // The download button stays enabled only if at least one chapter is locked; with none it
        // is dimmed to 0.4 and disabled. An empty catalog leaves it unchanged.
        if (mChapters != null && !mChapters.isEmpty()) {
            for (int i = 0; i < mChapters.size(); i++) {
                if (mChapters.get(i).isLock()) {
                    isUnlock = true;
                    break;
                }
            }
            ivDownload.setAlpha(isUnlock ? 1.0f : 0.4f);
            ivDownload.setEnabled(isUnlock);
        }
    }

    @Override
    public void onDirectoryFailed() {

    }

    /**
     * Prepends a previous chapter's pages in scroll mode. Nothing happens with an empty list or
     * data, or when that chapter's pages are already present.
     */
    @Override
    public void scrollPre(List<TxtPage> data, boolean appendToTop, int curChapterId) {
        if (!isScrollMode) {
            return;
        }
        if (mScrollAdapter.getData().isEmpty()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            return;
        }
        // Duplicate check uses the chapter id of the first new page.
        if (containsChapter(mScrollAdapter.getData(), data.get(0))) {
            return;
        }
        mScrollAdapter.addData(0, data);
        // With appendToTop the list jumps to the new first page after 50 ms and that page becomes
        // current, moving the chapter header and neighbour markers with it.
        if (appendToTop) {
            tvChapterPre.postDelayed(() -> {
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }, 50);
            mCurTxtIndex = 0;
            if (mScrollAdapter.getData().size() > 0) {
                mCurTxt = mScrollAdapter.getItem(mCurTxtIndex);
                if (mCurTxt != null && mCurTxt.getChapterSort() != mPageIndex) {
                    mPageIndex = mCurTxt.getChapterSort();
                    tvScrollChapter.setText(mCurTxt.getChapter_name());
                    if (getPageIndex(mPageIndex - 1, mScrollAdapter.getData()) != -1) {
                        mPrePage = mPageIndex - 1;
                    }
                    if (getPageIndex(mPageIndex + 1, mScrollAdapter.getData()) != -1) {
                        mNextPage = mPageIndex + 1;
                    }
                }
            }
        }
    }

    /**
     * Appends a next chapter's pages under the same checks as scrollPre. With appendToTop it jumps
     * to curChapterId's first page after 50 ms and asks for the next chapter after 200 ms.
     */
    @Override
    public void scrollNext(List<TxtPage> data, boolean appendToTop, int curChapterId) {
        if (!isScrollMode) {
            return;
        }
        if (mScrollAdapter.getData().isEmpty()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            return;
        }
        if (containsChapter(mScrollAdapter.getData(), data.get(0))) {
            return;
        }
        mScrollAdapter.addData(data);
        if (appendToTop) {
            // No jump or follow-up request happens when curChapterId's page is not found.
            int head = getPageIndex(curChapterId, mScrollAdapter.getData());
            if (head != -1) {
                tvChapterNext.postDelayed(() -> {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(head, 0);
                }, 50);
                // 页面滑动结束再加载下一章
                tvChapterNext.postDelayed(() ->
                        mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false), 200);
            }
        }
    }

    /**
     * Linear scan by chapter id; null or empty input returns false.
     */
    private boolean containsChapter(List<TxtPage> txtPages, TxtPage txtPage) {
        if (txtPages == null || txtPages.isEmpty() || txtPage == null) {
            return false;
        }
        for (int i = 0; i < txtPages.size(); i++) {
            if (txtPages.get(i).getChapter_id() == txtPage.getChapter_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Presenter updates of the neighbour markers used by the scroll listener.
     */
    @Override
    public void updateNextPage(int index) {
        mNextPage = index;
    }

    @Override
    public void updatePrePage(int index) {
        mPrePage = index;
    }

    /**
     * In page-flip mode the counts go to the loader and are drawn if segments are enabled. In
     * scroll mode each page of that chapter gets them and is rebound with payload 0.
     */
    @Override
    public void onSegmentsList(List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> segments, int chapterId) {
        if (!isScrollMode) {
            if (mPageLoader != null) {
                mPageLoader.addSegments(chapterId, segments);
                if (ReadSettingManager.getInstance().isSegmentEnable()) {
                    mPageLoader.refreshSegments();
                }
            }
            return;
        }
        if (mScrollAdapter == null) {
            return;
        }
        if (mScrollAdapter.getData().isEmpty()) {
            return;
        }
        List<TxtPage> data = mScrollAdapter.getData();
        // A chapter spans several pages, so the loop keeps going after a match.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChapter_id() == chapterId) {
                data.get(i).setSegments(segments);
                mScrollAdapter.notifyItemChanged(i, 0);
            }
        }
    }

    private void showSegment(int commentId, int commentNum, String segment, int chapterId) {
        // Analytics event for opening paragraph comments.
        Map<String, Object> map = new HashMap<>();
        map.put("name", "阅读器");
        map.put("title", "阅读器");
        map.put("content", "查看段评");
        MobclickAgent.onEventObject(this, "CheckThePeriodReviewButton", map);
        UmUtil.viewSegment();
        if (mChapter != null) {
            // The comment list starts at page 1 each time a paragraph is opened.
            mSegmentPage = 1;
            DialogHelper.showBottomCallback(this, false, initSegmentDialog(commentId, chapterId, segment), mCallBack);
            // A paragraph with no comments gets an empty page without a network call.
            if (commentNum == 0) {
                if (mCommentDialog != null) {
                    mCommentDialog.loadPage(new ArrayList<>(), mSegmentPage, 0, commentId, segment);
                }
            } else {
                mPresenter.getSegmentList(bookId, chapterId, commentId, mSegmentPage, mSegmentPageSize, segment);
            }
        }
    }

    /**
     * The dialog shows the page the presenter returned, and mSegmentPage follows it.
     */
    @Override
    public void onSegmentComments(List<ParagraphCommListBean.DataBean.ParaComment> comments, int curPage, int totalPage, int commentId, String segment) {
        mSegmentPage = curPage;
        if (mCommentDialog != null) {
            mCommentDialog.loadPage(comments, curPage, totalPage, commentId, segment);
        }
    }

    /**
     * After posting, page 1 of the list and the chapter's counts are fetched again.
     */
    @Override
    public void addSegmentSucc(int commentId, String comment, int chapterId) {
        mSegmentPage = 1;
        if (mChapter != null) {
            mPresenter.getSegmentList(bookId, chapterId, commentId, mSegmentPage, mSegmentPageSize, comment);
            mPresenter.getSegments(bookId, chapterId);
        }
    }

    @Override
    public void onAddThumb(int thumbType, int position) {
        if (mCommentDialog != null) {
            mCommentDialog.onCommentThumb(position);
        }
    }

    /**
     * Removes the item from the dialog, then refreshes the list and the current chapter's counts.
     */
    @Override
    public void onDeleteSegment(int commentType, int pageNum, String paraText) {
        if (mCommentDialog != null) {
            mCommentDialog.onDeleteItem(commentType);
        }
        if (mChapter != null) {
            mPresenter.getSegmentList(bookId, mChapter.getChapterId(), pageNum, mSegmentPage, mSegmentPageSize, paraText);
            mPresenter.getSegments(bookId, mChapter.getChapterId());
        }
    }

    /**
     * Records the result and pushes it to the loader; the option dialog opens when the request
     * came from the option button.
     */
    @Override
    public void onAutoSubscribe(boolean status, boolean ifShowOption) {
        isAutoJudged = true;
        mAutoSubscribe = status;
        if (mPageLoader != null) {
            mPageLoader.setAuto(status);
        }
        if (ifShowOption) {
            showOptionDialog();
        }
    }

    @Override
    public void onDiscountError() {

    }

    /**
     * A buy-button request opens the single-chapter dialog for ifSingle 0 and the batch dialog
     * otherwise; other requests, such as reward and recommend, go to the gift list.
     */
    @Override
    public void onDiscountSucc(AccountGetVipDiscountBean discountInfo, int ifSingle, boolean ifBuyBtn, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean) {
        mDiscountInfo = discountInfo;
        if (ifBuyBtn) {
            if (ifSingle == 0) { // 单章
                showSingleDialog(chapterBean);
            } else { // 批量
                showBatchDialog(chapterBean);
            }
        } else {
            mPresenter.FindGiftList(ifSingle);
        }
    }

    private void showSingleDialog(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean) {
        // A popup already on screen blocks a second one.
        if (isPurchaseShow) {
            return;
        }
        UmUtil.singlePurchase(bookId);
        // Set before the dialog shows, so a second call in between returns at once.
        isPurchaseShow = true;
        // Needs mDiscountInfo from onDiscountSucc. A single purchase passes quantity 1 and the
        // chosen auto flag; the batch option opens the batch dialog.
        DialogHelper.showBottomCallback(this, false, new PurchaseSingleDialog(ReadingActivity.this, chapterBean,
                mDiscountInfo.getData().getAccountInfo(), mAutoSubscribe, bookId, new PurchaseSingleDialog.OnPurchaseListener() {
            @Override
            public void onPurchase(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean, boolean auto) {
                // 单章购买
                mPresenter.buyChapter("2", "1", bookId, bean.getChapterId() + "", 1, bean, auto);
            }

            @Override
            public void onBatchPurchase() {
                showBatchDialog(chapterBean);
            }
        }), mCallBack);
    }

    /**
     * Batch purchase; no isPurchaseShow check here. The dialog reports the quantity as
     * changeStatus, and auto-buy is passed as false.
     */
    private void showBatchDialog(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean) {
        UmUtil.batchPurchase(bookId);
        DialogHelper.showBottomCallback(this, false, new PurchaseDialog(ReadingActivity.this, chapterBean,
                mDiscountInfo.getData().getAccountInfo(), mChapters, bookId, (bean, changeStatus) -> {
            // 批量购买
            mPresenter.buyChapter("2", "1", bookId, bean.getChapterId() + "", changeStatus, bean, false);
        }), mCallBack);
    }

    @Override
    public void onGiftListError() {

    }

    @Override
    public void onGiftList(List<FindGiftListBean.DataBean.GiftItem> giftList, int ifSingle) {
        // The gift list is copied into a reused list and any open gift dialog is dismissed before
        // a new one shows.
        if (null == listGift) {
            listGift = new ArrayList<>();
        }
        listGift.clear();
        listGift.addAll(giftList);
        try {
            if (null != giftDialog) {
                giftDialog.dismiss();
                giftDialog = null;
            }
            // Any exception here, including a NumberFormatException from parsing bookId, is
            // swallowed and no dialog shows.
            giftDialog = new GiveNewDialog(ReadingActivity.this, Integer.parseInt(bookId), listGift, mDiscountInfo, ifSingle, new GiveNewDialog.DismissListener() {
                @Override
                public void dismissTrue() {
                    giftDialog = null;
                }
            }, ReadingActivity.this, "ReadDetailActivity");
            giftDialog.show(getSupportFragmentManager(), "pro");
        } catch (Exception ignored) {
        }

    }

    @Override
    public void ChapterListByBookIdReturn(ChapterListByBookIdBean bean) {

    }

    /**
     * Keeps the read-start response and its read id for the read-end report.
     */
    @Override
    public void ReadStartReturn(ReadStartBean readStartBean) {
        readStartBeans = readStartBean;
        readId = readStartBean.getData().getReadId();
    }

    /**
     * Turning auto-subscribe on for a book not on the shelf also adds it to the shelf.
     */
    @Override
    public void onAutoSubscribeReset(boolean autoBuy, boolean ifShowOption, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean) {
        mAutoSubscribe = autoBuy;
        if (null != mPageLoader) {
            mPageLoader.setAuto(autoBuy);
        }
        if (!onShelf && mAutoSubscribe) {
            mPresenter.addShelf(bookId, false);
        }
    }

    /**
     * A successful purchase marks the book as shelved, hides the shelf button and reloads the
     * catalog for the bought chapter.
     */
    @Override
    public void onSubscribeSucc(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean, int type, boolean ifShowOption) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(mRightOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        mPresenter.getChapters(bookId, true, false, chapterBean, type, ifShowOption);
    }

    /**
     * A locked chapter reached by scrolling opens the purchase flow only when auto is true.
     */
    @Override
    public void onScrollNextLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean auto) {
        if (chapter.isLock() && auto) {
            mPresenter.getDiscount(bookId, 0, true, chapter);
        }
    }

    @Override
    public void onScrollPrevLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean auto) {
        if (chapter.isLock() && auto) {
            mPresenter.getDiscount(bookId, 0, true, chapter);
        }
    }

    /**
     * close is true when the back prompt's confirm added the book; the screen then closes.
     */
    @Override
    public void addShelfSucc(boolean close) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(mRightOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        UmUtil.addBookShelf(bookId, mBookName, close);
        if (close) {
            closeActivity();
        }
    }

    /**
     * The list argument is not read; speaker choice works from the stored listen config and the
     * saved speaker index.
     */
    @Override
    public void onVoiceList(List<Voice> voices) {
        judgeRes(ReadSettingManager.getInstance().getSpeakIndex());
    }

    /**
     * Battery level (extra "level", 0 if absent) goes to the page footer; each minute tick updates
     * the footer time and the scroll header clock.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //获取系统广播的数值
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int change = intent.getIntExtra("level", 0);
                //设置电池的进度
                mPageLoader.updateBattery(change);
            }
            //判断系统时间
            else if (action.equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
                String format = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
                tvScrollTime.setText(format);
            }
        }
    };

    /**
     * Posts to the main thread's handler; the window follows system brightness changes only while
     * the light-follow setting is on.
     */
    private ContentObserver mBrightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {

            if (ReadSettingManager.getInstance().isLightFollow()) {
                changeAppBrightness(getSystemBrightness());
            }
        }
    };

    /**
     * Reports reading start to the presenter and analytics; an exception, such as a null mChapter,
     * is passed to UtilityException instead of crashing.
     */
    public void startRead() {
        try {
            mPresenter.ReadStart(String.valueOf(bookId), String.valueOf(mBookName),
                    String.valueOf(mChapter.getChapterId()), String.valueOf(mChapter.getChapterName()));
            UmUtil.readChapterStart(mChapter.getChapterId(), mChapter.getChapterName(), mChapter.getIsFee(), bookId, mBookName);
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    /**
     * Reports reading end with readId and readChapterCount. The duration runs from entry: someone
     * who entered 600 s ago reports 600000 ms, counting time spent paused as well.
     */
    public void endRead() {
        if (null != mChapter) {
            try {
                mPresenter.readEnd(String.valueOf(bookId),
                        String.valueOf(readId), String.valueOf(mChapter.getChapterId()), String.valueOf(mChapter.getChapterName()), String.valueOf(readChapterCount));
                if (mChapter != null && mChapters != null)
                    UmUtil.readEnd(mChapter.getChapterId(), mChapter.getChapterName(),
                            mChapter.getIsFee(), bookId, mBookName,
                            StringUtils.formatProcess(mChapter.getSortNum(), mChapters.size()),
                            System.currentTimeMillis() - mEnterTime * 1000L);
            } catch (Exception e) {
                UtilityException.catchException(e);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_download, R.id.iv_font_left, R.id.iv_font_right,
            R.id.iv_listen_next, R.id.iv_listen_last, R.id.iv_listen_play, R.id.iv_listen_close,
            R.id.iv_listen, R.id.iv_reward, R.id.iv_recommend, R.id.iv_catalog, R.id.iv_progress,
            R.id.iv_light, R.id.iv_setting, R.id.iv_option, R.id.tv_catalog, R.id.tv_progress,
            R.id.tv_light, R.id.tv_setting, R.id.tv_listen_close, R.id.iv_volume, R.id.tv_shelf,
            R.id.tv_chapter_pre, R.id.tv_chapter_next, R.id.rl_ad_close, R.id.tv_none, R.id.tv_cover,
            R.id.tv_simulate, R.id.tv_vertical})
    public void onClick(View view) {
        // One handler for every clickable view in the menus, listen panel and page mode row.
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen unless the shelf prompt was shown instead.
                if (!onBackClick()) {
                    closeActivity();
                }
                break;
            case R.id.iv_download:
                // ifSingle 1 with the buy flag leads to the batch purchase dialog.
                mPresenter.getDiscount(bookId, 1, true, mChapter);
                break;
            case R.id.iv_font_left:
                if (mCurrentTextSize-- >= FONT_LOW) {
                    pbFont.setMax(FONT_HIGH - FONT_LOW);
                    pbFont.setProgress(mCurrentTextSize - FONT_LOW);
                    setFontButton(mCurrentTextSize);
                }
                break;
            case R.id.iv_font_right:
                if (mCurrentTextSize++ <= FONT_HIGH) {
                    pbFont.setMax(FONT_HIGH - FONT_LOW);
                    pbFont.setProgress(mCurrentTextSize - FONT_LOW);
                    setFontButton(mCurrentTextSize);
                }
                break;
            case R.id.iv_option:
                // The option dialog opens once the auto-subscribe state is known; otherwise the
                // presenter is asked first and opens it from its result.
                if (isAutoJudged) {
                    showOptionDialog();
                } else {
                    mPresenter.judgeAutoSubscribe(bookId, true);
                }
                break;
            case R.id.iv_progress:
            case R.id.tv_progress:
                // Progress, light and settings buttons toggle their panels through
                // setCurrentButton.
                setCurrentButton(1);
                break;
            case R.id.iv_light:
            case R.id.tv_light:
                setCurrentButton(2);
                break;
            case R.id.iv_setting:
            case R.id.tv_setting:
                setCurrentButton(3);
                break;
            case R.id.iv_catalog:
            case R.id.tv_catalog:
                setCurrentButton(0);
                // The catalog dialog opens only after the loader has its catalog; jumping to a
                // locked chapter removes its cache first, then the menu closes.
                if (isChapterLoaded && mChapters != null && mChapter != null)
                    DialogHelper.showBottom(this, new ChapterDialog(ReadingActivity.this, mChapters, mChapter, (bean) -> {
                        if (mPageLoader != null) {
                            if (bean.isLock()) {
                                deleteChapter(bean);
                            }
                            mPageLoader.skipToChapter(bean.getSortNum(), false, true);
                            toggleMenu(true);
                        }
                    }, mBookName, bookId, mLastChapter, isBookEnd));
                break;
            // TT banner close: the dislike dialog's bonus option plays reward index 1.
            case R.id.rl_ad_close:
                DialogHelper.showPosition(this, new DislikeDialog(ReadingActivity.this, id -> {
                    switch (id) {
                        case R.id.tv_bonus:
                            showReward(1);
                            break;
                        case R.id.tv_report:
                            ToastUtils.showShort("感谢您的反馈！");
                            break;
                    }
                }));
                break;
            case R.id.iv_listen:
                if (!TokenManager.getInstance().isLogin()) {
                    TokenManager.getInstance().goLogin();
                    return;
                }
                // Login is required; the synthesizer is created once and configured, then a stored
                // config goes to judgeRes, or the voice list is requested first.
                if (mTts == null) {
                    mTts = SpeechSynthesizer.createSynthesizer(ReadingActivity.this, mTtsInitListener);
                    setParam();
                }
                if (ReadSettingManager.getInstance().getListenConfig() != null) {
                    judgeRes(ReadSettingManager.getInstance().getSpeakIndex());
                } else {
                    mPresenter.getVoice();
                }
                break;
            case R.id.iv_reward:
                // Reward and recommend open the gift list with ifSingle 1 and 4.
                mPresenter.getDiscount(bookId, 1, false, null);
                break;
            case R.id.iv_recommend:
                mPresenter.getDiscount(bookId, 4, false, null);
                break;
            case R.id.tv_none:
                // Leaving scroll mode: the views switch first, the setting is saved, and the
                // loader reopens the current chapter as pages before the page mode changes.
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                // The mode is saved and applied, and the button at the mode's ordinal is marked.
                ReadSettingManager.getInstance().setPageMode(PageMode.NONE);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(0);
                break;
            case R.id.tv_cover:
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                ReadSettingManager.getInstance().setPageMode(PageMode.COVER);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(1);
                break;
            case R.id.tv_simulate:
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(2);
                break;
            case R.id.tv_vertical:
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                ReadSettingManager.getInstance().setPageMode(PageMode.VERTICAL);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(3);
                break;
            case R.id.tv_chapter_pre:
                if (mPageLoader != null) {
                    if (!isScrollMode) {
                        mPageLoader.skipPreChapter(true);
                    } else {
                        // Scroll mode: on the first chapter nothing happens; a chapter already in
                        // the list is scrolled to, otherwise mPrePage resets and the chapter is
                        // requested with the jump flag on.
                        if (mPageIndex == 0) {
                            return;
                        }
                        int head = getPageIndex(mPageIndex - 1, mScrollAdapter.getData());
                        if (head != -1) {
                            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(head, 0);
                        } else {
                            mPrePage = mPageIndex;
                            mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, true, isLocal, true);
                        }
                    }
                }
                break;
            case R.id.tv_chapter_next:
                if (mPageLoader != null) {
                    if (!isScrollMode) {
                        mPageLoader.skipNextChapter();
                    } else {
                        // On the last chapter the end page opens; otherwise the same
                        // scroll-or-request logic runs for the next chapter.
                        if (mPageIndex == mChapters.size() - 1) {
                            ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId).withBoolean("isEnd", isBookEnd).withString("lastChapter", mLastChapter).navigation();
                            return;
                        }
                        int head = getPageIndex(mPageIndex + 1, mScrollAdapter.getData());
                        if (head != -1) {
                            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(head, 0);
                        } else {
                            mNextPage = mPageIndex;
                            mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, true, isLocal, true);
                        }
                    }
                }
                break;
            // Flips the volume-key paging setting and its switch.
            case R.id.iv_volume:
                ReadSettingManager.getInstance().setPageVolume(!ReadSettingManager.getInstance().getPageVolume());
                ivVolume.setSelected(ReadSettingManager.getInstance().getPageVolume());
                break;
            case R.id.iv_listen_last:
                // Speech is paused unless this is the first chapter; new page text then goes
                // through onPageContent.
                if (mTts != null && mChapter.getSortNum() != 0) {
                    mTts.pauseSpeaking();
                }
                if (mPageLoader != null) {
                    mPageLoader.skipPreChapter(true);
                }
                break;
            case R.id.iv_listen_play:
                // Flips pause and swaps the icon; pause and resume act on the running synthesis.
                isPause = !isPause;
                if (isPause) {//暂停
                    ivListenPlay.setImageResource(R.drawable.icon_listen_play);
                    if (mTts != null) {
                        mTts.pauseSpeaking();
                    }
                } else {
                    ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
                    if (mTts != null) {
                        mTts.resumeSpeaking();
                    }
                }
                break;
            case R.id.iv_listen_next:
                if (mTts != null) {
                    mTts.pauseSpeaking();
                }
                if (mPageLoader != null) {
                    mPageLoader.skipNextChapter();
                }
                break;
            case R.id.iv_listen_close:
            case R.id.tv_listen_close:
                // Closes the panel, stops speech and clears the listening state, then returns to
                // scroll reading if listening started there.
                toggleListen();
                setIsListen(false);
                isListen = false;
                isPause = true;
                ivListenPlay.setImageResource(R.drawable.icon_listen_play);
                if (mTts != null) {
                    mTts.stopSpeaking();
                }
                if (scrollToListen) {
                    // 听书前是滚动阅读，退出听书时恢复滚动阅读
                    enterScroll(true);
                    ReadSettingManager.getInstance().setScrollMode(true);
                    if (mPageLoader != null && mChapter != null) {
                        // Markers reset to the current chapter before the scroll reader reloads
                        // it.
                        mPrePage = mNextPage = mPageIndex;
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                    setPageModeSelect(2);
                    scrollToListen = false;
                }
                break;
            case R.id.tv_shelf:
                mPresenter.addShelf(bookId, false);
                break;
            default:
                break;
        }
    }

    /**
     * Switches only the scroll views and the flag; the saved setting is changed by the callers.
     */
    private void enterScroll(boolean scrollMode) {
        isScrollMode = scrollMode;
        if (isScrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    private void deleteChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean) {
        // Removes the three cache file names a chapter can have, for example 456_789.acg, 456.acg
        // and 456_clip.acg under the book's folder, so the next jump loads it again.
        File file = new File(Constants.BOOK_CACHE_PATH + bookId + File.separator + bean.getChapterId() + "_" + UserManager.getInstance().getUserId() + ".acg");
        if (file.exists()) {
            FileUtils.deleteFile(file.getPath());
        }
        File f2 = new File(Constants.BOOK_CACHE_PATH + bookId + File.separator + bean.getChapterId() + ".acg");
        if (f2.exists()) {
            FileUtils.deleteFile(f2.getPath());
        }
        File f3 = new File(Constants.BOOK_CACHE_PATH + bookId + File.separator + bean.getChapterId() + "_clip.acg");
        if (f3.exists()) {
            FileUtils.deleteFile(f3.getPath());
        }
    }

    private void showOptionDialog() {
        // Options: open the book detail page, toggle paragraph comments, reload the chapter or
        // flip auto-subscribe.
        DialogHelper.showPosition(this, new ReadOptionDialog(ReadingActivity.this, mAutoSubscribe, id -> {
            switch (id) {
                case R.id.tv_detail:
                    ARouter.getInstance().build("/home/bookdetail")
                            .withString("source_page", "阅读器页")
                            .withString("source_page_title", "阅读器页_")
                            .withString("bookIds", bookId).navigation();
                    break;
                case R.id.tv_segment:
                    // Turning comments on acts at once and fetches the current chapter's counts;
                    // turning them off needs confirmation.
                    if (!ReadSettingManager.getInstance().isSegmentEnable()) {
                        ReadSettingManager.getInstance().setSegmentEnable(true);
                        if (mPageLoader != null) {
                            mPageLoader.refreshSetting();
                        }
                        if (mChapter != null) {
                            mPresenter.getSegments(bookId, mChapter.getChapterId());
                        }
                    } else {
                        DialogHelper.showModeDialog(this, "是否关闭热点说", "", "取消", "关闭", ReadSettingManager.getInstance().isStyleNight(), new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                ReadSettingManager.getInstance().setSegmentEnable(false);
                                if (mPageLoader != null) {
                                    mPageLoader.refreshSetting();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    break;
                // Reload clears the chapter's cache and jumps to it again.
                case R.id.tv_refresh:
                    if (mChapter != null) {
                        deleteChapter(mChapter);
                        if (null != mPageLoader) {
                            mPageLoader.skipToChapter(mChapter.getSortNum(), false, true);
                        }
                    }
                    break;
                case R.id.tv_auto:
                    // Sends the flipped value as "0" or "1" together with the new boolean.
                    mPresenter.setAuto("1", bookId, mAutoSubscribe ? "0" : "1", !mAutoSubscribe, true, mChapter);
                    break;
            }
        }));
    }

    /*
     * 图标设置
     *
     */
    private void setCurrentButton(int type) {
        // Resets the four tab tints to the plain font colour, then applies the requested panel: 0
        // closes all three, while 1 to 3 toggle their own panel and highlight its tab when opening
        // it.
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        ivCatalog.clearColorFilter();
        ivProgress.clearColorFilter();
        ivLight.clearColorFilter();
        ivSetting.clearColorFilter();
        ivCatalog.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivProgress.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivLight.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivSetting.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        tvCatalog.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvProgress.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvLight.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvSetting.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        switch (type) {
            case 0:
                llLight.setVisibility(View.GONE);
                llChapter.setVisibility(View.GONE);
                llSetting.setVisibility(View.GONE);
                break;
            case 1:
                // Only one of the three panels is open at a time.
                if (llChapter.getVisibility() == View.VISIBLE) {
                    llChapter.setVisibility(View.GONE);
                } else {
                    ivProgress.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvProgress.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.VISIBLE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (llLight.getVisibility() == View.VISIBLE) {
                    llLight.setVisibility(View.GONE);
                } else {
                    ivLight.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvLight.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.VISIBLE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (llSetting.getVisibility() == View.VISIBLE) {
                    llSetting.setVisibility(View.GONE);
                } else {
                    ivSetting.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvSetting.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Page mode buttons take their background and text colour list from the style.
     */
    private void setPageModeColor(PageStyle pageStyle) {
        tvNone.setBackgroundResource(pageStyle.getPageModeButton());
        tvCover.setBackgroundResource(pageStyle.getPageModeButton());
        tvSimulate.setBackgroundResource(pageStyle.getPageModeButton());
        tvVertical.setBackgroundResource(pageStyle.getPageModeButton());
        tvNone.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
        tvCover.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
        tvSimulate.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
        tvVertical.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
    }


    /**
     * In scroll mode button 2 is marked whatever mode is passed.
     */
    private void setPageModeSelect(int pageMode) {
        for (int i = 0; i < modeButtons.size(); i++) {
            modeButtons.get(i).setSelected(false);
        }
        if (ReadSettingManager.getInstance().isScrollMode()) {
            modeButtons.get(2).setSelected(true);
        } else {
            modeButtons.get(pageMode).setSelected(true);
        }
    }

    /*
     * 设置字体按钮
     *
     */
    private void setFontButton(int fontSize) {
        // Saves the size, disables and dims to 0.4 the button at a bound (12 or 40), rebuilds the
        // thumb and applies the size to the loader if one exists.
        ReadSettingManager.getInstance().setTextSize(fontSize);
        if (fontSize == FONT_LOW) {
            ivFontLeft.setEnabled(false);
            ivFontLeft.setAlpha(0.4f);
            ivFontRight.setEnabled(true);
            ivFontRight.setAlpha(1.0f);
        } else if (fontSize == FONT_HIGH) {
            ivFontRight.setEnabled(false);
            ivFontRight.setAlpha(0.4f);
            ivFontLeft.setEnabled(true);
            ivFontLeft.setAlpha(1.0f);
        } else {
            ivFontLeft.setEnabled(true);
            ivFontRight.setEnabled(true);
            ivFontLeft.setAlpha(1.0f);
            ivFontRight.setAlpha(1.0f);
        }
        pbFont.setThumb(getThumb(mCurrentTextSize));
        if (null != mPageLoader) {
            mPageLoader.setTextSize(fontSize);
        }
    }

    /*
     * 生成字号进度条的滑块
     */
    private Drawable getThumb(int progress) {
        // Renders the NumThumb view into a fresh bitmap and wraps it as the seek bar thumb.
        if (mThumb == null) {
            mThumb = new NumThumb(this, mCurrentTextSize);
        }
        mThumb.setProgress(progress);
        // measure(0, 0) passes unspecified specs, so the view reports its natural size.
        mThumb.measure(0, 0);
        // Bitmap的宽高这样设，图片才能够显示完整
        mThumbBitmap = Bitmap.createBitmap(mThumb.getMeasuredWidth(), mThumb.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap takes that measured size, so the drawn thumb is not cropped.
        mThumbCanvas = new Canvas(mThumbBitmap);
        // 按测量尺寸布局，使drawable为真实大小
        mThumb.layout(0, 0, mThumb.getMeasuredWidth(), mThumb.getMeasuredHeight());
        mThumb.draw(mThumbCanvas);
        return new BitmapDrawable(getResources(), mThumbBitmap);
    }

    /*
     * 菜单的隐藏与显示
     */
    private void toggleMenu(boolean hideStatusBar) {
        // rlTop's visibility decides the direction. Closing also closes the panels and may hide
        // bars; opening shows bars and, if the book is not shelved, the shelf button.
        initMenuAnim();
        if (rlTop.getVisibility() == View.VISIBLE) {
            //关闭
            rlTop.startAnimation(mTopOutAnim);
            llBottom.startAnimation(mBottomOutAnim);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            // Closing the menu also closes any open panel.
            setCurrentButton(0);
            if (hideStatusBar) {
                hideSystemBar();
            }
            if (!onShelf) {
                tvShelf.startAnimation(mRightOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
        } else {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if (!onShelf) {
                tvShelf.setVisibility(View.VISIBLE);
                tvShelf.startAnimation(mRightInAnim);
            } else {
                tvShelf.setVisibility(View.GONE);
            }
            rlTop.startAnimation(mTopInAnim);
            llBottom.startAnimation(mBottomInAnim);
            showSystemBar();
        }
    }

    private void applyResource(List<Voice> data, int index) {
        // Listening runs in page-flip mode, so scroll mode is left and remembered in
        // scrollToListen.
        if (ReadSettingManager.getInstance().isScrollMode()) { // 进入听书模式时如果是滚动阅读，则退出滚动阅读
            scrollToListen = true;
            enterScroll(false);
            if (null != mPageLoader) {
                if (mChapter != null)
                    mPageLoader.skipToChapter(mChapter.getSortNum(), true);
            }
            if (null != mPageLoader) {
                mPageLoader.refreshSetting();
            }
        }
        // Saves and marks the speaker, sets the voice name and the engine resource paths, turns
        // listening on and speaks the current text if there is any.
        ReadSettingManager.getInstance().setSpeakIndex(index);
        speakerAdapter.setIndex(index);
        // Index checked against the six voice names before it is used.
        if (mTts != null && index < xttsVoicersValue.length) {
            mTts.setParameter("voice_name", voicerXtts = xttsVoicersValue[index]);
            mTts.setParameter("tts_res_path", getResourcePath(COMMON_RES, data.get(index).getpUrl()));
        }
        setIsListen(true);
        if (!TextUtils.isEmpty(mSpeakResult) && mTts != null) {
            mTts.startSpeaking(mSpeakResult, mTtsListener);
            isPause = false;
            ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
        }
    }

    private void toggleListen() {
        initMenuAnim();
        // llListen's visibility decides the direction; opening shows the bars and hides only the
        // status bar.
        if (llListen.getVisibility() == View.VISIBLE) {
            //关闭
            llListen.startAnimation(mBottomOutAnim);
            llListen.setVisibility(View.GONE);
            hideSystemBar();
        } else {
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(mBottomInAnim);
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).navigationBarColor(mCurrentNavi).init();
        }
    }

    /**
     * The page view is told too, so its centre taps and drawing match listening.
     */
    private void setIsListen(boolean status) {
        isListen = status;
        if (mPageView != null) {
            mPageView.setListen(isListen);
        }
    }

    /**
     * 阅读菜单显示时将其收起
     *
     * @return 是否收起了菜单
     */
    private boolean hideReadMenu() {
        // Returns true when it closed the menu, so the caller can treat the tap as used.
        if (llBottom.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else {
            return false;
        }
    }

    private void initMenuAnim() {
        // Loaded once; later calls return at once.
        if (mTopInAnim != null) return;
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mRightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        mRightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    /*
     * 隐藏状态栏
     */
    private void hideSystemBar() {
        // readArea 0 hides both bars, 1 only the status bar, 2 none.
        int readArea = ReadSettingManager.getInstance().getReadArea();
        if (readArea == 0) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else if (readArea == 1) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    /**
     * Bars are shown with the tool colour on the navigation bar for readArea 0, black otherwise.
     */
    private void showSystemBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).navigationBarColor(ReadSettingManager.getInstance().getReadArea() == 0 ? mCurrentNavi : R.color.black).init();
    }

    public void closeActivity() {
        // From the welcome screen the book detail page opens first and this screen finishes on
        // arrival.
        if (fromWelcome) {
            ARouter.getInstance().build("/home/bookdetail")
                    .withString("source_page", "欢迎页")
                    .withString("source_page_title", "欢迎页页_")
                    .withString("bookIds", bookId)
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });

        } else {

            this.finish();
        }
    }

    /**
     * Counts down once a second from 10 to 0; the flag is set when 1 is emitted, about 9 seconds
     * after entry, and the stream is disposed with the lifecycle.
     */
    private void initCount() {
        // 进入10秒后才在返回时提示加入书架
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .map(count -> 10 - count)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remain -> {
                    // Example: emission 9 maps to 10 - 9 = 1.
                    if (remain == 1L) {
                        mShowShelfDialog = true;
                    }
                });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            // Code 1 sets mBackFromEnd; code 2 marks the book as shelved only when the event data
            // matches bookId; code 8947848 marks it without that check.
            case 1:
                mBackFromEnd = true;
                break;
            case 2:
                if (TextUtils.equals((CharSequence) event.getData(), bookId)) {
                    onShelf = true;
                    if (tvShelf.getVisibility() == View.VISIBLE) {
                        tvShelf.startAnimation(mRightOutAnim);
                        tvShelf.setVisibility(View.GONE);
                    }
                }
                break;
            case 8947848:
                onShelf = true;
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(mRightOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume keys turn pages only when not listening and the setting is on; page-flip
                // mode returns the page view's result, scroll mode scrolls by scrollHeight.
                if (!isListen && ReadSettingManager.getInstance().getPageVolume()) {
                    if (!isScrollMode) {
                        return mPageView.autoPrevPage();
                    } else {
                        rvList.smoothScrollBy(0, -scrollHeight);
                        return true;
                    }
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (!isListen && ReadSettingManager.getInstance().getPageVolume()) {
                    if (!isScrollMode) {
                        return mPageView.autoNextPage();
                    } else {
                        rvList.smoothScrollBy(0, scrollHeight);
                        return true;
                    }
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed when the shelf prompt is shown; otherwise the screen closes.
                if (onBackClick()) {
                    return true;
                }
                closeActivity();
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private boolean onBackClick() {
        // Returns true whenever the prompt conditions hold, even if the prompt is already open, so
        // repeated presses are absorbed.
        if (!onShelf && mShowShelfDialog) {
            if (mShelfDialogClosed) {
                DialogHelper.showModeDialog(this, "喜欢本书就加入书架慢慢看吧", "", "取消", "加入书架", ReadSettingManager.getInstance().isStyleNight(), new CommonDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {
                        closeActivity();
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.addShelf(bookId, true);
                    }
                }, new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        mShelfDialogClosed = false;
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        mShelfDialogClosed = true;
                    }
                });
            }
            // Cancel closes the screen; confirm adds to the shelf and addShelfSucc then closes it.
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Watches the system brightness setting; onPause unregisters the observer.
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true,
                mBrightnessObserver);
        // Coming back with mBackFromEnd on a locked chapter offers the purchase again, once.
        if (mBackFromEnd && mChapter != null && mChapter.isLock()) {
            mBackFromEnd = false;
            mPresenter.getDiscount(bookId, 0, true, mChapter);
        }
        // Each resume starts a new read report.
        startRead();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The brightness observer watches only while the screen is in front.
        getContentResolver().unregisterContentObserver(mBrightnessObserver);
        endRead();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the synthesizer, destroys the TT banner, sends event 3, unregisters
        // the receiver and observer, and drops the loader.
        setIsListen(false);
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        if (null != mTTbannerAd) {
            mTTbannerAd.destroy();
        }
        //发送关闭的消息。
        EventBusUtil.sendEvent(new Event<>(3));
        // Matches the registration in findView.
        unregisterReceiver(mReceiver);
        getContentResolver().unregisterContentObserver(mBrightnessObserver);
        // Late callbacks check mPageLoader for null.
        mPageLoader = null;
    }


    /******************** 屏幕亮度调节 ********************/
    //修改当前应用的亮度
    public void changeAppBrightness(int brightness) {
        // -1 hands brightness back to the system. Other values map to brightness/255, with 0 or
        // less raised to 1: 128 gives about 0.502.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        window.setAttributes(lp);
    }

    /**
     * 获得系统当前亮度
     *
     * @return 0--255
     */
    private int getSystemBrightness() {
        // Reads system brightness; a missing or zero value becomes 127, and devices with a larger
        // scale are mapped to 0-255. Example: max 4095, value 2048 gives 2048×255/4095 = 127.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (systemBrightness == 0) {
            systemBrightness = 127;
        }
        if (getBrightnessMax() > 255)
            return systemBrightness * 255 / getBrightnessMax();
        return systemBrightness;
    }

    /**
     * 获取系统最大亮度，有些手机系统做了修改
     *
     * @return 系统最大亮度，取不到时为255
     */
    private int getBrightnessMax() {
        // Reads the platform's maximum brightness resource; any failure, or a missing id, gives
        // 255.
        try {
            final Resources resources = Resources.getSystem();
            int res = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (res != 0) {
                return resources.getInteger(res);
            }
        } catch (Exception e) {

        }
        return 255;
    }

    /**
     * Values for loading the current chapter and preloading its neighbours; the preload values
     * match the arguments passed to readContent above.
     */
    public static final int LOAD_CURRENT = -1;
    public static final int PRELOAD_PREV = 1;
    public static final int PRELOAD_NEXT = 2;

    public void setChapterProgress(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList, int pos) {
        // Sets max to size - 1 and the progress, only when pos is inside the list.
        if (chapterList.size() > 0 && pos < chapterList.size() && pos > -1) {
            pbChapter.setMax(chapterList.size() - 1);
            pbChapter.setProgress(pos);
        }
    }

    ////////////////////////////// 语音播放

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        // Logs start, pause and resume, stores progress, and on completion moves on or pauses.
        @Override
        public void onSpeakBegin() {
            L.e(TAG, "开始播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakPaused() {
            L.e(TAG, "暂停播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakResumed() {
            L.e(TAG, "继续播放：" + System.currentTimeMillis());
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            mPercentForPlaying = percent;
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Without error the next page turns if the chapter is free or auto-subscribe is on;
            // the page's text then goes through onPageContent, which speaks it while listening.
            if (error == null) {
                // 本章未锁定或已开启自动订阅时，读完自动翻到下一页
                if (!mChapter.isLock() || mAutoSubscribe) {
                    mPageView.autoNextPage();
                }
            }
            else {
                // On an error speech pauses and the play icon returns, so the user can tap to
                // retry.
                ToastUtils.showLong("网络开小差了，再点一下吧~");
                isPause = true;
                ivListenPlay.setImageResource(R.drawable.icon_listen_play);
                if (mTts != null) {
                    mTts.pauseSpeaking();
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // The audio URL is read from the bundle but not kept.
            if (20001 == eventType) {
                obj.getString("audio_url");
            }
        }
    };

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = code -> {
        // Any non-zero init code is shown in a toast.
        if (code != 0) {
            ToastUtils.showShort("听书启动失败，可在个人中心页面反馈，错误码：" + code);
        }
    };

    /**
     * Restores the saved speed and its seek bar, clears earlier engine settings, then sets engine,
     * speed, pitch, volume, stream type and audio focus.
     */
    private void setParam() {
        if (mTts != null) {
            // 获取语速
            mSpeedIndex = ReadSettingManager.getInstance().getListenSpeed();
            // mSpeeds must exist, so this needs initData to have run.
            pbListen.setMax(mSpeeds.size() - 1);
            pbListen.setProgress(mSpeedIndex);
            mTts.setParameter("params", null);
            mTts.setParameter("engine_type", "purextts");
            mTts.setParameter("speed", getSpeedString(mSpeedIndex));
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");
            // 设置播放器音频流类型
            mTts.setParameter("stream_type", "3");
            // 设置播放合成音频打断音乐播放
            mTts.setParameter("request_audio_focus", "true");
        }
    }

    private String getResourcePath(String common, String speaker) {
        StringBuffer tempBuffer = new StringBuffer();
        // Engine resource string: the base package path, a semicolon, then the speaker package
        // path.
        tempBuffer.append(ResourceUtil.generateResourcePath(this,
                ResourceUtil.RESOURCE_TYPE.path,
                DownloadManager.getInstance().getSpeakerPath(common))).append(";");
        tempBuffer.append(ResourceUtil.generateResourcePath(this,
                ResourceUtil.RESOURCE_TYPE.path,
                DownloadManager.getInstance().getSpeakerPath(speaker)));
        return tempBuffer.toString();
    }

    private void setSpeaker(int style) {
        // Passes the style ordinal to the speaker grid.
        speakerAdapter.setType(style);
    }

    /**
     * Example: index 4 gives "50".
     */
    private String getSpeedString(int speedIndex) {
        return mSpeeds.get(speedIndex);
    }

}

/*
 * Runs the novel reader screen. A chapter is shown in one of two ways: as flipped pages drawn by
 * PageView and its PageLoader, or, in scroll mode, as a vertical RecyclerView of TxtPage items fed
 * by ReadAdapter. Around that it drives the tool panels, brightness, font size, page styles,
 * text-to-speech listening, segment comments and purchase dialogs. User actions go to
 * ReadingPresenter, whose results come back through the ReadingContract.IView callbacks near the
 * end; those callbacks update chapterList, the scroll adapter and the page loader. The chapter
 * pointers (chapter, chapterSort, prevChapterSort, nextChapterSort) are shared by the scroll
 * listener, the loader listeners, the click handler and those callbacks, so every path has to keep
 * them in step. initListeners attaches listeners to the pageLoader and readAdapter that initViews
 * creates, so initViews must run first.
 */
package com.garrolin.appread.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.FullScreenDialog;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appread.NumThumb;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.presenter.ReadingPresenter;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.adapter.ReadButtonAdapter;
import com.garrolin.appread.ui.adapter.SpeakerAdapter;
import com.garrolin.appread.ui.adapter.deco.SpeakerDecoration;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.ChapterDialog;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.dialog.PurchaseDialog;
import com.garrolin.appread.ui.dialog.PurchaseSingleDialog;
import com.garrolin.appread.ui.dialog.ReadOptionDialog;
import com.garrolin.appread.ui.dialog.SegmentCommentDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.util.logger.LogUtil;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.FastLoginHelper;
import com.garrolin.libservice.helper.manager.ReadRecordCache;
import com.garrolin.libservice.helper.manager.ClickThrottleHelper;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.util.file.FileUtils2;
import com.garrolin.libservice.utils.DateUtils;
import com.garrolin.libservice.utils.DisplayUtils;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libservice.track.UmengEventTracker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    /**
     * Shared base voice package. downloadVoiceAndPlay fetches it before any single speaker voice,
     * and buildVoiceResourcePath puts its local file path first in the resource string given to
     * the synthesizer.
     */
    public static final String VOICE_PACKAGE_URL = "https://img.novel.example/voice/common.jet";
    /**
     * Sentinel accepted by setScreenBrightness. Instead of a 0..255 level, it hands brightness
     * back to the system by writing BRIGHTNESS_OVERRIDE_NONE into the window attributes.
     */
    public static final int BRIGHTNESS_AUTO = -1;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    private static final int DEFAULT_DP_MARGIN = 27;
    /**
     * Font size bounds used by setFontSize to dim and disable the left or right font button at
     * exactly these values. pbFont maps the range to progress 0..28 by subtracting 12, so size 12
     * is progress 0 and size 40 is progress 28.
     */
    public static final int FONT_SIZE_MIN = 12;
    public static final int FONT_SIZE_MAX = 40;
    /**
     * Set by startVoicePlayback from voiceNames and passed to the synthesizer as its voice_name
     * parameter. Because the field is static, the last chosen value stays in memory for the whole
     * process, not just this activity instance.
     */
    public static String voiceName = "xiaowei";
    /**
     * Labels for the speaker grid. Position i here lines up with voiceNames[i] and with entry i of
     * the voice list from ReadSettings, because startVoicePlayback uses the grid position as the
     * index into both; all three must keep the same order.
     */
    public static final String[] SPEAKER_NAMES = new String[]{
            "儒雅绅士", "成熟大叔", "有志青年", "甜美萝莉", "邻家妹妹", "高冷御姐"
    };
    /**
     * Backs speedLabels. The listen speed index 0..9 from pbListen selects one of these ten
     * strings as the synthesizer speed parameter. For example, the default index 4 gives "50" and
     * index 9 gives "100".
     */
    public static final String[] FONT_SIZE_OPTIONS = new String[]{
            "30", "35", "40", "45", "50", "60", "70", "80", "90", "100"
    };
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;
    @BindView(R2.id.rl_plat)
    RelativeLayout rlPlat;
    @BindView(R2.id.rl_scroll)
    RelativeLayout rlScroll;
    @BindView(R2.id.pb_light)
    SeekBar pbLight;
    @BindView(R2.id.ll_light)
    LinearLayout llLight;
    @BindView(R2.id.rl_recycler)
    RelativeLayout rlRecycler;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.tv_chapter_next)
    TextView tvChapterNext;
    @BindView(R2.id.tv_chapter_pre)
    TextView tvChapterPre;
    @BindView(R2.id.pb_chapter)
    SeekBar pbChapter;
    @BindView(R2.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R2.id.iv_font_left)
    ImageView ivFontLeft;
    @BindView(R2.id.iv_font_right)
    ImageView ivFontRight;
    @BindView(8051)
    SeekBar pbFont;
    /**
     * Order matters: selectModeButton indexes this list, so 0 is none, 1 cover, 2 scroll, 3
     * simulate and 4 vertical, matching the indexes the mode clicks in onClick pass to it.
     */
    @BindViews({R2.id.tv_none, R2.id.tv_cover, R2.id.tv_scroll, R2.id.tv_simulate, R2.id.tv_vertical})
    List<TextView> modeButtons;
    @BindView(R2.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_option)
    ImageView ivOption;
    @BindView(R2.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R2.id.iv_reward)
    ImageView ivReward;
    @BindView(R2.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R2.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R2.id.iv_download)
    ImageView ivDownload;
    @BindView(R2.id.iv_progress)
    ImageView ivProgress;
    @BindView(R2.id.iv_light)
    ImageView ivLight;
    @BindView(R2.id.iv_light_left)
    ImageView ivLightLeft;
    @BindView(R2.id.iv_light_right)
    ImageView ivLightRight;
    @BindView(R2.id.iv_setting)
    ImageView ivSetting;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.tv_light)
    TextView tvLight;
    @BindView(R2.id.tv_setting)
    TextView tvSetting;
    @BindView(R2.id.rl_scroll_content)
    LinearLayout rlScrollContent;
    @BindView(R2.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R2.id.tv_scroll_time)
    TextView tvScrollTime;
    @BindView(R2.id.tv_scroll)
    TextView tvScroll;
    @BindView(R2.id.iv_volume)
    ImageView ivVolume;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(8181)
    MyRecyclerView rvColors;
    @BindView(R2.id.rv_speaker)
    MyRecyclerView rvSpeaker;
    @BindView(R2.id.tv_cover)
    TextView tvCover;
    @BindView(R2.id.tv_none)
    TextView tvNone;
    @BindView(R2.id.tv_simulate)
    TextView tvSimulate;
    @BindView(R2.id.tv_vertical)
    TextView tvVertical;
    @BindView(R2.id.iv_recycler)
    ImageView ivRecycler;
    @BindView(R2.id.ll_listen)
    LinearLayout llListen;
    @BindView(R2.id.iv_listen_close)
    ImageView ivListenClose;
    @BindView(R2.id.tv_listen_close)
    TextView tvListenClose;
    @BindView(R2.id.iv_listen_last)
    ImageView ivListenLast;
    @BindView(R2.id.iv_listen_next)
    ImageView ivListenNext;
    @BindView(R2.id.iv_listen_play)
    ImageView ivListenPlay;
    @BindView(R2.id.tv_listen_slow)
    TextView tvListenSlow;
    @BindView(R2.id.tv_listen_fast)
    TextView tvListenFast;
    @BindView(R2.id.iv_listen)
    ImageView ivListen;
    @BindView(R2.id.tv_volume)
    TextView tvVolume;
    @BindView(R2.id.tv_chapter)
    TextView tvChapter;
    @BindView(R2.id.pb_listen)
    SeekBar pbListen;
    @BindView(R2.id.mPageView)
    PageView mPageView;
    /**
     * Injected entry chapter. It is afterwards reassigned to whatever chapter is being read, by
     * the scroll listener, onChapterChange and loadContent. initViews dereferences it directly, so
     * the route must supply it.
     */
    @Autowired(name = "chapter")
    Chapter chapter;
    @Autowired(name = "bookId")
    String bookId;
    @Autowired(name = "bookName")
    String bookName;
    @Autowired(name = "isLocal")
    boolean isLocal;
    /**
     * While false, the add-to-shelf button appears with the toolbar, and once the countdown has
     * armed it, back opens the shelf prompt. It becomes true through addShelf, onSubscribe and the
     * shelf events in onEventMessage.
     */
    @Autowired(name = "onShelf")
    boolean onShelf = false;
    @Autowired(name = "fromWelcome")
    boolean fromWelcome = false;
    /**
     * Auto-subscribe state set by onAutoSubscribe and onAutoSubscribeReset. When true, listening
     * continues onto locked chapters in onCompleted, and the option dialog and the single purchase
     * dialog receive it as their current state.
     */
    boolean autoSubscribe;
    private int screenWidth;
    private int screenHeight;
    private ReadAdapter readAdapter;
    private Chapter previousChapter;
    private PageLoader pageLoader;
    /**
     * Local copy of the scroll setting. setScrollVisible and initPageViews keep it in step, and
     * scroll-only callbacks such as scrollPre, scrollNext and onPageListChanged do nothing while
     * it is false. Volume keys also check it to choose between scrolling and page flipping.
     */
    private boolean scrollMode;
    /**
     * Chapter sort index of the first visible page in scroll mode. prevChapterSort and
     * nextChapterSort equal this value while that neighbour's pages are not yet in the adapter,
     * and become this value minus or plus one once the neighbour's pages are found there. The
     * presenter may also set them through updatePrePage and updateNextPage.
     */
    private int chapterSort;
    private int prevChapterSort;
    private int nextChapterSort;
    private TxtPage currentPage;
    /**
     * Catalog in sort order. It starts with only the entry chapter. onDirectory clears and refills
     * this same list object, so pageLoader, which holds the reference given by setChapterList,
     * sees the new contents without another call.
     */
    private List<Chapter> chapterList = new ArrayList<>();
    /**
     * Set by onDirectory. Until then, the catalog button and the previous and next chapter buttons
     * only request the catalog and return.
     */
    private boolean hasChapterList;
    private boolean isEnd;
    /**
     * Last first-visible adapter position seen by the scroll listener. The initial value −1 makes
     * the first scroll treat its page as new. scrollPre sets it to 0 after prepending pages,
     * because every old position has shifted.
     */
    private int firstVisiblePos = -1;
    // 本次 DOWN~UP 之间是否发生过滑动
    private boolean touchMoved = false;
    /**
     * Built lazily on the first tap in onTouchCenter from the screen size, then reused for every
     * later tap.
     */
    private RectF centerRect = null;
    int downX = 0;
    int downY = 0;
    /**
     * Page of segment comments being shown. It is reset to 1 whenever the comment dialog opens or
     * a comment is added, moved forward by onSegmentList and onLoadMore, and reused by
     * onDeleteSegment to reload the same page.
     */
    private int commentPageNum = 1;


    /**
     * Registered in initComponents for battery and minute-tick broadcasts and unregistered in
     * onDestroy. The battery level is handed to the page loader as reported. Each tick, sent once
     * a minute by the system, redraws the page and refreshes the scroll-mode clock in HH:mm.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                //获取当前电量
                int level = intent.getIntExtra("level", 0);
                // The level falls back to 0 when the extra is missing and is passed on without
                // scaling by the battery's scale extra.
                pageLoader.setReadProgress(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                pageLoader.refreshView();
                String time = DateUtils.formatDate(System.currentTimeMillis(), "HH:mm");
                tvScrollTime.setText(time);
            }
        }
    };
    /**
     * Registered in onResume for changes to the system brightness setting. It applies the new
     * system level only when the light-follow setting is on; otherwise the window keeps the level
     * chosen on pbLight.
     */
    private ContentObserver brightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            if (ReadSettings.getInstance().getLightFollow()) {
                setScreenBrightness(getSystemBrightness());
            }
        }
    };
    private ReadButtonAdapter buttonAdapter;
    private String readChapterId;
    private SpeakerAdapter speakerAdapter;
    /**
     * Last download-progress toast text, so onProgress shows a toast only when the rounded
     * percentage text actually changes.
     */
    String downloadProgressText;

    /**
     * Created lazily on the first listen click and destroyed in onDestroy. It stays null until
     * that click, which is why every use checks it.
     */
    private SpeechSynthesizer speechSynthesizer;
    /**
     * Reads the saved speed index, mirrors it on pbListen with a range of 0..9, and then sets the
     * engine parameters. Clearing "params" first drops any earlier values. The voice name and
     * resource path are set later, per speaker, in startVoicePlayback.
     */
    private void initSpeechParams() {
        if (speechSynthesizer != null) {
            speechRateIndex = ReadSettings.getInstance().getListenSpeed();
            pbListen.setMax(9);
            pbListen.setProgress(speechRateIndex);
            // 清空参数
            speechSynthesizer.setParameter("params", null);
            // 设置引擎类型
            speechSynthesizer.setParameter("engine_type", "purextts");
            // 设置合成语速
            speechSynthesizer.setParameter("speed", speedLabel(speechRateIndex));
            // 设置合成语调
            speechSynthesizer.setParameter("pitch", "50");
            // 设置合成音量
            speechSynthesizer.setParameter("volume", "50");
            // 设置播放器音频流类型
            speechSynthesizer.setParameter("stream_type", "3");
            speechSynthesizer.setParameter("request_audio_focus", "true");
        }
    }

    /**
     * Initialization result from the synthesizer. Any nonzero code is shown to the user in a toast
     * together with that code.
     */
    private InitListener initListener = code -> {
        if (code != 0) {
            ToastUtils.showShort("听书启动失败，可在个人中心页面反馈，错误码：" + code);
        }
    };
    /**
     * True while listen mode is active. Volume keys do not flip pages while it is set, a center
     * tap toggles the listen panel instead of the toolbar, and onPageContent and the speed bar
     * start speaking only when it is true.
     */
    private boolean listening;
    /**
     * Shared by every startSpeaking call. onSpeakBegin clears speakFailed. onCompleted either
     * turns the page, after which onPageContent starts speaking the text the loader reports, or,
     * on error, pauses and marks the failure so the next play click restarts the text instead of
     * resuming it.
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            LogUtil.logError(className, "开始播放：" + System.currentTimeMillis());
            speakFailed = false;
        }

        @Override
        public void onSpeakPaused() {
            LogUtil.logError(className, "暂停播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakResumed() {
            LogUtil.logError(className, "继续播放：" + System.currentTimeMillis());
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError == null) {
                // A finished page moves on only when the current chapter is unlocked or
                // auto-subscribe is on. Otherwise listening stops at the end of the locked
                // chapter's text.
                if (!chapter.isLock() || autoSubscribe) {
                    mPageView.autoNextPage();
                }
            } else {
                ToastUtils.showLong("网络开小差了，再点一下吧~");
                // speakFailed and ttsPaused together make the next play click call startSpeaking
                // with listenText rather than resumeSpeaking, and the play icon is switched back
                // to match the paused state.
                speakFailed = true;
                ttsPaused = true;
                ivListenPlay.setImageResource(R.drawable.read_listen_play);
                if (speechSynthesizer != null) {
                    speechSynthesizer.pauseSpeaking();
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            if (20001 == eventType) {
                bundle.getString("audio_url");
            }
        }
    };
    /**
     * Set when the page loader reports its catalog finished. The catalog dialog opens only after
     * both this flag and hasChapterList are true.
     */
    private boolean catalogReady;
    /**
     * False until onAutoSubscribe first answers. While false, the option button queries the state
     * instead of opening the dialog, and the answer then opens the dialog itself.
     */
    private boolean autoSubscribeReceived;
    /**
     * Set by the countdown about nine seconds after start. Until then, back leaves the reader
     * without offering the shelf prompt.
     */
    private boolean shelfPromptEnabled;
    // 加入书架弹窗未显示时才可再次弹出
    private boolean shelfPromptArmed = true;
    private List<String> speedLabels;
    private boolean ttsPaused;
    private boolean speakFailed;
    private GiftDialog giftDialog;
    /**
     * Allows only one purchase popup at a time. It is set when a purchase dialog opens or any
     * dialog using dismissCallback shows, and cleared on dismiss or just before the single-chapter
     * dialog hands over to the batch dialog.
     */
    private boolean purchaseShowing;
    /**
     * Start of the current chapter's reading, used for the chapter-finish duration. startTime
     * below instead marks the whole visible session, from reportPageStart to reportReadTime.
     */
    private long readStartTime;
    private int enterTime;
    private long startTime;
    /**
     * Set by event tag 1. The next onResume then re-queries the discount for the current chapter
     * if it is locked, which can reopen a purchase dialog.
     */
    private boolean needRefreshLock;
    // 听书前处于滚动模式，关闭听书后恢复
    private boolean restoreScroll;
    // 上下滚动页动画
    private Animation topInAnim;
    private Animation topOutAnim;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private Animation shelfInAnim;
    private Animation shelfOutAnim;
    private UserAccount userAccount;
    private long pageStartTime;
    private ReadStart readStart;
    private SimpleCallback dismissCallback;
    private SegmentCommentDialog segmentCommentDialog;
    private String readId;
    /**
     * Prevents a second chapter-start report from being sent before onChapterStart answers the
     * first one. onChapterStart clears it once readChapterId arrives.
     */
    private boolean readStartSent;
    private ReadRecord readRecord;
    /**
     * Counts every chapter change reported by the page loader and is sent with the read-end report
     * in reportReadTime.
     */
    private int chapterChangeCount;
    private String lastChapterName;
    private int chapterSortNum;
    /**
     * Stays 0 until handleInsets reads the cutout height. scrollStep and the scroll header height
     * are recomputed at that point.
     */
    private int notchHeight;
    private int scrollStep;
    /**
     * 工具栏背景颜色
     */
    private int toolColor = 0;
    /**
     * Working font size, loaded from ReadSettings and kept within 12..40 by the seek bar.
     * createBrightnessThumb draws this value on the font bar thumb.
     */
    private int fontSize;
    /**
     * Index order matches the color buttons built from the drawables array in initComponents, so a
     * button position selects the style at the same index here.
     */
    public final PageStyle[] pageStyles = new PageStyle[]{
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_BLUE,
            PageStyle.BG_NIGHT
    };
    /**
     * Text that the synthesizer speaks. onPageContent replaces it on each page, with a fixed
     * purchase prompt for locked chapters. The speed bar and the play button restart with it.
     */
    private String listenText;

    /**
     * Returns the insets unconsumed, so the other views in the hierarchy still receive them after
     * handleInsets has read the notch height.
     */
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        handleInsets(v, insets);
        return insets;
    }

    /**
     * Offset 0 places the top of the given page at the top of the list. The call is posted with a
     * delay from scrollNext so that it runs after the appended data has been laid out.
     */
    private void scrollListToPosition(int firstVisiblePos) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(firstVisiblePos, 0);
    }

    private void scrollListToTop() {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Starts speech with the chosen speaker. In scroll mode it first hides the scroll list and
     * reopens the chapter as pages, and remembers this in restoreScroll so that the close button
     * can return to scroll mode. setScrollVisible does not change the saved scroll setting here.
     */
    private void startVoicePlayback(List<Voice> voiceList, int position) {
        if (ReadSettings.getInstance().isModeScroll()) {
            restoreScroll = true;
            setScrollVisible(false);
            if (pageLoader != null && chapter != null) {
                pageLoader.jumpToChapter(chapter.getSortNum(), true);
            }
            if (pageLoader != null) {
                pageLoader.refreshLayout();
            }
        }
        ReadSettings.getInstance().setSpeakIndex(position);
        speakerAdapter.setSelectedPosition(position);
        // Only six voice names exist. A position beyond them keeps the previous voice and resource
        // path but still enters listen state.
        if (speechSynthesizer != null && position < voiceNames.length) {
            voiceName = voiceNames[position];
            speechSynthesizer.setParameter("voice_name", voiceName);
            // The resource string combines the base package and the selected speaker file, in that
            // order, as built by buildVoiceResourcePath.
            String voiceFilePath = buildVoiceResourcePath(VOICE_PACKAGE_URL, voiceList.get(position).getpUrl());
            speechSynthesizer.setParameter("tts_res_path", voiceFilePath);
        }
        setListenState(true);
        // If no page text has arrived yet, listen state is entered but nothing plays until
        // onPageContent supplies text.
        if (!TextUtils.isEmpty(listenText) && speechSynthesizer != null) {
            speechSynthesizer.startSpeaking(listenText, synthesizerListener);
            ttsPaused = false;
            ivListenPlay.setImageResource(R.drawable.read_listen_pause);
        }
    }

    /**
     * Callback of the batch purchase dialog. It buys the given amount of chapters starting from
     * the selected one, with automatic subscription passed as false.
     */
    private void purchaseChapter(Chapter chapEntity, int amount) {
        getPresenter().buySingle("2", "1", bookId, String.valueOf(chapEntity.getChapterId()), amount, chapEntity, false);
    }

    /**
     * Two-stage download before playback. It returns without doing anything when the position is
     * out of range, which protects the voiceList.get calls below. The base package is fetched
     * first, then the speaker file, and then playback starts on the UI thread.
     */
    final void downloadVoiceAndPlay(final List<Voice> voiceList, final int position) {
        if (voiceList == null || position >= voiceList.size()) {
            return;
        }
        // Base package missing: the method downloads it and calls itself again when the download
        // finishes. On that second pass the base check succeeds, and control moves on to the
        // speaker file.
        if (!DownloadManager.getInstance().isDownloaded(VOICE_PACKAGE_URL)) {
            DownloadManager.getInstance().download(VOICE_PACKAGE_URL, new DownloadManager.OnDownLoadListener() {
                @Override
                public void onFinish() {
                    runOnUiThread(() -> downloadVoiceAndPlay(voiceList, position));
                }

                @Override
                public void onProgress(int progress) {
                }
            });
            return;
        }
        // The speaker file is checked separately, so switching speakers later downloads only that
        // speaker's file.
        boolean isDownloaded = DownloadManager.getInstance().isDownloaded(voiceList.get(position).getpUrl());
        if (!isDownloaded) {
            DownloadManager.getInstance().download(voiceList.get(position).getpUrl(), new DownloadManager.OnDownLoadListener() {
                private void playDownloaded(List list, int position) {
                    ReadingActivity.this.startVoicePlayback(list, position);
                    if (ReadingActivity.this.llListen.getVisibility() == View.GONE) {
                        ReadingActivity.this.hideBottomIfVisible();
                        ReadingActivity.this.toggleListenPanel();
                    }
                }

                @Override
                public void onFinish() {
                    runOnUiThread(() -> playDownloaded(voiceList, position));
                }

                @Override
                public void onProgress(int progress) {
                    // Progress of 99 or more is shown as 100. For example, 99 becomes
                    // "下载人声包：100%", and repeated callbacks with the same text raise no new toast.
                    String text = "下载人声包：" + (progress >= 99 ? 100 : progress) + "%";
                    if (!TextUtils.equals(text, downloadProgressText)) {
                        downloadProgressText = text;
                        ToastUtils.showShort(downloadProgressText);
                    }
                }
            });
        } else {
            // Both files are present: playback starts and the listen panel opens. runOnUiThread
            // runs the action immediately when it is called on the UI thread.
            runOnUiThread(() -> playAfterDownload(voiceList, position));
        }
    }

    /**
     * Handles a choice made in the read option dialog, identified by the clicked view id.
     */
    private void onOptionSelected(int viewId) {
        if (viewId == R.id.tv_refresh) {
            if (chapter != null) {
                // Refresh removes every cached file of the current chapter and then reopens it at
                // its sort number, so the content is loaded again instead of read from cache.
                deleteChapterCache(chapter);
                if (pageLoader != null) {
                    pageLoader.openChapterAt(chapter.getSortNum(), false, true);
                }
            }
        } else if (viewId == R.id.tv_detail) {
            ARouter.getInstance().build("/read/novel").withString("novel_id",
                    bookId).withString("page_from", "阅读器").withString("title_from",
                    "阅读器阅读详情").navigation();
        } else if (viewId == R.id.tv_auto) {
            // Sends the inverse of the current auto-subscribe state. The local flag is not changed
            // here; it is updated only when onAutoSubscribe or onAutoSubscribeReset reports back.
            getPresenter().setAutoSubscribe("1", bookId, (autoSubscribe ? "0" : "1"),
                    !autoSubscribe, true, chapter);
            UmengEventTracker.onAutoSubscribe(bookId, bookName, !autoSubscribe ? "1" : "0");
        } else if (viewId == R.id.tv_segment) {
            // Turning segment comments off asks for confirmation first. Turning them on redraws at
            // once and fetches the segment counts for the current chapter.
            if (ReadSettings.getInstance().isReadSegment()) {
                DialogHelper.showConfirmDialog(this, "是否关闭吐槽", "", "取消", "关闭",
                        ReadSettings.getInstance().isNightMode(), new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                ReadSettings.getInstance().setReadSegment(false);
                                if (pageLoader != null) {
                                    pageLoader.refreshLayout();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                ReadSettings.getInstance().setReadSegment(true);
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
                if (chapter != null) {
                    getPresenter().loadSegments(bookId, chapter.getChapterId());
                }
            }
        }
    }

    /**
     * Compares chapter ids only. One page from a given chapter is enough to count that chapter as
     * present, so scrollPre and scrollNext never add the same chapter's pages twice.
     */
    private boolean containsChapter(List<TxtPage> list, TxtPage txtPage) {
        if (list == null || list.isEmpty() || txtPage == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChapter_id() == txtPage.getChapter_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when back should be consumed. That is the case whenever the book is not on the
     * shelf and the countdown has enabled the prompt, even while the prompt is already showing.
     * shelfPromptArmed keeps a second dialog from stacking and is re-armed on dismiss.
     */
    private boolean handleBackAddShelf() {
        if (onShelf || !shelfPromptEnabled) {
            return false;
        }
        if (shelfPromptArmed) {
            shelfPromptArmed = false;
            DialogHelper.showConfirmWithCallback(this, "喜欢本书就加入书架慢慢看吧",
                    "", "取消", "加入书架", ReadSettings.getInstance().isNightMode(), new CommonDialog.OnCommonListener() {
                        @Override
                        public void onCancel() {
                            exitReader();
                        }

                        @Override
                        public void onConfirm() {
                            // Passes true so that addShelf below leaves the reader once the shelf
                            // call succeeds. Cancel instead leaves at once.
                            getPresenter().addShelf(bookId, true);
                            UmengEventTracker.onAddShelf("阅读器", "阅读10s加入书架", bookId, bookName);
                        }
                    }, new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView basePopupView) {
                            shelfPromptArmed = true;
                        }

                        @Override
                        public void onShow(BasePopupView basePopupView) {

                        }
                    });
        }
        return true;
    }

    /**
     * A chapter can be cached under three file names in the book's folder: "<id>_<user>.acg",
     * "<id>.acg" and "<id>_clip.acg". For chapter 57 the second one is "57.acg". Each existing
     * file is deleted, so the next open cannot reuse a cached copy.
     */
    private void deleteChapterCache(Chapter chapter) {
        File file = new File(AppConstants.bookCacheDir + bookId + File.separator +
                chapter.getChapterId() + "_" + UserInfoManager.getInstance().getCmUserId2() + ".acg");
        if (file.exists()) {
            FileUtils2.deleteFile(file.getPath());
        }
        File file1 = new File(AppConstants.bookCacheDir + bookId + File.separator +
                chapter.getChapterId() + ".acg");
        if (file1.exists()) {
            FileUtils2.deleteFile(file1.getPath());
        }
        File file2 = new File(AppConstants.bookCacheDir + bookId + File.separator +
                chapter.getChapterId() + "_clip" + ".acg");
        if (file2.exists()) {
            FileUtils2.deleteFile(file2.getPath());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_activity_reading;
    }

    /**
     * previousChapter starts as the entry chapter, so the first change can compare ids. The
     * auto-subscribe query is sent with false here, so its answer does not open the option dialog.
     */
    @Override
    protected void initData() {
        super.initData();
        previousChapter = chapter;
        speedLabels = Arrays.asList(FONT_SIZE_OPTIONS);
        getPresenter().judgeAutoSubscribe(bookId, false);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        scrollMode = ReadSettings.getInstance().isModeScroll();
        // Entry time in whole seconds since the epoch, kept as an int.
        enterTime = (int) (System.currentTimeMillis() / 1000);
        ImmersionBar.with(this).reset().init();

        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // One volume-key scroll equals the screen height minus the 28dp header band, the larger of
        // notch and status-bar height, and two lines at the current font size. For example, 2340 −
        // 84 − 72 − 2×60 = 2064 px at density 3 with 20sp text. About two lines of the previous
        // screen stay visible after a scroll. The value is computed here with the font size saved
        // at that moment, and again once the window insets give the notch height.
        scrollStep = screenHeight - SizeUtils.dp2px(28) - Math.max(notchHeight, ImmersionBar.getStatusBarHeight(this))
                - SizeUtils.sp2px(ReadSettings.getInstance().getFontSize()) * 2;
        // Stores the current notchHeight. handleInsets overwrites it, together with scrollStep,
        // once insets arrive.
        ReadSettings.getInstance().setNotchHeight(notchHeight);
        // Button order must match pageStyles, because onButtonColorSelected uses the clicked
        // position to index that array.
        Drawable[] drawables = new Drawable[]{
                getDrawable(R.drawable.read_button_white),
                getDrawable(R.drawable.read_button_yellow),
                getDrawable(R.drawable.read_button_green),
                getDrawable(R.drawable.read_button_blue),
                getDrawable(R.drawable.read_button_night)
        };
        // 人声切换器
        speakerAdapter = new SpeakerAdapter(this);
        rvSpeaker.setAdapter(speakerAdapter);
        rvSpeaker.setLayoutManager(new GridLayoutManager(this, 4));
        speakerAdapter.setList(Arrays.asList(SPEAKER_NAMES));
        rvSpeaker.addItemDecoration(new SpeakerDecoration());

        // 背景颜色切换器
        buttonAdapter = new ReadButtonAdapter(this);
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(buttonAdapter);
        buttonAdapter.setList(Arrays.asList(drawables));
        buttonAdapter.setSelectedPosition(ReadSettings.getInstance().getBgStyle().ordinal());

        // The font bar covers 12..40 as progress 0..28. For example, a saved size of 20 sets
        // progress 8, and the release handler adds 12 back.
        fontSize = ReadSettings.getInstance().getFontSize();
        setFontSize(fontSize);
        pbFont.setMax(28);
        pbFont.setProgress(fontSize - 12);
        applyPageStyle(ReadSettings.getInstance().getBgStyle());
        PageMode mode = ReadSettings.getInstance().getPageMode();
        selectModeButton(mode.ordinal());

        applyImmersionBar();

        // Registering for ACTION_BATTERY_CHANGED also delivers the current battery state right
        // away, because that broadcast is sticky, so the first level arrives without waiting for a
        // change.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryReceiver, filter);

        // Shared by the purchase and segment comment popups. Dismiss resets the comment dialog and
        // clears purchaseShowing. Show sets the flag and colors the popup's navigation bar to
        // match the night or day style.
        dismissCallback = new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView basePopupView) {
                if (segmentCommentDialog != null) {
                    segmentCommentDialog.reset();
                }
                purchaseShowing = false;
            }

            @Override
            public void onShow(BasePopupView basePopupView) {
                purchaseShowing = true;
                // The popup's dialog is expected to be a FullScreenDialog. A null dialog or window
                // leaves the navigation bar unstyled.
                Dialog dialog = ((FullScreenDialog) basePopupView.getDialog());
                if (dialog == null || dialog.getWindow() == null) {
                    return;
                }
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setNavigationBarColor(ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT ? -14803426 : -1);
            }
        };
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventMessage(TaggedValue event) {
        super.onEventMessage(event);
        int code = event.getTag();
        if (code == 1) {
            needRefreshLock = true;
        } else if (code == 2) {
            if (TextUtils.equals((CharSequence) event.getValue(), bookId)) {
                onShelf = true;
            }
            if (tvShelf.getVisibility() == View.VISIBLE) {
                tvShelf.startAnimation(shelfOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
        } else if (code == 35) {
            if (giftDialog != null && giftDialog.isShow()) {
                giftDialog.dismiss();
            }
        } else if (code == 39) {
            onShelf = true;
            if (tvShelf.getVisibility() == View.VISIBLE) {
                tvShelf.startAnimation(shelfOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews() {
        applyInsetsMargins();
        chapterList.add(chapter);
        chapterSortNum = chapter.getSortNum();
        tvChapter.setText(chapter.getChapterName());
        tvScrollChapter.setText(chapter.getChapterName());
        pbChapter.setMax(chapterList.size() - 1);

        // The page loader is created here and then used by initListeners and most callbacks.
        // onDestroy sets it back to null.
        pageLoader = mPageView.createPageLoader(bookId, chapter);
        pageLoader.setFontSize(ReadSettings.getInstance().getFontSize());
        pageStartTime = System.currentTimeMillis();
        pbLight.setMax(255);
        // The brightness bar starts at the system level, scaled to 0..255 by getSystemBrightness.
        setScreenBrightness(getSystemBrightness());
        pbLight.setProgress(getSystemBrightness());
        initPageViews();
        ivVolume.setSelected(ReadSettings.getInstance().isPageVolume());
        // The countdown enables the shelf prompt after about nine seconds of reading.
        startCountdown();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Drives scroll mode on every scroll. It loads the next or previous chapter at the list
        // ends, opens the end page after the last chapter, tracks the first visible page for
        // progress and chapter changes, and preloads neighbours within two pages of either end.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager)
                        rvList.getLayoutManager();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                int newPos = layoutManager.findFirstVisibleItemPosition();
                int extent = recyclerView.computeVerticalScrollExtent();
                int offset = recyclerView.computeVerticalScrollOffset();
                int range = recyclerView.computeVerticalScrollRange();
                // Bottom test using the scroll extents. For example, range 10000, extent 2000 and
                // offset 7999 leave 1 pixel, which counts as the bottom.
                if (range - extent - offset <= 1) {
                    // If the next chapter is marked as present, the pointer is reset to
                    // chapterSort and a forced next load is requested. Past the end of the
                    // catalog, the end page opens instead. Both happen only while scrolling down.
                    if (nextChapterSort == (chapterSort + 1) && nextChapterSort >= 0) {
                        if (dy > 0) {
                            if (nextChapterSort < chapterList.size()) {
                                nextChapterSort = chapterSort;
                                getPresenter().loadNextChapter(chapterSort, nextChapterSort, chapterList, pageLoader, bookId, false,
                                        isLocal, true);
                            } else {
                                ARouter.getInstance().build("/read/read/end").withString("bookId", bookId).withBoolean("isEnd", isEnd)
                                        .withString("lastChapter", lastChapterName).navigation();
                            }
                        }
                    } else {
                        // The next chapter is not marked: reaching the bottom of the last catalog
                        // chapter while scrolling down opens the end page.
                        if (hasChapterList && chapterSort == (chapterList.size() - 1) && dy > 0) {
                            ARouter.getInstance().build("/read/read/end").withString("bookId", bookId).withBoolean("isEnd", isEnd)
                                    .withString("lastChapter", lastChapterName).navigation();
                        }
                    }
                }

                // Offset 0 is the very top. A previous chapter marked as present is re-requested
                // with the forced flag, but only while scrolling up and only when its index is
                // inside the catalog.
                if (offset == 0) {
                    if (prevChapterSort == (chapterSort - 1)) {
                        if (prevChapterSort < chapterList.size() && prevChapterSort >= 0 && dy < 0) {
                            prevChapterSort = chapterSort;
                            getPresenter().loadPrevChapter(chapterSort, prevChapterSort, chapterList, pageLoader, bookId,
                                    false, isLocal, true);
                        }
                    }
                }
                // Work below runs only when the first visible position changes, not on every pixel
                // of scrolling.
                if (firstVisiblePos != newPos) {
                    firstVisiblePos = newPos;
                    if (firstVisiblePos >= 0 && firstVisiblePos < readAdapter.getData().size()) {
                        currentPage = readAdapter.getItem(firstVisiblePos);
                        if (currentPage != null && currentPage.getLines() != null && !currentPage.getLines().isEmpty()) {
                            List<Line> lines = currentPage.getLines();
                            // Saves progress as the page's chapter and the comment index of its
                            // first line. bookId must parse as an int here, or a
                            // NumberFormatException is thrown.
                            readRecord = new ReadRecord(Integer.parseInt(bookId), currentPage.getChapter_id(), lines.get(0).getCommentIndex());
                            ReadRecordCache.getInstance().insert(readRecord);
                        }
                        // The first visible page belongs to another chapter. Labels and progress
                        // follow it, and each neighbour pointer moves to ±1 only if that
                        // neighbour's pages are already in the adapter.
                        if (currentPage != null && currentPage.getChapterSort() != chapterSort) {
                            chapterSort = currentPage.getChapterSort();
                            tvScrollChapter.setText(currentPage.getChapter_name());
                            tvChapter.setText(currentPage.getChapter_name());
                            pbChapter.setProgress(chapterSort);
                            if (findPageIndexByChapterSort(chapterSort - 1, readAdapter.getData()) != -1) {
                                prevChapterSort = chapterSort - 1;
                            }
                            if (findPageIndexByChapterSort(chapterSort + 1, readAdapter.getData()) != -1) {
                                nextChapterSort = chapterSort + 1;
                            }
                            // Segment counts are fetched only once per page set, while the page
                            // has none, and only when segment comments are on.
                            if (currentPage.getSegments() == null) {
                                if (ReadSettings.getInstance().isReadSegment()) {
                                    getPresenter().loadSegments(bookId, currentPage.getChapter_id());
                                }
                            }
                            // Swaps chapter for the catalog entry at the page's sort. When the id
                            // really changes, it closes the open chapter report with its duration
                            // (at least 1 second) and then opens one for the new chapter.
                            if (currentPage.getChapterSort() >= 0 && currentPage.getChapterSort() < chapterList.size()) {
                                previousChapter = chapter;
                                chapter = chapterList.get(currentPage.getChapterSort());
                                if (chapter != null && previousChapter != null && chapter.getChapterId() !=
                                        previousChapter.getChapterId()) {
                                    if (!TextUtils.isEmpty(readChapterId)) {
                                        getPresenter().reportChapterEnd(readChapterId);
                                        int readTime = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
                                        UmengEventTracker.onReadChapterFinish(String.valueOf(previousChapter.getChapterId()), previousChapter.getChapterName(),
                                                previousChapter.isFree(), ReadSettings.getInstance().getPageModeName(), previousChapter.getIsBuy(),
                                                ReadSettings.getInstance().getBgStyleName(),
                                                String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName,
                                                Math.max(readTime, 1));
                                        readChapterId = null;
                                    }
                                    // A new start report needs readId from onReadStart, no open
                                    // readChapterId, and no start request still waiting.
                                    if (!TextUtils.isEmpty(readId) && TextUtils.isEmpty(readChapterId) && !readStartSent) {
                                        readStartSent = true;
                                        getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()),
                                                bookName, chapter.getChapterName());
                                        readStartTime = System.currentTimeMillis();
                                        UmengEventTracker.onReadChapterStart(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                                                chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                                                ReadSettings.getInstance().getBgStyleName(),
                                                String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName);
                                    }
                                }
                                pageLoader.setCurrentChapter(chapter);
                                // A locked chapter triggers a discount query, and onDiscount then
                                // opens the single-chapter purchase dialog.
                                if (chapter.isLock()) {
                                    getPresenter().loadDiscount(bookId, 0, true, chapter);
                                }
                            }
                        }
                    }
                }
                // Within the first three adapter positions (0 to 2) while scrolling up, the
                // previous chapter is preloaded without the forced flag.
                if (newPos <= 2 && dy < 0) {
                    // 接近顶部时加载上一章
                    getPresenter().loadPrevChapter(chapterSort, prevChapterSort, chapterList, pageLoader, bookId, false, isLocal,
                            false);
                }
                // Preloads the next chapter when one of the last two items is visible while
                // scrolling down. With 20 items, lastPos 18 or 19 triggers it.
                if (lastPos > (layoutManager.getItemCount() - 1 - 2) && dy > 0) {
                    // 接近底部时加载下一章
                    getPresenter().loadNextChapter(chapterSort, nextChapterSort, chapterList, pageLoader, bookId, false,
                            isLocal, false);
                }
            }
        });
        mPageView.setOnSegmentClickListener(segmentClick -> onSegmentClick(segmentClick));
        readAdapter.setDotClickListener(
                (commentIndex, commentCount, segment, chapterId) -> showSegmentComment(commentIndex, commentCount, segment, chapterId));
        rvList.setOnTouchListener((v, event) -> onTouchCenter(v, event));
        buttonAdapter.setOnItemClickListener((adapter, view, position) ->
                onButtonColorSelected(adapter, view, position));
        // While dragging, only the thumb label is redrawn, showing progress plus 12. The size is
        // applied, and the page re-laid out, only on release.
        pbFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pbFont.setThumb(createBrightnessThumb(progress + 12));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Accepts only progress 0..28, which keeps the size within 12..40.
                if (seekBar.getProgress() > -1 && seekBar.getProgress() < 29) {
                    fontSize = seekBar.getProgress() + 12;
                    setFontSize(fontSize);
                }
            }
        });
        // While dragging, only the chapter labels follow the bar. On release the chapter at that
        // catalog index opens, and a locked chapter's cache is removed first so that it is loaded
        // fresh.
        pbChapter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress > -1 && progress < chapterList.size()) {
                    tvChapter.setText(chapterList.get(progress).getChapterName());
                    tvScrollChapter.setText(chapterList.get(progress).getChapterName());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int position = seekBar.getProgress();
                if (position > -1 && position < chapterList.size() && pageLoader != null) {
                    Chapter chapter = chapterList.get(position);
                    if (chapter.isLock()) {
                        deleteChapterCache(chapter);
                    }
                    pageLoader.openChapterAt(chapter.getSortNum(), false, true);
                }
            }
        });
        speakerAdapter.setOnItemClickListener((adapter, view, position) ->
                onSpeakerSelected(adapter, view, position));
        // On release the new speed is saved. If listening, the current text restarts at that speed
        // and the play icon switches to pause.
        pbListen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                speechRateIndex = seekBar.getProgress();
                if (listening && !TextUtils.isEmpty(listenText) && speechSynthesizer != null) {
                    speechSynthesizer.setParameter("speed", speedLabel(speechRateIndex));
                    speechSynthesizer.startSpeaking(listenText, synthesizerListener);
                    ttsPaused = false;
                    ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                }
                ReadSettings.getInstance().setListenSpeed(speechRateIndex);
            }
        });
        // A center tap toggles the listen panel while listening and the main toolbar otherwise.
        mPageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void center() {
                if (listening) {
                    toggleListenPanel();
                } else {
                    toggleToolbar(true);
                }
            }

            @Override
            public boolean onTouch() {
                // A touch first closes an open bottom toolbar. PageView receives false when that
                // happened and true otherwise.
                return !hideBottomIfVisible();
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
        // Page-mode chapter events from the loader. They keep chapter and the progress bar
        // current, reload segment counts, and send the same end-then-start chapter reports as the
        // scroll path.
        pageLoader.setChapterChangeListener(new PageLoader.OnChapterChangeListener() {
            @Override
            public void onChapterChange(Chapter chapEntity) {
                if (chapEntity != null) {
                    // pageStartTime is reset only when the id differs, so reopening the same
                    // chapter keeps the earlier time.
                    if (chapEntity.getChapterId() != chapter.getChapterId()) {
                        pageStartTime = System.currentTimeMillis();
                    }
                    chapterChangeCount++;
                    previousChapter = chapter;
                    chapter = chapEntity;
                    chapterSortNum = chapEntity.getSortNum();
                    // Old segment counts are cleared before the new chapter's counts are
                    // requested, so stale markers are not drawn.
                    pageLoader.clearSegmentNums();
                    if (chapterSortNum < chapterList.size()) {
                        pbChapter.setProgress(chapterSortNum);
                    }
                    getPresenter().loadSegments(bookId, chapter.getChapterId());
                    if (chapter != null && !TextUtils.isEmpty(chapter.getChapterName())) {
                        // The ideographic space (U+3000) is turned into an ASCII space first,
                        // because String.trim only strips characters up to U+0020. This removes
                        // full-width padding from the title.
                        tvScrollChapter.setText(chapter.getChapterName().replace('　', ' ').trim());
                        tvChapter.setText(chapter.getChapterName().replace('　', ' ').trim());
                    }
                    if (chapter != null && previousChapter != null) {
                        if (chapter.getChapterId() != previousChapter.getChapterId()) {
                            if (!TextUtils.isEmpty(readChapterId)) {
                                getPresenter().reportChapterEnd(readChapterId);
                                int readTime = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
                                UmengEventTracker.onReadChapterFinish(String.valueOf(previousChapter.getChapterId()), previousChapter.getChapterName(),
                                        previousChapter.isFree(), ReadSettings.getInstance().getPageModeName(), previousChapter.getIsBuy(),
                                        ReadSettings.getInstance().getBgStyleName(),
                                        String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName,
                                        Math.max(readTime, 1));
                                readChapterId = null;
                            }
                        }
                        if (!TextUtils.isEmpty(readId) && TextUtils.isEmpty(readChapterId) && !readStartSent) {
                            readStartSent = true;
                            getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()),
                                    bookName, chapter.getChapterName());
                            readStartTime = System.currentTimeMillis();
                            UmengEventTracker.onReadChapterStart(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                                    chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                                    ReadSettings.getInstance().getBgStyleName(),
                                    String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName);
                        }
                    }
                }
            }

            @Override
            public void onCategoryFinish(List<Chapter> chapters) {
                catalogReady = true;
            }

            @Override
            public void onFirstChapterLoaded() {
                // 首章加载后拉取目录
                getPresenter().loadChapters(bookId, false, true, null, 0, false);
            }

            @Override
            public void onLastChapter() {
                ARouter.getInstance().build("/read/read/end").withString("bookId", bookId).withBoolean("isEnd", isEnd)
                        .withString("lastChapter", lastChapterName).navigation();
            }

            @Override
            public void preloadNext(Chapter nextEntity, int sort) {
                // Preloads use mode 2 for the next chapter and 1 for the previous, and pass the
                // loader's sort. The previous chapter is skipped while locked.
                getPresenter().loadChapterContent(nextEntity, bookId, isLocal, 2, sort, false, false);
            }

            @Override
            public void preloadPrev(Chapter prevEntity, int sort) {
                if (!prevEntity.isLock()) {
                    getPresenter().loadChapterContent(prevEntity, bookId, isLocal, 1, sort, false, false);
                }
            }

            @Override
            public void requestChapters(Chapter chapEntity, boolean checkSub, boolean fromFirst) {
                if (chapEntity == null) {
                    return;
                }
                // Direct loads use mode 0 and sort −1, and pass through the loader's subscription
                // check and first-open flags. A null chapter is ignored.
                getPresenter().loadChapterContent(chapEntity, bookId, isLocal, 0, -1, checkSub, fromFirst);
            }
        });
        pageLoader.setPageChangeListener(new PageLoader.OnPageChangeListener() {
            // Requests the previous chapter only if it exists and is unlocked, and always requests
            // the next one. The presenter receives the current pointers.
            private void loadAdjacentChapters() {
                if ((chapterSort - 1) >= 0 && (chapterSort - 1) < chapterList.size() && !chapterList.get(chapterSort - 1).isLock()) {
                    getPresenter().loadPrevChapter(chapterSort, prevChapterSort, chapterList, pageLoader, bookId, false, isLocal, false);
                }
                getPresenter().loadNextChapter(chapterSort, nextChapterSort, chapterList, pageLoader, bookId, false, isLocal, false);
            }

            @Override
            public void onPageChange(int stage, Chapter chapEntity, TxtPage txtPage) {

            }

            @Override
            public void onPageCountChange(int count) {

            }

            @Override
            public void onPageListChanged(List<TxtPage> pageList, int sort, String chapterName, int currentIndex) {
                // The loader hands over a whole chapter's pages for scroll mode. They replace the
                // adapter data, and the list jumps to the loader's page index.
                if (scrollMode) {
                    chapterSort = sort;
                    pbChapter.setProgress(chapterSort);
                    // An index of −1 or one past the end becomes 0. For example, currentIndex 12
                    // with 10 pages starts at the top.
                    if (currentIndex == -1 || currentIndex >= pageList.size()) {
                        currentIndex = 0;
                    }
                    if (currentIndex > 0) {
                        readAdapter.setList(pageList);
                        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(currentIndex, 0);
                    } else {
                        readAdapter.setList(pageList);
                        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                    tvScrollChapter.setText(chapterName);
                    // Both neighbour pointers equal chapterSort, which marks neither neighbour as
                    // loaded. The neighbours are requested 350 ms later.
                    prevChapterSort = chapterSort;
                    nextChapterSort = chapterSort;
                    rvList.postDelayed(() -> loadAdjacentChapters(), 350);
                }
            }

            @Override
            public void onPageContent(String text) {
                // A locked chapter's text is replaced with a fixed purchase prompt, so the
                // synthesizer reads that prompt instead of the page.
                if (chapter.isLock()) {
                    listenText = "收费章节，可购买后使用听书功能";
                } else {
                    listenText = text;
                }
                if (!TextUtils.isEmpty(listenText) && listening && speechSynthesizer != null) {
                    speechSynthesizer.startSpeaking(listenText, synthesizerListener);
                    ttsPaused = false;
                    ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                }
            }
        });
        // Brightness follows the bar live while dragging. The release handler applies the final
        // value again, within 0..255.
        pbLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setScreenBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() > -1 && seekBar.getProgress() < 256) {
                    setScreenBrightness(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * The countdown maps emissions to 10 down to 0, one per second. The value 1 comes from the
     * emission at about nine seconds, and only that value enables the shelf prompt.
     */
    private void onCountdownTick(Long tick) throws Throwable {
        if (tick == 1) {
            shelfPromptEnabled = true;
        }
    }

    private void onSegmentClick(SegmentClick segmentClick) {
        showSegmentComment(segmentClick.getCommentId(), segmentClick.getCommentNum(),
                segmentClick.getSegment(), segmentClick.getChapterId());
    }

    /**
     * Throttled to one call per 500 ms. It always opens a fresh comment dialog. A segment with
     * zero comments is filled with an empty list locally; otherwise page 1 is requested from the
     * presenter.
     */
    private void showSegmentComment(int commentIndex, int commentCount, String segment, int chapterId) {
        if (!ClickThrottleHelper.getInstance().tryAcquire(500)) {
            return;
        }
        if (chapter != null) {
            commentPageNum = 1;
            DialogHelper.showPopupWithCallback(this, false, createSegmentDialog(commentIndex, chapterId, segment), dismissCallback);
            if (commentCount == 0) {
                if (segmentCommentDialog != null) {
                    segmentCommentDialog.setComments(new ArrayList<>(), commentPageNum, 0, commentIndex, segment);
                }
            } else {
                getPresenter().loadSegmentsList(bookId, chapterId, commentIndex, commentPageNum, segment);
            }
        }
    }

    /**
     * Touch listener of the scroll list. It tells a tap from a drag using the system touch slop,
     * hides the toolbar once a drag starts, and toggles the toolbar on a tap in the central
     * rectangle.
     */
    private boolean onTouchCenter(View v, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                touchMoved = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final int moveLength = ViewConfiguration.get(this).getScaledTouchSlop();
                if (!touchMoved) {
                    // Movement beyond the scaled touch slop on either axis marks the gesture as a
                    // drag for the rest of it, until the next DOWN.
                    touchMoved = Math.abs(downX - event.getX()) > moveLength
                            || Math.abs(downY - event.getY()) > moveLength;
                }
                if (touchMoved && rlTop.getVisibility() == View.VISIBLE) {
                    toggleToolbar(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!touchMoved) {
                    if (centerRect == null) {
                        // The central three fifths of the screen on each axis. On 1080×2340 this
                        // is the rectangle 216,468 to 864,1872, using integer division.
                        centerRect = new RectF(screenWidth / 5, screenHeight / 5,
                                screenWidth * 4 / 5, screenHeight * 4 / 5);
                    }
                    if (centerRect.contains(x, y)) {
                        toggleToolbar(true);
                        // Returning true consumes the tap. Every other event returns false, so the
                        // list still scrolls normally.
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Saves the chosen style and restyles the toolbars, the page view, the loader and the light
     * button. The position indexes pageStyles in the same order as the color buttons.
     */
    private void onButtonColorSelected(BaseQuickAdapter adapter, View view, int position) {
        ReadSettings.getInstance().setBgStyle(pageStyles[position]);
        applyPageStyle(pageStyles[position]);
        buttonAdapter.setSelectedPosition(position);
        if (mPageView != null) {
            mPageView.setPageStyle(ReadSettings.getInstance().getBgStyle());
        }
        pageLoader.applyPageStyle(PageStyle.values()[position]);
        ivLight.setColorFilter(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
    }

    private void onSpeakerSelected(BaseQuickAdapter adapter, View view, int position) {
        startListenWithVoice(position);

    }

    /**
     * Speaker ids in the same order as SPEAKER_NAMES. Index 0 is also the default voiceName.
     */
    private String[] voiceNames = new String[]{
            "xiaowei", "xiaofeng", "xiaohou", "xiaofang", "xiaoyan", "yiping"
    };

    /**
     * Catalog dialog choice. It closes the open chapter report, opens the chosen chapter and hides
     * the toolbar. A locked choice has its cache removed first so that it is loaded fresh.
     */
    private void onChapterSelected(Chapter chapEntity) {
        if (pageLoader == null) {
            return;
        }
        if (chapEntity.isLock()) {
            deleteChapterCache(chapEntity);
        }
        if (!TextUtils.isEmpty(readChapterId) && chapter != null) {
            getPresenter().reportChapterEnd(readChapterId);
            int readTime = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
            UmengEventTracker.onReadChapterFinish(String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(), chapter.isFree(), ReadSettings.getInstance().getPageModeName(),
                    chapter.getIsBuy(), ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getFontSize()),
                    bookId, bookName, Math.max(readTime, 1));
            readChapterId = null;
        }
        pageLoader.openChapterAt(chapEntity.getSortNum(), false, true);
        toggleToolbar(true);
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness 亮度 0-255，-1 表示跟随系统
     */
    public void setScreenBrightness(int brightness) {
        // Maps 0..255 to the window's 0..1 scale. For example, 255 gives 1.0, 128 gives about
        // 0.50, and 0 is raised to 1, giving about 0.004, so the screen never reaches level zero.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (brightness == BRIGHTNESS_AUTO) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            params.screenBrightness = brightness / 255.0f;
        }
        window.setAttributes(params);
    }

    /**
     * Applies a style to every control. It colors toolbars and icons, rebuilds seek bar drawables
     * and thumbs, restyles the scroll pages and the speaker grid, and then sets the system bars
     * and window background according to the read-area setting.
     */
    public void applyPageStyle(PageStyle pageStyle) {
        int mode = ReadSettings.getInstance().getReadArea();
        toolColor = pageStyle.getToolColor();
        applyPageModeStyle(pageStyle);
        rlTop.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llLight.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llBottom.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llListen.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        rlScroll.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getBgColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivListen.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivReward.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivRecommend.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivDownload.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivOption.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivLightLeft.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivLightRight.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvChapterNext.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvChapterPre.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvChapter.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvScrollChapter.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvVolume.setTextColor(ContextCompat.getColor(this, pageStyle.getProgressColor()));
        tvListenSlow.setTextColor(ContextCompat.getColor(this, pageStyle.getProgressColor()));
        tvListenFast.setTextColor(ContextCompat.getColor(this, pageStyle.getProgressColor()));
        tvListenClose.setTextColor(ContextCompat.getColor(this, pageStyle.getProgressColor()));
        ivListenClose.setColorFilter(ContextCompat.getColor(this, pageStyle.getProgressColor()));
        tvCatalog.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvProgress.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvSetting.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivCatalog.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivProgress.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivLight.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivSetting.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        // The font thumb is redrawn so that its label matches the new colors.
        pbFont.setThumb(createBrightnessThumb(fontSize));
        ivRecycler.setImageResource(pageStyle.getBgColor());
        // Scroll pages are rebound so that they take the new colors. Page mode is redrawn through
        // the loader instead.
        if (scrollMode && readAdapter != null && !readAdapter.getData().isEmpty()) {
            readAdapter.notifyDataSetChanged();
        }
        notifySpeakerStyle(pageStyle.ordinal());
        switch (pageStyle) {
            case BG_WHITE:
                pbLight.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_white));
                pbChapter.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_white));
                pbFont.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_white));
                pbListen.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_white));
                pbLight.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_white));
                pbChapter.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_white));
                pbListen.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_white));
                ivVolume.setImageResource(R.drawable.read_switch_white_selector);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_white);
                break;
            case BG_YELLOW:
                pbLight.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_yellow));
                pbChapter.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_yellow));
                pbFont.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_yellow));
                pbListen.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_yellow));
                pbLight.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_yellow));
                pbChapter.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_yellow));
                pbListen.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_yellow));
                ivVolume.setImageResource(R.drawable.read_switch_yellow_selector);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                break;
            case BG_GREEN:
                pbChapter.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_green));
                pbFont.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_green));
                pbListen.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_green));
                pbLight.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_green));
                pbLight.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_green));
                pbChapter.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_green));
                pbListen.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_green));
                ivVolume.setImageResource(R.drawable.read_switch_green_selector);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_green);
                break;
            case BG_BLUE:
                pbLight.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_blue));
                pbChapter.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_blue));
                pbFont.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_blue));
                pbListen.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_blue));
                pbLight.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thunb_blue));
                pbChapter.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thunb_blue));
                pbListen.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thunb_blue));
                ivVolume.setImageResource(R.drawable.read_switch_blue_selector);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_blue);
                break;
            case BG_NIGHT:
                pbLight.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_night));
                pbChapter.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_night));
                pbFont.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_night));
                pbListen.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_light_night));
                pbLight.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_night));
                pbChapter.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_night));
                pbListen.setThumb(ContextCompat.getDrawable(this, R.drawable.read_progress_light_thumb_night));
                ivVolume.setImageResource(R.drawable.read_switch_night_selector);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                break;
        }
        // Read area 2 uses black status and navigation bars. Area 1 uses the tool color for the
        // status bar and black for navigation. Any other value uses the tool color for both. Dark
        // status-bar icons are used for every style except night.
        if (mode == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(pageStyle == PageStyle.BG_NIGHT ?
                    false : true).navigationBarColor(R.color.black).init();
        } else if (mode == 1) {
            ImmersionBar.with(this).statusBarDarkFont(pageStyle == PageStyle.BG_NIGHT ?
                    false : true).statusBarColor(toolColor).navigationBarColor(R.color.black).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(pageStyle == PageStyle.BG_NIGHT ?
                    false : true).statusBarColor(toolColor).navigationBarColor(toolColor).init();
        }
        getWindow().setBackgroundDrawableResource(toolColor);
    }

    /**
     * When the reader was opened from the welcome screen, the book detail page opens first, and
     * this activity finishes only once navigation has arrived there.
     */
    public void exitReader() {
        if (fromWelcome) {
            ARouter.getInstance().build("/read/novel").withString("novel_id",
                    bookId).withString("page_from", "阅读器").withString("title_from",
                    "阅读器").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Sends the session end. It runs only after reportPageStart has set startTime, with the
     * chapter change count and a duration of at least 1 second for the event tracker.
     */
    public void reportReadTime() {
        if (chapter != null) {
            if (startTime != 0) {
                int readTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
                getPresenter().reportReadEnd(bookId, readId, String.valueOf(chapter.getChapterId()),
                        chapter.getChapterName(), String.valueOf(chapterChangeCount));
                UmengEventTracker.onReadNovelFinish(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                        chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                        ReadSettings.getInstance().getBgStyleName(),
                        String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName, Math.max(1, readTime));
            }
        }
    }

    /**
     * 更新章节进度条
     */
    public void updateChapterProgress(List<Chapter> list, int pos) {
        // Ignores an empty list or a position outside it. For example, 50 chapters and position 49
        // gives a max of 49 and progress 49.
        if (list.size() > 0 && pos < list.size() && pos > -1) {
            pbChapter.setMax(list.size() - 1);
            pbChapter.setProgress(pos);
        }
    }

    /**
     * Opens a reading session on every resume. onReadStart later supplies the readId that the
     * chapter reports need.
     */
    public void reportPageStart() {
        if (chapter != null) {
            getPresenter().reportReadStart(bookId, bookName, String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName());
            startTime = System.currentTimeMillis();
            UmengEventTracker.onReadNovelStart(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                    chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName
            );
        }
    }

    /**
     * Read area 0 is full screen with the title bar padded under the status bar. Area 1 hides only
     * the status bar. Area 2 shows both bars in black.
     */
    private void applyImmersionBar() {
        int mode = ReadSettings.getInstance().getReadArea();
        if (mode == 0) {
            ImmersionBar.with(this).titleBar(rlTop).fullScreen(true).statusBarDarkFont(ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT ?
                    false : true)
                    .navigationBarColor(toolColor).init();
            // The bars are hidden fully 100 ms later, after this configuration has been applied.
            llBottom.postDelayed(() -> hideBarFully(), 100);
        } else if (mode == 1) {
            ImmersionBar.with(this).titleBar(rlTop).fullScreen(false).statusBarDarkFont(ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT ?
                    false : true)
                    .navigationBarColor(R.color.black).statusBarColor(toolColor).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        } else if (mode == 2) {
            ImmersionBar.with(this).statusBarDarkFont(false).fullScreen(false)
                    .navigationBarColor(R.color.black).statusBarColor(R.color.black).hideBar(BarHide.FLAG_SHOW_BAR).init();
        }
    }

    private void hideBarFully() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    private void setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (v, insets) -> onApplyWindowInsets(v, insets));
    }

    /**
     * The chapter title and the right-hand cluster get the same side margin, chosen from the
     * paragraph margin setting.
     */
    private void adjustSideMargins() {
        int margin = dpMarginForMode(ReadSettings.getInstance().getParaPage());
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) tvScrollChapter.getLayoutParams();
        lp.leftMargin = margin;
        tvScrollChapter.setLayoutParams(lp);
        lp = (ViewGroup.MarginLayoutParams) rlRight.getLayoutParams();
        lp.rightMargin = margin;
        rlRight.setLayoutParams(lp);
    }

    /**
     * Positions the toolbars for the read area. The bottom bars clear the navigation bar only in
     * area 0, the top bar clears the status bar only in area 2, and the shelf button sits 85 dp
     * below the status bar.
     */
    private void applyInsetsMargins() {
        int mode = ReadSettings.getInstance().getReadArea();
        int navMargin = DisplayUtils.getNavigationBarHeightIfShown(this);

        // ── 底部工具栏 marginBottom ──
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        if (mode == 0) {
            lp.bottomMargin = navMargin;
        } else {
            lp.bottomMargin = 0;
        }
        llBottom.setLayoutParams(lp);
        // The same LayoutParams object is given to both bars, so a later change to either bar's
        // margins affects the other as well.
        llListen.setLayoutParams(lp);   // 听书工具栏共用 bottom 边距

        // ── 顶部工具栏 marginTop ──
        ViewGroup.MarginLayoutParams lpTop =
                (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        if (mode == 2) {
            lpTop.topMargin = DisplayUtils.getStatusBarHeight();
        } else {
            lpTop.topMargin = 0;
        }
        rlTop.setLayoutParams(lpTop);

        // ── 加入书架按钮 marginTop ──
        ViewGroup.MarginLayoutParams lpShelf =
                (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        lpShelf.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        tvShelf.setLayoutParams(lpShelf);
    }

    private void handleInsets(View v, WindowInsetsCompat insets) {
        insets.getDisplayCutout();
        // The notch height sets both the scroll header height and the volume-key scroll step; see
        // the scroll step calculation in initComponents.
        notchHeight = ImmersionBar.getNotchHeight(this);
        scrollStep = screenHeight - SizeUtils.dp2px(28) - Math.max(notchHeight, ImmersionBar.getStatusBarHeight(this))
                - SizeUtils.sp2px(ReadSettings.getInstance().getFontSize()) * 2;
        ReadSettings.getInstance().setNotchHeight(notchHeight);
        ViewGroup.LayoutParams layoutParams = rlScroll.getLayoutParams();
        if (notchHeight > 0) {
            // The header clears the notch plus a 28 dp band. For example, a 80 px notch at density
            // 3 gives 80 + 84 = 164 px.
            layoutParams.height = notchHeight + SizeUtils.dp2px(28);
        } else {
            layoutParams.height = SizeUtils.dp2px(28);
        }
        rlScroll.setLayoutParams(layoutParams);
    }

    /**
     * Margin modes step by 3 dp: 0 gives 24 dp, 1 or any unknown value gives 27, 2 gives 30, 3
     * gives 33 and 4 gives 36.
     */
    private int dpMarginForMode(int marginMode) {
        switch (marginMode) {
            case 0:
                return SizeUtils.dp2px(24);
            case 1:
            default:
                return SizeUtils.dp2px(DEFAULT_DP_MARGIN);
            case 2:
                return SizeUtils.dp2px(30);
            case 3:
                return SizeUtils.dp2px(33);
            case 4:
                return SizeUtils.dp2px(36);
        }
    }

    /**
     * Batch purchase dialog. It needs the account from onDiscount and the catalog for choosing
     * ranges, and does nothing while another purchase popup is showing.
     */
    private void showPurchaseDialog(Chapter chapter) {
        if (purchaseShowing) {
            return;
        }
        purchaseShowing = true;
        DialogHelper.showPopupWithCallback(this, false,
                new PurchaseDialog(this, chapter, userAccount, chapterList, bookId,
                        (chapEntity, amount) -> purchaseChapter(chapEntity, amount)), dismissCallback);
    }

    private void showSinglePurchaseDialog(Chapter chapter) {
        if (purchaseShowing) {
            return;
        }
        purchaseShowing = true;
        DialogHelper.showPopupWithCallback(this, false, new PurchaseSingleDialog(this,
                chapter, userAccount, autoSubscribe, bookId, new PurchaseSingleDialog.OnPurchaseListener() {
            @Override
            public void onBatchPurchase() {
                // The flag is cleared first; otherwise showPurchaseDialog's guard would refuse to
                // open while this dialog is still being dismissed.
                purchaseShowing = false;
                showPurchaseDialog(chapter);
            }

            @Override
            public void onPurchase(Chapter chapEntity, boolean autoSub) {
                getPresenter().buySingle("2", "1", bookId, String.valueOf(chapEntity.getChapterId()),
                        1, chapEntity, autoSub);
            }
        }), dismissCallback);
    }

    /**
     * Saves the size, enables the font buttons according to the bounds, redraws the thumb and
     * re-lays out the pages. At 12 the left button is dimmed to 0.4, at 40 the right one.
     */
    private void setFontSize(int fontSize) {
        ReadSettings.getInstance().setFontSize(fontSize);
        if (fontSize == FONT_SIZE_MIN) {
            ivFontLeft.setEnabled(false);
            ivFontLeft.setAlpha(0.4f);
            ivFontRight.setEnabled(true);
            ivFontRight.setAlpha(1.0f);
        } else if (fontSize == FONT_SIZE_MAX) {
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
        // The thumb is drawn from the field fontSize. Every caller passes that same field, so the
        // two values agree.
        pbFont.setThumb(createBrightnessThumb(this.fontSize));
        if (pageLoader != null) {
            pageLoader.setFontSize(fontSize);
        }
    }

    /**
     * Only the scroll views and the local flag change here. Callers that switch modes also update
     * the saved setting in ReadSettings themselves.
     */
    private void setScrollVisible(final boolean scrollMode) {
        this.scrollMode = scrollMode;
        if (scrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first adapter index whose page has the given chapter sort, or −1 if there is
     * none or the list is empty. Callers use −1 to mean the chapter still has to be loaded.
     */
    private int findPageIndexByChapterSort(int sort, List<TxtPage> pageList) {
        if (pageList == null || pageList.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < pageList.size(); i++) {
            if (pageList.get(i).getChapterSort() == sort) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the flag and the page view's listen mode together.
     */
    private void setListenState(boolean b) {
        listening = b;
        if (mPageView != null) {
            mPageView.setListen(b);
        }
    }

    /**
     * The synthesizer takes several resources as one string separated by ";". The base package
     * path comes first and the speaker path second, each converted to the library's path form.
     */
    private String buildVoiceResourcePath(String basePath, String voicePath) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ResourceUtil.generateResourcePath(this, ResourceUtil.RESOURCE_TYPE.path,
                DownloadManager.getInstance().getFilePath(basePath)));
        buffer.append(";");
        buffer.append(ResourceUtil.generateResourcePath(this, ResourceUtil.RESOURCE_TYPE.path,
                DownloadManager.getInstance().getFilePath(voicePath)));
        return buffer.toString();
    }

    /**
     * Default speed index. It selects "50" from the speed labels until a saved speed replaces it.
     */
    private int speechRateIndex = 4;

    /**
     * Restyles the five page mode buttons. Their text colors come from a color state list, so the
     * selected button is shown differently.
     */
    private void applyPageModeStyle(PageStyle pageStyle) {
        tvNone.setBackgroundResource(pageStyle.getPageModeButton());
        tvCover.setBackgroundResource(pageStyle.getPageModeButton());
        tvSimulate.setBackgroundResource(pageStyle.getPageModeButton());
        tvVertical.setBackgroundResource(pageStyle.getPageModeButton());
        tvScroll.setBackgroundResource(pageStyle.getPageModeButton());
        tvNone.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
        tvCover.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
        tvSimulate.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
        tvVertical.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
        tvScroll.setTextColor(getResources().getColorStateList(pageStyle.getPageModeText()));
    }

    /**
     * The index must be 0..9, the range of pbListen; any other value makes List.get throw.
     */
    private String speedLabel(int speed) {
        return speedLabels.get(speed);
    }

    /**
     * Clears every mode button and then selects one. In scroll mode the scroll button (index 2) is
     * selected whatever index is given.
     */
    private void selectModeButton(int index) {
        for (int i = 0; i < modeButtons.size(); i++) {
            modeButtons.get(i).setSelected(false);
        }
        if (ReadSettings.getInstance().isModeScroll()) {
            modeButtons.get(2).setSelected(true);
        } else {
            modeButtons.get(index).setSelected(true);
        }
    }

    /**
     * Looks up the framework's maximum brightness setting by resource name. A missing id or any
     * exception returns 255.
     */
    private int getSystemMaxBrightness() {
        try {
            Resources systemResources = Resources.getSystem();
            int resId = systemResources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                return systemResources.getInteger(resId);
            }
        } catch (Exception e) {
            // 忽略异常，返回默认范围
        }
        return 255;
    }

    /**
     * Reads the system level and scales it to 0..255 when the device maximum is larger. For
     * example, 2048 on a maximum of 4095 gives 2048×255/4095 = 127. A reading of 0, or a missing
     * setting, becomes 127.
     */
    private int getSystemBrightness() {
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (systemBrightness == 0) {
            systemBrightness = 127;
        }
        int systemMax = getSystemMaxBrightness();
        if (systemMax > 255) {
            systemBrightness = systemBrightness * 255 / systemMax;
        }
        return systemBrightness;
    }

    private void notifySpeakerStyle(int styleIndex) {
        speakerAdapter.setSpeakerStyle(styleIndex);
    }

    /**
     * A new bitmap and canvas are created on every thumb redraw; these fields keep only the latest
     * ones.
     */
    private Bitmap thumbBitmap;
    private NumThumb numThumb;
    private Canvas thumbCanvas;

    /**
     * Renders NumThumb, showing the given number, into a bitmap drawable used as the seek bar
     * thumb. measure(0, 0) means unspecified constraints, so the view takes its natural size.
     */
    private Drawable createBrightnessThumb(int fontSize) {
        if (numThumb == null) {
            numThumb = new NumThumb(this, this.fontSize);
        }
        numThumb.setProgress(fontSize);
        numThumb.measure(0, 0);
        thumbBitmap = Bitmap.createBitmap(numThumb.getMeasuredWidth(), numThumb.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        thumbCanvas = new Canvas(thumbBitmap);
        numThumb.layout(0, 0, numThumb.getMeasuredWidth(), numThumb.getMeasuredHeight());
        numThumb.draw(thumbCanvas);
        Drawable thumb = new BitmapDrawable(getResources(), thumbBitmap);
        return thumb;
    }

    /**
     * Sets the scroll header, insets listener, margins and an empty vertical list adapter, and
     * shows the scroll views only when scroll mode is saved.
     */
    private void initPageViews() {
        scrollMode = ReadSettings.getInstance().isModeScroll();
        if (chapter != null && !TextUtils.isEmpty(chapter.getChapterName())) {
            tvScrollChapter.setText(chapter.getChapterName().replace('　', ' ').trim());
        }
        tvScrollTime.setText(DateUtils.formatDate(System.currentTimeMillis(), "HH:mm"));
        setupInsetsListener();
        adjustSideMargins();
        readAdapter = new ReadAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(readAdapter);
        if (rvList.getItemAnimator() != null) {
            // 关闭 change 动画，避免刷新时闪烁
            rvList.getItemAnimator().setChangeDuration(0);
        }
        if (scrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化动画一次，后续复用
     */
    private void loadAnimations() {
        // topInAnim serves as the loaded flag, because all six animations are assigned together
        // below.
        if (topInAnim != null) {
            return;
        }
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        topOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        shelfInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        shelfOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    /**
     * 显示状态栏和导航栏
     */
    private void restoreBarsVisible() {
        // The navigation bar uses the tool color in read area 0 and black otherwise, matching
        // applyImmersionBar.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)   // 显示状态栏+导航栏
                .navigationBarColor(ReadSettings.getInstance().getReadArea() == 0 ? toolColor : R.color.black)
                .init();
    }

    /**
     * Hides or shows the top and bottom toolbars together with the shelf button. Hiding also
     * closes any open sub-panel, and it re-hides the system bars when the flag is true, which
     * every caller passes.
     */
    private void toggleToolbar(boolean showBottomBar) {
        loadAnimations();
        if (rlTop.getVisibility() == View.VISIBLE) {
            rlTop.startAnimation(topOutAnim);
            llBottom.startAnimation(bottomOutAnim);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            switchToolPanel(0);
            if (showBottomBar) {
                applyStatusBarForMode();
            }
            if (!onShelf) {
                tvShelf.startAnimation(shelfOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
        } else {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if (!onShelf) {
                tvShelf.setVisibility(View.VISIBLE);
                tvShelf.startAnimation(shelfInAnim);
            } else {
                tvShelf.setVisibility(View.GONE);
            }
            rlTop.startAnimation(topInAnim);
            llBottom.startAnimation(bottomInAnim);

            restoreBarsVisible();
        }
    }

    /**
     * Resets all four panel buttons to the font color. Index 0 closes every panel; indexes 1..3
     * toggle the progress, light or settings panel, highlighting its button and closing the other
     * two.
     */
    private void switchToolPanel(int index) {
        PageStyle pageStyle = ReadSettings.getInstance().getBgStyle();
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
        switch (index) {
            case 0:
                llLight.setVisibility(View.GONE);
                llChapter.setVisibility(View.GONE);
                llSetting.setVisibility(View.GONE);
                break;
            case 1:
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
     * The dialog is kept in a field so that onSegmentList, onDeleteSegment, onAddThumb and
     * dismissCallback can update it after presenter replies.
     */
    private SegmentCommentDialog createSegmentDialog(int commentIndex, int chapterId, String segment) {
        segmentCommentDialog = new SegmentCommentDialog(this, commentIndex, segment, new BaseBottomDialog.OnDialogListListener() {
            @Override
            public void onItemClick(int position, int commentId) {

            }

            @Override
            public void onItemChildClick(int position, int commentId, int viewId, int type) {
                // A like requires login. Without it, the quick-login page opens and no request is
                // sent.
                if (viewId == R.id.ll_like) {
                    if (!UserPrefs.getInstance().isLogin()) {
                        FastLoginHelper.getInstance().navigateFastLogin();
                        return;
                    }
                    getPresenter().addSegmentThumb(commentId, position);
                }
            }

            @Override
            public void onItemLongClick(int index, int commentIndex, int sort, String userId, String content) {
                if (!UserPrefs.getInstance().isLogin()) {
                    FastLoginHelper.getInstance().navigateFastLogin();
                    return;
                }
                // A long press on the user's own comment offers deletion. On anyone else's it
                // offers a report, whose type is then chosen in a second dialog.
                if (UserInfoManager.getInstance().isCurrentUser(userId)) {
                    DialogHelper.showConfirmDialog(ReadingActivity.this, "确认删除该条吐槽",
                            "", "取消", "删除",
                            ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().deleteSegment(commentIndex, index, sort, content);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    DialogHelper.showConfirmDialog(ReadingActivity.this, "确认举报该条吐槽",
                            "", "取消", "举报", ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                                private void reportSegment(int commentId, int reportType) {
                                    getPresenter().reportComment(commentId, reportType);
                                }

                                @Override
                                public void onConfirm() {
                                    DialogHelper.showDialog(ReadingActivity.this, new ReportDialog(ReadingActivity.this,
                                            reportType -> reportSegment(commentIndex, reportType)));
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }

            @Override
            public void onLoadMore(int index, int pageNum, String segment) {
                if (chapter != null) {
                    commentPageNum = pageNum;
                    getPresenter().loadSegmentsList(bookId,
                            chapter.getChapterId(), index, pageNum, segment);
                }
            }
        }, (content, paraId, clipContent) -> sendSegmentComment(chapterId, content, paraId, clipContent));
        return segmentCommentDialog;
    }

    /**
     * Returns when no voice list has been stored. When the base package is missing, a download
     * confirmation is shown first; otherwise the method goes straight to the download-and-play
     * steps.
     */
    private void startListenWithVoice(int position) {
        final List<Voice> voiceList = ReadSettings.getInstance().getListenConfig();
        if (voiceList == null || voiceList.isEmpty()) {
            return;
        }
        speakerAdapter.setSelectedPosition(position);

        boolean hasVoice = DownloadManager.getInstance().isDownloaded(VOICE_PACKAGE_URL);
        if (!hasVoice) {
            DialogHelper.showDownloadDialog(this, "使用听书功能需下载语音包",
                    "高品质基础包21.4m，单个人声6.4m，请注意流量控制", "取消",
                    "确定", new CommonDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            downloadVoiceAndPlay(voiceList, position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            downloadVoiceAndPlay(voiceList, position);
        }
    }

    /**
     * Starts playback and, if the listen panel is closed, closes the bottom toolbar and opens the
     * listen panel.
     */
    private void playAfterDownload(List list, int chapPosition) {
        startVoicePlayback(list, chapPosition);
        if (llListen.getVisibility() == View.GONE) {
            hideBottomIfVisible();
            toggleListenPanel();
        }
    }

    /**
     * Returns true only when it actually closed the bottom toolbar.
     */
    private boolean hideBottomIfVisible() {
        if (llBottom.getVisibility() == View.VISIBLE) {
            toggleToolbar(true);
            return true;
        }
        return false;
    }

    /**
     * 工具栏收起后按显示模式重新隐藏系统栏
     */
    private void applyStatusBarForMode() {
        // Read area 2 keeps its bars visible, so only areas 0 and 1 hide anything here.
        int mode = ReadSettings.getInstance().getReadArea();
        if (mode == 0) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else if (mode == 1) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    /**
     * Slides the listen panel in or out. Opening shows the navigation bar in the tool color but
     * keeps the status bar hidden.
     */
    private void toggleListenPanel() {
        loadAnimations();

        if (llListen.getVisibility() == View.VISIBLE) {
            llListen.startAnimation(bottomOutAnim);
            llListen.setVisibility(View.GONE);
            applyStatusBarForMode();
        } else {
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(bottomInAnim);

            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .navigationBarColor(toolColor)
                    .init();
        }
    }

    /**
     * All listed views arrive here. A click within 500 ms of the last accepted one is dropped by
     * the shared throttle, which showSegmentComment also uses.
     */
    @OnClick({R2.id.iv_catalog, R2.id.tv_catalog, R2.id.iv_progress, R2.id.tv_progress, R2.id.iv_light, R2.id.tv_light, R2.id.iv_setting,
            R2.id.tv_setting, R2.id.tv_none, R2.id.tv_cover,
            R2.id.tv_simulate, R2.id.tv_vertical, R2.id.tv_scroll, R2.id.iv_font_left, R2.id.iv_font_right, R2.id.tv_chapter_pre,
            R2.id.tv_chapter_next, R2.id.iv_option, R2.id.iv_recommend, R2.id.iv_reward, R2.id.iv_download, R2.id.iv_volume,
            R2.id.tv_shelf, R2.id.iv_back, R2.id.iv_listen_close, R2.id.tv_listen_close,
            R2.id.iv_listen, R2.id.iv_listen_last, R2.id.iv_listen_next, R2.id.iv_listen_play, R2.id.ll_listen})
    public void onClick(View v) {
        // 防止重复点击
        if (!ClickThrottleHelper.getInstance().tryAcquire(500)) return;
        int viewId = v.getId();
        if (viewId == R.id.ll_listen) {
            // 听书面板自身的点击不做处理
        } else if (viewId == R.id.iv_listen_last) {
            // 非第一章才暂停当前朗读
            if (speechSynthesizer != null && (chapter.getSortNum() != 0)) {
                speechSynthesizer.pauseSpeaking();
            }
            if (pageLoader != null) {
                pageLoader.turnToPrevChapter(true);
            }
        } else if (viewId == R.id.iv_listen_next) {
            if (speechSynthesizer != null) {
                speechSynthesizer.pauseSpeaking();
            }
            if (pageLoader != null) {
                pageLoader.turnToNextChapter();
            }
        } else if (viewId == R.id.iv_listen_play) {
            // Toggles pause. After a failed utterance, resuming restarts listenText with
            // startSpeaking, because resumeSpeaking would have nothing to continue.
            ttsPaused = !ttsPaused;
            if (ttsPaused) {
                ivListenPlay.setImageResource(R.drawable.read_listen_play);
                if (speechSynthesizer != null) {
                    speechSynthesizer.pauseSpeaking();
                }
            } else {
                ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                if (speechSynthesizer != null && speakFailed && !TextUtils.isEmpty(listenText)) {
                    speechSynthesizer.startSpeaking(listenText, synthesizerListener);
                } else if (speechSynthesizer != null) {
                    speechSynthesizer.resumeSpeaking();
                }
            }
        } else if (viewId == R.id.iv_listen) {
            // Listening requires login. The synthesizer is created and configured once, on the
            // first click.
            if (!UserPrefs.getInstance().isLogin()) {
                FastLoginHelper.getInstance().navigateFastLogin();
                return;
            }
            if (speechSynthesizer == null) {
                speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);
                initSpeechParams();
            }
            // A stored voice list plays the saved speaker right away. Otherwise the list is
            // requested, and onVoiceList starts playback when it arrives.
            if (ReadSettings.getInstance().getListenConfig() != null) {
                startListenWithVoice(ReadSettings.getInstance().getSpeakIndex());
            } else {
                getPresenter().loadVoiceList();
            }
        } else if (viewId == R.id.iv_listen_close || viewId == R.id.tv_listen_close) {
            // Closing stops speech and leaves listen state. If listening had switched away from
            // scroll mode, scroll mode is restored, with both neighbour pointers reset and the
            // chapter reopened in the list.
            toggleListenPanel();
            setListenState(false);
            listening = false;
            ttsPaused = true;// 停止TTS播放
            ivListenPlay.setImageResource(R.drawable.read_listen_play);
            if (speechSynthesizer != null) {
                speechSynthesizer.stopSpeaking();
            }
            if (restoreScroll) {
                setScrollVisible(true);
                ReadSettings.getInstance().setModeScroll(true);
                if (pageLoader != null && chapter != null) {
                    prevChapterSort = chapterSort;
                    nextChapterSort = prevChapterSort;
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
                selectModeButton(2);
                restoreScroll = false;
            }
        } else if (viewId == R.id.iv_catalog || viewId == R.id.tv_catalog) {
            // Sub-panels close first. Without a catalog, the catalog is requested instead, and the
            // dialog opens on a later click once catalogReady is set.
            switchToolPanel(0);
            // 目录未加载时先请求目录
            if (!hasChapterList) {
                getPresenter().loadChapters(bookId, false, true,
                        null, 0, false);
                return;
            }
            if (!catalogReady || chapterList == null || chapter == null) {
                return;
            }
            DialogHelper.showDialog(this, new ChapterDialog(this, chapterList, chapter,
                    selected -> onChapterSelected(selected), bookName, bookId, lastChapterName, isEnd));
        } else if (viewId == R.id.iv_progress || viewId == R.id.tv_progress) {
            switchToolPanel(1);
        } else if (viewId == R.id.iv_light || viewId == R.id.tv_light) {
            switchToolPanel(2);
        } else if (viewId == R.id.iv_setting || viewId == R.id.tv_setting) {
            switchToolPanel(3);
        } else if (viewId == R.id.tv_none) {
            // Leaving scroll mode reopens the current chapter as pages before the new page mode is
            // saved and refreshLayout applies it.
            if (ReadSettings.getInstance().isModeScroll()) {  // 从滚动模式切换，需要重新布局
                setScrollVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettings.getInstance().setPageMode(PageMode.NONE);
            if (pageLoader != null) {
                pageLoader.refreshLayout();
            }
            selectModeButton(0);
        } else if (viewId == R.id.tv_cover) {
            if (ReadSettings.getInstance().isModeScroll()) {  // 从滚动模式切换，需要重新布局
                setScrollVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettings.getInstance().setPageMode(PageMode.COVER);
            if (pageLoader != null) {
                pageLoader.refreshLayout();
            }
            selectModeButton(1);
        } else if (viewId == R.id.tv_scroll) {
            // Does nothing when scroll is already active. Otherwise the neighbour pointers are
            // reset to the current chapter, and reopening the chapter makes the loader hand its
            // pages to onPageListChanged.
            if (ReadSettings.getInstance().getPageMode() == PageMode.SCROLL) {
                return;
            }
            if (ReadSettings.getInstance().isModeScroll()) {
                return;
            }
            if (!ReadSettings.getInstance().isModeScroll()) {    // 仅从其它模式切入为滚动需要重新布局
                setScrollVisible(true);
                ReadSettings.getInstance().setModeScroll(true);
                if (pageLoader != null && chapter != null) {
                    prevChapterSort = chapterSort;
                    nextChapterSort = prevChapterSort;
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            selectModeButton(2);
        } else if (viewId == R.id.tv_simulate) {
            if (ReadSettings.getInstance().isModeScroll()) {  // 从滚动模式切换，需要重新布局
                setScrollVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettings.getInstance().setPageMode(PageMode.SIMULATION);
            if (pageLoader != null) {
                pageLoader.refreshLayout();
            }
            selectModeButton(3);
        } else if (viewId == R.id.tv_vertical) {
            if (ReadSettings.getInstance().isModeScroll()) {  // 从滚动模式切换，需要重新布局
                setScrollVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettings.getInstance().setPageMode(PageMode.VERTICAL);
            if (pageLoader != null) {
                pageLoader.refreshLayout();
            }
            selectModeButton(4);
        } else if (viewId == R.id.iv_font_left) {
            if ((fontSize--) >= FONT_SIZE_MIN) {
                pbFont.setMax(28);
                pbFont.setProgress(fontSize - 12);
                setFontSize(fontSize);
            }
        } else if (viewId == R.id.iv_font_right) {
            if ((fontSize++) <= FONT_SIZE_MAX) {
                pbFont.setMax(28);
                pbFont.setProgress(fontSize - 12);
                setFontSize(fontSize);
            }
        } else if (viewId == R.id.tv_chapter_pre) {
            // Without a catalog, this only requests the catalog. In page mode the loader turns
            // back one chapter. In scroll mode the list jumps to the previous chapter if its pages
            // are present, or forces a load of it, and does nothing at chapter 0.
            if (!hasChapterList) {
                getPresenter().loadChapters(bookId, false, true,
                        null, 0, false);
                return;
            }
            if (pageLoader != null) {
                if (!scrollMode) {
                    pageLoader.turnToPrevChapter(true);
                } else {
                    if (chapterSort == 0) {
                        return;
                    }
                    int pageIndex = findPageIndexByChapterSort(chapterSort - 1, readAdapter.getData());
                    if (pageIndex != -1) {
                        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(pageIndex, 0);
                    } else {
                        prevChapterSort = chapterSort;
                        getPresenter().loadPrevChapter(chapterSort, prevChapterSort, chapterList, pageLoader, bookId, true, isLocal, true);
                    }
                }
            }
        } else if (viewId == R.id.tv_chapter_next) {
            if (!hasChapterList) {
                getPresenter().loadChapters(bookId, false, true,
                        null, 0, false);
                return;
            }
            if (pageLoader != null) {
                if (!scrollMode) {
                    pageLoader.turnToNextChapter();
                } else {
                    // At the last catalog chapter, scroll mode opens the end page instead of
                    // loading another chapter.
                    if (chapterSort == (chapterList.size() - 1)) {
                        ARouter.getInstance().build("/read/read/end").withString("bookId", bookId).withBoolean("isEnd", isEnd)
                                .withString("lastChapter", lastChapterName).navigation();
                        return;
                    }
                    int pageIndex = findPageIndexByChapterSort(chapterSort + 1, readAdapter.getData());
                    if (pageIndex != -1) {
                        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(pageIndex, 0);
                    } else {
                        nextChapterSort = chapterSort;
                        getPresenter().loadNextChapter(chapterSort, nextChapterSort, chapterList, pageLoader, bookId, true, isLocal, true);
                    }
                }
            }
        } else if (viewId == R.id.iv_back) {
            // Back from the toolbar follows the same shelf prompt rule as the back key.
            if (handleBackAddShelf()) {
                return;
            }
            exitReader();
        } else if (viewId == R.id.iv_option) {
            // The first click only queries the auto-subscribe state; onAutoSubscribe then opens
            // the dialog because showOption is true.
            if (autoSubscribeReceived) {
                showReadOptionDialog();
            } else {
                getPresenter().judgeAutoSubscribe(bookId, true);
            }
        } else if (viewId == R.id.iv_recommend) {
            // The gift dialog is kept in a field so that event tag 35 can dismiss it.
            giftDialog = new GiftDialog(this, 3, bookId);
            DialogHelper.showBottomDialog(this, true, giftDialog);
        } else if (viewId == R.id.iv_reward) {
            giftDialog = new GiftDialog(this, 0, bookId);
            DialogHelper.showBottomDialog(this, true, giftDialog);
        } else if (viewId == R.id.iv_download) {
            // A discount query of type 1, which onDiscount answers with the batch purchase dialog
            // when the query is open.
            getPresenter().loadDiscount(bookId, 1, true, chapter);
        } else if (viewId == R.id.iv_volume) {
            ReadSettings.getInstance().setPageVolume(!ReadSettings.getInstance().isPageVolume());
            ivVolume.setSelected(ReadSettings.getInstance().isPageVolume());
        } else if (viewId == R.id.tv_shelf) {
            getPresenter().addShelf(bookId, false);
            UmengEventTracker.onAddShelf("阅读器", "加入书架", bookId, bookName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts the current chapter as sticky history before teardown, closes an open chapter
        // report, destroys the synthesizer and unregisters both listeners.
        if (chapter != null) {
            EventBusHelper.postSticky(new TaggedValue<>(40, new SyncHistoryEvent(bookId,
                    chapter.getChapterId(), chapter.getChapterName())));
        }
        setListenState(false);
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
        }
        if (chapter != null && previousChapter != null && !TextUtils.isEmpty(readChapterId)) {
            getPresenter().reportChapterEnd(readChapterId);
            int readTime = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
            UmengEventTracker.onReadChapterFinish(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                    chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName,
                    Math.max(readTime, 1));
            readChapterId = null;
        }
        EventBusHelper.postSticky(new TaggedValue<>(3));
        unregisterReceiver(batteryReceiver);
        getContentResolver().unregisterContentObserver(brightnessObserver);
        pageLoader = null;
    }

    @Override
    public void addShelf(boolean leaveAfter) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(shelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        if (leaveAfter) {
            exitReader();
        }
    }

    @Override
    protected void onPause() {
        // Stops following system brightness while paused, and closes the reading session started
        // in onResume.
        super.onPause();
        getContentResolver().unregisterContentObserver(brightnessObserver);
        reportReadTime();
        MobclickAgent.onPageEnd("Reading");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows the shelf prompt when handleBackAddShelf allows it; otherwise it leaves
            // the reader.
            if (handleBackAddShelf()) {
                return true;
            }
            exitReader();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume keys turn pages only when the page-volume setting is on and nothing is being
            // spoken. In scroll mode they scroll by scrollStep; otherwise PageView's flip result
            // is returned.
            if (!listening && ReadSettings.getInstance().isPageVolume()) {
                if (!scrollMode) {
                    return mPageView.autoPrevPage();
                }
                rvList.smoothScrollBy(0, -scrollStep);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (!listening && ReadSettings.getInstance().isPageVolume()) {
                if (!scrollMode) {
                    return mPageView.autoNextPage();
                }
                rvList.smoothScrollBy(0, scrollStep);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Each resume re-registers the brightness observer and opens a new reading session. A lock
        // refresh deferred by event tag 1 runs here once.
        super.onResume();
        // The observer is registered on every resume and unregistered on pause.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.
                SCREEN_BRIGHTNESS), true, brightnessObserver);
        if (needRefreshLock && chapter != null && chapter.isLock()) {
            needRefreshLock = false;
            getPresenter().loadDiscount(bookId, 0, true, chapter);
        }
        reportPageStart();
        MobclickAgent.onPageStart("Reading");
    }

    @Override
    public void addSegment(int index, String segment, int chapterId) {
        commentPageNum = 1;
        if (chapter != null) {
            getPresenter().loadSegmentsList(bookId, chapterId, index, commentPageNum, segment);
            getPresenter().loadSegments(bookId, chapterId);
        }
    }

    @Override
    public void loadContent(boolean result, Chapter loaded, boolean checkSub) {
        chapter = loaded;
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterList.get(i).getChapterId() == chapter.getChapterId()) {
                chapterList.set(i, chapter);
                break;
            }
        }
        pageLoader.reloadChapter(result, loaded, checkSub);
        if (chapter.isLock()) {
            getPresenter().loadDiscount(bookId, 0, true, chapter);
        }
    }

    @Override
    public void preloadNext(int sort, Chapter chapter) {
        // Tells the loader whether the preloaded next chapter is paid and bought, using the sort
        // it was requested with.
        pageLoader.onNextChapterLoaded(sort, chapter.getIsFee(), chapter.getIsBuy());
    }

    @Override
    public void preloadPrev(int pos, Chapter chapter) {
        pageLoader.onPrevChapterLoaded(pos, chapter.getIsFee(), chapter.getIsBuy());
    }

    @Override
    public void scrollPre(List<TxtPage> list, boolean subscribe, int sort) {
        // Scroll mode only. Pages are prepended only when the adapter already has data and the
        // chapter is not present yet.
        if (!scrollMode || readAdapter.getData().isEmpty()) {
            return;
        }
        if (list == null || list.isEmpty() || containsChapter(readAdapter.getData(), list.get(0))) {
            return;
        }
        // Inserting at 0 shifts every existing position by the size of the list.
        readAdapter.addData(0, list);

        if (subscribe) {
            // With subscribe set, the list jumps to the top after 50 ms and the first page becomes
            // the current chapter, with the neighbour pointers recomputed from the adapter.
            tvChapterPre.postDelayed(() -> scrollListToTop(), 50);
            firstVisiblePos = 0;
            if (readAdapter.getData().size() > 0) {
                currentPage = readAdapter.getItem(firstVisiblePos);
                if (currentPage != null && currentPage.getChapterSort() != chapterSort) {
                    chapterSort = currentPage.getChapterSort();
                    tvScrollChapter.setText(currentPage.getChapter_name());
                    if (findPageIndexByChapterSort(chapterSort - 1, readAdapter.getData()) != -1) {
                        prevChapterSort = chapterSort - 1;
                    }
                    if (findPageIndexByChapterSort(chapterSort + 1, readAdapter.getData()) != -1) {
                        nextChapterSort = chapterSort + 1;
                    }
                }
            }
        }
    }

    @Override
    public void scrollNext(List<TxtPage> list, boolean subscribe, final int sort) {
        if (!scrollMode || readAdapter.getData().isEmpty()) {
            return;
        }
        if (list == null || list.isEmpty() || containsChapter(readAdapter.getData(), list.get(0))) {
            return;
        }
        readAdapter.addData(list);
        if (subscribe) {
            int pos = findPageIndexByChapterSort(sort, readAdapter.getData());
            if (pos != -1) {
                tvChapterNext.postDelayed(() -> scrollListToPosition(pos), 50);
                tvChapterNext.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().loadNextChapter(chapterSort, nextChapterSort,
                                chapterList, pageLoader, bookId, false, isLocal, false);
                    }
                }, 200);
            }
        }
    }

    /**
     * Catalog reply. It replaces chapterList in place and updates the progress bar. Then it either
     * opens the chosen chapter, or in scroll mode loads the neighbours of the current one. Book
     * and last chapter names are kept, and the download button is enabled only if a locked chapter
     * exists.
     */
    @Override
    public void onDirectory(List<Chapter> list, boolean goChapter, boolean force,
                            String bookName, String chapterName, Chapter chapter, boolean isEnd,
                            int orderMode, boolean fromAutoSubscribe) {
        hasChapterList = true;
        this.isEnd = isEnd;
        chapterList.clear();
        chapterList.addAll(list);
        pageLoader.setChapterList(chapterList);
        pbChapter.setMax(chapterList.size());
        updateChapterProgress(chapterList, chapterSortNum);
        if (goChapter) {
            if (pageLoader != null) {
                // The chapter opens when orderMode is 1 or the reply names the chapter already
                // being read.
                if (orderMode == 1 || chapter.getChapterId() == this.chapter.getChapterId()) {
                    pageLoader.openChapterAt(chapter.getSortNum(), false, true);
                }
                // A catalog reply caused by an auto-subscribe flow turns auto-subscribe on when it
                // is off.
                if (fromAutoSubscribe && !autoSubscribe) {
                    getPresenter().setAutoSubscribe("1", bookId,
                            "1", true, true, chapter);
                    UmengEventTracker.onAutoSubscribe(bookId, this.bookName, "1");
                }
            }
        } else if (scrollMode) {

            // Both neighbour pointers start equal to the current sort. The previous chapter is
            // requested only when it exists and its entry is unlocked.
            chapterSort = this.chapter.getSortNum();
            prevChapterSort = chapterSort;
            nextChapterSort = chapterSort;
            if ((chapterSort - 1) >= 0 && (chapterSort - 1) < chapterList.size()) {
                if (!chapterList.get(prevChapterSort - 1).isLock()) {
                    getPresenter().loadPrevChapter(chapterSort, prevChapterSort, chapterList, pageLoader, bookId, false, isLocal,
                            false);
                }
            }
            getPresenter().loadNextChapter(chapterSort, nextChapterSort, chapterList, pageLoader, bookId, false, isLocal,
                    false);
        }
        if (!TextUtils.isEmpty(bookName)) {
            this.bookName = bookName;
        }
        if (!TextUtils.isEmpty(chapterName)) {
            this.lastChapterName = chapterName;
        }
        // 仅当有收费章节时才启用下载按钮
        boolean hasLock = false;
        // An empty catalog leaves the download button as it was.
        if (chapterList != null && !chapterList.isEmpty()) {
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).isLock()) {
                    hasLock = true;
                    break;
                }
            }
            ivDownload.setAlpha(hasLock ? 1.0f : 0.4f);
            ivDownload.setEnabled(hasLock);
        }
    }

    @Override
    public void onDirectoryError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onSegmentList(List<ParaComment> list, int nextPageNum, int totalPages, int segmentIndex, String segment) {
        commentPageNum = nextPageNum;
        if (segmentCommentDialog != null) {
            segmentCommentDialog.setComments(list, nextPageNum, totalPages, segmentIndex, segment);
        }
    }

    @Override
    public void onSegments(List<SegmentNum> list, int segmentIndex) {
        if (scrollMode) {
            if (readAdapter != null && !readAdapter.getData().isEmpty()) {
                List<TxtPage> pageList = readAdapter.getData();
                for (int i = 0; i < pageList.size(); i++) {
                    if (pageList.get(i).getChapter_id() == segmentIndex) {
                        pageList.get(i).setSegments(list);
                        readAdapter.notifyItemChanged(i, 0);
                    }
                }
            }
        } else {
            if (pageLoader != null) {
                pageLoader.setSegmentNums(segmentIndex, list);
                if (ReadSettings.getInstance().isReadSegment()) {
                    pageLoader.drawNextPage();
                }
            }
        }
    }

    @Override
    public void onDeleteSegment(int index, int chapterId, String segment) {
        if (segmentCommentDialog != null) {
            segmentCommentDialog.removeComment(index);
        }
        if (chapter != null) {
            getPresenter().loadSegmentsList(bookId, chapter.getChapterId(), chapterId, commentPageNum, segment);
            getPresenter().loadSegments(bookId, chapter.getChapterId());
        }
    }

    @Override
    public void onAddThumb(int index, int result) {
        if (segmentCommentDialog != null) {
            segmentCommentDialog.addThumb(result);
        }
    }

    @Override
    public void onScrollPrevLocked(Chapter chapter, boolean alreadyRequested) {
        if (chapter.isLock() && alreadyRequested) {
            getPresenter().loadDiscount(bookId, 0, true, chapter);
        }
    }

    @Override
    public void onScrollNextLocked(Chapter chapter, boolean alreadyRequested) {
        if (chapter.isLock() && alreadyRequested) {
            getPresenter().loadDiscount(bookId, 0, true, chapter);
        }
    }

    @Override
    public void onDiscount(UserAccount account, int type, boolean isOpen, Chapter chapter) {
        this.userAccount = account;
        if (isOpen) {
            if (type == 0) {
                showSinglePurchaseDialog(chapter);
            } else {
                showPurchaseDialog(chapter);
            }
        }
    }

    @Override
    public void onDiscountError(Throwable t) {
        ToastUtils.showShort(t.getMessage());
    }

    /**
     * The comment is posted only while a chapter is set. It goes to the chapter id captured when
     * the dialog was created.
     */
    private void sendSegmentComment(int chapterId, String segment, int paraId, String clipContent) {
        if (chapter != null) {
            getPresenter().addSegment(bookId, chapterId, paraId, segment, clipContent);
        }
    }

    @Override
    public void onChapterStart(ChapterStart chapterStart) {
        if (chapterStart != null) {
            readChapterId = chapterStart.getReadChapterId();
            readStartSent = false;
        }
    }

    @Override
    public void onReadStart(ReadStart readStart) {
        this.readStart = readStart;
        readId = readStart.getReadId();
        if (TextUtils.isEmpty(readChapterId) && chapter != null && !readStartSent) {
            readStartSent = true;
            getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()), bookName,
                    chapter.getChapterName());
            readStartTime = System.currentTimeMillis();
            UmengEventTracker.onReadChapterStart(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                    chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getFontSize()), bookId, bookName);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubscribe(Chapter chapter, int type, boolean force) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(shelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        getPresenter().loadChapters(bookId, true, false, chapter, type, force);
    }

    @Override
    public void onAutoSubscribe(boolean subscribed, boolean showOption) {
        autoSubscribeReceived = true;
        autoSubscribe = subscribed;
        if (pageLoader != null) {
            pageLoader.setAnimEnabled(subscribed);
        }
        if (showOption) {
            showReadOptionDialog();
        }
    }

    @Override
    public void onAutoSubscribeReset(boolean subscribed, boolean force, Chapter toOpen) {
        autoSubscribe = subscribed;
        if (pageLoader != null) {
            pageLoader.setAnimEnabled(subscribed);
        }
        if (!onShelf && autoSubscribe) {
            getPresenter().addShelf(bookId, false);
            UmengEventTracker.onAddShelf("阅读器", "自动订阅加入书架", bookId, bookName);
        }
    }

    private void showReadOptionDialog() {
        // Opens the option dialog with the current auto-subscribe state; the chosen view id goes
        // to onOptionSelected.
        DialogHelper.showPopup(this, new ReadOptionDialog(this,
                autoSubscribe, option -> onOptionSelected(option)));
    }

    @Override
    public void updatePrePage(int prevSort) {
        prevChapterSort = prevSort;
    }

    @Override
    public void updateNextPage(int nextSort) {
        nextChapterSort = nextSort;
    }

    @SuppressLint("checkResult")
    private void startCountdown() {
        // 10 秒倒计时，结束前允许返回时弹出加入书架
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(11)
                .map(aLong -> 10 - aLong)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onCountdownTick(aLong));
    }

    @Override
    public void onVoiceList(List<Voice> voiceInfos) {
        startListenWithVoice(ReadSettings.getInstance().getSpeakIndex());
    }
}

/*
 * Connects a ReadingActivity to the views of its layout through the ButterKnife runtime. The
 * constructor looks up each required view by id, checks its type and writes it into the matching
 * activity field. For clickable views it also installs a debounced listener that sends every click
 * to the activity's single onClick method. It gathers the five page-mode text views into the
 * activity's modeButtons list. The instance keeps the target and every view that got a listener,
 * so that unbind can later clear the activity's fields and detach those listeners, which it may do
 * only once.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * Holds the binding for one activity from construction until unbind; the activity fields must be
 * reachable from this package, because they are assigned directly here.
 */
public class ReadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, set by the constructor and cleared by unbind; null here means the
   * bindings are already released, and a further unbind call then fails.
   */
  private ReadingActivity target;

  /**
   * This field and the view fields after it keep each view that received a click listener, so
   * unbind can remove that listener; views bound without a listener have no field here.
   */
  private View viewIvListenPlay;

  private View viewIvListenLast;

  private View viewIvListenNext;

  private View viewIvListenClose;

  private View viewTvListenClose;

  private View viewLlListen;

  private View viewTvNone;

  private View viewTvCover;

  private View viewTvSimulate;

  private View viewTvVertical;

  private View viewTvScroll;

  private View viewTvChapterPre;

  private View viewTvChapterNext;

  private View viewIvFontLeft;

  private View viewIvFontRight;

  private View viewIvCatalog;

  private View viewTvCatalog;

  private View viewIvProgress;

  private View viewTvProgress;

  private View viewIvLight;

  private View viewTvLight;

  private View viewIvSetting;

  private View viewTvSetting;

  private View viewIvBack;

  private View viewIvListen;

  private View viewIvReward;

  private View viewIvRecommend;

  private View viewIvDownload;

  private View viewIvOption;

  private View viewIvVolume;

  private View viewTvShelf;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * activity's content must already be set, otherwise the first required lookup finds nothing and
   * throws.
   */
  @UiThread
  public ReadingActivity_ViewBinding(ReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, which must contain every id below, because each lookup is
   * required and throws an IllegalStateException naming the field when a view is missing or has
   * the wrong type. Fields are filled in the order written here, so an exception leaves the
   * earlier fields set and the later ones unset.
   */
  @UiThread
  public ReadingActivity_ViewBinding(ReadingActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so the same object can be stored in the activity
    // field, kept in a view field for unbind and given its listener.
    View view;
    // The description names both the field and the method, so the exception raised for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_listen_play, "field 'ivListenPlay' and method 'onClick'");
    // castView reuses the view already found instead of searching again, and only checks that it
    // is an ImageView before assigning it.
    target.ivListenPlay = Utils.castView(view, R.id.iv_listen_play, "field 'ivListenPlay'", ImageView.class);
    // Kept only for unbind, which needs the view to remove this listener after the activity field
    // has been cleared.
    viewIvListenPlay = view;
    // The anonymous listener captures target, so the clicked view keeps the activity reachable
    // until unbind detaches it. The debouncing base class drops further clicks until a runnable it
    // posts to the main thread has run, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick and passes only itself, so the activity must
        // tell the buttons apart from that argument alone.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen_last, "field 'ivListenLast' and method 'onClick'");
    target.ivListenLast = Utils.castView(view, R.id.iv_listen_last, "field 'ivListenLast'", ImageView.class);
    viewIvListenLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen_next, "field 'ivListenNext' and method 'onClick'");
    target.ivListenNext = Utils.castView(view, R.id.iv_listen_next, "field 'ivListenNext'", ImageView.class);
    viewIvListenNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and typed in one call and get no view field, so
    // unbind only clears their activity field.
    target.rvSpeaker = Utils.findRequiredViewAsType(source, R.id.rv_speaker, "field 'rvSpeaker'", MyRecyclerView.class);
    target.tvListenSlow = Utils.findRequiredViewAsType(source, R.id.tv_listen_slow, "field 'tvListenSlow'", TextView.class);
    target.tvListenFast = Utils.findRequiredViewAsType(source, R.id.tv_listen_fast, "field 'tvListenFast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen_close, "field 'ivListenClose' and method 'onClick'");
    target.ivListenClose = Utils.castView(view, R.id.iv_listen_close, "field 'ivListenClose'", ImageView.class);
    viewIvListenClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen_close, "field 'tvListenClose' and method 'onClick'");
    target.tvListenClose = Utils.castView(view, R.id.tv_listen_close, "field 'tvListenClose'", TextView.class);
    viewTvListenClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ll_listen container is itself clickable, so taps on its empty area also reach onClick,
    // with this layout as the view argument.
    view = Utils.findRequiredView(source, R.id.ll_listen, "field 'llListen' and method 'onClick'");
    target.llListen = Utils.castView(view, R.id.ll_listen, "field 'llListen'", LinearLayout.class);
    viewLlListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_none is the first of the five page-mode views that are looked up a second time at the end
    // to build modeButtons.
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onClick'");
    target.tvNone = Utils.castView(view, R.id.tv_none, "field 'tvNone'", TextView.class);
    viewTvNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The page view is typed as PageView here, so a layout that puts a different view class under
    // this id fails at binding time rather than on first use.
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.mPageView, "field 'mPageView'", PageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onClick'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    viewTvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulate, "field 'tvSimulate' and method 'onClick'");
    target.tvSimulate = Utils.castView(view, R.id.tv_simulate, "field 'tvSimulate'", TextView.class);
    viewTvSimulate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertical, "field 'tvVertical' and method 'onClick'");
    target.tvVertical = Utils.castView(view, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
    viewTvVertical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll, "field 'tvScroll' and method 'onClick'");
    target.tvScroll = Utils.castView(view, R.id.tv_scroll, "field 'tvScroll'", TextView.class);
    viewTvScroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here through tv_chapter are only typed and stored; none of them receives a
    // listener.
    target.ivRecycler = Utils.findRequiredViewAsType(source, R.id.iv_recycler, "field 'ivRecycler'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.rlRecycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rlRecycler'", RelativeLayout.class);
    target.tvScrollChapter = Utils.findRequiredViewAsType(source, R.id.tv_scroll_chapter, "field 'tvScrollChapter'", TextView.class);
    target.tvScrollTime = Utils.findRequiredViewAsType(source, R.id.tv_scroll_time, "field 'tvScrollTime'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlScrollContent = Utils.findRequiredViewAsType(source, R.id.rl_scroll_content, "field 'rlScrollContent'", LinearLayout.class);
    target.rlScroll = Utils.findRequiredViewAsType(source, R.id.rl_scroll, "field 'rlScroll'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    // The previous and next chapter buttons get listeners, while the chapter title and the seek
    // bars bound between them do not.
    view = Utils.findRequiredView(source, R.id.tv_chapter_pre, "field 'tvChapterPre' and method 'onClick'");
    target.tvChapterPre = Utils.castView(view, R.id.tv_chapter_pre, "field 'tvChapterPre'", TextView.class);
    viewTvChapterPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both seek bars are bound as plain SeekBar fields, and no change listener is set on them
    // here.
    target.pbChapter = Utils.findRequiredViewAsType(source, R.id.pb_chapter, "field 'pbChapter'", SeekBar.class);
    target.pbListen = Utils.findRequiredViewAsType(source, R.id.pb_listen, "field 'pbListen'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_chapter_next, "field 'tvChapterNext' and method 'onClick'");
    target.tvChapterNext = Utils.castView(view, R.id.tv_chapter_next, "field 'tvChapterNext'", TextView.class);
    viewTvChapterNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    target.ivLightLeft = Utils.findRequiredViewAsType(source, R.id.iv_light_left, "field 'ivLightLeft'", ImageView.class);
    target.pbLight = Utils.findRequiredViewAsType(source, R.id.pb_light, "field 'pbLight'", SeekBar.class);
    target.ivLightRight = Utils.findRequiredViewAsType(source, R.id.iv_light_right, "field 'ivLightRight'", ImageView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'rvColors'", MyRecyclerView.class);
    target.llLight = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    // The two font buttons are bound around pbFont; only the buttons get click listeners, and the
    // seek bar between them does not.
    view = Utils.findRequiredView(source, R.id.iv_font_left, "field 'ivFontLeft' and method 'onClick'");
    target.ivFontLeft = Utils.castView(view, R.id.iv_font_left, "field 'ivFontLeft'", ImageView.class);
    viewIvFontLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pbFont = Utils.findRequiredViewAsType(source, R.id.pbFont, "field 'pbFont'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_font_right, "field 'ivFontRight' and method 'onClick'");
    target.ivFontRight = Utils.castView(view, R.id.iv_font_right, "field 'ivFontRight'", ImageView.class);
    viewIvFontRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.rlPlat = Utils.findRequiredViewAsType(source, R.id.rl_plat, "field 'rlPlat'", RelativeLayout.class);
    // Catalog, progress, light and setting each come as an ImageView and a TextView pair with
    // separate listeners, so a tap on either one reaches onClick, but with a different view
    // argument each time.
    view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onClick'");
    target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    viewIvCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog, "field 'tvCatalog' and method 'onClick'");
    target.tvCatalog = Utils.castView(view, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    viewTvCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_progress, "field 'ivProgress' and method 'onClick'");
    target.ivProgress = Utils.castView(view, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    viewIvProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
    target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    viewTvProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    viewIvLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'onClick'");
    target.tvLight = Utils.castView(view, R.id.tv_light, "field 'tvLight'", TextView.class);
    viewTvLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llBottom is stored without a listener; ivBack through ivOption that follow are clickable
    // icons, each wired to onClick.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    viewIvListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "field 'ivReward' and method 'onClick'");
    target.ivReward = Utils.castView(view, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    viewIvReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    viewIvRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    viewIvOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlTop and tvVolume are bound without listeners, while ivVolume after them is clickable.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'onClick'");
    target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    viewIvVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvShelf is the last clickable view, and its view field is also the last one unbind detaches.
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    viewTvShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks the five mode views up a second time, which yields the same objects already stored in
    // tvNone, tvCover, tvScroll, tvSimulate and tvVertical. Each lookup is required, so none is
    // null, and the filtered immutable list keeps all five in this order: 0 tv_none, 1 tv_cover, 2
    // tv_scroll, 3 tv_simulate, 4 tv_vertical. This differs from the order in which the single
    // fields were bound above.
    target.modeButtons = Utils.listFilteringNull(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_simulate, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'modeButtons'", TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingActivity target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulls every activity field the constructor set, including modeButtons, so activity code that
    // runs after unbind sees null views and must check them before use.
    target.ivListenPlay = null;
    target.ivListenLast = null;
    target.ivListenNext = null;
    target.rvSpeaker = null;
    target.tvListenSlow = null;
    target.tvListenFast = null;
    target.ivListenClose = null;
    target.tvListenClose = null;
    target.llListen = null;
    target.tvNone = null;
    target.mPageView = null;
    target.tvCover = null;
    target.tvSimulate = null;
    target.tvVertical = null;
    target.tvScroll = null;
    target.ivRecycler = null;
    target.rvList = null;
    target.rlRecycler = null;
    target.tvScrollChapter = null;
    target.tvScrollTime = null;
    target.rlRight = null;
    target.rlScrollContent = null;
    target.rlScroll = null;
    target.rlBg = null;
    target.tvChapter = null;
    target.tvChapterPre = null;
    target.pbChapter = null;
    target.pbListen = null;
    target.tvChapterNext = null;
    target.llChapter = null;
    target.ivLightLeft = null;
    target.pbLight = null;
    target.ivLightRight = null;
    target.rvColors = null;
    target.llLight = null;
    target.ivFontLeft = null;
    target.pbFont = null;
    target.ivFontRight = null;
    target.llSetting = null;
    target.rlPlat = null;
    target.ivCatalog = null;
    target.tvCatalog = null;
    target.ivProgress = null;
    target.tvProgress = null;
    target.ivLight = null;
    target.tvLight = null;
    target.ivSetting = null;
    target.tvSetting = null;
    target.llBottom = null;
    target.ivBack = null;
    target.ivListen = null;
    target.ivReward = null;
    target.ivRecommend = null;
    target.ivDownload = null;
    target.ivOption = null;
    target.rlTop = null;
    target.tvVolume = null;
    target.ivVolume = null;
    target.tvShelf = null;
    target.modeButtons = null;

    // Detaches each listener before dropping the stored view. The listeners hold the activity, so
    // leaving them on views that outlive it would keep the activity reachable. Views bound without
    // a listener need no step here.
    viewIvListenPlay.setOnClickListener(null);
    viewIvListenPlay = null;
    viewIvListenLast.setOnClickListener(null);
    viewIvListenLast = null;
    viewIvListenNext.setOnClickListener(null);
    viewIvListenNext = null;
    viewIvListenClose.setOnClickListener(null);
    viewIvListenClose = null;
    viewTvListenClose.setOnClickListener(null);
    viewTvListenClose = null;
    viewLlListen.setOnClickListener(null);
    viewLlListen = null;
    viewTvNone.setOnClickListener(null);
    viewTvNone = null;
    viewTvCover.setOnClickListener(null);
    viewTvCover = null;
    viewTvSimulate.setOnClickListener(null);
    viewTvSimulate = null;
    viewTvVertical.setOnClickListener(null);
    viewTvVertical = null;
    viewTvScroll.setOnClickListener(null);
    viewTvScroll = null;
    viewTvChapterPre.setOnClickListener(null);
    viewTvChapterPre = null;
    viewTvChapterNext.setOnClickListener(null);
    viewTvChapterNext = null;
    viewIvFontLeft.setOnClickListener(null);
    viewIvFontLeft = null;
    viewIvFontRight.setOnClickListener(null);
    viewIvFontRight = null;
    viewIvCatalog.setOnClickListener(null);
    viewIvCatalog = null;
    viewTvCatalog.setOnClickListener(null);
    viewTvCatalog = null;
    viewIvProgress.setOnClickListener(null);
    viewIvProgress = null;
    viewTvProgress.setOnClickListener(null);
    viewTvProgress = null;
    viewIvLight.setOnClickListener(null);
    viewIvLight = null;
    viewTvLight.setOnClickListener(null);
    viewTvLight = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvListen.setOnClickListener(null);
    viewIvListen = null;
    viewIvReward.setOnClickListener(null);
    viewIvReward = null;
    viewIvRecommend.setOnClickListener(null);
    viewIvRecommend = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
    viewIvOption.setOnClickListener(null);
    viewIvOption = null;
    viewIvVolume.setOnClickListener(null);
    viewIvVolume = null;
    viewTvShelf.setOnClickListener(null);
    viewTvShelf = null;
  }
}

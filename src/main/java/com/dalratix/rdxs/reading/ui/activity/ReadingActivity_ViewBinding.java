/*
 * Connects a ReadingActivity to the views in its layout by looking up each view by resource id and
 * storing it in the matching activity field. Many of those views also get a click listener, and
 * every listener forwards to the activity's single onClick method. The constructor does all
 * lookups in one pass and keeps each clickable view in a private field of this class so its
 * listener can later be detached. unbind reverses the work: it nulls the activity's view fields,
 * then clears each stored listener, and it may run only once per binding. Binding must happen
 * after the layout is in place, because a missing id makes the lookup throw.
 */
package com.dalratix.rdxs.reading.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.reading.page.PageView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the views should be
 * released.
 */
public class ReadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it, and unbind resets it to null; unbind also
   * checks for null to detect a second call.
   */
  private ReadingActivity target;

  /**
   * Each view-typed field below holds one view that received a click listener during construction.
   * It is kept only so unbind can remove that listener and drop the reference.
   */
  private View view7f080642;

  private View view7f080640;

  private View view7f080641;

  private View view7f08063f;

  private View view7f080949;

  private View view7f080698;

  private View view7f080958;

  private View view7f080929;

  private View view7f080985;

  private View view7f08099b;

  private View view7f08091f;

  private View view7f08091e;

  private View view7f08062a;

  private View view7f08062b;

  private View view7f080622;

  private View view7f08091c;

  private View view7f08064e;

  private View view7f080964;

  private View view7f08063a;

  private View view7f080947;

  private View view7f080656;

  private View view7f08097f;

  private View view7f08061e;

  private View view7f08063e;

  private View view7f080652;

  private View view7f08064f;

  private View view7f080628;

  private View view7f080649;

  private View view7f08065e;

  private View view7f080982;

  private View view7f0807e2;

  /**
   * Binds against the whole window. The decor view is the root of the activity's view tree, so
   * every id below is searched from there. The content view must already be set, or the first
   * lookup throws.
   */
  public ReadingActivity_ViewBinding(ReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls target.onClick
   * when its view is clicked.
   */
  public ReadingActivity_ViewBinding(final ReadingActivity target, View source) {
    this.target = target;

    // Reused scratch reference. For every clickable view it first holds the untyped lookup result,
    // which is then cast into the activity field and also stored in the matching private field of
    // this class.
    View view;
    // findRequiredView throws IllegalStateException when the id is not in the tree. The
    // description string names both the field and the click method, so the message points at the
    // binding that failed. For example, a layout without iv_listen_play stops the constructor
    // here, before any later field is set.
    view = Utils.findRequiredView(source, R.id.iv_listen_play, "field 'ivListenPlay' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout declares it as an
    // incompatible type, again naming the field in the message.
    target.ivListenPlay = Utils.castView(view, R.id.iv_listen_play, "field 'ivListenPlay'", ImageView.class);
    view7f080642 = view;
    // DebouncingOnClickListener uses a flag shared by all debouncing listeners. After one click,
    // it drops further clicks on any of these views until its queued re-enable runs on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick with the clicked
        // view. The activity must therefore tell the buttons apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen_last, "field 'ivListenLast' and method 'onClick'");
    target.ivListenLast = Utils.castView(view, R.id.iv_listen_last, "field 'ivListenLast'", ImageView.class);
    view7f080640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen_next, "field 'ivListenNext' and method 'onClick'");
    target.ivListenNext = Utils.castView(view, R.id.iv_listen_next, "field 'ivListenNext'", ImageView.class);
    view7f080641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are fetched and cast in one call. findRequiredViewAsType fails
    // the same way as the two-step path when the id is missing or the type differs. No reference
    // is kept in this class, because there is nothing to detach later.
    target.rvSpeaker = Utils.findRequiredViewAsType(source, R.id.rv_speaker, "field 'rvSpeaker'", MyRecyclerView.class);
    target.tvListenSlow = Utils.findRequiredViewAsType(source, R.id.tv_listen_slow, "field 'tvListenSlow'", TextView.class);
    target.tvListenFast = Utils.findRequiredViewAsType(source, R.id.tv_listen_fast, "field 'tvListenFast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen_close, "field 'ivListenClose' and method 'onClick'");
    target.ivListenClose = Utils.castView(view, R.id.iv_listen_close, "field 'ivListenClose'", ImageView.class);
    view7f08063f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen_close, "field 'tvListenClose' and method 'onClick'");
    target.tvListenClose = Utils.castView(view, R.id.tv_listen_close, "field 'tvListenClose'", TextView.class);
    view7f080949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_listen is a container yet also gets a listener. Taps on its area that no clickable child
    // takes reach onClick with this LinearLayout as the view.
    view = Utils.findRequiredView(source, R.id.ll_listen, "field 'llListen' and method 'onClick'");
    target.llListen = Utils.castView(view, R.id.ll_listen, "field 'llListen'", LinearLayout.class);
    view7f080698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_none, tv_cover, tv_simulate and tv_vertical are bound twice: here as single fields with
    // listeners, and again at the end in the modeButtons list. Both paths refer to the same view
    // objects from the tree.
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onClick'");
    target.tvNone = Utils.castView(view, R.id.tv_none, "field 'tvNone'", TextView.class);
    view7f080958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mPageView is bound with its own PageView type, so a layout that puts a different view class
    // under this id fails the cast here.
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.mPageView, "field 'mPageView'", PageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onClick'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    view7f080929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulate, "field 'tvSimulate' and method 'onClick'");
    target.tvSimulate = Utils.castView(view, R.id.tv_simulate, "field 'tvSimulate'", TextView.class);
    view7f080985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertical, "field 'tvVertical' and method 'onClick'");
    target.tvVertical = Utils.castView(view, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
    view7f08099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The run of lookups below only assigns fields. Scrolling, list adapters and similar behavior
    // for these views are not wired in this class.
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
    view = Utils.findRequiredView(source, R.id.tv_chapter_pre, "field 'tvChapterPre' and method 'onClick'");
    target.tvChapterPre = Utils.castView(view, R.id.tv_chapter_pre, "field 'tvChapterPre'", TextView.class);
    view7f08091f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pbChapter and pbListen are SeekBars fetched without any listener here. Progress changes are
    // therefore not routed through onClick, and any handling has to be attached by the activity
    // after binding.
    target.pbChapter = Utils.findRequiredViewAsType(source, R.id.pb_chapter, "field 'pbChapter'", SeekBar.class);
    target.pbListen = Utils.findRequiredViewAsType(source, R.id.pb_listen, "field 'pbListen'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_chapter_next, "field 'tvChapterNext' and method 'onClick'");
    target.tvChapterNext = Utils.castView(view, R.id.tv_chapter_next, "field 'tvChapterNext'", TextView.class);
    view7f08091e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    target.ivLightLeft = Utils.findRequiredViewAsType(source, R.id.iv_light_left, "field 'ivLightLeft'", ImageView.class);
    target.pbLight = Utils.findRequiredViewAsType(source, R.id.pb_light, "field 'pbLight'", SeekBar.class);
    target.ivLightRight = Utils.findRequiredViewAsType(source, R.id.iv_light_right, "field 'ivLightRight'", ImageView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'rvColors'", MyRecyclerView.class);
    target.llLight = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_font_left, "field 'ivFontLeft' and method 'onClick'");
    target.ivFontLeft = Utils.castView(view, R.id.iv_font_left, "field 'ivFontLeft'", ImageView.class);
    view7f08062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The font seek bar sits between its two clickable step icons. Only the icons route through
    // onClick; the bar itself gets no listener here.
    target.pbFont = Utils.findRequiredViewAsType(source, R.id.pbFont, "field 'pbFont'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_font_right, "field 'ivFontRight' and method 'onClick'");
    target.ivFontRight = Utils.castView(view, R.id.iv_font_right, "field 'ivFontRight'", ImageView.class);
    view7f08062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.rlPlat = Utils.findRequiredViewAsType(source, R.id.rl_plat, "field 'rlPlat'", RelativeLayout.class);
    // Catalog, progress, light and setting each have an icon and a text label bound as separate
    // clickable views. Either view of a pair reaches onClick, each with its own view object.
    view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onClick'");
    target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    view7f080622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog, "field 'tvCatalog' and method 'onClick'");
    target.tvCatalog = Utils.castView(view, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    view7f08091c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_progress, "field 'ivProgress' and method 'onClick'");
    target.ivProgress = Utils.castView(view, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    view7f08064e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
    target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view7f080964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    view7f08063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'onClick'");
    target.tvLight = Utils.castView(view, R.id.tv_light, "field 'tvLight'", TextView.class);
    view7f080947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view7f080656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view7f08097f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The top-bar views from here to iv_option follow the same find, cast, store and listen
    // sequence. Each one therefore also has a matching clear step in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08061e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    view7f08063e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "field 'ivReward' and method 'onClick'");
    target.ivReward = Utils.castView(view, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    view7f080652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    view7f08064f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    view7f080628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view7f080649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'onClick'");
    target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    view7f08065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    view7f080982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    // lineLeft and lineRight are kept as plain View with no cast, so any view type in the layout
    // is accepted for these ids. They get no listener.
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    // rl_ad_close is a RelativeLayout used as a click target. Its click goes to the same onClick
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.rl_ad_close, "field 'rlAdClose' and method 'onClick'");
    target.rlAdClose = Utils.castView(view, R.id.rl_ad_close, "field 'rlAdClose'", RelativeLayout.class);
    view7f0807e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // Builds modeButtons from the four mode views in a fixed order: none, cover, simulate,
    // vertical. listFilteringNull drops null entries, but each lookup here throws instead of
    // returning null, so the list holds four elements whenever construction succeeds. Index 0
    // therefore maps to tv_none and index 3 to tv_vertical.
    target.modeButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'modeButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'modeButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_simulate, "field 'modeButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'modeButtons'", TextView.class));
  }

  /**
   * Releases the binding in two stages: first it clears the activity's view fields, then it
   * detaches the listeners stored in this class.
   */
  @Override
  public void unbind() {
    ReadingActivity target = this.target;
    // A second unbind finds target already null and throws. The check runs before any field is
    // touched, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining steps, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected along with the layout while the
    // activity object still exists. Any use of these fields after unbind reads null.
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
    target.flBanner = null;
    target.rlAd = null;
    target.tvBottom = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.rlAdClose = null;
    target.rlBanner = null;
    // modeButtons is dropped as a whole. The four views it held are the same objects whose single
    // fields were cleared above.
    target.modeButtons = null;

    // Each stored view loses its listener before its reference is dropped. The anonymous listeners
    // capture target, so leaving them set would keep the activity reachable from any view that
    // outlives the binding.
    view7f080642.setOnClickListener(null);
    view7f080642 = null;
    view7f080640.setOnClickListener(null);
    view7f080640 = null;
    view7f080641.setOnClickListener(null);
    view7f080641 = null;
    view7f08063f.setOnClickListener(null);
    view7f08063f = null;
    view7f080949.setOnClickListener(null);
    view7f080949 = null;
    view7f080698.setOnClickListener(null);
    view7f080698 = null;
    view7f080958.setOnClickListener(null);
    view7f080958 = null;
    view7f080929.setOnClickListener(null);
    view7f080929 = null;
    view7f080985.setOnClickListener(null);
    view7f080985 = null;
    view7f08099b.setOnClickListener(null);
    view7f08099b = null;
    view7f08091f.setOnClickListener(null);
    view7f08091f = null;
    view7f08091e.setOnClickListener(null);
    view7f08091e = null;
    view7f08062a.setOnClickListener(null);
    view7f08062a = null;
    view7f08062b.setOnClickListener(null);
    view7f08062b = null;
    view7f080622.setOnClickListener(null);
    view7f080622 = null;
    view7f08091c.setOnClickListener(null);
    view7f08091c = null;
    view7f08064e.setOnClickListener(null);
    view7f08064e = null;
    view7f080964.setOnClickListener(null);
    view7f080964 = null;
    view7f08063a.setOnClickListener(null);
    view7f08063a = null;
    view7f080947.setOnClickListener(null);
    view7f080947 = null;
    view7f080656.setOnClickListener(null);
    view7f080656 = null;
    view7f08097f.setOnClickListener(null);
    view7f08097f = null;
    view7f08061e.setOnClickListener(null);
    view7f08061e = null;
    view7f08063e.setOnClickListener(null);
    view7f08063e = null;
    view7f080652.setOnClickListener(null);
    view7f080652 = null;
    view7f08064f.setOnClickListener(null);
    view7f08064f = null;
    view7f080628.setOnClickListener(null);
    view7f080628 = null;
    view7f080649.setOnClickListener(null);
    view7f080649 = null;
    view7f08065e.setOnClickListener(null);
    view7f08065e = null;
    view7f080982.setOnClickListener(null);
    view7f080982 = null;
    // rl_ad_close is the last stored view. A clickable view added to the constructor also needs
    // its own field and a matching pair of lines here, or its listener stays attached after
    // unbind.
    view7f0807e2.setOnClickListener(null);
    view7f0807e2 = null;
  }
}

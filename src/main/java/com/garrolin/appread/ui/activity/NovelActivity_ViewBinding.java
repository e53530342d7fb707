/*
 * Binds NovelActivity's view fields to views in a layout and sends clicks on eighteen of those
 * views to the activity's single onClick(View) method, which must therefore tell them apart by
 * view id. The constructor looks up each view by resource id and casts it to its field type. For
 * clickable views it also keeps the raw View in a private field and attaches a debouncing
 * listener. unbind reverses this: it nulls every field it filled on the activity, then detaches
 * and drops each stored listener view, and it may run only once per binding.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.youth.banner.Banner;

public class NovelActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private NovelActivity target;

  /**
   * Each of these View fields holds one clickable view as found by id, so unbind can clear its
   * listener after the activity's own field for that view has already been nulled.
   */
  private View authorTopView;

  private View posterView;

  private View rewardView;

  private View knifeView;

  private View monthView;

  private View recView;

  private View chaptersView;

  private View fansView;

  private View commentsView;

  private View shareView;

  private View commentView;

  private View likeView;

  private View authorView;

  private View shellView;

  private View downloadView;

  private View readView;

  private View backView;

  /**
   * Holds the iv_share image, which is separate from shareView (the tv_share text view); both
   * forward to the same onClick.
   */
  private View shareBarView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be somewhere
   * in the activity's content hierarchy.
   */
  @UiThread
  public NovelActivity_ViewBinding(NovelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id cannot be found, or the view has the wrong class, this constructor throws, and the
   * quoted field description goes into the message. A layout change that drops or retypes one of
   * these ids therefore fails at bind time rather than later as a null field.
   */
  @UiThread
  public NovelActivity_ViewBinding(final NovelActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched untyped first so the same instance can
    // be cast into the activity field, stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType looks up and casts in one step; it is used for views that need only a
    // field and no listener.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the onClick method because this one lookup serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_author_top, "field 'tvAuthorTop' and method 'onClick'");
    target.tvAuthorTop = Utils.castView(view, R.id.tv_author_top, "field 'tvAuthorTop'", TextView.class);
    authorTopView = view;
    // DebouncingOnClickListener disables clicks on entry and re-enables them in a task posted to
    // the main thread, and that flag is shared by all these listeners. A second tap on any of
    // these views before the re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views such as tvInfo, tvValue and tvFrame get no stored View field, because
    // unbind only needs to null their activity field.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'onClick'");
    target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_knife, "field 'llKnife' and method 'onClick'");
    target.llKnife = Utils.castView(view, R.id.ll_knife, "field 'llKnife'", LinearLayout.class);
    knifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rec, "field 'llRec' and method 'onClick'");
    target.llRec = Utils.castView(view, R.id.ll_rec, "field 'llRec'", LinearLayout.class);
    recView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", MyRecyclerView.class);
    // tv_desc must be an ExpandableTextView from the expandabletextviewlibrary, not a plain
    // TextView, or the cast throws.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ExpandableTextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // tv_chapters, tv_fans and tv_comments are TextViews that also act as buttons, each passing
    // its own id to onClick.
    view = Utils.findRequiredView(source, R.id.tv_chapters, "field 'tvChapters' and method 'onClick'");
    target.tvChapters = Utils.castView(view, R.id.tv_chapters, "field 'tvChapters'", TextView.class);
    chaptersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", MyRecyclerView.class);
    target.tvFansEmpty = Utils.findRequiredViewAsType(source, R.id.tv_fans_empty, "field 'tvFansEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'onClick'");
    target.tvComments = Utils.castView(view, R.id.tv_comments, "field 'tvComments'", TextView.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name does not match its id here: R.id.bannerCircle fills mBanner, so renaming
    // either side means checking the other.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.bannerCircle, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // The clickable view for liking is the rl_like RelativeLayout, not tvLike, so onClick receives
    // the container's id.
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    target.tvCircleEmpty = Utils.findRequiredViewAsType(source, R.id.tv_circle_empty, "field 'tvCircleEmpty'", TextView.class);
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_author, "field 'llAuthor' and method 'onClick'");
    target.llAuthor = Utils.castView(view, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    authorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", MyRecyclerView.class);
    target.ivFrameRec = Utils.findRequiredViewAsType(source, R.id.iv_frame_rec, "field 'ivFrameRec'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_shell, "field 'tvShell' and method 'onClick'");
    target.tvShell = Utils.castView(view, R.id.tv_shell, "field 'tvShell'", TextView.class);
    shellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onClick'");
    target.ivRead = Utils.castView(view, R.id.iv_read, "field 'ivRead'", ImageView.class);
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
    // iv_back is bound like the other buttons; going back happens only if the activity's onClick
    // handles this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBar, mFreshView and tvOriginal are required as well, so the constructor fails if any of
    // them is missing, even though they are looked up last.
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
  }

  /**
   * Clears all references so the activity can be released. Because it throws when target is
   * already null, callers must call it exactly once, and subclasses that override it must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled so the lines below can still reach the
    // activity.
    NovelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields in the order the constructor filled them; after this, activity
    // code that touches any bound view field gets null.
    target.ivBg = null;
    target.tvName = null;
    target.tvAuthorTop = null;
    target.tvInfo = null;
    target.tvValue = null;
    target.tvFrame = null;
    target.ivPoster = null;
    target.rlTop = null;
    target.tvReward = null;
    target.llReward = null;
    target.tvKnife = null;
    target.llKnife = null;
    target.tvMonth = null;
    target.llMonth = null;
    target.tvRec = null;
    target.llRec = null;
    target.llAccount = null;
    target.rvTags = null;
    target.tvDesc = null;
    target.tvUpdate = null;
    target.tvChapters = null;
    target.tvFans = null;
    target.rvFans = null;
    target.tvFansEmpty = null;
    target.tvComments = null;
    target.mBanner = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;
    target.rlLike = null;
    target.rlCircle = null;
    target.tvCircleEmpty = null;
    target.ivAuthor = null;
    target.tvAuthor = null;
    target.tvAuthorDesc = null;
    target.llAuthor = null;
    target.rvRec = null;
    target.ivFrameRec = null;
    target.tvRight = null;
    target.scView = null;
    target.tvShell = null;
    target.tvDownload = null;
    target.ivRead = null;
    target.tvNameBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlBar = null;
    target.mFreshView = null;
    target.tvOriginal = null;

    // Listeners are detached through the stored views because the activity fields above are
    // already null. This drops each anonymous listener, and with it the listener's reference to
    // the activity, before the view reference itself is cleared.
    authorTopView.setOnClickListener(null);
    authorTopView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    knifeView.setOnClickListener(null);
    knifeView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    recView.setOnClickListener(null);
    recView = null;
    chaptersView.setOnClickListener(null);
    chaptersView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    authorView.setOnClickListener(null);
    authorView = null;
    shellView.setOnClickListener(null);
    shellView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    readView.setOnClickListener(null);
    readView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareBarView.setOnClickListener(null);
    shareBarView = null;
  }
}

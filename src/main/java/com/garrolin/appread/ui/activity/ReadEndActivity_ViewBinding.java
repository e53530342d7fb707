/*
 * Connects a ReadEndActivity to its layout views with Butter Knife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also sends clicks from six views
 * to the activity's single onClick method through debouncing listeners. The binding keeps its own
 * references to those clickable views so that unbind can detach their listeners. Unbind must run
 * exactly once, and afterwards the activity's view fields are null.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ReadEndActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ReadEndActivity target;

  /**
   * These six clickable views are held only so unbind can remove their listeners; the four row
   * layouts among them are never stored on the activity.
   */
  private View backButton;

  private View switchButton;

  private View rewardLayout;

  private View knifeLayout;

  private View monthLayout;

  private View recommendLayout;

  @UiThread
  public ReadEndActivity_ViewBinding(ReadEndActivity target) {
    // Uses the activity window's decor view as the root, so every id below must exist somewhere in
    // the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadEndActivity_ViewBinding(final ReadEndActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found or the view
    // has the wrong type, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backButton = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being posted, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share this one handler, so the activity must tell them apart by
        // the view passed in.
        target.onClick(v);
      }
    });
    // Views used only for display get no listener and need no reference of their own in this
    // class.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    switchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivKnife = Utils.findRequiredViewAsType(source, R.id.iv_knife, "field 'ivKnife'", ImageView.class);
    target.tvKnifeNum = Utils.findRequiredViewAsType(source, R.id.tv_knife_num, "field 'tvKnifeNum'", TextView.class);
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvAlso = Utils.findRequiredViewAsType(source, R.id.tv_also, "field 'tvAlso'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The four row layouts are looked up for their clicks only; no activity field receives them,
    // which is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onClick'");
    rewardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knife, "method 'onClick'");
    knifeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    monthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    recommendLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadEndActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the view tree. Any later use of them then
    // shows up at once as a NullPointerException.
    target.ivBack = null;
    target.rlTop = null;
    target.tvState = null;
    target.tvUpdate = null;
    target.tvAuto = null;
    target.ivSwitch = null;
    target.ivReward = null;
    target.tvRewardNum = null;
    target.tvReward = null;
    target.ivKnife = null;
    target.tvKnifeNum = null;
    target.tvKnife = null;
    target.ivMonth = null;
    target.tvMonthNum = null;
    target.tvMonth = null;
    target.ivRecommend = null;
    target.tvRecommendNum = null;
    target.tvRecommend = null;
    target.tvAlso = null;
    target.rvList = null;
    target.llContent = null;

    // Each anonymous listener holds the activity, so listeners are detached before the binding's
    // own references are dropped.
    backButton.setOnClickListener(null);
    backButton = null;
    switchButton.setOnClickListener(null);
    switchButton = null;
    rewardLayout.setOnClickListener(null);
    rewardLayout = null;
    knifeLayout.setOnClickListener(null);
    knifeLayout = null;
    monthLayout.setOnClickListener(null);
    monthLayout = null;
    recommendLayout.setOnClickListener(null);
    recommendLayout = null;
  }
}

/*
 * Binds NovelFansActivity's view fields to the views in its layout and routes clicks on the back
 * icon and the info text to the activity's onClick. The constructor looks up each required id
 * under a root view and casts it to the field's type. unbind reverses that by nulling every field
 * and detaching the two click listeners. Binding must happen before the activity touches any of
 * these fields, and unbind may run only once per binding.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NovelFansActivity_ViewBinding implements Unbinder {
  private NovelFansActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener, because unbind nulls
   * target.ivBack before it reaches the listeners.
   */
  private View ivBackView;
  private View tvInfoView;

  /**
   * Uses the activity window's decor view as the search root, so any id in the activity's content
   * view is found.
   */
  @UiThread
  public NovelFansActivity_ViewBinding(NovelFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an IllegalStateException naming the field when an id is absent, and
   * castView throws when the view has another class. A layout change therefore fails at bind time
   * instead of leaving a null field.
   */
  @UiThread
  public NovelFansActivity_ViewBinding(final NovelFansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The butterknife debouncing listener ignores further clicks until the main looper re-enables
    // it, then forwards the click to target.onClick. tv_info shares that onClick, so the handler
    // must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabRank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tabRank'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.tv_loss, "field 'tvLoss'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewRankMine = Utils.findRequiredViewAsType(source, R.id.view_rank_mine, "field 'viewRankMine'", FansRankView.class);
    target.viewGenderMine = Utils.findRequiredViewAsType(source, R.id.viewGenderMine, "field 'viewGenderMine'", SmallGender.class);
    target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
    target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
    target.tvValueMine = Utils.findRequiredViewAsType(source, R.id.tv_value_mine, "field 'tvValueMine'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFansActivity target = this.target;
    // A second unbind fails here because the first call has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabRank = null;
    target.tvInfo = null;
    target.rlBar = null;
    target.viewPager = null;
    target.tvRank = null;
    target.tvLoss = null;
    target.ivMine = null;
    target.tvName = null;
    target.viewRankMine = null;
    target.viewGenderMine = null;
    target.viewVip = null;
    target.viewLevel = null;
    target.tvValueMine = null;
    target.rlBg = null;

    // Listeners are detached through the views saved at bind time, so the views no longer hold the
    // anonymous listeners that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}

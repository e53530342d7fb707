/*
 * Shows one channel of the library screen. It asks the presenter for that channel's frames, then
 * stacks one component view per frame, choosing the view class from the frame's style type.
 * Scrolling publishes bus events 4 and 5 only when the scroll position crosses mHeight. Bus events
 * 17 and 18 carrying this fragment's index re-send that state or reload the data. Every built view
 * shares one jump listener that forwards taps to JumpManager with this channel's details.
 */
package com.dalratix.rdxs.ui.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.LibraryBannerSimpleView;
import com.dalratix.rdxs.component.LibraryDoubleView;
import com.dalratix.rdxs.component.LibraryGalleryView;
import com.dalratix.rdxs.component.LibraryGridView;
import com.dalratix.rdxs.component.LibraryLineView;
import com.dalratix.rdxs.component.LibraryLinearView;
import com.dalratix.rdxs.component.LibraryNineView;
import com.dalratix.rdxs.component.LibraryPlusOneView;
import com.dalratix.rdxs.component.LibraryRecView;
import com.dalratix.rdxs.component.LibrarySixView;
import com.dalratix.rdxs.component.LibraryTabView;
import com.dalratix.rdxs.component.LibraryThreeView;
import com.dalratix.rdxs.component.StateView;
import com.dalratix.rdxs.component.listener.OnJumpListener;
import com.dalratix.rdxs.server.entiity.library.LibraryFrame;
import com.dalratix.rdxs.server.entiity.library.LibraryItem;
import com.dalratix.rdxs.ui.contract.LibraryChildContract;
import com.dalratix.rdxs.ui.presenter.LibraryChildPresenter;
import com.dalratix.rdxs.ui.widget.MyNestedScrollView;
import com.dalratix.rdxs.util.manager.JumpManager;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;

import java.util.List;

public class LibraryChildFragment extends BasePresenterFragment<LibraryChildPresenter> implements
    LibraryChildContract.IView{

  /**
   * Sent to the presenter on every load and reload, and passed as a string to JumpManager.
   */
  @Autowired
  int channel;
  @Autowired
  String channelName;
  /**
   * Compared with the Integer payload of bus events 17 and 18, so only the fragment with the
   * matching index reacts.
   */
  @Autowired
  int index;
  @Autowired
  String page;
  @BindView(R.id.stateView)
  StateView stateView;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.sc_content)
  MyNestedScrollView scContent;
  /**
   * Scroll offset in pixels, set in initView, that separates the two scroll states.
   */
  private int mHeight;
  /**
   * True while scrollY is at or below mHeight. Because it starts true, no event is sent until the
   * content first scrolls past that point.
   */
  private boolean mTrans = true;

  /**
   * One instance is shared by all component views built in formatLibrary. It reads channel,
   * channelName and page when tapped, not when built.
   */
  private OnJumpListener mOnJumpListener = new OnJumpListener() {
    @Override
    public void onJump(LibraryItem item, LibraryFrame frame) {
      JumpManager.getInstance()
          .goJump(item, frame, String.valueOf(channel), channelName, page);
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_library_child;
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void findView() {
    super.findView();
  }

  @Override
  protected void initView() {
    // Adds a 10 dp margin to a height that is 126/357 of the screen width minus 18 dp; multiplying
    // before dividing keeps integer precision. For a 1080 px screen at 3x density this gives 30 +
    // (1080 - 54) * 126 / 357 = 30 + 362 = 392.
    mHeight = SizeUtils.dp2px(10) + (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
  }

  @Override
  protected void initListener() {
    super.initListener();
    // Event 5 once scrolled past mHeight, event 4 once back above it
    scContent.setOnScrollListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      if (scrollY > mHeight) {
        if (mTrans) {
          mTrans = false;
          EventBusUtil.sendEvent(new Event<>(5));
        }
      } else {
        if (!mTrans) {
          mTrans = true;
          EventBusUtil.sendEvent(new Event<>(4));
        }
      }
    });
    // The state view's retry callback repeats the same load as initData.
    stateView.setOnStateListener(
        () -> getPresenter().getLibrary(channel));
  }

  @Override
  protected void initData() {
    super.initData();
    getPresenter().getLibrary(channel);
  }

  @Override
  public void onLibraryResult(List<LibraryFrame> libraryFrames) {
    stateView.showContent();
    formatLibrary(libraryFrames);
  }

  @Override
  public void onLibraryError(Throwable e) {
    stateView.showError(e);
  }

  /**
   * Rebuilds llContent only for a non-empty list, so a null or empty result keeps the views
   * already shown. Each frame adds at most one view, in list order, and a style type matching no
   * branch adds nothing. Types 2 and 4 both build LibraryNineView, and 11 and 12 both build
   * LibraryLineView.
   */
  private void formatLibrary(List<LibraryFrame> frames) {
    if (frames != null && frames.size() > 0) {
      llContent.removeAllViews();
      for (int i = 0; i < frames.size(); i++) {
        LibraryFrame frame = frames.get(i);
        if (TextUtils.equals(frame.getStyleType(), "0")) {
          LibraryBannerSimpleView bannerSimpleView = new LibraryBannerSimpleView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(bannerSimpleView);
        } else if (TextUtils.equals(frame.getStyleType(), "1")) {
          LibraryTabView libraryTabView = new LibraryTabView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryTabView);
        } else if (TextUtils.equals(frame.getStyleType(), "2")) {
          LibraryNineView libraryNineView = new LibraryNineView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryNineView);
        }  else if (TextUtils.equals(frame.getStyleType(), "3")) {
          LibraryDoubleView libraryDoubleView = new LibraryDoubleView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryDoubleView);
        } else if (TextUtils.equals(frame.getStyleType(), "4")) {
          LibraryNineView libraryNineView = new LibraryNineView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryNineView);
        } else if (TextUtils.equals(frame.getStyleType(), "5")) {
          LibraryPlusOneView libraryPlusOneView = new LibraryPlusOneView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryPlusOneView);
        } else if (TextUtils.equals(frame.getStyleType(), "6")) {
          LibraryGridView libraryGridView = new LibraryGridView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryGridView);
        } else if (TextUtils.equals(frame.getStyleType(), "7")) {
          LibraryLinearView libraryLinearView = new LibraryLinearView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryLinearView);
        } else if (TextUtils.equals(frame.getStyleType(), "8")) {
          LibrarySixView librarySixView = new LibrarySixView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(librarySixView);
        } else if (TextUtils.equals(frame.getStyleType(), "9")) {
          LibraryRecView libraryRecView = new LibraryRecView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryRecView);
        } else if (TextUtils.equals(frame.getStyleType(), "10")) {
          LibraryThreeView libraryThreeView = new LibraryThreeView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryThreeView);
        } else if (TextUtils.equals(frame.getStyleType(), "11") || TextUtils.equals(frame.getStyleType(), "12")) {
          LibraryLineView libraryLineView = new LibraryLineView(this.getActivity(), frame, mOnJumpListener);
          llContent.addView(libraryLineView);
        } else if (TextUtils.equals(frame.getStyleType(), "13")) {
          // Only the gallery view also takes the frame's content list, name and region id as
          // separate arguments besides the frame itself.
          LibraryGalleryView libraryGalleryView = new LibraryGalleryView(this.getActivity(), frame.getRecommendContentList(), getActivity(), frame.getName(), frame.getRegionId(), frame, mOnJumpListener);
          llContent.addView(libraryGalleryView);
        }
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onEventBusCome(Event event) {
    super.onEventBusCome(event);
    // Both cases cast the payload to Integer. A null or non-Integer payload throws inside the try,
    // is ignored, and the event has no effect.
    switch (event.getCode()){
      // Reloads this channel when the event names this fragment's index.
      case 18:
        try {
          if ((Integer) event.getData() == index) {
            getPresenter().getLibrary(channel);
          }
        }catch (Exception e){
        }
      break;
      // Re-sends the current scroll state, 4 at or above mHeight and 5 past it, without waiting
      // for a new crossing.
      case 17:
        try {
          if ((Integer) event.getData() == index) {
            if (mTrans) {
              EventBusUtil.sendEvent(new Event<>(4));
            } else {
              EventBusUtil.sendEvent(new Event<>(5));
            }
          }
        }catch (Exception e){
        }
        break;
      default:
        break;
    }
  }
}

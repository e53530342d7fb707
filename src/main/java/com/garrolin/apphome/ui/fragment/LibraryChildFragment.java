/*
 * Shows one channel of a content library as a vertical stack of module views, one per frame from
 * the presenter, followed by an end view. Route arguments supply the channel id, tab index,
 * channel name and page code. loadData shows cached JSON for tab 0 when it is usable and otherwise
 * asks the presenter to load the channel. Results arrive in onLibraryResult, which builds or
 * updates the views through renderFrames, and item taps go through onItemJump to JumpManager. An
 * event tagged 18 carrying this tab's index reloads the channel, and so does the state view's
 * retry.
 */
package com.garrolin.apphome.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.component.library.BaseLibraryView;
import com.garrolin.apphome.component.library.LibraryBannerSimpleView;
import com.garrolin.apphome.component.library.LibraryDoubleView;
import com.garrolin.apphome.component.library.LibraryEndView;
import com.garrolin.apphome.component.library.LibraryGalleryView;
import com.garrolin.apphome.component.library.LibraryGridView;
import com.garrolin.apphome.component.library.LibraryLineView;
import com.garrolin.apphome.component.library.LibraryLinearView;
import com.garrolin.apphome.component.library.LibraryNineView;
import com.garrolin.apphome.component.library.LibraryPlusOneView;
import com.garrolin.apphome.component.library.LibraryRecView;
import com.garrolin.apphome.component.library.LibrarySixView;
import com.garrolin.apphome.component.library.LibraryTabView;
import com.garrolin.apphome.component.library.LibraryThreeView;
import com.garrolin.apphome.presenter.LibraryChildPresenter;
import com.garrolin.apphome.ui.contract.LibraryChildContract;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.apphome.ui.widget.MyNestedScrollView;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libservice.helper.manager.JumpManager;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.garrolin.libservice.server.entity.home.LibraryResult;

import java.util.List;

@Route(path = "/home/fragment/libraryChild")
public class LibraryChildFragment extends BasePresenterFragment<LibraryChildPresenter> implements LibraryChildContract.IView {
    @Autowired(name = "channel")
    int channelId;
    /**
     * Compared with the value of an event tagged 18 to decide whether this tab reloads. Only tab 0
     * reads the preloaded cache.
     */
    @Autowired(name = "index")
    int tabIndex;
    @Autowired(name = "channelName")
    String channelName;
    @Autowired(name = "page")
    String pageCode;
    @BindView(R2.id.sc_content)
    MyNestedScrollView scContent;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private LibraryEndView endView;

    private void loadLibrary() {
        getPresenter().loadChannel(channelId);
    }

    /**
     * Passed to every module view that renderFrames builds, so every item tap reaches onItemJump.
     */
    public OnJumpListener jumpListener = (libraryItem, libraryFrame) -> onItemJump(libraryItem, libraryFrame);

    /**
     * Items whose canJump is false are ignored. Other items pass their connection type, jump
     * parameter and URL to JumpManager, with a source label made of the channel name and frame
     * name joined by an underscore; for example, channel Movies and frame Hot give Movies_Hot.
     */
    private void onItemJump(LibraryItem libraryItem, LibraryFrame libraryFrame) {
        if (libraryItem.canJump()) {
            JumpManager.getInstance().handleJump(libraryItem.getConnType(),
                    libraryItem.getJumpParam(), libraryItem.getConnUrl(), pageCode, channelName + "_" + libraryFrame.getName());
        }
    }

    private void renderFrames(List<LibraryFrame> frames) {
        // A null or empty list leaves the current views untouched, so an empty result never clears
        // the page.
        if (frames == null || frames.size() <= 0) return;
        int child = llContent.getChildCount();
        // When the child count equals the frame count plus one for the trailing end view, the
        // existing views are reused and get new frames by index, which keeps them in step only if
        // frame order and styles are unchanged. For example, 5 frames and 6 children update
        // children 0 to 4. Any other count rebuilds everything.
        if (child == frames.size() + 1) {
            for (int i = 0; i < child - 1; i++) {
                View childAt = llContent.getChildAt(i);
                if (childAt instanceof BaseLibraryView) {
                    if (i < frames.size()) {
                        ((BaseLibraryView) childAt).setData(frames.get(i));
                    }
                }
            }
        } else {
            // Rebuild path: each frame's style type string picks a view class. Types 2 and 4 both
            // give LibraryNineView, and 11 and 12 both give LibraryLineView. An unlisted type adds
            // no view, which leaves the count short of frames plus one, so the next result
            // rebuilds again.
            llContent.removeAllViews();
            for (int i = 0; i < frames.size(); i++) {
                LibraryFrame frame = frames.get(i);
                if (TextUtils.equals(frame.getStyleType(), "0")) {
                    LibraryBannerSimpleView view = new LibraryBannerSimpleView(getActivity(), frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "1")) {
                    LibraryTabView view = new LibraryTabView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "2")) {
                    LibraryNineView view = new LibraryNineView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "3")) {
                    LibraryDoubleView view = new LibraryDoubleView(getActivity(), frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "4")) {
                    LibraryNineView view = new LibraryNineView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "5")) {
                    LibraryPlusOneView view = new LibraryPlusOneView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "6")) {
                    LibraryGridView view = new LibraryGridView(getActivity(), frame,  jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "7")) {
                    LibraryLinearView view = new LibraryLinearView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "8")) {
                    LibrarySixView view = new LibrarySixView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "9")) {
                    LibraryRecView view = new LibraryRecView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "10")) {
                    LibraryThreeView view = new LibraryThreeView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "11") || TextUtils.equals(frame.getStyleType(), "12")) {
                    LibraryLineView view = new LibraryLineView(getActivity(), pageCode, frame, jumpListener);
                    llContent.addView(view);
                } else if (TextUtils.equals(frame.getStyleType(), "13")) {
                    // The gallery view takes the frame's recommend list, name and region id as
                    // separate arguments in addition to the frame itself.
                    LibraryGalleryView view = new LibraryGalleryView(getActivity(), frame.getRecommendContentList(), getActivity(), pageCode, frame.getName(), frame.getRegionId(), frame, jumpListener);
                    llContent.addView(view);
                }
            }
            // The same end view instance from initViews is appended last on every rebuild.
            // removeAllViews detaches it first, so it can be added again.
            if (!frames.isEmpty()) {
                llContent.addView(endView);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_library_child;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Tab 0 first tries the preloaded library JSON. An empty string, a parse failure, a null
        // result or an empty region list falls back to loading through the presenter. Otherwise
        // the cached regions render at once and this method requests nothing further.
        if (tabIndex == 0) {
            // 缓存数据
            String preJson = ConfigStore.getInstance().getPreloadLibrary();
            if (TextUtils.isEmpty(preJson)) {
                getPresenter().loadChannel(channelId);
            } else {
                try {
                    LibraryResult preResult = GsonUtil.fromJsonString(preJson, LibraryResult.class);
                    if (preResult == null || preResult.getRecommendRegionList() == null || preResult.getRecommendRegionList().isEmpty()) {
                        getPresenter().loadChannel(channelId);
                    } else {
                        onLibraryResult(preResult.getRecommendRegionList());
                    }
                } catch (Exception e) {
                    getPresenter().loadChannel(channelId);
                }
            }
        } else {
            getPresenter().loadChannel(channelId);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The state view's retry reloads the current channel through the presenter.
        stateView.setOnStateListener(this::loadLibrary);
    }

    @Override
    protected void initViews() {
        endView = new LibraryEndView(getActivity());
    }

    @Override
    protected void onEventReceived(TaggedValue event) {
        // Tag 18 reloads only when its value equals this fragment's tab index. A null or
        // non-Integer value makes the cast throw, and the event is dropped silently.
        switch (event.getTag()) {
            case 18:
                try {
                    int changeIndex = (int) event.getValue();
                    if (changeIndex == tabIndex) {
                        getPresenter().loadChannel(channelId);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onLibraryError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
        if (llContent.getChildCount() == 0) {
            stateView.showError(e);
        }
    }

    @Override
    public void onLibraryResult(List<LibraryFrame> result) {
        // Switches to the content state before rendering, even when the list is empty and
        // renderFrames changes nothing.
        stateView.showContent();
        renderFrames(result);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration with EventBusHelper lasts from onStart to the matching unregister in
        // onStop.
        EventBusHelper.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}

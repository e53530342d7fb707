/*
 * Runs the home screen: five tab views switch among routed fragments through a FragmentSwitcher,
 * and the chosen index is saved in UiPrefs. After setup it acts on any ad or notification jump
 * from the launch intent, shows the message dot, and asks the presenter for ad config and, 1.5 s
 * later, for update info. onUpdate either shows the update dialog or moves on to the pop-up load.
 * Accepting an update checks install permission, then installs a cached APK or downloads one
 * first.
 */
package com.garrolin.apphome.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.apphome.R;
import com.garrolin.apphome.fragment.FragmentSwitcher;
import com.garrolin.apphome.presenter.HomePresenter;
import com.garrolin.apphome.ui.contract.HomeContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UiPrefs;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.rb.libbase.manager.ActivityCollector;
import com.garrolin.libservice.component.dialog.AdDialog;
import com.garrolin.libservice.component.dialog.UpdateDialog;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.utils.AppUpdateUtils;
import com.garrolin.libservice.utils.DateUtils;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.JumpManager;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.PopJump;
import com.garrolin.libservice.server.entity.common.UpdateInfo;
import com.garrolin.libservice.track.UmengEventTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/home")
public class HomeActivity extends BasePresenterActivity<HomePresenter> implements HomeContract.IView {
    /**
     * Passed to the unknown-sources settings screen and matched in onActivityResult to resume the
     * install.
     */
    public static final int REQUEST_INSTALL_CODE = 1001;
    @Autowired(name = "pop")
    PopAd popAd;
    @Autowired(name = "jump")
    PopJump popJump;
    @Autowired(name = "page_from")
    String pageFrom;
    @Autowired(name = "title_from")
    String titleFrom;
    /**
     * This order must match the path order in initTabs, because selectTab uses one index for both:
     * 0 shelf, 1 library, 2 bonus, 3 sort, 4 mine.
     */
    @BindViews({R.id.tv_shelf, R.id.tv_library, R.id.tv_bonus,R.id.tv_sort, R.id.tv_mine})
    List<View> mTabViews;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    private FragmentSwitcher tabSwitcher;
    private long lastBackPressTime;
    private UpdateInfo updateInfo;
    private UpdateDialog updateDialog;
    /**
     * Starts at 1 to match the library tab that initTabs marks selected.
     */
    private int currentTab = 1;

    /**
     * Each tab click selects that tab's index and logs a page-count event with a fixed page and
     * tab label.
     */
    @OnClick({R.id.tv_shelf, R.id.tv_library,R.id.tv_sort,  R.id.tv_bonus, R.id.tv_mine})
    void onClick(View v) {
        if (v.getId() == R.id.tv_shelf) {
            selectTab(0);
            UmengEventTracker.onPageCountWithSecond("主页","书架");
        } else if (v.getId() == R.id.tv_library) {
            selectTab(1);
            UmengEventTracker.onPageCountWithSecond("主页","书城");
        }else if (v.getId() == R.id.tv_bonus){
            selectTab(2);
            UmengEventTracker.onPageCountWithSecond("主页","福利");
        }else if (v.getId() == R.id.tv_sort){
            selectTab(3);
            UmengEventTracker.onPageCountWithSecond("主页","分类");
        } else if (v.getId() == R.id.tv_mine) {
            selectTab(4);
            UmengEventTracker.onPageCountWithSecond("主页","我的");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = System.currentTimeMillis();
            // A press more than 2000 ms after the last toast shows the toast again and restarts
            // the window; a press inside the window finishes the activity. Presses at 10,000 and
            // 11,500 ms finish it, but presses at 10,000 and 12,500 ms only toast twice.
            if (curTime - lastBackPressTime > 2 * 1000) {
                // 再按一次 即退出
                Toast.makeText(this, "再按一次退出热读小说", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //结束APP
                finish();
            }
            // Back is consumed in both branches, so the base class never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_home;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        ActivityCollector.get().openMain();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // An intent ad is acted on only when canJump allows it, labeled with the page and title
        // extras.
        if (this.popAd != null) {
            if (this.popAd.canJump()) {
                JumpManager.getInstance().handleJump(this.popAd.getConnType(), this.popAd.getJumpParam(), this.popAd.getConnUrl(), pageFrom, titleFrom);
            }
        }
        if(popJump!=null){
            // Login activation is requested whenever a notification jump is present, even when the
            // jump itself is not allowed; an allowed jump gets fixed source labels.
            getPresenter().activateLogin();
           if(popJump.canJump()) {
            JumpManager.getInstance().handleJump(popJump.getConnType(), popJump.getJumpParam(), popJump.getConnUrl(), "通知", "通知");
           }
        }
        // The dot shows when the stored message count is above 0; event tag 36 updates it later.
        ivDot.setVisibility(UiPrefs.getInstance().getMsgNum() > 0 ? View.VISIBLE : View.GONE);

        // Posting on ivDot runs refreshData on the UI thread 1500 ms later, while the ad config
        // request goes out at once.
        ivDot.postDelayed(() ->refreshData(),1500);
        getPresenter().loadAdConfig();

    }


    @Override
    protected void initViews() {
        initTabs();
    }

    /**
     * The paths are in tab index order; tab 1 is marked selected and saved as the home index,
     * matching currentTab's start value.
     */
    private void initTabs() {
        List<String> paths = new ArrayList<>();
        paths.add(RouterPath.shelfFragmentPath);
        paths.add(RouterPath.libraryFragmentPath);
        paths.add("/home/fragment/bonus");
        paths.add(RouterPath.sortFragmentPath);
        paths.add(RouterPath.mineFragmentPath);
        tabSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.fl_home, paths);
        mTabViews.get(1).setSelected(true);
        UiPrefs.getInstance().setHomeIndex(1);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventMessage(TaggedValue event) {
        // Only tags 36, 19 and 6 are handled; any other tag is ignored.
        int tag = event.getTag();
        if(tag == 36) {
            // 消息红点：值大于0时显示
           Integer isVisible =(Integer) event.getValue();
            ivDot.setVisibility(isVisible>0?View.VISIBLE:View.GONE);
        }  else if (tag == 19) {
            // 切换到书架
            selectTab(0);
        } else if (tag == 6) {
            // 切换到书城
            selectTab(1);
        }
    }

    /**
     * The previous view is found through the switcher's current index, so the views and the
     * switcher must share indices. Choosing the tab already shown only updates currentTab and
     * leaves the views, the switcher and the saved index unchanged.
     */
    private void selectTab(int position) {
        currentTab = position;
        if (position == tabSwitcher.getCurrentIndex()) {
            tabSwitcher.getCurrentFragment();
        } else {
            mTabViews.get(tabSwitcher.getCurrentIndex()).setSelected(false);
            mTabViews.get(position).setSelected(true);
            tabSwitcher.selectTab(position);
            UiPrefs.getInstance().setHomeIndex(position);
        }
    }

    @Override
    public void onUpdate(UpdateInfo event) {
        // Built only on the first call, so the dialog and its listener keep the UpdateInfo given
        // then. Cancel finishes the activity for a forced update and otherwise moves on to the
        // pop-up load.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, event, new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onCancel() {
                    if (event.forceShow()) {
                        finish();
                    } else {
                        getPresenter().loadPop();
                    }
                }

                @Override
                public void onConfirm() {
                    update(event);
                }
            });
        }
        // With no version to compare, the flow skips straight to the pop-up load.
        if (TextUtils.isEmpty(event.getVersion())) {
            getPresenter().loadPop();
            return;
        }
        // Only a result of -1 from comparing the installed version name with the offered one leads
        // to a dialog; any other result goes to the pop-up load.
        if (AppUpdateUtils.compareVersion(AppUpdateUtils.getVersionName(this), event.getVersion()) != -1) {
            getPresenter().loadPop();
        } else {
            // The forced dialog's dismiss callback is empty and its cancel finishes the activity,
            // so this path never calls loadPop.
            if (event.forceShow()) {
                DialogHelper.showDialogWithCallback(this, event.forceShow(), updateDialog, new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                });
            } else {
                // A non-forced prompt shows at most once per frequency unit: the last prompt time,
                // 0 if none, is compared with now. Within the same unit the dialog is skipped;
                // otherwise it is shown, dismissal goes on to loadPop, and now is saved.
                long oldTime = Hawk.get("actionUpdate", 0L);
                if (DateUtils.isSameUnit(System.currentTimeMillis(), oldTime, event.getPromptFrequency())) {
                    getPresenter().loadPop();
                } else {
                    DialogHelper.showDialogWithCallback(this, event.forceShow(), updateDialog, new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            getPresenter().loadPop();
                        }
                    });
                    Hawk.put("actionUpdate", System.currentTimeMillis());
                }
            }
        }
    }

    private void update(UpdateInfo softVersion) {
        // Stored first so installLatestApk can still use it after the settings screen returns.
        updateInfo = softVersion;
        // Android 8.0 and above need the per-app install-unknown-apps permission; older versions
        // install at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                //已有权限
                installLatestApk();
            } else {
                //申请安装未知应用权限
                AppUpdateUtils.openUnknownSourceSettings(this, REQUEST_INSTALL_CODE);
            }
        } else {
            installLatestApk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == HomeActivity.REQUEST_INSTALL_CODE) {
            // The permission is rechecked only on Android 8.0+; if it is still denied, a toast
            // asks for it and nothing installs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    installLatestApk();
                } else {
                    ToastUtils.showShort("请允许次热读小说安装更新应用");
                }
            }
        }
    }

    private void installLatestApk() {
        if (updateInfo != null) {
            // The path is the external files dir plus /apk and a name containing the version; a
            // file already there is installed directly, otherwise it is downloaded and then
            // installed from this same path.
            final File apkFile = new File(BaseApplication.getContext().getExternalFilesDir("") + "/apk", "热读小说_v_" + updateInfo.getVersion() + ".apk");
            if (apkFile.exists()) {
                AppUpdateUtils.installApk(this, apkFile.getPath());
            } else {
                DownloadManager.getInstance().downloadApk(updateInfo.getPath(), updateInfo.getVersion(), new DownloadManager.OnDownLoadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Progress is moved to the UI thread before it touches the dialog.
                        runOnUiThread(() -> {
                            showProgress(progress);
                        });
                    }

                    @Override
                    public void onFinish() {
                        AppUpdateUtils.installApk(HomeActivity.this, apkFile.getPath());
                    }
                });
            }
        }
    }

    private void showProgress(int progress) {
        if (updateDialog != null) {
            updateDialog.updateProgress(progress);
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Refreshing here only requests update info from the presenter.
        getPresenter().loadUpdate();
    }

    @Override
    public void onLoginActive(LoginActive active) {
        // A removal request and then a set request are sent for the same user id and alias type.
        // The removal result is ignored, and the id is saved in UserPrefs only when setting
        // succeeds.
        PushAgent.getInstance(BaseApplication.getApp()).deleteAlias(String.valueOf(active.getCmUserId()), "redu", (isSuccess, message) -> {
        });
        PushAgent.getInstance(BaseApplication.getContext()).setAlias(String.valueOf(active.getCmUserId()), "redu", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    UserPrefs.getInstance().setPush(String.valueOf(active.getCmUserId()));
                }
            }
        });
    }

    @Override
    public void onPopup(PopAd event) {
        // When canPop is true the ad shows on every call; otherwise it shows at most once per
        // frequency unit, tracked under a time key separate from the update prompt's.
        if (event.canPop()) {
            DialogHelper.showDialog(this, new AdDialog(this, event));
        } else {
            long oldTime = Hawk.get("actionLibrary", 0L);
            if (!DateUtils.isSameUnit(System.currentTimeMillis(), oldTime, event.getPromptFrequency())) {
                DialogHelper.showDialog(this, new AdDialog(this, event));
                Hawk.put("actionLibrary", System.currentTimeMillis());
            }
        }
    }

    /**
     * The last index passed to selectTab, or 1 before any selection.
     */
    public int getCurrentTab() {
        return currentTab;
    }
}

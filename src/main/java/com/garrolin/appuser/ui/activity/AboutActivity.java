/*
 * Shows the app version, an update row and three policy rows that open web pages. On start the
 * presenter is asked to load update info. onUpdate stores that info and toggles a dot and a status
 * text by comparing the offered version with the installed version name. A tap on the update row,
 * once info is loaded and newer, shows a dialog that is built once and reused. Its confirm runs
 * update, which checks the install permission on API 26 and above. It then either installs a
 * cached APK or downloads one while feeding progress back to that dialog.
 */
package com.garrolin.appuser.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.AboutPresenter;
import com.garrolin.appuser.ui.contract.AboutContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.component.dialog.UpdateDialog;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.utils.AppUpdateUtils;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.server.entity.common.UpdateInfo;

import java.io.File;

@Route(path = "/user/about")
public class AboutActivity extends BasePresenterActivity<AboutPresenter> implements AboutContract.IView {
    /**
     * Request code handed to the settings screen that opens when this app may not install
     * packages.
     */
    public static final int REQUEST_CODE_INSTALL = 1001;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.tv_privacy)
    SuperTextView tvPrivacy;
    @BindView(R2.id.tv_private)
    SuperTextView tvPrivate;
    @BindView(R2.id.tv_community)
    SuperTextView tvCommunity;
    @BindView(R2.id.tv_update)
    SuperTextView tvUpdate;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.iv_dot)
    ImageView ivDot;
    /**
     * Last value passed to onUpdate, and null until then. While it is null, or its version is
     * empty, the update row does nothing.
     */
    private UpdateInfo updateInfo;
    /**
     * Created on the first qualifying tap and kept, so download progress reaches the same dialog
     * instance that is on screen.
     */
    private UpdateDialog updateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about;
    }

    @Override
    protected void initViews() {
        tvVersion.setText(BaseApplication.getInstance().getAppVersion());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Starts the update lookup, and onUpdate receives the answer.
        getPresenter().loadUpdate();
    }

    @OnClick({R2.id.tv_privacy, R2.id.tv_private, R2.id.tv_community, R2.id.tv_update})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_privacy) {
            // All three policy rows go to the same web route and differ only in the url extra,
            // which is a relative path for two of them and a full address for one.
            ARouter.getInstance().build("/service/web").withString("url", "/useragreement").navigation();
        } else if (id == R.id.tv_private) {
            ARouter.getInstance().build("/service/web").withString("url", "https://api.reader.example/app-fiction/notice?pageView=2022_07_20_01").navigation();
        } else if (id == R.id.tv_community) {
            ARouter.getInstance().build("/service/web").withString("url", "/specification/posts").navigation();
        } else if (id == R.id.tv_update) {
            if (updateInfo == null || TextUtils.isEmpty(updateInfo.getVersion())) {
                return;
            }
            // -1 means the installed version is older than the offered one
            if (AppUpdateUtils.compareVersion(AppUpdateUtils.getVersionName(this), updateInfo.getVersion()) == -1) {
                // The confirm callback reads the updateInfo field when it is pressed, not the
                // value the dialog was built with. A later onUpdate therefore changes what gets
                // downloaded.
                if (updateDialog == null) {
                    updateDialog = new UpdateDialog(this, updateInfo, new BaseCenterDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            update(updateInfo);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                DialogHelper.showDialog(this, false, updateDialog, new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                });
            }
        }
    }

    @Override
    public void onUpdate(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        // An empty version counts as up to date. For example, installed 1.2.0 against offered
        // 1.3.0 yields -1, so the dot shows and the new-version text is set.
        if (!TextUtils.isEmpty(updateInfo.getVersion()) && AppUpdateUtils.compareVersion(AppUpdateUtils.getVersionName(this), updateInfo.getVersion()) == -1) {
            ivDot.setVisibility(View.VISIBLE);
            tvState.setText("有新版本可用");
        } else {
            ivDot.setVisibility(View.GONE);
            tvState.setText("已是最新版本");
        }
    }

    private void update(UpdateInfo updateInfo) {
        // On API 26 and later the user must allow this app to install packages. Older versions go
        // straight to download or install.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                downloadAndInstall(updateInfo);
            } else {
                // No download starts on this branch. The user is only sent to the settings screen,
                // and update must run again after permission is granted.
                AppUpdateUtils.openUnknownSourceSettings(this, REQUEST_CODE_INSTALL);
            }
        } else {
            downloadAndInstall(updateInfo);
        }
    }

    private void downloadAndInstall(UpdateInfo info) {
        if (info == null) {
            return;
        }
        // The file name depends only on the version. For example, version 2.0.1 maps to the apk
        // folder under external files with a name ending in _v_2.0.1.apk, so a file already there
        // is installed without fetching again.
        File apkFile = new File(BaseApplication.getContext().getExternalFilesDir("") + "/apk", "热读小说" + "_v_" + info.getVersion() + ".apk");
        if (apkFile.exists()) {
            AppUpdateUtils.installApk(AboutActivity.this, apkFile.getPath());
        } else {
            DownloadManager.getInstance().downloadApk(info.getPath(), info.getVersion(), new DownloadManager.OnDownLoadListener() {
                @Override
                public void onProgress(int progress) {
                    // Progress is posted to the main thread before it reaches the dialog, because
                    // views may only be changed there.
                    AboutActivity.this.runOnUiThread(() -> updateProgress(progress));
                }

                @Override
                public void onFinish() {
                    // Installs from the path computed above, not from any location the downloader
                    // reports.
                    AppUpdateUtils.installApk(AboutActivity.this, apkFile.getPath());
                }
            });
        }

    }

    private void updateProgress(int progress) {
        // Progress is dropped if no dialog has been created.
        if (updateDialog != null) {
            updateDialog.setProgress(progress);
        }
    }
}

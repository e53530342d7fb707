/*
 * Shows the user settings screen: a push switch stored in ConfigStore, the combined size of three
 * cache folders, and entries that open other routes, clear caches or log out. initViews reads the
 * login state, the cache size and the saved push flag, and initData keeps that flag in step with
 * the switch. Taps reach onClick through the view binding. Confirmation dialogs gate cache
 * clearing and logout, and the presenter answers logout through onLogout or onLogoutError. Cache
 * deletion runs on the io scheduler, and its results come back on the main thread before any view
 * is touched.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.SettingPresenter;
import com.garrolin.appuser.ui.contract.SettingContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.error.CodedException;
import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.rb.libbase.utils.file.FileSizeUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/settings")
public class SettingActivity extends BasePresenterActivity<SettingPresenter> implements SettingContract.IView {
    @BindView(R2.id.tv_purchase)
    SuperTextView tvPurchase;
    @BindView(R2.id.tv_about)
    SuperTextView tvAbout;
    @BindView(R2.id.tv_clear)
    SuperTextView tvClear;
    @BindView(R2.id.tv_out)
    TextView tvOut;
    @BindView(R2.id.iv_push)
    SwitchButton ivPush;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        // Every toggle writes straight to ConfigStore, so the setting is kept without any separate
        // save step.
        ivPush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ConfigStore.getInstance().setPush(isChecked);
        });
    }

    @Override
    protected void initViews() {
        // The logout entry is hidden for users who are not logged in, so the logout flow can only
        // be started from a logged-in session.
        tvOut.setVisibility(UserPrefs.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        // The size shown is the sum of the three folders that clearImageCache deletes;
        // listenCacheDir is cleared separately and is not counted here, and onCacheCleared
        // recomputes the same sum.
        long fileLength = FileSizeUtil.getDirSize(new File(AppConstants.cacheDir));
        fileLength += FileSizeUtil.getDirSize(new File(AppConstants.imageCacheDir));
        fileLength += FileSizeUtil.getDirSize(new File(AppConstants.contentCacheDir));
        tvClear.setRightString(FileSizeUtil.formatFileSize(fileLength));
        ivPush.setChecked(ConfigStore.getInstance().isPush());
    }

    @OnClick({R2.id.tv_purchase, R2.id.tv_about, R2.id.tv_clear, R2.id.tv_out, R2.id.tv_clear_listen})
    public void onClick(View v) {
        // One handler serves all five bound views; the id picks the action, and an id not listed
        // falls through with no effect.
        int i = v.getId();
        if (i == R.id.tv_purchase) {
            ARouter.getInstance().build("/read/purchase").navigation();
        } else if (i == R.id.tv_about) {
            ARouter.getInstance().build("/user/about").navigation();
        } else if (i == R.id.tv_clear) {
            // Clearing only starts from onConfirm; cancelling leaves the caches untouched.
            CommonBottomDialog dialog = new CommonBottomDialog(this, "清除缓存不会影响你的阅读记录和账户信息", "清理缓存", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    clearImageCache();
                }
            });
            DialogHelper.showDialog(this, dialog);
        } else if (i == R.id.tv_out) {
            CommonBottomDialog dialog = new CommonBottomDialog(this, "退出登录不会清除历史数据，下次依然可以用本账号登录", "退出登录", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The presenter reports back through onLogout on success or onLogoutError on
                    // failure.
                    getPresenter().logout2();
                }
            });
            DialogHelper.showDialog(this, dialog);
        } else if (i == R.id.tv_clear_listen) {
            // The listen cache is cleared at once, with no confirmation dialog.
            clearListenCache();
        }
    }

    private void clearImageCache() {
        // Each of the three paths is emitted separately, so onCacheCleared runs once per folder:
        // the size label is recomputed after each deletion, and the success toast can appear up to
        // three times. The boolean from deleteAllInDir is not checked, so only a thrown error
        // reaches the failure toast.
        Observable.just(AppConstants.cacheDir, AppConstants.imageCacheDir, AppConstants.contentCacheDir)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCacheCleared, e -> ToastUtils.showShort("清除缓存失败！"));
    }

    private void clearListenCache() {
        Observable.just(AppConstants.listenCacheDir)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> ToastUtils.showShort("清除缓存成功！"), e -> ToastUtils.showShort("清除缓存失败！"));
    }

    private void onCacheCleared(Boolean aBoolean) throws Throwable {
        // Re-measures all three folders instead of assuming zero, so any file that remains still
        // shows in the label.
        long fileLength = FileSizeUtil.getDirSize(new File(AppConstants.cacheDir));
        fileLength += FileSizeUtil.getDirSize(new File(AppConstants.imageCacheDir));
        fileLength += FileSizeUtil.getDirSize(new File(AppConstants.contentCacheDir));
        tvClear.setRightString(FileSizeUtil.formatFileSize(fileLength));
        ToastUtils.showShort("清除缓存成功！");
    }

    @Override
    public void onLogoutError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
        // Every error shows its message. Only a CodedException with code 512 also closes the
        // screen; other failures leave it open for another try.
        if (e instanceof CodedException) {
            int code = ((CodedException) e).getCode();
            if (code == 512) {
                finish();
            }
        }
    }

    @Override
    public void onLogout() {
        // The token is cleared first, so it is already gone by the time subscribers receive the
        // two posted events.
        UserPrefs.getInstance().clearToken();
        finish();
        EventBus.getDefault().post(new TaggedValue<>(6));
        EventBus.getDefault().post(new TaggedValue<>(41));
    }
}

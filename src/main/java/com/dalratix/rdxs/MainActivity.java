/*
 * Main screen, set up in afterViews. It resets a login flag, asks for storage and related
 * permissions, and warns the user when notifications are off before sending them to the app's
 * settings page. It also subscribes to fragment events on the RxBus and clears SPUtil storage once
 * on first launch. The Rx subscription is kept in a field so onDestroy can dispose of it. A second
 * back press within two seconds, timed by a background thread, exits the whole app through
 * AppManager.
 */
package com.dalratix.rdxs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.MainView;
import com.dalratix.rdxs.presenter.MainAppPresenter;
import com.garrolin.rb.libbase.Rxbus.FragmentEvent;
import com.garrolin.rb.libbase.common.AppManager;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.http.rx.RxBus;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.SPUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MainActivity extends BaseMvpActivity<MainAppPresenter> implements MainView {

    private final Long pressTime = 0L;

    public interface FragmentSelectedListener {
        void fragmentSelected();
    }

    @Override
    public void afterViews() {
        SharedPreferences sharedPreferences = getSharedPreferences("RIM", MODE_PRIVATE);
        // commit() writes synchronously, so the login flag is stored as false before afterViews
        // goes on.
        sharedPreferences.edit().putBoolean("RIMLogin", false).commit();
        checkPermissons(AudioPermissions);
        boolean notificationsEnabled = checkNotifi();
        if (!notificationsEnabled) {
            new AlertDialog.Builder(this)
                    .setTitle("警告！")
                    .setMessage("通知权限请去设置手动打开否则将收不到系统消息")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishes this activity, then opens this app's system settings page,
                            // where notifications can be turned on.
                            finish();
                            getAppDetailSettingIntent(MainActivity.this);
                        }
                    })
                    .show();
        }
        // Stored so that onDestroy can dispose of it and the bus stops delivering events to this
        // activity.
        fragmentEventDisposable = RxBus.getInstance().toFlowable(FragmentEvent.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                FragmentEvent event = (FragmentEvent) object;
                event.getDate();
            }
        });
        SharedPreferences shared2 = getSharedPreferences("jingluzd", MODE_PRIVATE);
        // Defaults to true, so the first run clears all SPUtil data and then writes false. Later
        // runs skip the clear until this preference file is wiped.
        Boolean FUGAI = shared2.getBoolean("FUGAI", true);
        if (FUGAI) {
            SPUtil.clear(BaseApplication.context);
            shared2.edit().putBoolean("FUGAI", false).commit();
        }
    }

    /**
     * Set by the first back press and cleared two seconds later by a background thread. While it
     * is true, the next press exits.
     */
    private boolean isQuit = false;

    private Disposable fragmentEventDisposable;

    private final int requestCodePre = 321;
    private final String[] AudioPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.SYSTEM_ALERT_WINDOW"
    };

    /**
     * Runs only on API 23 and up, where runtime permissions exist. If any single permission is not
     * granted, the whole array is requested under code 321, not just the missing ones.
     */
    private void checkPermissons(String[] permissons) {
        Log.e("checkPermissons", "...checkPermissons");
        if (Build.VERSION.SDK_INT >= 23) {
            boolean needPermissons = false;
            for (String permisson : permissons) {
                int permissonTemp = ContextCompat.checkSelfPermission(this, permisson);
                if (permissonTemp != PackageManager.PERMISSION_GRANTED) {
                    Log.e("授权了", "..." + permisson);
                    needPermissons = true;
                } else {
                    Log.e("没有授权了", "..." + permisson);
                }
            }
            if (needPermissons) {
                ActivityCompat.requestPermissions(this, permissons, requestCodePre);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!isQuit) {
            ToastUtils.showShort("再按一次退出程序");
            isQuit = true;
            // The finally block resets isQuit even if the sleep is interrupted, so exiting always
            // needs two presses within about 2000 ms.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        isQuit = false;
                    }
                }
            }).start();
        } else {
            AppManager.getInstance().appExit();
        }
    }

    // 检查通知权限
    private boolean checkNotifi() {
        // Below API 26 there is no app-wide importance to read, so true is returned. From API 26
        // up, only IMPORTANCE_NONE counts as disabled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int importantce = manager.getImportance();
            if (importantce == NotificationManager.IMPORTANCE_NONE) {//不允许通知
                Log.e("checkNoPermissons", "checkNoPermissons");
                return false;
            } else {//允许通知
                Log.e("checkYesPermissons", "checkYesPermissons");
                return true;
            }
        }
        return true;
    }

    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings page start from any context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up opens the app-details settings screen for this package through a package:
        // URI. Older releases fall back to the legacy InstalledAppDetails activity, with the
        // package name passed as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }
        this.startActivity(localIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The field is null when afterViews never ran. Disposing stops the RxBus from delivering
        // events after the activity is gone.
        if (fragmentEventDisposable != null) {
            fragmentEventDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void receiveEvent(Event event) {
        Log.e("receiveEvent", "........Main...sssss....");
        event.getCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }
}

/*
 * Splash screen: onCreate hides the title and action bar, stores "isShow" as "0" in preferences
 * and posts a message delayed by 3000 ms. The handler then calls getHome(), which routes to the
 * login or home page depending on TokenManager's login state.
 */
package com.garrolin.rb.libbase.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.libbase.R;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.utils.SharePreferencesUtil;

public class StartActivity extends AppCompatActivity{
    private YbTokenService ybTokenService;
    /**
     * The no-argument Handler uses the looper of the thread creating the activity, so getHome()
     * runs on the main thread when the delayed message arrives.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getHome();
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call precedes
        // it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        ybTokenService = new YbTokenService();
        SharePreferencesUtil.getInstance(this).putString("isShow", "0");
        handler.sendEmptyMessageDelayed(0, 3000);

    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops getHome() from navigating after the activity is
        // destroyed, for example when the user leaves within the three seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public void getHome(){
        if (!TokenManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/user/rblogin")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // finish() waits until the route has arrived, so the splash stays
                            // visible until the target page opens.
                            finish();
                        }
                    });
        }
        else {
            ARouter.getInstance().build("/home/home")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        }

    }


}

/*
 * Robolectric tests that open the account, recharge, order, consumption and coupon screens through
 * ARouter paths and check their text against answers from the same API clients. Each test first
 * sets a seeded token in UserPrefs or signs in a new user, so the screens and the direct API calls
 * see one account. The await helper polls until an asynchronous answer has reached the view, and
 * get unwraps a direct API call so its result can be compared with the screen. The recharge tests
 * check that no coins are credited until the server considers an order paid.
 */
package com.garrolin.appuser;

import static com.garrolin.appuser.UserTesting.await;
import static com.garrolin.appuser.UserTesting.click;
import static com.garrolin.appuser.UserTesting.get;
import static com.garrolin.appuser.UserTesting.open;
import static com.garrolin.appuser.UserTesting.rows;
import static com.garrolin.appuser.UserTesting.text;
import static com.garrolin.appuser.UserTesting.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.wxapi.WXPayEntryActivity;
import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.ui.activity.LoginTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.TestHooks;

/** Account, recharge, recharge orders, coins spent and coupons. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reads the live currency balance from the account answer, so assertions follow the server
     * instead of a fixed number.
     */
    private static int coins() throws Exception {
        return get(ServiceApiServer.get().getAccount()).getAccountInfo().getCurrencyBalance();
    }

    @Test
    public void accountShowsTheBalances() throws Exception {
        UserPrefs.getInstance().setToken("token-10002");
        Activity screen = open("/user/account");
        // Formats the balance with thousands grouping as the screen shows it, e.g. 12345 becomes
        // "12,345" and 0 stays "0".
        String coins = new java.text.DecimalFormat(",##0").format(coins());
        await(() -> text(screen.getWindow().getDecorView(), R.id.tv_balance).equals(coins));
        assertEquals("20", text(screen.getWindow().getDecorView(), R.id.tv_coin));
    }

    @Test
    public void chargingThroughThePayStandInCreditsNothingAndLeavesAnUnpaidOrder() throws Exception {
        UserTesting.signInNewUser();
        // The screen is ready once its three recharge rows are bound; clicking before that would
        // find no options.
        Activity charge = open(ARouter.getInstance().build("/user/charge").withString("viewType", "1").withString("from", "我的"));
        await(() -> rows(charge) == 3);
        // Selects the rl_ali option and submits; the pay step fails with the retry toast, yet the
        // order is still created.
        click(charge.findViewById(R.id.rl_ali));
        click(charge.findViewById(R.id.tv_charge));
        await(() -> "支付失败，请重试!".equals(toast()));
        assertEquals(0, coins());
        // The newest order on page 1 is the one just made: status "0", 600 coins, none credited
        // yet.
        Order order = get(UserApiServer.get().orders(new PageRequest(1))).getData().get(0);
        assertEquals("0", order.getOrderStatus());
        assertEquals(600, order.getCurrencyCount());

        Activity orders = open("/user/order");
        await(() -> rows(orders) == 1);
        assertEquals("未支付", text(orders.getWindow().getDecorView(), R.id.tv_state));
        // Marking the order paid server-side is what credits the 600 coins, and the next balance
        // read already sees them without polling.
        TestHooks.markOrderPaid(String.valueOf(order.getOrderId()));
        assertEquals(600, coins());
    }

    @Test
    public void aCancelledWechatPayAnswerReachesTheChargeScreenAndCreditsNothing() throws Exception {
        UserTesting.signInNewUser();
        Activity charge = open(ARouter.getInstance().build("/user/charge").withString("viewType", "1").withString("from", "我的"));
        await(() -> rows(charge) == 3);
        click(charge.findViewById(R.id.rl_wx));
        click(charge.findViewById(R.id.tv_charge));
        // Waits until the order exists so the WeChat answer below arrives after the charge screen
        // has started paying.
        await(() -> !get(UserApiServer.get().orders(new PageRequest(1))).getData().isEmpty());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Launching WXPayEntryActivity with a cancel-coded PayResp delivers the answer the way
        // WeChat would; the charge screen must show the failure toast and the balance must stay 0.
        Robolectric.buildActivity(WXPayEntryActivity.class, LoginTest.fromWechat("WXPayEntryActivity", resp)).setup();
        await(() -> "支付失败，请重试!".equals(toast()));
        assertEquals(0, coins());
    }

    @Test
    public void consumeListOpensTheChaptersOfAPurchase() throws Exception {
        UserPrefs.getInstance().setToken("token-10002");
        Activity consumes = open("/user/consume");
        await(() -> rows(consumes) >= 2);
        RecyclerView list = consumes.findViewById(R.id.rv_list);
        View bought = null;
        // Scans rows from the last to the first and stops at the first row whose type and book
        // name match the purchase.
        for (int i = rows(consumes) - 1; i >= 0 && bought == null; i--) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            bought = text(row, R.id.tv_type).equals("订阅1章") && text(row, R.id.tv_name).equals("山河剑录") ? row : null;
        }
        click(bought);
        // The click starts the purchase detail, which lists the single chapter that was bought.
        Activity detail = UserTesting.started();
        await(() -> rows(detail) == 1);
        assertEquals("第四章 旧人旧事", text(detail.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void couponsOfTheAccountAreListed() throws Exception {
        UserPrefs.getInstance().setToken("token-10002");
        // accountId 10002 matches the token set above, so the coupon list belongs to the signed-in
        // account.
        Activity coupons = open(ARouter.getInstance().build("/user/coupon").withInt("accountId", 10002));
        await(() -> rows(coupons) == 1);
        assertEquals("20/20热币", text(coupons.getWindow().getDecorView(), R.id.tv_coin));
        assertEquals("系统赠送", text(coupons.getWindow().getDecorView(), R.id.tv_name));
    }
}

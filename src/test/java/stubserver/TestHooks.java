package stubserver;

import com.google.gson.JsonObject;

/**
 * Hooks that only tests call: they give a user coins, mark a recharge order paid and move a version's
 * package. The stand-in server itself never does the first two, since its pay stand-ins answer unpaid.
 */
public final class TestHooks {

    private TestHooks() {
    }

    /** Gives a user coins. */
    public static void creditCoins(int cmUserId, int coins) {
        synchronized (StubServer.store) {
            credit(StubServer.store, cmUserId, coins);
        }
    }

    /** Marks a recharge order paid and credits its coins. */
    public static void markOrderPaid(String orderId) {
        synchronized (StubServer.store) {
            JsonObject order = StubServer.store.orders.get(orderId);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            if (!"1".equals(Store.s(order, "payStatus"))) {
                order.addProperty("payStatus", "1");
                credit(StubServer.store, Store.i(order, "cmUserId"), Store.i(order, "coins"));
            }
        }
    }

    /** Points a version's package at another address. */
    public static void setPackagePath(String version, String path) {
        synchronized (StubServer.store) {
            StubServer.store.rows("versions", "version", version).forEach(v -> v.addProperty("path", path));
        }
    }

    private static void credit(Store store, int cmUserId, int coins) {
        JsonObject user = store.user(cmUserId);
        if (user == null) {
            throw new IllegalArgumentException("no user " + cmUserId);
        }
        user.addProperty("currencyBalance", Store.i(user, "currencyBalance") + coins);
    }
}

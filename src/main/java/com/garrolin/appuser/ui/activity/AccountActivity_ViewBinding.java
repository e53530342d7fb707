/*
 * Connects AccountActivity's view fields to views found under a root and routes clicks on five of
 * them to the activity's onClick. The one-argument constructor takes the window's decor view as
 * the root, so it only works after the content view is in place. Lookups throw during construction
 * when an id is missing or a view has the wrong type, naming the field in the message. The
 * clickable views are kept so that unbind can remove their listeners. After unbind the binding
 * cannot be reused.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;
    private View viewCoin, viewCharge, viewOrder, viewConsume, viewUser;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View view) {
        this.target = target;
        // tvBalance only displays text, so it is bound without a listener or a kept view.
        target.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The coin view is found first as a plain View, so its listener can be attached before the
        // cast result is stored on the activity.
        View coin = Utils.findRequiredView(view, R.id.tv_coin, "field 'tvCoin' and method 'onClick'");
        target.tvCoin = Utils.castView(coin, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        viewCoin = coin;
        // The debouncing listener ignores a quick second tap, so one press opens at most one
        // coupon, charge, order or consume screen.
        coin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each row sends the same onClick call, and the activity tells them apart by view
                // id.
                target.onClick(v);
            }
        });
        View charge = Utils.findRequiredView(view, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
        target.tvCharge = Utils.castView(charge, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        viewCharge = charge;
        charge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View order = Utils.findRequiredView(view, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
        target.tvOrder = Utils.castView(order, R.id.tv_order, "field 'tvOrder'", SuperTextView.class);
        viewOrder = order;
        order.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View consume = Utils.findRequiredView(view, R.id.tv_consume, "field 'tvConsume' and method 'onClick'");
        target.tvConsume = Utils.castView(consume, R.id.tv_consume, "field 'tvConsume'", SuperTextView.class);
        viewConsume = consume;
        consume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Tapping the user row copies the oid, and debouncing keeps a double tap from raising two
        // copy toasts.
        View user = Utils.findRequiredView(view, R.id.tv_user, "field 'tvUser' and method 'onClick'");
        target.tvUser = Utils.castView(user, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
        viewUser = user;
        user.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = this.target;
        // this.target is cleared at once, so calling unbind again throws here rather than
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvBalance = null;
        target.tvCoin = null;
        target.tvCharge = null;
        target.tvOrder = null;
        target.tvConsume = null;
        target.tvUser = null;

        // Each kept view loses its listener and is then dropped, so none of them keeps a path to
        // the finished activity.
        viewCoin.setOnClickListener(null);
        viewCoin = null;
        viewCharge.setOnClickListener(null);
        viewCharge = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewConsume.setOnClickListener(null);
        viewConsume = null;
        viewUser.setOnClickListener(null);
        viewUser = null;
    }
}

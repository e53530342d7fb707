/*
 * Connects a BlogBookAdapter.ViewHolder to its row by looking up the poster, name and description
 * views by id, and sets those fields back to null on unbind. ButterKnife.bind finds this class
 * through the holder's class name.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class BlogBookAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlogBookAdapter.ViewHolder target;

    public BlogBookAdapter$ViewHolder_ViewBinding(BlogBookAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        BlogBookAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPoster = null;
        target.tvName = null;
        target.tvDesc = null;
    }
}

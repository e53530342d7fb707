/*
 * Renders a scrolling reader as a list of pages, where PageRenderer measures each TxtPage and
 * draws it into a bitmap shown in the row's image view, with segment dots laid over it. A bind
 * without payloads sizes the content area to the measured height, draws the bitmap and sets
 * segment-mode visibility from ReadSettings. A bind with payloads skips the bitmap and only
 * rebuilds the dots.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.render.PageRenderer;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;

import java.util.List;

public class ReadAdapter extends BasePayloadAdapter<TxtPage, ReadAdapter.ViewHolder> {

    private OnDotClickListener dotClickListener;
    /**
     * Read once when the adapter is built; every page bitmap uses this width.
     */
    private final int screenWidth = ScreenUtils.getScreenWidth();
    /**
     * Holds the bitmap of the most recently bound page; each full bind replaces it.
     */
    private Bitmap pageBitmap;

    public ReadAdapter(@NonNull Context context) {
        super(context, R.layout.read_reading_scroll);
    }

    @Override
    protected void convertPayloads(ViewHolder helper, TxtPage item, List<?> payloads) {
        if (payloads == null) {
            // Segment mode shows both the separator line and the dot column; otherwise both are
            // hidden.
            if (ReadSettings.getInstance().isReadSegment()) {
                helper.viewLine.setVisibility(View.VISIBLE);
                helper.llDot.setVisibility(View.VISIBLE);
            } else {
                helper.viewLine.setVisibility(View.GONE);
                helper.llDot.setVisibility(View.GONE);
            }

            // The height depends on the page's lines, position, title lines and whether it is the
            // last page, and it sizes both the layout and the bitmap.
            int height = PageRenderer.getInstance().measurePageHeight(item.getLines(), item.getPosition(), item.getTitleLines(), item.isLast());
            ViewGroup.LayoutParams params = helper.rlContent.getLayoutParams();
            params.height = height;
            helper.rlContent.setLayoutParams(params);
            // RGB_565 uses two bytes per pixel and no alpha, so a 1080 x 2000 page takes 1080 *
            // 2000 * 2 = 4,320,000 bytes.
            pageBitmap = Bitmap.createBitmap(screenWidth, height, Bitmap.Config.RGB_565);
            PageRenderer.getInstance().drawPageBitmap(item.getChapter_id(), item.getLines(),
                    item.getPosition(), item.getTitleLines(), helper.llDot, item.getSegments(), context, dotClickListener, pageBitmap);
            helper.ivContent.setImageBitmap(pageBitmap);
            if (item.isLast()) {
                helper.llTools.setVisibility(View.GONE);
            } else {
                helper.llTools.setVisibility(View.GONE);
            }
            // The line colour follows the current background style, so a style change shows up on
            // each full bind.
            helper.viewLine.setBackgroundColor(ContextCompat.getColor(context, ReadSettings.getInstance().getBgStyle().getSegmentLine()));
        } else {
            // Partial update: only the dot views are refreshed
            PageRenderer.getInstance().addDotViews(item.getChapter_id(), item.getLines(),
                    item.getPosition(), item.getTitleLines(), helper.llDot, item.getSegments(), context, dotClickListener);
        }
    }

    /**
     * Only rows bound after this call get the new listener, since it is handed to PageRenderer
     * during binding.
     */
    public void setDotClickListener(OnDotClickListener dotClickListener) {
        this.dotClickListener = dotClickListener;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_content)
        ImageView ivContent;
        @BindView(R2.id.tv_month)
        TextView tvMonth;
        @BindView(R2.id.tv_reward)
        TextView tvReward;
        @BindView(R2.id.tv_red)
        TextView tvRed;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R2.id.ll_tools)
        LinearLayout llTools;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.ll_dot)
        LinearLayout llDot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDotClickListener {
        void onDotClick(int chapterId, int pos,String segment, int titleLines);
    }
}

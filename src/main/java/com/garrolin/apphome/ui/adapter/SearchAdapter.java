/*
 * Renders NovelSearch results with the current search term applied: setSearchKeyword stores the
 * term, and convertItem passes the title, the normalized notes and an info line through
 * TextFormatUtils.highlightKeyword, then parses each result with Html.fromHtml so any markup in it
 * shows as styled text.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.util.text.TextFormatUtils;

import androidx.annotation.NonNull;

public class SearchAdapter extends BaseAdapter<NovelSearch, SearchAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind; it stays null until setSearchKeyword is called.
     */
    private String searchKeyword;

    public SearchAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search);
    }

    @Override
    protected void convertItem(ViewHolder helper, NovelSearch novelSearch) {
        ImageLoader.with(mContext)
                .loadRounded(novelSearch.getImgUrl(), 6)
                .into(helper.ivPoster);
        helper.tvTitle.setText(Html.fromHtml(TextFormatUtils.highlightKeyword(novelSearch.getBookName(), searchKeyword, new StringBuffer()).toString()));
        // Only the notes go through TextFormatUtils.trimAndNormalize before highlighting; the
        // title and the info line are highlighted as they come.
        helper.tvDesc.setText(Html.fromHtml(TextFormatUtils.highlightKeyword(TextFormatUtils.trimAndNormalize(novelSearch.getNotes()), searchKeyword, new StringBuffer()).toString()));
        // The info line joins author, first classify name and formatted word count with " · "
        // before highlighting, so a term matching any of the three parts can be highlighted.
        helper.tvInfo.setText(Html.fromHtml(TextFormatUtils.highlightKeyword(novelSearch.getAuthorName() + " · "
                + novelSearch.getFirstClassifyName() + " · "
                + TextFormatUtils.formatCountWithUnit(novelSearch.getWordCount()), searchKeyword, new StringBuffer()).toString()));
        // Set in both branches because holders are reused: a row now bound to an item with
        // isOriginal false must hide a label shown for an earlier item.
        helper.tvOriginal.setVisibility(novelSearch.isOriginal() ? View.VISIBLE : View.GONE);
    }

    /**
     * Does not notify the adapter, so rows already bound keep the old keyword until they are bound
     * again; set it before the new results are shown.
     */
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_original)
        TextView tvOriginal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Binds chapters to read_item_chapter rows, where each item is either a volume header or a chapter
 * line, and hides the other half of the layout. Chapter text color is chosen in a fixed order: the
 * chapter given at construction first, then a cached file on disk, then the fallback color.
 * expandedVolumes is the only state that changes.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 目录：卷标题行和章节行。当前章节高亮，未购买的收费章节带锁，已缓存的章节字色加深。
 */
public class ChapterAdapter extends BaseAdapter<Chapter, BaseViewHolder> {
    /**
     * Fixed at construction, so moving the highlight to another chapter needs a new adapter.
     */
    private final int currentChapterId;
    private final String bookId;
    private final Set<Integer> expandedVolumes = new HashSet<>();

    public ChapterAdapter(@NonNull Context context, int currentChapterId, String bookId) {
        super(context, R.layout.read_item_chapter);
        this.currentChapterId = currentChapterId;
        this.bookId = bookId;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Chapter item) {
        // Both visibility calls run before the early return, because a recycled holder may last
        // have shown the other kind of row.
        holder.setGone(R.id.tv_volume, !item.isVolume());
        holder.setGone(R.id.ll_chapter, item.isVolume());
        if (item.isVolume()) {
            holder.setText(R.id.tv_volume, item.getTitle());
            holder.getView(R.id.tv_volume).setSelected(expandedVolumes.contains(item.getVolumeId()));
            return;
        }
        TextView name = holder.getView(R.id.tv_name);
        name.setText(item.getChapterName());
        int color;
        if (item.getChapterId() == currentChapterId) {
            color = R.color.text_style;
        } else if (new File(AppConstants.bookCacheDir + bookId + File.separator + item.getChapterId() + ".acg").exists()) {
            color = R.color.text_333;
        } else {
            color = R.color.text_888;
        }
        name.setTextColor(ContextCompat.getColor(context, color));
        holder.getView(R.id.iv_lock).setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
    }

    public void expandVolume(int volumeId) {
        // Only records the id; rows already on screen keep their old selected state until they are
        // rebound.
        expandedVolumes.add(volumeId);
    }

    public void clearVolumeHeaders() {
        expandedVolumes.clear();
    }

    public void clearData() {
        setList(new ArrayList<>());
    }

    /**
     * Puts the chapters in place of the rows starting at position.
     */
    public void replaceChapters(int position, List<Chapter> chapters) {
        // Stops at whichever runs out first, so chapters past the last existing row are dropped,
        // not appended.
        for (int i = 0; i < chapters.size() && position + i < getData().size(); i++) {
            setData(position + i, chapters.get(i));
        }
    }
}

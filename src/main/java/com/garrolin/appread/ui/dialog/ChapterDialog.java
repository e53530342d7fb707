/*
 * Builds a flat row list for the reader's catalogue drawer by inserting a synthetic volume row
 * before each run of chapters sharing a volume id. It then shows that list through an inner
 * adapter whose view types are layout ids taken from the current PageStyle. rows is filled in
 * initView and read directly by the adapter, so the adapter is set only after the loop. Tapping a
 * chapter row dismisses the drawer and reports the chapter to OnChapterListener.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appread.R;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读器目录：左侧抽屉，卷名后跟本卷章节，当前章节高亮并滚动到可见；布局随背景风格
 */
public class ChapterDialog extends BaseBottomDialog {
    private final List<Chapter> chapters;
    private final Chapter current;
    private final OnChapterListener listener;
    private final String bookName;
    private final String bookId;
    private final String lastName;
    private final boolean isEnd;
    /**
     * Filled once in initView and never cleared; a second initView call would duplicate every row.
     */
    private final List<Chapter> rows = new ArrayList<>();

    public ChapterDialog(Context context, List<Chapter> chapters, Chapter current, OnChapterListener listener,
                         String bookName, String bookId, String lastName, boolean isEnd) {
        super(context);
        this.chapters = chapters;
        this.current = current;
        this.listener = listener;
        this.bookName = bookName;
        this.bookId = bookId;
        this.lastName = lastName;
        this.isEnd = isEnd;
    }

    @Override
    public int getLayoutId() {
        return ReadSettings.getInstance().getBgStyle().getChapterDialog();
    }

    @Override
    protected int getContentGravity() {
        // START with FILL_VERTICAL places the dialog as a full-height panel on the leading edge.
        return Gravity.START | Gravity.FILL_VERTICAL;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_name)).setText(bookName);
        ((TextView) findViewById(R.id.tv_state)).setText(isEnd ? "已完结 共" + chapters.size() + "章" : "连载至 " + lastName);
        // Sentinel, so the first chapter opens a header unless its volume id is itself MIN_VALUE.
        int volumeId = Integer.MIN_VALUE;
        int currentRow = 0;
        for (Chapter chapter : chapters) {
            // A header is added on each change of volume id, not once per distinct id. Example:
            // volume ids 1,1,2,1 give H1,c1,c2,H2,c3,H1,c4.
            if (chapter.getVolumeId() != volumeId) {
                volumeId = chapter.getVolumeId();
                rows.add(new Chapter(volumeId, chapter.getTitle(), true));
            }
            if (chapter.getChapterId() == current.getChapterId()) {
                // Taken before the chapter is added, so it is the index the chapter will occupy;
                // after H1,c1,H2 it is 3.
                currentRow = rows.size();
            }
            rows.add(chapter);
        }
        RecyclerView list = findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        list.setAdapter(new RowAdapter());
        // Puts the current chapter at the top; if no chapter matches, currentRow stays 0 and the
        // list opens at the start.
        manager.scrollToPositionWithOffset(currentRow, 0);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            PageStyle style = ReadSettings.getInstance().getBgStyle();
            // Returns a layout resource id, so onCreateViewHolder inflates the view type directly
            // and each style's two layouts become two view types.
            return rows.get(position).isVolume() ? style.getVolumeListLayout() : style.getChapterListLayout();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Chapter row = rows.get(position);
            TextView name = holder.itemView.findViewById(R.id.tv_name);
            if (row.isVolume()) {
                name.setText(row.getTitle());
                return;
            }
            name.setText(row.getChapterName());
            name.setSelected(row.getChapterId() == current.getChapterId());
            // Locked rows look disabled, but the click listener below is still set, so they can be
            // chosen too.
            name.setEnabled(!row.isLock());
            holder.itemView.findViewById(R.id.iv_lock).setVisibility(row.isLock() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                dismiss();
                listener.onSelect(row);
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    public interface OnChapterListener {
        void onSelect(Chapter chapter);
    }
}

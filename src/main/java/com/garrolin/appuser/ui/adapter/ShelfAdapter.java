/*
 * Shelf adapter that draws each book either as a list row or as a grid cell, with an "add book"
 * entry drawn from a local drawable. In edit mode a select mark appears on books. Selections are
 * data indexes held in selectedList and changed by toggleSelect and setAllSelected. Layout and
 * mode changes rebind every row.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架列表：layoutType 1 为列表，2 为宫格；编辑模式下可多选，选中的是数据中的位置
 */
public class ShelfAdapter extends BaseMultiAdapter<Shelf, BaseViewHolder> {
    /**
     * 1 selects the list layout; any other value, including the default 2, selects the grid.
     */
    private int layoutType = 2;
    private boolean editMode;
    /**
     * Holds data indexes, not layout positions, in the order they were selected.
     */
    private final List<Integer> selectedList = new ArrayList<>();

    public ShelfAdapter(Context context) {
        super(context);
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemType(int position) {
        // The item type is the layout resource id itself, which createBaseViewHolder inflates
        // directly; all rows share one type.
        return layoutType == 1 ? R.layout.user_item_shelf_list : R.layout.user_item_shelf_grid;
    }

    @Override
    protected BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Shelf item) {
        ImageView ivPoster = holder.getView(R.id.iv_poster);
        if (item.isBtnAdd()) {
            ivPoster.setImageResource(R.drawable.user_shelf_add);
            holder.setText(R.id.tv_title, "添加书籍");
            holder.setText(R.id.tv_chapter, "");
        } else {
            ImageLoader.with(context).loadPoster(item.getImgUrl(), 4).into(ivPoster);
            holder.setText(R.id.tv_title, item.getBookName());
            holder.setText(R.id.tv_chapter, TextUtils.isEmpty(item.getReadChapterName()) ? "未读" : "读到：" + item.getReadChapterName());
        }
        // The select mark shows only in edit mode and never on the add-book entry.
        holder.setGone(R.id.iv_select, !editMode || item.isBtnAdd());
        // Layout position minus headers gives the data index stored by toggleSelect.
        holder.getView(R.id.iv_select).setSelected(selectedList.contains(holder.getLayoutPosition() - getHeaderLayoutCount()));
    }

    public void toggleSelect(int position) {
        // Integer.valueOf makes this remove the value rather than the element at that index; e.g.
        // with [0, 5], toggling 5 gives [0], and toggling 3 gives [0, 3].
        if (!selectedList.remove(Integer.valueOf(position))) {
            selectedList.add(position);
        }
        // Header count is added back to turn the data index into an adapter position.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public List<Integer> getSelectedList() {
        // Callers get a copy, so changing it does not alter the selection.
        return new ArrayList<>(selectedList);
    }

    public int getSelectedCount() {
        return selectedList.size();
    }

    public boolean isAllSelected() {
        int bookCount = 0;
        for (Shelf shelf : getData()) {
            if (!shelf.isBtnAdd()) {
                bookCount++;
            }
        }
        // Counts books only, excluding the add-book entry; e.g. four items with one add entry need
        // three selections, and a shelf with no books is never all selected.
        return bookCount > 0 && selectedList.size() == bookCount;
    }

    /**
     * Clears first, then when asked re-adds every non-add index, so the list never holds
     * duplicates.
     */
    public void setAllSelected(boolean allSelected) {
        selectedList.clear();
        if (allSelected) {
            for (int i = 0; i < getData().size(); i++) {
                if (!getData().get(i).isBtnAdd()) {
                    selectedList.add(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {
        setAllSelected(false);
    }
}

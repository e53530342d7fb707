/*
 * Lets the user pick books on the shelf and remove them. initViews builds the adapter in edit mode
 * with the saved list or grid layout, initListeners requests the first load, and initData wires
 * item taps and pull-to-refresh and resets the selection. Taps toggle items in the adapter, and
 * the activity keeps allSelected, the counter text and the remove button's state in step with it.
 * Removal collects book ids, asks for confirmation in ShellRemoveDialog and hands the ids to the
 * presenter, whose success reloads the list. An "index" extra preselects one book and scrolls to
 * it after the first load.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.ShelfRemovePresenter;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.adapter.deco.ShellDecoration;
import com.garrolin.appuser.ui.contract.ShelfRemoveContract;
import com.garrolin.appuser.ui.dialog.ShellRemoveDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UiPrefs;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.util.event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@Route(path = "/user/shelf_remove")
public class ShelfRemoveActivity extends BasePresenterActivity<ShelfRemovePresenter> implements ShelfRemoveContract.IView {
    @BindView(R2.id.tv_all)
    TextView tvAll;
    @BindView(R2.id.tv_selected)
    TextView tvSelected;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.tv_view)
    TextView tvView;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.tv_remove)
    TextView tvRemove;
    @BindView(R2.id.rl_remove)
    RelativeLayout rlRemove;

    /**
     * Position in the loaded list to preselect, where -1 means none. It is reset to -1 after use,
     * so a later reload does not toggle it again.
     */
    @Autowired(name = "index")
    int targetIndex = -1;
    private ShelfAdapter shelfAdapter;
    private GridLayoutManager gridLayoutManager;
    private ShellDecoration shellDecoration;
    /**
     * Mirrors the adapter's all-selected state and decides the label on tv_all; it has to change
     * together with the adapter, or the label and the selection drift apart.
     */
    private boolean allSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_shelf_remove;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // This is the first load; onRefresh and onRemoveSucc call the same method with different
        // flags.
        getPresenter().loadShell(true, false);
    }

    @Override
    protected void initData() {
        super.initData();
        shelfAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        shelfAdapter.clearSelected();
        tvSelected.setText("已选择" + shelfAdapter.getSelectedCount() + "本");
        allSelected = false;
        tvAll.setText("全选");
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initViews() {
        shellDecoration = new ShellDecoration();
        initAdapter();
    }

    @OnClick({R2.id.tv_all, R2.id.tv_done, R2.id.rl_remove, R2.id.tv_view})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_done) {
            finish();
        } else if (i == R.id.tv_all) {
            // There is nothing to select in an empty list, so the label and the flag stay as they
            // are.
            if (shelfAdapter.getData().isEmpty()) return;
            if (!allSelected) {
                tvAll.setText("取消全选");
            } else {
                tvAll.setText("全选");
            }
            // The flag flips after the label is chosen, so the label always names the next action:
            // once everything is selected it offers to cancel the selection.
            allSelected = !allSelected;
            shelfAdapter.setAllSelected(allSelected);
            tvSelected.setText("已选择" + shelfAdapter.getSelectedCount() + "本");
            // The remove text is marked selected only while at least one book is chosen, which
            // shows it as active.
            tvRemove.setSelected(shelfAdapter.getSelectedCount() > 0);
        } else if (i == R.id.tv_view) {
            EventBusHelper.postSticky(new TaggedValue<>(6));
            finish();
        } else if (i == R.id.rl_remove) {
            removeSelectedShelf();
        }
    }

    /**
     * 切换列表模式
     */
    private void switchLayoutMode(boolean isVertical) {
        // Does nothing until initAdapter has created the adapter.
        if (null == shelfAdapter) return;
        if (isVertical) {
            // List mode uses a new vertical LinearLayoutManager and drops the grid spacing; grid
            // mode reuses the three-column manager and adds the decoration.
            rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            shelfAdapter.setLayoutType(1);
            rvList.removeItemDecoration(shellDecoration);
        } else {
            rvList.setLayoutManager(gridLayoutManager);
            shelfAdapter.setLayoutType(2);
            rvList.addItemDecoration(shellDecoration);
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        shelfAdapter = new ShelfAdapter(this);
        shelfAdapter.setEditMode(true);
        gridLayoutManager = new GridLayoutManager(this, 3);
        // The mode is applied only after gridLayoutManager exists, because grid mode installs that
        // manager.
        switchLayoutMode(UiPrefs.getInstance().isShellVertical());
        rvList.setAdapter(shelfAdapter);
        if (rvList.getItemAnimator() != null) {
            // A change duration of zero makes a toggled item redraw at once instead of
            // cross-fading.
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        updateSelection(position);
    }

    /**
     * After each toggle the header is derived again from the adapter. For example, with 3 books
     * and 2 selected, toggling the third makes isAllSelected true, so allSelected becomes true and
     * the label switches to cancel; toggling any one off switches it back.
     */
    private void updateSelection(int position) {
        shelfAdapter.toggleSelect(position);
        tvSelected.setText("已选择" + shelfAdapter.getSelectedCount() + "本");
        if (shelfAdapter.isAllSelected()) {
            if (!allSelected) {
                allSelected = true;
                tvAll.setText("取消全选");
            }
        } else {
            if (allSelected) {
                allSelected = false;
                tvAll.setText("全选");
            }
        }
        tvRemove.setSelected(shelfAdapter.getSelectedCount() > 0);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The selection is cleared before reloading, so positions chosen in the old list cannot
        // point at different books afterwards.
        shelfAdapter.clearSelected();
        getPresenter().loadShell(false, false);
        tvRemove.setSelected(false);
        allSelected = false;
        tvAll.setText("全选");
        tvSelected.setText("已选择" + shelfAdapter.getSelectedCount() + "本");
    }

    @Override
    public void onShelfSucc(List<Shelf> data, boolean isFirstPage) {
        mFreshView.finishRefresh();
        // An empty result on a first-page load closes the screen. On other loads, such as a
        // refresh or a reload after removal, the list is emptied and the empty view is shown.
        if (null == data || data.isEmpty()) {
            if (!isFirstPage) {
                shelfAdapter.setList(new ArrayList<>());
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        } else {
            shelfAdapter.setList(data);
            llEmpty.setVisibility(View.GONE);
            if (targetIndex != -1) {
                // The preselected book is toggled and scrolled to the top. The cast works in both
                // modes because GridLayoutManager extends LinearLayoutManager.
                updateSelection(targetIndex);
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(targetIndex, 0);
                targetIndex = -1;
            }
        }
    }

    @Override
    public void onShelfError() {
        mFreshView.finishRefresh();
        ToastUtils.showShort("获取书架失败，请重试");
    }

    @Override
    public void onLoading(boolean loading) {
    }

    @Override
    public void onRemoveSucc() {
        shelfAdapter.clearSelected();
        // Reloads after removal; resetSelectionState then shows zero books and sets the remove
        // button to inactive.
        getPresenter().loadShell(false, true);
        resetSelectionState();
    }

    @Override
    public void onRemoveError() {
        ToastUtils.showShort("移除失败，请重试");
    }

    /**
     * 移除选中的书籍
     */
    public void removeSelectedShelf() {
        // Positions refer to the current adapter data. Any position that is no longer in range is
        // skipped, so a stale position adds no id.
        List<Integer> selectedList = shelfAdapter.getSelectedList();
        if (selectedList.isEmpty()) return;
        // Ids are gathered before the dialog opens, so confirming sends the set that was selected
        // when remove was tapped.
        final JSONArray bookIds = new JSONArray();
        for (int i = 0; i < selectedList.size(); i++) {
            int selected = selectedList.get(i);
            if (selected < shelfAdapter.getData().size()) {
                Shelf shelf = shelfAdapter.getItem(selected);
                bookIds.put(String.valueOf(shelf.getBookId()));
            }
        }
        ShellRemoveDialog dialog = new ShellRemoveDialog(this, new ShellRemoveDialog.OnShelfRemoveListener() {
            @Override
            public void onShelfDismiss() {

            }

            @Override
            public void onShelfRemove() {
                // Only confirming sends the request; dismissing the dialog keeps the selection.
                getPresenter().manageShell2(bookIds);
            }
        });
        DialogHelper.showDialogWithOption(this, false, dialog);
    }

    /**
     * 重置选择状态
     */
    private void resetSelectionState() {
        // Writes 0 directly instead of reading the adapter, which depends on onRemoveSucc having
        // called clearSelected first.
        tvSelected.setText("已选择0本");
        tvAll.setText("全选");
        allSelected = false;
        tvRemove.setSelected(shelfAdapter.getSelectedCount() > 0);
    }
}

/*
 * Lets the user pick an avatar frame from a three-column grid and preview it on their own avatar.
 * initData starts two loads, the frame list and the user's page, and preview only works once the
 * user page has arrived. save finds the selected frame in the loaded list and refuses frames not
 * yet obtained. After a successful update the user page is reloaded so the header shows the saved
 * frame.
 */
package com.garrolin.appuser.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.presenter.HeaderFramePresenter;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.appuser.ui.adapter.FrameAdapter;
import com.garrolin.appuser.ui.adapter.deco.FrameDecoration;
import com.garrolin.appuser.ui.contract.HeaderFrameContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;

import java.util.List;

/**
 * 头像框：预览选中的头像框，已获得的才能保存
 */
@Route(path = "/user/edit/frame")
public class HeaderFrameActivity extends BasePresenterActivity<HeaderFramePresenter> implements HeaderFrameContract.IView {
    private HeaderView ivHead;
    private FrameAdapter adapter;
    /**
     * Null until onUserPage runs; preview does nothing while it is null.
     */
    private UserPage userPage;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_header_frame;
    }

    @Override
    protected void initViews() {
        ivHead = findViewById(R.id.iv_head);
        RecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new FrameAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.addItemDecoration(new FrameDecoration());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The selection is kept in the adapter, and save reads it back from there.
            adapter.setSelectedFrameId(adapter.getItem(position).getFrameId());
            preview(adapter.getItem(position).getImgUrl());
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadFrames();
        getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId2());
    }

    private void preview(String frame) {
        if (userPage != null) {
            // Keeps the user's avatar and id and swaps only the frame image.
            ivHead.setHead(userPage.getImgUrl(), frame, String.valueOf(userPage.getCmUserId()), false);
        }
    }

    private void save() {
        for (UserFrame frame : adapter.getData()) {
            // Frame ids are compared with ==. If no loaded frame has the selected id, save returns
            // without doing anything.
            if (frame.getFrameId() == adapter.getSelectedFrameId()) {
                if (!frame.isGot()) {
                    ToastUtils.showShort("尚未获得该头像框");
                    return;
                }
                showLoading();
                // Only the frame id is given a value; the nulls and -1 fill the other parameters
                // of updateUser4.
                getPresenter().updateUser4(null, -1, null, null, null, frame.getFrameId());
                return;
            }
        }
    }

    @Override
    public void onListResult(List<UserFrame> list) {
        adapter.setList(list);
    }

    @Override
    public void onListError() {
        ToastUtils.showShort("头像框加载失败");
    }

    @Override
    public void onUserPage(UserPage page) {
        userPage = page;
        ivHead.setHead(page.getImgUrl(), page.getFrame(), String.valueOf(page.getCmUserId()), false);
    }

    @Override
    public void onUserError() {
    }

    @Override
    public void onEditSucc() {
        dismissLoading();
        ToastUtils.showShort("头像框已更换");
        // Reloading replaces userPage and redraws the header with the frame now saved.
        getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId2());
    }

    @Override
    public void onEditFailed(String message) {
        dismissLoading();
        ToastUtils.showShort(message);
    }
}

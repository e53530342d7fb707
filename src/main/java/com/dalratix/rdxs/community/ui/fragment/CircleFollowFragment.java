package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.dialog.CommonBottomDialog;
import com.dalratix.rdxs.community.server.entity.TagCircle;
import com.dalratix.rdxs.community.ui.adapter.FollowTagAdapter;
import com.dalratix.rdxs.community.ui.contract.CircleFollowContract;
import com.dalratix.rdxs.community.ui.presenter.CircleFollowPresenter;
import com.dalratix.rdxs.component.StateView;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists circles the user follows, fetched page by page; unfollowing is confirmed in a bottom
 * dialog before any request is sent.
 */
public class CircleFollowFragment extends BasePresenterFragment<CircleFollowPresenter> implements
    CircleFollowContract.IView{
  @BindView(R.id.rv_list)
  MyRecyclerView rvList;
  @BindView(R.id.stateView)
  StateView stateView;
  @BindView(R.id.mFreshView)
  MyRefreshLayout mFreshView;
  FollowTagAdapter mAdapter;
  /**
   * Filled from the "user_id" fragment argument; every page request is made for this id.
   */
  @Autowired
  int userId;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_circle_follow;
  }

  @Override
  protected void initView() {
    mAdapter=new FollowTagAdapter(getActivity());
    rvList.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
    rvList.setAdapter(mAdapter);
  }

  @Override
  protected void initListener() {
    super.initListener();
    mFreshView.setOnRefreshListener(refreshLayout -> {
      mPage=1;
      getPresenter().getFollows(userId,mPage);
    });
    mAdapter.setOnLoadMoreListener(()->{
      mPage++;
      getPresenter().getFollows(userId,mPage);
    },rvList);
    mFreshView.setOnRefreshListener(refreshLayout -> {
      mPage=1;
      getPresenter().getFollows(userId,mPage);
    });


    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId()==R.id.view_follow){
        // Only followed rows open the dialog; tapping a row that is not followed does nothing
        // here.
        if (mAdapter.getItem(position).isFollow()){
          DialogHelper.showBottom(getActivity(),new CommonBottomDialog(getActivity(),
              "确定不再关注了吗","不再关注","取消", new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onConfirm() {
              // The position is captured at tap time and comes back through onRemoveSucc.
              getPresenter().removeFollow(mAdapter.getItem(position).getCircleId(),position);
            }

            @Override
            public void onCancel() {
            }
          }));
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    getPresenter().getFollows(userId,mPage);
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showShort(message);
  }

  @Override
  public void onResult(List<TagCircle> list) {
    stateView.showContent();
    mFreshView.finishRefresh();
    if (mPage==1){
      if (list.isEmpty()){
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.loadMoreEnd();
        stateView.showEmpty();
      }else {
        mAdapter.setNewData(list);
        // A page shorter than 15 items is the last one: 15 items keeps load-more on, 9 items ends
        // it.
        if (list.size()<15){
          mAdapter.loadMoreEnd();
        }else {
          mAdapter.loadMoreComplete();
        }
      }
    }else {
      if (list.isEmpty()){
        // Undo the increment so the next load-more asks for the same page number again.
        mPage--;
        mAdapter.loadMoreEnd();
      }else {
        mAdapter.addData(list);
        if (list.size()<15){
          mAdapter.loadMoreEnd();
        }else {
          mAdapter.loadMoreComplete();
        }
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    mFreshView.finishRefresh();

    // A failed first page shows the error view; a failed later page only stops load-more and keeps
    // the loaded rows.
    if (mPage==1){
      stateView.showError(e);
    }else {
      mAdapter.loadMoreEnd();
    }
  }

  @Override
  public void onRemoveSucc(int position) {
    // The list may have been refreshed while the request ran, so an index outside the current data
    // is ignored.
    if (position<mAdapter.getData().size()&&position>=0){
      mAdapter.removeData(position);
    }
  }
}

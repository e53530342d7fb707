package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.header.ChannelHeader;
import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.server.entity.ChannelJump;
import com.dalratix.rdxs.community.ui.adapter.BlogAdapter;
import com.dalratix.rdxs.community.ui.adapter.decoration.BlogDecoration;
import com.dalratix.rdxs.community.ui.contract.CommunityChildContract;
import com.dalratix.rdxs.community.ui.presenter.CommunityChildPresenter;
import com.dalratix.rdxs.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts of one channel, paged, with an optional header of channel shortcuts taken from the first
 * page.
 */
public class CommunityChildFragment extends BasePresenterFragment<CommunityChildPresenter> implements
  CommunityChildContract.IView{
  @BindView(R.id.rvList)
  MyRecyclerView rvList;
  @BindView(R.id.stateView)
  StateView stateView;
  private BlogAdapter mAdapter;
  private ChannelHeader mHeader;
  @Autowired
  int channel;
  @Autowired
  int index;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_community_child;
  }

  @Override
  protected void initView() {
    mAdapter=new BlogAdapter(getActivity());
    rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
    rvList.setAdapter(mAdapter);
    rvList.addItemDecoration(new BlogDecoration());
  }

  @Override
  protected void initListener() {
    super.initListener();
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      Blog blog=mAdapter.getItem(position);
      if (blog!=null){
        ARouter.getInstance().build("/home/blog_detail")
          .withInt("postId",blog.getPostId())
          .navigation();
      }
    });
    mAdapter.setOnLoadMoreListener(()->{
      mPage++;
      getPresenter().getChannelBlog(channel,mPage);
    },rvList);
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId()==R.id.rl_like){
        // Only an unliked post sends a like and there is no unlike path, so repeated taps do not
        // raise the count twice.
        if (!mAdapter.getItem(position).isThumb()){
          getPresenter().likeBlog(mAdapter.getItem(position).getPostId(),position);
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    getPresenter().getChannelBlog(channel,mPage);
  }

  @Override
  public void onBlogError(Throwable e) {
    if (mPage==1){
      stateView.showError(e);
    }else {
      mAdapter.loadMoreEnd();
    }
  }

  @Override
  public void onBlogResult(List<Blog> blogList, List<ChannelJump> channelJumps) {
    stateView.showContent();
    // A null shortcut list leaves the current header as it is; shortcuts are applied only when
    // page 1 loads.
    if (channelJumps!=null){
      if (mPage==1){
        // The header is added once and then refreshed in place, so reloading page 1 never stacks a
        // second header.
        if (mHeader==null){
          mHeader=new ChannelHeader(getActivity(),channelJumps);
          mAdapter.setHeaderView(mHeader);
        }else {
          mHeader.setDatas(channelJumps);
        }
      }
    }
    if (mPage==1){
      if (blogList.isEmpty()){
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.loadMoreEnd(true);
        // The empty view shows only when there are neither posts nor shortcuts, so a shortcut
        // header alone stays visible.
        if (channelJumps==null||channelJumps.isEmpty()){
          stateView.showEmpty();
        }
      }else {
        mAdapter.setNewData(blogList);
        // Fewer than 15 posts marks the last page.
        if (blogList.size()<15){
          mAdapter.loadMoreEnd();
        }else {
          mAdapter.loadMoreComplete();
        }
      }
    }else {
      if (blogList.isEmpty()){
        // Step back so the next load-more retries this page number.
        mPage--;
        mAdapter.loadMoreEnd();
      }else {
        mAdapter.addData(blogList);
        if (blogList.size()<15){
          mAdapter.loadMoreEnd();
        }else {
          mAdapter.loadMoreComplete();
        }
      }
    }
  }

  @Override
  public void onLikeBlogSucc(int position) {
    if (position>=0&&position<mAdapter.getData().size()){
      // The post is updated locally rather than refetched: the count rises by one and the flag
      // becomes "1".
      mAdapter.getItem(position).addThumb();
      mAdapter.getItem(position).setIsThumb("1");
      // Adapter rows include the header: with one header, data item 3 is adapter row 4.
      mAdapter.notifyItemChanged(position+mAdapter.getHeaderLayoutCount());
    }
  }

  @Override
  public void onLikeError(Throwable e) {

  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public void onEventBusCome(Event event) {
    super.onEventBusCome(event);
    // reload the first page when a refresh event arrives
    if (event.getCode()==16){
      mPage=1;
      getPresenter().getChannelBlog(channel,mPage);
    }
  }
}

/*
 * Shows a frame's first recommended item as a large header card and the remaining items in a
 * three-column grid below it. The header card has a poster, name, notes, author and original tag.
 * initView sizes the poster and header from the screen width, then splits the list: index 0 fills
 * the header, and every later item is copied into items, which backs the grid. setData clears
 * items and repeats the split for a new frame. Grid taps go through onItemClick and header taps
 * through onClick; both report the stored frame.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：+1组件
 */
public class LibraryPlusOneView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    @BindView(R.id.iv_poster)
    MyImageView ivPoster;

    @BindView(R.id.tv_original)
    TextView tvOriginal;

    @BindView(R.id.tv_book)
    TextView tvBook;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.rl_content)
    LinearLayout rlContent;

    private LibraryAdapter adapter;
    private String title;
    private LibraryFrame frame;
    /**
     * Holds the items after the first, in order, so grid position p is list item p+1. For example,
     * tapping grid cell 2 opens the frame's fourth item.
     */
    private List<LibraryItem> items;

    public LibraryPlusOneView(Context context, String title, LibraryFrame frame, OnJumpListener listener) {
        super(context,null,0);
        this.frame = frame;
        this.items = new ArrayList<>();
        this.listener = listener;
        this.title = title;
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        if (listener!=null){
            listener.onJump(adapter.getItem(pos),frame);
        }
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 3);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);

        ViewGroup.LayoutParams pps = ivPoster.getLayoutParams();
        // The width is the screen width minus 78dp, divided by three. On a 1080px screen at
        // density 3, 78dp is 234px, so the width is (1080-234)/3 = 282px.
        pps.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3;
        ivPoster.setLayoutParams(pps);
        ViewGroup.LayoutParams pp = rlContent.getLayoutParams();
        // The same width is scaled by 132/99, multiplying first so integer division truncates only
        // once: 282*132 = 37224, and 37224/99 = 376px. This keeps the poster width and the header
        // height at a 99:132 ratio.
        pp.height = (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3) * 132) / 99;
        rlContent.setLayoutParams(pp);

        viewTitle.bindData(frame, title);
        if (frame != null && frame.getRecommendContentList() != null) {
            List<LibraryItem> list = frame.getRecommendContentList();
            if (list.size() > 0){
                for (int i = 0;i < list.size();i++){
                    // Index 0 fills only the header and is not added to items. With seven items,
                    // one goes to the header and six fill two grid rows.
                    if (i==0){
                        tvBook.setText(list.get(0).getContentName());
                        tvDesc.setText(list.get(0).getNotes());
                        tvInfo.setText(list.get(0).getAuthorName());
                        ImageLoader.with(getContext()).load(list.get(0).getImgUrl(),8).into(ivPoster);
                        tvOriginal.setVisibility(list.get(0).isOriginal() ? VISIBLE : GONE);
                    }else {
                        items.add(list.get(i));
                    }
                }
            }
            // This step does not clear items; it relies on the empty list from the constructor. It
            // sits outside the size check, so an empty list still gives the grid an empty data
            // set.
            adapter.setList(items);
        }

        // Inside the lambda, the parameter named items is the tapped View and shadows the items
        // field.
        adapter.setOnItemClickListener((baseQuickAdapter, items, pos) -> onItemClick(baseQuickAdapter, items, pos));
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_plus_one;
    }

    @Override
    public void setData(LibraryFrame data) {
        if (data == null || rvList == null)
            return;
        this.frame = data;

        if (frame == null) {
            return;
        }
        if (frame.getRecommendContentList() != null) {
            List<LibraryItem> list = frame.getRecommendContentList();
            // Clearing first keeps a repeated setData from appending the new frame's items after
            // the old ones.
            items.clear();
            // For an empty list, the header text is blanked, the poster dropped and the tag
            // hidden, so nothing from the previous frame stays on screen.
            if (list.isEmpty()){
                tvBook.setText("");
                tvDesc.setText("");
                tvInfo.setText("");
                ivPoster.setImageDrawable(null);
                tvOriginal.setVisibility(GONE);
            }
            if (list.size() > 0){
                for (int i = 0;i < list.size();i++){
                    if (i==0){
                        tvBook.setText(list.get(0).getContentName());
                        tvDesc.setText(list.get(0).getNotes());
                        tvInfo.setText(list.get(0).getAuthorName());
                        ImageLoader.with(getContext()).load(list.get(0).getImgUrl(),8).into(ivPoster);
                        tvOriginal.setVisibility(list.get(0).isOriginal() ? VISIBLE : GONE);
                    }else {
                        items.add(list.get(i));
                    }
                }
            }
            adapter.setList(items);
        }
    }

    @OnClick({R.id.ll_one})
    public void onClick(View view){
        if (view.getId() == R.id.ll_one){
            // Opens index 0 of the frame's full list, the item the header shows. All four checks
            // must pass, or the tap does nothing.
            if (listener!=null&&frame!=null&&frame.getRecommendContentList() != null&&!frame.getRecommendContentList().isEmpty()){
                listener.onJump(frame.getRecommendContentList().get(0),frame);
            }
        }
    }
}

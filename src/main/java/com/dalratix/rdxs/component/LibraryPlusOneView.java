/*
 * Shows one library frame as a large header entry followed by a three-column grid. initView needs
 * all views bound first. It sizes the poster and content block from the screen width, puts item 0
 * of the recommend list into the header views and moves the remaining items into temp, which feeds
 * the grid adapter. Grid taps and header taps both go to the jump listener with the frame; a
 * header tap sends item 0.
 */
package com.dalratix.rdxs.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.adapter.library.LibraryAdapter;
import com.dalratix.rdxs.component.listener.OnJumpListener;
import com.dalratix.rdxs.server.entiity.library.LibraryFrame;
import com.dalratix.rdxs.server.entiity.library.LibraryItem;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LibraryPlusOneView extends BaseLibraryView {
    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.iv_poster)
    MyImageView ivPoster;
    @BindView(R.id.tv_free)
    TextView tvFree;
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
    /**
     * Created empty in the constructor and appended to in initView; it holds only the items after
     * the first, so grid position p is index p + 1 of the frame's list.
     */
    private List<LibraryItem> temp;
    private LibraryFrame mFrame;

    public LibraryPlusOneView(Context context, LibraryFrame frame, OnJumpListener onJumpListener) {
        super(context, null, 0);
        mFrame = frame;
        temp = new ArrayList<>();
        this.onJumpListener = onJumpListener;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        LibraryAdapter adapter = new LibraryAdapter(getContext(), 3);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = ivPoster.getLayoutParams();
        // Poster width is a third of the screen width after 78dp is taken off. On a 1080px screen
        // at density 3, dp2px(78) is 234, and (1080 - 234) / 3 = 282px.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3;
        ivPoster.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = rlContent.getLayoutParams();
        // Height uses the same width, scaled by 132/99; multiplying before dividing keeps integer
        // precision. With width 282: 282 * 132 = 37224, and / 99 = 376px.
        layoutParams1.height = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3) * 132 / 99;
        rlContent.setLayoutParams(layoutParams1);
        viewTitle.setTitle(mFrame);

        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            List<LibraryItem> recommendContentList = mFrame.getRecommendContentList();
            if (recommendContentList.size() > 0) {
                // An empty list skips the loop, so no header text or image is set. With 7 items,
                // the grid gets 6 entries in two rows of three.
                for (int i = 0; i < recommendContentList.size(); i++) {
                    // the first item is shown as the large poster, the rest go to the grid
                    if (i == 0) {
                        tvBook.setText(recommendContentList.get(0).getContentName());
                        tvDesc.setText(recommendContentList.get(0).getNotes());
                        tvInfo.setText(recommendContentList.get(0).getAuthorName());
                        // CenterCrop runs before RoundedCorners, so the 8dp corners are cut on the
                        // cropped image.
                        Glide.with(getContext()).load(recommendContentList.get(0).getImgUrl())
                            .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(SizeUtils.dp2px(8)))).into(ivPoster);
                        // TextUtils.isEmpty treats null and "" alike; GONE also removes the tag's
                        // layout space.
                        if (!TextUtils.isEmpty(recommendContentList.get(0).getShowTag())) {
                            tvFree.setVisibility(View.VISIBLE);
                            tvFree.setText(recommendContentList.get(0).getShowTag());
                        } else {
                            tvFree.setVisibility(View.GONE);
                        }
                        continue;
                    }
                    temp.add(recommendContentList.get(i));
                }
            }

            // Runs for an empty list as well, which gives an empty grid; it is skipped only when
            // the frame or its list is null.
            adapter.setNewData(temp);
        }
        // getItem returns an entry of temp, not of the frame's list, so the header item never
        // appears as a grid tap.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onJumpListener != null) {
                onJumpListener.onJump(adapter.getItem(position), mFrame);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_plus_one;
    }

    @OnClick({R.id.ll_one})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_one) {
            if (onJumpListener != null) {
                if (mFrame != null) {
                    List<LibraryItem> recommendContentList = mFrame.getRecommendContentList();
                    if (recommendContentList != null && !recommendContentList.isEmpty()) {
                        onJumpListener.onJump(recommendContentList.get(0), mFrame);
                    }
                }
            }
        }
    }
}

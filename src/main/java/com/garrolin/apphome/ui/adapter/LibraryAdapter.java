/*
 * Renders a list of LibraryItem entries in one of nine row layouts, chosen once per adapter
 * instance rather than per item. The constructor stores a type constant, and getItemType returns
 * it for every position. createViewHolderForType inflates the matching layout into a holder
 * subclass, and convertItem dispatches on that holder's class to fill text, images and visibility
 * from the item. Each holder binds its views through ButterKnife in its constructor, so the layout
 * must contain every id the holder declares.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.util.image.ImageRequests;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.entity.home.LibraryItem;

public class LibraryAdapter extends BaseMultiAdapter<LibraryItem, BaseViewHolder> {

    /**
     * These are the layout selectors passed to the constructor. Values 1 to 9 map one-to-one onto
     * the holder classes and layouts in createViewHolderForType.
     */
    public final static int TYPE_TAB = 1;
    public final static int TYPE_REC = 2;
    public final static int TYPE_NINE = 3;
    public final static int TYPE_LINEAR = 4;
    public final static int TYPE_LINE = 5;
    public final static int TYPE_DOUBLE = 6;
    public final static int TYPE_GRID = 7;
    public final static int TYPE_SIX = 8;
    public final static int TYPE_THREE = 9;
    /**
     * Fixed for the life of the adapter, since nothing here reassigns it after the constructor, so
     * switching layouts needs a new adapter.
     */
    private int viewType;

    /**
     * type should be one of the TYPE_ constants, because any other value makes
     * createViewHolderForType fall through to its null return.
     */
    public LibraryAdapter(Context context, int type) {
        super(context);
        viewType = type;
    }

    @Override
    protected BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TAB) {
            return new TabViewHolder(createItemView(R.layout.home_item_library_tab, parent));
        } else if (viewType == TYPE_REC) {
            return new RecViewHolder(createItemView(R.layout.home_item_library_rec, parent));
        } else if (viewType == TYPE_NINE) {
            return new NineViewHolder(createItemView(R.layout.home_item_library_nine, parent));
        } else if (viewType == TYPE_LINEAR) {
            return new LinearViewHolder(createItemView(R.layout.home_item_library_linear, parent));
        } else if (viewType == TYPE_LINE) {
            return new LineViewHolder(createItemView(R.layout.home_item_library_line, parent));
        } else if (viewType == TYPE_DOUBLE) {
            return new DoubleViewHolder(createItemView(R.layout.home_item_library_double, parent));
        } else if (viewType == TYPE_GRID) {
            return new GridViewHolder(createItemView(R.layout.home_item_library_grid, parent));
        } else if (viewType == TYPE_SIX) {
            return new SixViewHolder(createItemView(R.layout.home_item_library_six, parent));
        } else if (viewType == TYPE_THREE) {
            return new ThreeViewHolder(createItemView(R.layout.home_item_library_three, parent));
        }
        // Reached only for a type outside 1 to 9.
        return null;
    }

    @Override
    protected int getItemType(int position) {
        return viewType;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, LibraryItem item) {
        if (holder instanceof TabViewHolder) {
            TabViewHolder tabViewHolder = (TabViewHolder) holder;
            // Tab rows show the item's name beside an icon loaded through ImageRequests rather
            // than ImageLoader.
            tabViewHolder.tvTab.setText(item.getContentName());
            ImageRequests.with(mContext).load(item.getImgUrl()).into(tabViewHolder.ivTab);
        } else if (holder instanceof RecViewHolder) {
            RecViewHolder recViewHolder = (RecViewHolder) holder;
            recViewHolder.tvBook.setText(item.getContentName());
            recViewHolder.tvDesc.setText(item.getAuthorName());
            // The poster rows (Rec, Nine, Linear, Line, Six) load through loadPoster, with 6 or 8
            // as the second argument as each branch sets it. They set the title from
            // getContentName and mark tvOriginal GONE unless isOriginal is true, so a hidden view
            // takes no space.
            ImageLoader.with(mContext).loadPoster(item.getImgUrl(), 6)
                    .into(recViewHolder.ivPoster);
            recViewHolder.tvOriginal.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof NineViewHolder) {
            NineViewHolder nineViewHolder = (NineViewHolder) holder;
            nineViewHolder.tvBook.setText(item.getContentName());
            nineViewHolder.tvDesc.setText(item.getAuthorName());
            ImageLoader.with(mContext).loadPoster(item.getImgUrl(), 8)
                    .into(nineViewHolder.ivPoster);
            nineViewHolder.tvOriginal.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof LinearViewHolder) {
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            linearViewHolder.tvBook.setText(item.getContentName());
            // Linear differs from the other poster rows: tvDesc shows getNotes, and the author
            // moves to the extra tvInfo view.
            linearViewHolder.tvDesc.setText(item.getNotes());
            linearViewHolder.tvInfo.setText(item.getAuthorName());
            ImageLoader.with(mContext).loadPoster(item.getImgUrl(), 8)
                    .into(linearViewHolder.ivPoster);
            linearViewHolder.tvOriginal.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof LineViewHolder) {
            LineViewHolder lineViewHolder = (LineViewHolder) holder;
            lineViewHolder.tvBook.setText(item.getContentName());
            lineViewHolder.tvDesc.setText(item.getAuthorName());
            ImageLoader.with(mContext).loadPoster(item.getImgUrl(), 6)
                    .into(lineViewHolder.ivPoster);
            lineViewHolder.tvOriginal.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof DoubleViewHolder) {
            DoubleViewHolder doubleViewHolder = (DoubleViewHolder) holder;
            // Double, Grid and Three rows show only an image, loaded with loadImage instead of
            // loadPoster, and set no text.
            ImageLoader.with(mContext).loadImage(item.getImgUrl(), 8)
                    .into(doubleViewHolder.ivPoster);
        } else if (holder instanceof GridViewHolder) {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            ImageLoader.with(mContext).loadImage(item.getImgUrl(), 8)
                    .into(gridViewHolder.ivPoster);
        } else if (holder instanceof SixViewHolder) {
            SixViewHolder sixViewHolder = (SixViewHolder) holder;
            ImageLoader.with(mContext).loadPoster(item.getImgUrl(), 6)
                    .into(sixViewHolder.ivPoster);
            sixViewHolder.tvBook.setText(item.getContentName());
            sixViewHolder.tvDesc.setText(item.getAuthorName());
            sixViewHolder.tvOriginal.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ThreeViewHolder){
            ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
            ImageLoader.with(mContext).loadImage(item.getImgUrl(), 6)
                    .into(threeViewHolder.ivPoster);
        }
    }

    public static class TabViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_tab)
        ImageView ivTab;
        @BindView(R2.id.tv_tab)
        TextView tvTab;

        public TabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rec, Line, Nine and Six holders declare the same four fields. Only the layout each one is
     * inflated from differs.
     */
    public static class RecViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_original)
        TextView tvOriginal;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        public RecViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class NineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_original)
        TextView tvOriginal;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        public NineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is the only library holder with tvInfo, so its layout must include tv_info.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_original)
        TextView tvOriginal;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;

        public LinearViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class LineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_original)
        TextView tvOriginal;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        public LineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class SixViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_original)
        TextView tvOriginal;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        public SixViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three, Double and Grid holders each bind only the poster. Because they are distinct classes,
     * convertItem can pick a loader argument per layout: 6 for Three, 8 for Double and Grid.
     */
    public static class ThreeViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public ThreeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class DoubleViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public DoubleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

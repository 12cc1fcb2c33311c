/*
 * Shows one poster entry as a three-column grid of images, with each row owning its own nested
 * picture adapter. Taps on the inner cells are passed to the outer listener with both this row's
 * position and the cell's index. bindData keeps the bound entry in mData, so the callbacks, which
 * are created once in the constructor, report the entry currently shown by this recycled holder.
 * The entry's chosen flag drives the activated state of the check image and of the row background.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.android.vgbox.util.ViewUtils;

public class EditMuchListImageViewHodler extends SimpleViewHolder<PosterMuchBean.InfoBean> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.img_choose)
    ImageView imgChoose;

    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;


    /**
     * Created once per holder and reused across rebinds; only its list data is replaced in
     * bindData.
     */
    private EditMuchPicAdapter mAdapter;
    private EidtMuchListenr listenr;
    /**
     * Null until the first bindData call; after that it always holds the entry this holder
     * currently shows.
     */
    private PosterMuchBean.InfoBean mData;

    /**
     * Spacing in pixels, from the value ViewUtils returns for 5 dp.
     */
    private int margin;

    public EditMuchListImageViewHodler(View itemView,@Nullable SimpleRecyclerAdapter<PosterMuchBean.InfoBean> adapter,EidtMuchListenr listener){
        super(itemView,adapter);

        this.listenr = listener;

        mAdapter    = new EditMuchPicAdapter();

        margin = ViewUtils.dp2px(getContext(),5.0F);

        recyclerview.setLayoutManager(new GridLayoutManager(getContext(),3));

        // Every side of every cell gets the same margin, so two neighbouring cells end up twice
        // the margin apart while the grid's outer edges get a single margin.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = margin;
                outRect.right   = margin;
                outRect.top = margin;
                outRect.bottom  = margin;
            }
        });
        recyclerview.setAdapter(mAdapter);

        // The row position is read with getAdapterPosition at event time, not at bind time, so it
        // stays correct after items above it move.
        mAdapter.setListener(new EditMuchPicViewHolder.EditListener() {
            @Override
            public void itemDeleteClick(DefaultImageData.ListBean bean, int pos) {

                if(listener != null)
                    listener.itemDeleteListener(mData,bean,getAdapterPosition(),pos);
            }

            @Override
            public void itemImgClick(DefaultImageData.ListBean bean,int pos) {

                if(listener != null)
                    listener.itemClickListener(mData,bean,getAdapterPosition(),pos);
            }

            // Long presses from the cells arrive here and are not passed on.
            @Override
            public void itemLongClick(DefaultImageData.ListBean bean, int pos, EditMuchPicViewHolder holder) {

            }
        });

        // A tap on the row outside the grid reports the whole entry and its position, without a
        // cell index.
        rlDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.outItemClickListener(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(PosterMuchBean.InfoBean data) {
        super.bindData(data);

        this.mData  = data;

        // The whole grid is refreshed because a recycled holder may have shown a different entry's
        // images.
        mAdapter.setListData(data.list);
        mAdapter.notifyDataSetChanged();

        // Both views read the same flag, so the check mark and the row background always change
        // state together.
        imgChoose.setActivated(data.isChooed);
        rlDefault.setActivated(data.isChooed);
    }

    /**
     * In these callbacks, position is the row's position in the outer list and index is the cell's
     * position inside this row's grid.
     */
    public interface EidtMuchListenr{
        void itemDeleteListener(PosterMuchBean.InfoBean infoBean,DefaultImageData.ListBean bean,int position,int index);
        void itemClickListener(PosterMuchBean.InfoBean infoBean,DefaultImageData.ListBean bean,int position,int index);
        void outItemClickListener(PosterMuchBean.InfoBean infoBean, int position);
    }
}

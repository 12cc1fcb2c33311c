/*
 * Renders one picture block of a graphic tutorial in a recycler list and forwards taps on it to an
 * ImageCallBack supplied by whoever creates the holder. bindItem stores the item in mData, hides
 * every optional view through resetView, then setDetail shows the image plus whichever of the
 * caption and cover overlay the item's picInfo calls for. The click listener set up in the
 * constructor reads mData and the adapter position at tap time, so it reports the item currently
 * bound rather than the one bound when the listener was made.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.ViewHolder;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.GraphicTutorialsBean;

public class GoodCourseDetailInfoImgViewHolder extends SimpleViewHolder<GraphicTutorialsBean.PostDetailContentBean> {
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Item last passed to bindItem; null until the first bind, and read by the click listener on
     * every tap.
     */
    private GraphicTutorialsBean.PostDetailContentBean mData;

    public GoodCourseDetailInfoImgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GraphicTutorialsBean.PostDetailContentBean> adapter, ImageCallBack imageCallBack) {
        super(itemView, adapter);
        this.imageCallBack = imageCallBack;
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodCourseDetailInfoImgViewHolder.this.imageCallBack.imageItemClick(mData,getAdapterPosition());
            }
        });
    }

    private void resetView(){
        imgVideoCover.setVisibility(View.GONE);
        imgContent.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }
    private void setDetail(GraphicTutorialsBean.PostDetailContentBean bean) {
        imgContent.setVisibility(View.VISIBLE);
        // picInfo must be non-null here, since its fields are read without a check.
        PicassoUtil.showImage(getContext(), bean.picInfo.picUrl, imgContent);
        if (!TextUtils.isEmpty(bean.picInfo.desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.picInfo.desc);
        }
        // The cover overlay appears when either URL is present, e.g. an empty videoUrl with a
        // non-empty linkUrl still shows it.
        if (!TextUtils.isEmpty(bean.picInfo.videoUrl)||!TextUtils.isEmpty(bean.picInfo.linkUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindItem(GraphicTutorialsBean.PostDetailContentBean postDetailContentBean) {
        super.bindItem(postDetailContentBean);
        mData= postDetailContentBean;
        // Reset must come before setDetail: holders are reused, and setDetail only ever turns
        // views on, so without it a caption or cover from a previously bound item would stay
        // visible.
        resetView();
        setDetail(postDetailContentBean);
    }

    public interface ImageCallBack{
        void imageItemClick(GraphicTutorialsBean.PostDetailContentBean bean,int position);
    }
    private ImageCallBack imageCallBack;
}

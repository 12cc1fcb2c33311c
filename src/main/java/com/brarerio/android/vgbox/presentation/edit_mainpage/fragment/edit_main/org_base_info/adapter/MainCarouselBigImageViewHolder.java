/*
 * Shows one carousel tile: a square image loaded with Glide, an optional white overlay, a play
 * badge for video items and a top-right counter that appears when the item is checked. The
 * constructor fixes the tile size once and wires the image click. bindData redraws every indicator
 * from the item and remembers it in mData, so a click reports the item most recently bound to this
 * recycled holder together with its adapter position.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.android.vgbox.util.ViewUtils;

public class MainCarouselBigImageViewHolder extends SimpleViewHolder<TrendsImageData> {


    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_rightTop)
    RelativeLayout rlRightTop;
    @BindView(R.id.view_white)
    View viewWhite;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    private TrendsImageData mData;

    private TopRightCallBack callBack;

    /**
     * Instantiates a new view holder and sizes the image to a third of the usable width.
     *
     * @param itemView         the item view
     * @param adapter          the adapter
     * @param topRightCallBack called when the image is clicked
     */
    public MainCarouselBigImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TrendsImageData> adapter,TopRightCallBack topRightCallBack) {
        super(itemView, adapter);
        this.callBack=topRightCallBack;
        // The tile side is a third of the screen width less 30dp, truncated. For example, a screen
        // 1080px wide at density 3 gives (1080 - 90) * 0.33 = 326.7, so the tile is 326px square.
        int width = ViewUtils.getPhoneWidth(getContext())- ViewUtils.dp2px(getContext(),30.0F);
        int b=(int) (width*0.33);
        ViewGroup.LayoutParams params = imgBackground.getLayoutParams();
        params.height=b;
        params.width=b;
        imgBackground.setLayoutParams(params);
        imgBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor argument rather than the field. getAdapterPosition may
                // return RecyclerView.NO_POSITION while the list is being changed.
                topRightCallBack.setRightTop(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(TrendsImageData data) {
        super.bindData(data);
        mData=data;
        if (data.hasWhite){
            viewWhite.setVisibility(View.VISIBLE);
        }else {
            viewWhite.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(data.dynpicsurl).error(R.mipmap.pre_default_image).into(imgBackground);
        // A null or empty videoUrl hides the play badge.
        if (TextUtils.isEmpty(data.videoUrl)){
            imgPlay.setVisibility(View.GONE);
        }else {
            imgPlay.setVisibility(View.VISIBLE);
        }
        if (data.isChecked){
            rlRightTop.setActivated(true);
            tvCount.setVisibility(View.VISIBLE);
        }else {
            rlRightTop.setActivated(false);
            tvCount.setVisibility(View.GONE);
        }
        // The count is written even when the item is unchecked, so the hidden text is already
        // current if the item becomes checked.
        tvCount.setText(String.valueOf(data.righttopCount));
    }

    public interface TopRightCallBack{
        void setRightTop(TrendsImageData imgDatas, int p);
    }
}

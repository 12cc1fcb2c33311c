/*
 * Feeds a RecyclerView grid of picked images or videos, one SelectImgBean per cell, followed by an
 * add tile while the list holds fewer than nine items. Each image cell loads its picture through
 * Glide, shows a play badge when the bean has a video URL, and shows a description label unless
 * cancelDescription was called. Clicks, long clicks, delete taps and description taps are passed
 * to the three listener interfaces, with the cell position where needed; the host sets these
 * listeners after construction. updataData replaces the shared list in place and redraws every
 * cell.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MutipleImgAdapter extends RecyclerView.Adapter{
    private static final int TYPE_ADD = 1;
    private static final int TYPE_NOMAL = 0;
    private List<SelectImgBean> list;
    private Context context;
    private int mMaxSize;
    private DelListener delListener;
    private ImgListener imgListener;
    private DescListener descListener;

    /**
     * Read on every bind, so cancelDescription only affects cells bound after the call; the flag
     * starts true and nothing sets it back.
     */
    private boolean descriptionable;


    public MutipleImgAdapter(Context context, List<SelectImgBean> list) {
        this.context = context;
        this.list = list;
        descriptionable = true;
    }

    public void cancelDescription() {
        descriptionable = false;
    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine cells, with the add tile as the extra cell after the list: 3 beans
        // give 4 cells, and 9 or more beans give 9 cells with no add tile.
        if (list.size() >= 9) {
            return 9;
        } else {
            return list.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last bean is the add tile, and getItemCount only allows such a
        // position while the list holds fewer than nine beans.
        if (position < list.size()) {
            return TYPE_NOMAL;
        } else {
            return TYPE_ADD;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MutipleViewHolder vh = (MutipleViewHolder) holder;
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ADD:
                // The add tile uses the same row layout as image cells, so the description and
                // delete views are hidden here.
                vh.img.setBackgroundResource(R.mipmap.add_ico);
                vh.img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                vh.tvDesc.setVisibility(View.GONE);
                vh.del.setVisibility(View.GONE);
                vh.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgListener != null) {
                            imgListener.onClickButton();
                        }
                    }
                });
                break;
            case TYPE_NOMAL:

                if (descriptionable) {
                    vh.tvDesc.setVisibility(View.VISIBLE);
                }else {
                    vh.tvDesc.setVisibility(View.GONE);
                }
                // A null or empty description shows a prompt text instead, so the label stays
                // visible and tappable.
                if (list.get(position).mDescription != null&&!list.get(position).mDescription.isEmpty()) {
                    vh.tvDesc.setText(list.get(position).mDescription);
                } else {
                    vh.tvDesc.setText("添加描述");
                }
                String path = list.get(position).mSUrl;
                if(path.startsWith("http://")||path.startsWith("https://")) {//服务器图片
                    Glide.with(context).load(path).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(vh.img);
                }else if(path.startsWith("file://")){//本地file别名
                    Glide.with(context).load(path).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(vh.img);
                }else {//本地图片
                    Glide.with(context).load(path).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(vh.img);
                }
                if(!StringUtils.isEmptyString(list.get(position).mVideoUrl)) {
                    vh.mIvPlay.setVisibility(View.VISIBLE);
                }else {
                    vh.mIvPlay.setVisibility(View.GONE);
                }
                // Each listener keeps the position this holder had when it was bound; updataData
                // rebinds every cell, which refreshes these positions.
                vh.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgListener != null) {
                            imgListener.onClickImg(position);
                        }
                    }
                });
                vh.img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (imgListener != null) {
                            imgListener.onLongClick(vh);
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
                });
                vh.tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (descListener != null) {
                            descListener.onClickDes(position);
                        }
                    }
                });

                vh.del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delListener.onDelClick(position);
                    }
                });

                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use this one layout, and onBindViewHolder adjusts it for each type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_with_del, parent, false);
        MutipleViewHolder holder = new MutipleViewHolder(view);
        return holder;
    }


    public void setDelListener(DelListener listener) {
        this.delListener = listener;
    }

    public void setDescListener(DescListener descListener) {
        this.descListener = descListener;
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    public void updataData(List<SelectImgBean> newData) {
        // Copying first keeps the data when the caller passes this adapter's own list, which clear
        // would otherwise empty before addAll reads it.
        newData = new ArrayList<>(newData);
        list.clear();
        list.addAll(list.size(), newData);
        notifyDataSetChanged();
    }

    public class MutipleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.icon_play)
        ImageView mIvPlay;
        @BindView(R.id.del)
        ImageView del;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public MutipleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            resizeImage();

        }
        //设置显示图片的尺寸，一行显示4张
        protected void resizeImage() {
            // Tiles are square and sized so four fit across the screen after a 56dp margin: if the
            // margin comes to 168 px on a 1080 px wide screen, each side is (1080 - 168) / 4 = 228
            // px.
            int width = SizeUtil.getScreenWidth(context) - SizeUtil.dip2px(context, 56);
            int imageWidth = width / 4;
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            img.setLayoutParams(layoutParams);
        }
    }

    public interface ImgListener {
        void onClickButton();

        void onClickImg(int position);

        void onLongClick(MutipleViewHolder vh);
    }

    public interface DelListener {
        void onDelClick(int pos);
    }

    public interface DescListener {
        void onClickDes(int pos);
    }
}

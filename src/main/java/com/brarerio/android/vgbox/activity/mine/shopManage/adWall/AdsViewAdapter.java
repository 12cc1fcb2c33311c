/*
 * Backs a three-column grid of ad-wall images, capped at 15 cells. Each SelectImgBean in the list
 * becomes an image cell showing its description or a default prompt. While there are fewer than 15
 * images, one extra cell at the end acts as an add button that calls the registered onAddListener.
 * Tapping an image opens ActivityShowPic under request code 100 with the whole list, the tapped
 * position and the full-URL list. The list passed to the constructor is kept by reference, so
 * updataData changes the caller's list in place.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityShowPic;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdsViewAdapter extends RecyclerView.Adapter{
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_ADD = 1;
    /**
     * Side length in pixels of every square cell, fixed at construction from the screen width.
     */
    private int width;
    private Context context;
    private List<SelectImgBean> list;
    /**
     * Reused buffer of full image URLs, refilled by initImgUrlList on every image tap.
     */
    List<String> imgUrls=new ArrayList<>();
    /**
     * Must be set through setOnAddListener before the add cell is tapped, because the click
     * handler calls it without a null check.
     */
    public onAddListener onAddListener;

    public AdsViewAdapter(Context context, List<SelectImgBean> list) {
        this.context = context;
        this.list = list;
        int screenW = SizeUtil.getPhoneWidth(context);
        int span = 3;
        int margin = SizeUtil.dip2px(context, 38);
        // Screen width minus the 38 value converted by SizeUtil.dip2px, split over three columns.
        // For example, a 1080 px screen with a 114 px margin gives (1080 - 114) / 3 = 322 px.
        width = (screenW - margin) / span;
    }
    /**
     * Replaces the buffer's old contents with mUrl of every bean in list order, so index i matches
     * adapter position i.
     */
    private List<String> initImgUrlList() {
         imgUrls.clear();
        for (int i=0;i<list.size();i++){
            imgUrls.add(list.get(i).mUrl);
        }
        return imgUrls;
    }
    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }
        // At 15 or more images only the first 15 are shown and no add cell is added. Below that,
        // one extra position holds the add cell: 4 images give 5 items, and an empty list gives 1.
        if(list.size()>=15){
            return 15;
        }else{

            return list.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to list.size() is the trailing add cell.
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
        final AdViewHolder adViewHolder= (AdViewHolder) holder;
        int customertype = getItemViewType(position);
        switch (customertype) {
            case TYPE_NOMAL:


                // A null or empty description shows the default prompt instead.
                if(list.get(position).mDescription!=null&&!list.get(position).mDescription.isEmpty()){
                    adViewHolder.text.setText(list.get(position).mDescription);
                    }else{
                    adViewHolder.text.setText("添加描述");
                    }
                final String sUrl=list.get(position).mSUrl;
                if(sUrl.startsWith("http://")||sUrl.startsWith("https://")){
                    Picasso.get().load(sUrl).
                            placeholder(R.color.weilai_color_002)
                                    .resize(width,width)
                                    .transform(new PicassoUtil.resizeTransformation(adViewHolder.img_default))
                                    .centerCrop().into(adViewHolder.img_default);
                }else if(sUrl.startsWith("file://")){
                    Picasso.get()
                            .load(sUrl).
                            placeholder(R.color.weilai_color_002)
                                    .resize(width,width)
                                    .transform(new PicassoUtil.resizeTransformation(adViewHolder.img_default))
                                    .centerCrop().into(adViewHolder.img_default, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Debug.log("AdsViewAdapter", sUrl+"显示异常");
                        }
                    });

                }else{
                    Picasso.get().load("file://"+sUrl).
                            placeholder(R.color.weilai_color_002)
                                    .resize(width,width)
                                    .transform(new PicassoUtil.resizeTransformation(adViewHolder.img_default))
                                    .centerCrop().into(adViewHolder.img_default);

                }

                //图片点击监听
                adViewHolder.img_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, ActivityShowPic.class);
                        Bundle bundle=new Bundle();
                        // The list goes in as a Serializable, so its runtime class must be
                        // serializable; the activity passes an ArrayList.
                        bundle.putSerializable("data", (Serializable) list);
                        bundle.putInt("position", position);
                        ArrayList<String> selected = (ArrayList<String>) initImgUrlList();
                        bundle.putStringArrayList("selected", selected);
                        intent.putExtras(bundle);
                        ((Activity)context).startActivityForResult(intent,100);
                    }
                });
                break;


            case TYPE_ADD:
                // The add cell reuses the image layout, swapping in the add icon and hiding the
                // tips area.
                adViewHolder.img_default.setImageResource(R.mipmap.add_guanggao);
                adViewHolder.tips.setVisibility(View.GONE);
                adViewHolder.img_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddListener.onAddClick();//接口调用
                    }
                });
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder tells them apart by position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_gridview, parent, false);
        return new AdViewHolder(view);
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_default;
        public TextView text;
        public RelativeLayout body;
        public RelativeLayout tips;

        public AdViewHolder(View convertView) {
            super(convertView);
            img_default = (ImageView) convertView.findViewById(R.id.img_default);
            text = (TextView) convertView.findViewById(R.id.txt_tips);
            tips = (RelativeLayout) convertView.findViewById(R.id.tips);
            body = (RelativeLayout) convertView.findViewById(R.id.body);
            // Forces the body into a width-by-width square with a 5 dp bottom gap. The cast
            // requires the body's layout params to be RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) body.getLayoutParams();
            p.width = width;
            p.height = width;
            p.setMargins(0,0,0,SizeUtil.dip2px(context,5));
            body.setLayoutParams(p);
        }

    }

    //暴露给外部的接口
    public void setOnAddListener(onAddListener listener){
        this.onAddListener=listener;
    }

    public interface onAddListener{
        void onAddClick();
    }

    /**
     * Clears and refills the held list rather than replacing the reference, so the activity that
     * passed that list sees the new contents. The addAll index is the size after clearing, which
     * is 0.
     */
    public void updataData(List<SelectImgBean> list) {
        this.list.clear();
        this.list.addAll(this.list.size(),list);
        Debug.log("AdsViewAdapter","dev---执行---->updataData:更新后数据的大小 "+this.list.size());
        notifyDataSetChanged();
    }

}

/*
 * Adapts a list of recommended courses into rows that show a cover, a title and, for video items,
 * a play badge and a duration. Each item's type code decides how the cover is chosen: "01" uses
 * the video cover, and anything else parses picJson. The same code picks which detail screen a tap
 * opens, always passing the item's glid. The adapter keeps the caller's list reference instead of
 * copying it. The context may be null at construction and is then taken from the parent when the
 * first row is created.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.GraphicTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.link_tutorials.LinkTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.VideoTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class RecommendCourseAdapter extends RecyclerView.Adapter<RecommendCourseAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is stored by reference, so changes made to it appear after the caller
     * notifies the adapter.
     */
    private List<OnlineTutorialsBean.VideoRecommendBean.ListBean> list;

    public RecommendCourseAdapter(Context context, List<OnlineTutorialsBean.VideoRecommendBean.ListBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CommonUtil.isListEmpty says so, and reaches list.size() only
        // otherwise.
        return CommonUtil.isListEmpty(list)? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and indexes the shared list directly.
        OnlineTutorialsBean.VideoRecommendBean.ListBean bean = list.get(position);
        // Type "01" takes its cover from videocover. Every other type, including unknown ones,
        // goes through picJson below.
        if(TextUtils.equals(bean.type, "01")){
            PicassoUtil.showImage(context, bean.videocover, holder.mImgCover);
        }else {
            // TextUtils.isEmpty is true for both null and "", so either value falls through to the
            // placeholder.
            if(!TextUtils.isEmpty(bean.picJson)){
                // Text containing both brackets is parsed as an array, otherwise as a single
                // object. Only the first array entry is shown; an empty array shows the placeholder.
                if(bean.picJson.contains("[") && bean.picJson.contains("]")){
                    // The TypeToken keeps the element type, so Gson builds ImageVideoJsonItem
                    // objects rather than generic maps. For example, a picJson holding two items
                    // shows only the first item's picUrl.
                    List<ImageVideoJsonItem> picList = new Gson().fromJson(
                            bean.picJson, new TypeToken<List<ImageVideoJsonItem>>() {}.getType());
                    if(CommonUtil.isListEmpty(picList)){
                        // The placeholder is set explicitly because holders are reused, and the
                        // view would otherwise keep the previous row's cover.
                        holder.mImgCover.setImageResource(R.mipmap.pre_default_image);
                    }else {
                        PicassoUtil.showImage(context, picList.get(0).picUrl, holder.mImgCover);
                    }
                }else {
                    ImageVideoJsonItem item = new Gson().fromJson(bean.picJson,
                            new TypeToken<ImageVideoJsonItem>(){}.getType());
                    PicassoUtil.showImage(context, item.picUrl, holder.mImgCover);
                }
            }else {
                holder.mImgCover.setImageResource(R.mipmap.pre_default_image);
            }
        }

        // Visibility is set in both directions on every bind, so a recycled row that last showed a
        // video does not keep its play icon.
        holder.mImgPlay.setVisibility(TextUtils.equals(bean.type, "01")?
                View.VISIBLE : View.GONE);
        holder.mTvDuration.setVisibility(TextUtils.equals(bean.type, "01")?
                View.VISIBLE : View.GONE);
        // The duration text is set for every type, even when the view is hidden.
        holder.mTvDuration.setText(CommonUtil.getVideoTime(bean.timelength));
        holder.mTvTitle.setText(bean.title);

        // Each bind installs a fresh listener on itemView, replacing the previous one. A tap
        // therefore acts on the bean of the row as it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "00" opens the graphic detail screen. Any type other than "00", "01" or
                // "02" makes the tap do nothing.
                if(TextUtils.equals(bean.type, "00")){
                    Intent intent = new Intent(context, GraphicTutorialsDetailsActivity.class);
                    intent.putExtra("glid", bean.glid);
                    context.startActivity(intent);
                }else if (TextUtils.equals(bean.type, "01")){
                    Intent intent = new Intent(context, VideoTutorialsDetailsActivity.class);
                    intent.putExtra("glid", bean.glid);
                    context.startActivity(intent);
                }else if (TextUtils.equals(bean.type, "02")){
                    // Link items also pass the URL and the title, so the link screen can show them
                    // alongside the glid.
                    Intent intent = new Intent(context, LinkTutorialsDetailsActivity.class);
                    intent.putExtra("glid", bean.glid);
                    intent.putExtra("link_url", bean.linkurl);
                    intent.putExtra("link_title", bean.title);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given, so binding and click handling
        // later have a context to use.
        if(context == null){
            context = parent.getContext();
        }

        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(
                R.layout.list_item_recommend_course, parent, false);

        return new ViewHolder(view);
    }

    /**
     * The four fields are filled by ButterKnife.bind in the constructor, so they are set before
     * onBindViewHolder first uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        RoundCornerImageView mImgCover;

        @BindView(R.id.img_play)
        ImageView mImgPlay;

        @BindView(R.id.tv_duration)
        TextView mTvDuration;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

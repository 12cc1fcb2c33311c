/*
 * Shows a list of teachers, one list_item_course_teacher row per CampaignTeacherBean.DataBean,
 * each with avatar, name, label, qualification and introduction. The holder's views are bound
 * through ButterKnife, and onBindViewHolder fills them. Empty optional fields are hidden, and
 * every branch sets visibility and colour, so recycled rows carry nothing over.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class CourseTeacherAdapter extends RecyclerView.Adapter<CourseTeacherAdapter.CourseTeacherAdapterHolder>{

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Held by reference; getItemCount and binding read it directly, so it must not be null.
     */
    private List<CampaignTeacherBean.DataBean> mDataList;

    public CourseTeacherAdapter(Context context,List<CampaignTeacherBean.DataBean> list){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);

        this.mDataList = list;
    }
    @Override
    public CourseTeacherAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mInflater.inflate(R.layout.list_item_course_teacher,parent,false);

        CourseTeacherAdapterHolder holder = new CourseTeacherAdapterHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(CourseTeacherAdapterHolder holder, int position) {
        CampaignTeacherBean.DataBean  dataBean = mDataList.get(position);

        // The avatar always goes through PicassoUtil with the teachers image as the default,
        // whatever the URL holds.
        PicassoUtil.showImageWithDefault(mContext, dataBean.getNapicurl(), holder.mIvAvatar, R.mipmap.teachers);
        //老师姓名
        if (StringUtils.isEmptyString(dataBean.getName())) {
            // An empty name falls back to the fixed text "机构管理员" rather than hiding the field.
            holder.mTvTeaName.setText("机构管理员");
        } else {
            holder.mTvTeaName.setText(dataBean.getName());
        }

        //老师标签
        if (!StringUtils.isEmptyString(dataBean.getLabel())) {
            holder.mTvTeaLabel.setText(dataBean.getLabel());
            holder.mTvTeaLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTeaLabel.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(dataBean.getCer())) {
            holder.mTvTeaQualification.setVisibility(View.VISIBLE);
            holder.mTvTeaQualification.setText(dataBean.getCer());
        } else {
            holder.mTvTeaQualification.setVisibility(View.GONE);
        }
        //老师简介
        if (!StringUtils.isEmptyString(dataBean.getIntroduction())) {
            holder.mTvTeaIntro.setVisibility(View.VISIBLE);
            holder.mTvTeaIntro.setText(dataBean.getIntroduction());
            holder.mTvTeaIntro.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
        } else if (StringUtils.isEmptyString(dataBean.getCer())){
            holder.mTvTeaIntro.setVisibility(View.VISIBLE);
            holder.mTvTeaIntro.setText("暂无更多介绍");
            holder.mTvTeaIntro.setTextColor(Color.parseColor("#91999f"));
        } else {
            holder.mTvTeaIntro.setVisibility(View.GONE);
            // The normal colour is set again because a recycled row may still carry the grey
            // placeholder colour.
            holder.mTvTeaIntro.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class CourseTeacherAdapterHolder extends RecyclerView.ViewHolder{
         @BindView(R.id.iv_tea_avatar)
         RoundImageViewEdge mIvAvatar;
         @BindView(R.id.tv_tea_name)
         TextView mTvTeaName;
         @BindView(R.id.tv_tea_label)
         TextView mTvTeaLabel;
         @BindView(R.id.tv_qualification)
         TextView mTvTeaQualification;
         @BindView(R.id.tv_tea_intro)
         TextView mTvTeaIntro;

        public CourseTeacherAdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. The Unbinder it
            // returns is not kept, so these bindings are never cleared.
            ButterKnife.bind(this,itemView);
        }
    }
}

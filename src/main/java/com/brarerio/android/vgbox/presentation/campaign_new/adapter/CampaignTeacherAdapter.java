/*
 * Shows the teachers of an item as RecyclerView rows with avatar, name, optional label,
 * qualification and introduction. Every bind first colours the row background and the label from
 * the adapter's colour style, then fills the texts, hiding a field or using a fallback where it is
 * empty. The style is "red" unless the second constructor supplies another one.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.constant.ColorStyle;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class CampaignTeacherAdapter extends RecyclerView.Adapter<CampaignTeacherAdapter.CourseTeacherAdapterHolder> {
    private LayoutInflater mInflater;
    private List<CampaignTeacherBean.DataBean> mDataList;
    private Context mContext;
    /**
     * Kept as a string key that setColorStyle matches; a key not listed there leaves the row's
     * backgrounds unchanged.
     */
    private String mColorStyle = "red";

    public static final int VIEW_TYPE_LEFT = 1;
    public static final int VIEW_TYPE_RIGHT = 2;

    public CampaignTeacherAdapter(Context context, List<CampaignTeacherBean.DataBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDataList = list;
    }

    public CampaignTeacherAdapter(Context context, List<CampaignTeacherBean.DataBean> list, @ColorStyle String colorStyle) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDataList = list;
        this.mColorStyle = colorStyle;
    }


    @Override
    public int getItemCount() {
        // Counts the caller's list directly, since it is not copied.
        return mDataList.size();
    }

    /**
     * Takes the style key and the two views to colour. indigo_blue and yellow share the
     * indigo_blue drawables, and each other listed key has its own pair. An unknown key sets
     * nothing, so a recycled row keeps its earlier colours, and a null key throws
     * NullPointerException from the string switch.
     */
    public void setColorStyle(String color, RelativeLayout relativeLayout, TextView tvLabel) {
        switch (color) {
            case "indigo_blue":
            case "yellow":
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_indigo_blue));
                tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_indigo_blue));
                break;
            case "orange":
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_orange));
                tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_orange));
                break;
            case "purple":
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_purple));
                tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_purple));
                break;
            case "red":
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_red));
                tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_red));
                break;
            case "blue":
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_blue));
                tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_blue));
                break;
            case "black":
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_black));
                tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_black));
                break;
            case "green":
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_green));
                tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_green));
                break;
        }
    }

    @Override
    public void onBindViewHolder(CourseTeacherAdapterHolder holder, int position) {

        //对背景颜色进行控制
        setColorStyle(mColorStyle, holder.mRlParentLayout, holder.mTvTeaLabel);

        CampaignTeacherBean.DataBean teacherItem = mDataList.get(position);
        PicassoUtil.showImageWithDefault(mContext, teacherItem.getNapicurl(), holder.mIvAvatar, R.mipmap.teachers);

        // An empty name is shown as a fixed administrator label.
        if (StringUtils.isEmptyString(teacherItem.getName())) {
            holder.mTvTeaName.setText("机构管理员");
        } else {
            holder.mTvTeaName.setText(teacherItem.getName());
        }
        // The label is hidden entirely when empty rather than shown blank.
        if (!StringUtils.isEmptyString(teacherItem.getLabel())) {
            holder.mTvTeaLabel.setText(teacherItem.getLabel());
            holder.mTvTeaLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTeaLabel.setVisibility(View.GONE);
        }
        //资质处理
        if (!StringUtils.isEmptyString(teacherItem.getCer())) {
            holder.mTvTeaQualification.setVisibility(View.VISIBLE);
            holder.mTvTeaQualification.setText(teacherItem.getCer());
        } else {
            if (!StringUtils.isEmptyString(teacherItem.getIntroduction())) {
                holder.mTvTeaQualification.setVisibility(View.GONE);
            } else {
                holder.mTvTeaQualification.setVisibility(View.VISIBLE);
                holder.mTvTeaQualification.setText("暂无更多介绍");
            }
        }

        // The introduction shows only when non-empty, which matches the check above that decides
        // whether the qualification placeholder is needed.
        if (!StringUtils.isEmptyString(teacherItem.getIntroduction())) {
            holder.mTvTeaIntro.setVisibility(View.VISIBLE);
            holder.mTvTeaIntro.setText(teacherItem.getIntroduction());
        } else {
            holder.mTvTeaIntro.setVisibility(View.GONE);
        }
    }

    @Override
    public CourseTeacherAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is not consulted.
        return new CourseTeacherAdapterHolder(mInflater.inflate(R.layout.
                list_item_new_course_teacher_multi_model, parent, false));
    }


    /**
     * Views are bound by ButterKnife.bind in the constructor, which throws if a required id is
     * missing from the layout.
     */
    class CourseTeacherAdapterHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.rl_parent_layout)
        RelativeLayout mRlParentLayout;

        public CourseTeacherAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

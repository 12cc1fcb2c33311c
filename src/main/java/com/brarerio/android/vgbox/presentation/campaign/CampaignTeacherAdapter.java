/*
 * Shows a list of teacher cards in a RecyclerView, with every card tinted by one campaign color
 * style fixed when the adapter is built. onCreateViewHolder inflates a single row layout, and the
 * holder binds its views through ButterKnife. onBindViewHolder then applies the style's drawables
 * and fills avatar, name, label, qualification and introduction from the DataBean at that
 * position. It sets visibility in every branch, so a recycled row does not keep an earlier row's
 * shown or hidden state.
 */
package com.brarerio.android.vgbox.presentation.campaign;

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

    //活动样式判断 默认是红色
    private String mColorStyle = "red";

    // 布局选项
    public static final int VIEW_TYPE_LEFT = 1;
    public static final int VIEW_TYPE_RIGHT = 2;

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Stored as given, not copied, and must be non-null because getItemCount reads its size
     * directly.
     */
    private List<CampaignTeacherBean.DataBean> mDataList;

    public CampaignTeacherAdapter(Context mContext, List<CampaignTeacherBean.DataBean> mDataList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mDataList = mDataList;
    }

    /**
     * Same as the two-argument constructor but replaces the default "red" style.
     */
    public CampaignTeacherAdapter(Context mContext, List<CampaignTeacherBean.DataBean> mDataList, @ColorStyle String colorStyle) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mDataList = mDataList;
        mColorStyle = colorStyle;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    //设置背景和颜色
    public void setColorStyle(String colorStyle,RelativeLayout mRlParentLayout, TextView mTvTeaLabel){
        // A switch on a String throws NullPointerException for a null colorStyle, so callers must
        // pass a value.
        switch (colorStyle){

            case "red":
                mRlParentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_red));
                mTvTeaLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_red));
                break;

            case "blue":
                mRlParentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_blue));
                mTvTeaLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_blue));
                break;

            case "black":
                mRlParentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_black));
                mTvTeaLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_black));
                break;

            case "green":
                mRlParentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_green));
                mTvTeaLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_green));
                break;

            case "orange":
                mRlParentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_orange));
                mTvTeaLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_orange));
                break;

            case "purple":
                mRlParentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_purple));
                mTvTeaLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_purple));
                break;

            case "yellow":
            // "yellow" falls through to the indigo_blue case, so a yellow campaign gets the
            // indigo_blue drawables.
            case "indigo_blue":
                mRlParentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teachers_bg_indigo_blue));
                mTvTeaLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_campaign_teacher_label_indigo_blue));
                break;

            // An unknown style leaves both backgrounds as the layout defines them.
            default:
                break;
        }
    }

    /**
     * The style is applied again on every bind because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(CourseTeacherAdapterHolder holder, int position) {
        //设置背景
        setColorStyle(mColorStyle, holder.mRlParentLayout,  holder.mTvTeaLabel);
        //教师信息
        final CampaignTeacherBean.DataBean dataBean = mDataList.get(position);
        PicassoUtil.showImageWithDefault(mContext, dataBean.getNapicurl(), holder.mIvAvatar, R.mipmap.teachers);
        //姓名
        if(StringUtils.isEmptyString(dataBean.getName())){
            // An empty name still shows a fixed placeholder, so the name view is never blank.
            holder.mTvTeaName.setText("机构管理员");
        }else{
            holder.mTvTeaName.setText(dataBean.getName());
        }
        //职称
        if(!StringUtils.isEmptyString(dataBean.getLabel())){
            holder.mTvTeaLabel.setText(dataBean.getLabel());
            holder.mTvTeaLabel.setVisibility(View.VISIBLE);
        }else{
            // The label is hidden rather than left showing the previous row's text.
            holder.mTvTeaLabel.setVisibility(View.GONE);
        }
        //荣誉证书
        if(!StringUtils.isEmptyString(dataBean.getCer())){
            // A certificate wins; with none, the view is hidden if an introduction exists,
            // otherwise it shows placeholder text. For example, cer "" and introduction "x" hide
            // it, and both empty show the placeholder.
            holder.mTvTeaQualification.setVisibility(View.VISIBLE);
            holder.mTvTeaQualification.setText(dataBean.getCer());
        }else if(!StringUtils.isEmptyString(dataBean.getIntroduction())){
            holder.mTvTeaQualification.setVisibility(View.GONE);
        }else {
            holder.mTvTeaQualification.setVisibility(View.VISIBLE);
            holder.mTvTeaQualification.setText("暂无更多介绍");
        }
        //教师简介详情
        if(!StringUtils.isEmptyString(dataBean.getIntroduction())){
            holder.mTvTeaIntro.setVisibility(View.VISIBLE);
            holder.mTvTeaIntro.setText(dataBean.getIntroduction());
        }else{
            holder.mTvTeaIntro.setVisibility(View.GONE);
        }
    }

    @Override
    public CourseTeacherAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every viewType; attachToRoot is false because RecyclerView adds the
        // row to the parent itself.
        return new CourseTeacherAdapterHolder(mInflater.inflate(R.layout.list_item_new_course_teacher_multi_model,
                parent, false));
    }

    /**
     * Fields are package-visible, not private, so the binding class can assign them directly.
     */
    class CourseTeacherAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_parent_layout)
        RelativeLayout mRlParentLayout;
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
            // Fills the @BindView fields from itemView before any onBindViewHolder call uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}

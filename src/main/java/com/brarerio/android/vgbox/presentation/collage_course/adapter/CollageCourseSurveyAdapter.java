/*
 * Feeds a list of survey beans to a RecyclerView, with one inflated row per bean. Each bind writes
 * the bean's status and resume count text. The status value also decides which of the grouping
 * layout, the time text and the new-purchase badge are visible. The list given to the constructor
 * is read directly, both by index and for the count, so it must not be null.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CollageCourseSurveyBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * 描述：拼课班过程统计适配器
 *
 */

public class CollageCourseSurveyAdapter extends RecyclerView.Adapter<CollageCourseSurveyAdapter.CollageCourseSurveyAdapterHolder> {


    private List<CollageCourseSurveyBean> mDataList;

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public CollageCourseSurveyAdapter(Context context, List<CollageCourseSurveyBean> list){
        mContext = context;
        mDataList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CollageCourseSurveyAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new CollageCourseSurveyAdapterHolder(mInflater.inflate(R.layout.item_collage_course_survey,parent,false));
    }

    @Override
    public void onBindViewHolder(CollageCourseSurveyAdapterHolder holder, int position) {
        CollageCourseSurveyBean bean = mDataList.get(position);

        // A null or empty status clears the text.
        if(!StringUtils.isEmptyString(bean.getStatus())){
            holder.mTvGroupStatus.setText(bean.getStatus());
        }else{
            holder.mTvGroupStatus.setText("");
        }

        // Every branch sets the visibility of all three views, so a recycled row never keeps the
        // state of its previous bean. A null status matches neither code and falls to the last
        // branch. For example, status "02" with a new count of 3 shows the grouping layout, hides
        // the time and shows a badge reading 3.
        if(TextUtils.equals("00",bean.getStatus())){
            holder.mLlGroupingLayout.setVisibility(View.GONE);
            holder.mTvTime.setVisibility(View.VISIBLE);

            // The badge appears only for a positive count; zero or a negative count hides it.
            if(bean.getNewCount() > 0){
                holder.mTvNewPayCount.setVisibility(View.VISIBLE);
                holder.mTvNewPayCount.setText(String.valueOf(bean.getNewCount()));
            }else{
                holder.mTvNewPayCount.setVisibility(View.GONE);
            }
        }else if(TextUtils.equals("01",bean.getStatus())){
            holder.mLlGroupingLayout.setVisibility(View.GONE);
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvNewPayCount.setVisibility(View.GONE);
        }else{
            holder.mLlGroupingLayout.setVisibility(View.VISIBLE);
            holder.mTvTime.setVisibility(View.GONE);

            if(bean.getNewCount() > 0){
                holder.mTvNewPayCount.setVisibility(View.VISIBLE);
                holder.mTvNewPayCount.setText(String.valueOf(bean.getNewCount()));
            }else{
                holder.mTvNewPayCount.setVisibility(View.GONE);
            }
        }
        holder.mTvResumeMember.setText(bean.getResumeCount());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class CollageCourseSurveyAdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_group_status)TextView mTvGroupStatus;//组团状态
        @BindView(R.id.tv_resume_member_size)TextView mTvResumeMember;//待组建成员
        @BindView(R.id.tv_count_down)TextView mTvCountDown;//倒计时
        @BindView(R.id.tv_time)TextView mTvTime;
        @BindView(R.id.ll_grouping_layout)LinearLayout mLlGroupingLayout;//显示拼班成员不为0布局
        @BindView(R.id.rv_group_member)RecyclerView mRvGroupMember;//拼班成员列表
        @BindView(R.id.tv_new_pay_count)TextView mTvNewPayCount;//新购买数

        public CollageCourseSurveyAdapterHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields here through the generated binding class, so
            // they are set before the first bind.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the class notice on the home page as a single-row list. getItemCount is fixed at 1, so
 * onBindViewHolder shows either an empty state when the data list is empty or the notice at
 * position 0. The list is read on each bind, so the caller updates it in place and notifies the
 * adapter. Clicks are reported through OnItemClickListener with the row's layout position.
 */
package com.brarerio.android.vgbox.presentation.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class ClassNoticeAdapter extends RecyclerView.Adapter<ClassNoticeAdapter.ViewHolder> {

    private List<HomePageNoticeBean.AttendClassNoticeListBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public ClassNoticeAdapter(Context context, List<HomePageNoticeBean.AttendClassNoticeListBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    /**
     * The listener must be set before rows are created, because holders made earlier keep no click
     * handler.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(ClassNoticeAdapter.ViewHolder holder, int position) {
        if (mDataList.size() == 0) {
            // With no notices the content is put in the selected state and the time and divider
            // are removed from the layout. The title text is left as it was.
            holder.mllContent.setSelected(true);
            holder.mTvTime.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.mllContent.setSelected(false);
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            HomePageNoticeBean.AttendClassNoticeListBean mBean = mDataList.get(position);
            if (!StringUtils.isEmptyString(mBean.getStarttime())) {
                // The start time is formatted by TimeUtil with a month/day pattern, and an empty
                // start time shows the 上课时间 placeholder instead.
                holder.mTvTime.setText(TimeUtil.getTodayOrDate(mBean.getStarttime(), "MM月dd日"));
            } else {
                holder.mTvTime.setText("上课时间");
            }

            // Joins the org and class names with a middle dot, e.g. org A and class B give A·B. An
            // empty org name with class B gives ·B, and both empty give an empty title.
            StringBuilder sbOrgName = new StringBuilder();
            if (!StringUtils.isEmptyString(mBean.getOname())) {
                sbOrgName.append(mBean.getOname());
            }

            if (!StringUtils.isEmptyString(mBean.getClaname())) {
                sbOrgName.append("·").append(mBean.getClaname());
            }

            holder.mTvClassNoticeOrgAndCourseName.setText(sbOrgName.toString());
        }
    }

    @Override
    public ClassNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final ClassNoticeAdapter.ViewHolder holder = new ClassNoticeAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_class_notice, parent, false));

        //创建ViewHolder的时候为ItemView绑定监听。
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, so it reflects the row's current
                    // place rather than its place when it was created.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);

                }
            });

        }

        return holder;
    }


    @Override
    public int getItemCount() {
        // Always returns one row whatever the list size, so a non-empty list shows only its first
        // notice.
        return 1;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider)
        View divider;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_class_notice_org_and_course_name)
        TextView mTvClassNoticeOrgAndCourseName;
        @BindView(R.id.ll_content)
        LinearLayout mllContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows home-page payment and renewal notices in a RecyclerView, with one item_notice_banner row
 * for each entry of the supplied list. onCreateViewHolder inflates a row and binds its four text
 * views through ButterKnife. onBindViewHolder fills the title, student name, org and class line,
 * and content from the entry, and uses fixed placeholder text where a field is empty. The click
 * listener has to be set before rows are created, because onCreateViewHolder attaches a click
 * handler only when a listener is already present.
 */
package com.brarerio.android.vgbox.presentation.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class PayRenewNoticeAdapter extends RecyclerView.Adapter<PayRenewNoticeAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * Held by reference as passed in, so changes to the caller's list show up after the adapter is
     * notified; getItemCount reads its size directly.
     */
    private List<HomePageNoticeBean.PayNoticeListBean> mDataList;

    public PayRenewNoticeAdapter(Context context, List<HomePageNoticeBean.PayNoticeListBean> list) {
        this.context = context;
        this.mDataList = list;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notice_title)
        TextView mTvPayRenewNoticeTitle;
        @BindView(R.id.tv_notice_stu_name)
        TextView mTvPayRenewNoticeStuName;
        @BindView(R.id.tv_notice_org_and_course_name)
        TextView mTvPayRenewNoticeOrgAndCourseName;
        @BindView(R.id.tv_notice_content)
        TextView mTvPayRenewNoticeContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomePageNoticeBean.PayNoticeListBean bean = mDataList.get(position);
        /**
         * 通知标题
         */
        if (!StringUtils.isEmptyString(bean.getTitle())) {
            holder.mTvPayRenewNoticeTitle.setText(bean.getTitle());
        } else {
            if (!StringUtils.isEmptyString(bean.getRenewreason())) {
                holder.mTvPayRenewNoticeTitle.setText("续费提醒");
            } else {
                holder.mTvPayRenewNoticeTitle.setText("缴费提醒");
            }
        }

        /**
         * 学员姓名
         */
        if (!StringUtils.isEmptyString(bean.getStdName())) {
            holder.mTvPayRenewNoticeStuName.setText(bean.getStdName());
        } else {
            holder.mTvPayRenewNoticeStuName.setText("暂无学员姓名");
        }


        /**
         * 机构和班级
         */
        StringBuilder stringBuilder = new StringBuilder();
        String orgName = "";
        String claName = "";
        if (!StringUtils.isEmptyString(bean.getOname())) {
            orgName = bean.getOname();
            stringBuilder.append(orgName);
        }
        if (!StringUtils.isEmptyString(bean.getClaname())) {
            claName = bean.getClaname();
            stringBuilder.append("·").append(claName);
        }
        holder.mTvPayRenewNoticeOrgAndCourseName.setText(stringBuilder.toString());

        /**
         * 通知内容
         */
        if (!StringUtils.isEmptyString(bean.getContent())) {
            Gson gson = new Gson();
            NotificationCommitBean.NotificationContentBean notificationContentBean = gson.fromJson(bean.getContent(), new TypeToken<NotificationCommitBean.NotificationContentBean>() {
            }.getType());
            String textContent = "";
            if (!StringUtils.isEmptyString(notificationContentBean.getTextContent())) {
                textContent = notificationContentBean.getTextContent();
                holder.mTvPayRenewNoticeContent.setText(textContent);
            } else {
                holder.mTvPayRenewNoticeContent.setText("点击查看详情");
            }
        } else {
            holder.mTvPayRenewNoticeContent.setText("点击查看详情");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_notice_banner, parent, false));
        // Rows created while no listener is set never get a click handler, even if a listener is
        // set later.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at creation, because
                    // the holder is reused for different positions as the list scrolls.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        return holder;
    }
}

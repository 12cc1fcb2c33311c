/*
 * Lists intention courses in a RecyclerView, one row per EnrollIntentionCourseBean.ListBean,
 * showing name, introduction, an optional price and remarks. onCreateViewHolder keeps the parent's
 * Context on first use and inflates the row, ButterKnife fills the holder's fields, and
 * onBindViewHolder writes each of them on every bind so recycled rows keep nothing from earlier
 * items.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;

public class IntentionCourseAdapter extends RecyclerView.Adapter<IntentionCourseAdapter.ViewHolder> {

    private List<EnrollIntentionCourseBean.ListBean> dataBeanList;

    private Context context;

    /**
     * The list is stored as given; getItemCount treats null as empty.
     */
    public IntentionCourseAdapter(List<EnrollIntentionCourseBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_enroll_intention_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnrollIntentionCourseBean.ListBean dataBean = dataBeanList.get(position);
        holder.mTvCourseName.setText(dataBean.cilname);
        holder.mTvContent.setText(dataBean.cilintroduction);
        // A null price hides both the label and the amount, and the amount text is cleared too so
        // a recycled row never keeps an earlier price.
        holder.mTvMoneyLabel.setVisibility(dataBean.price == null ? View.GONE : View.VISIBLE);
        holder.mTvMoney.setVisibility(dataBean.price == null ? View.GONE : View.VISIBLE);
        holder.mTvMoney.setText(dataBean.price == null ? "" : String.valueOf(dataBean.price));
        // TextUtils here comes from the bundled httpclient library; a null or empty remark becomes
        // "", so the view is cleared rather than keeping older text.
        holder.mTvOtherContent.setText(!TextUtils.isEmpty(dataBean.remarks) ? dataBean.remarks : "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Fields are package-private so the binding class can assign them during ButterKnife.bind in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_money_label)
        TextView mTvMoneyLabel;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_other_content)
        TextView mTvOtherContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

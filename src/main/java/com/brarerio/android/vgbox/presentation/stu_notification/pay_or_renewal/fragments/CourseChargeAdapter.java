/*
 * Lists the charge options of one course as rows of a mode label and a price. The text is chosen
 * by whether each item's typesign counts as per-schedule in CommonUtil. PayCourseAdapter creates
 * one of these for each non-empty charge group it shows.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.List;

public class CourseChargeAdapter extends RecyclerView.Adapter<CourseChargeAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never reached.
     */
    private List<CourseModeBean> dataBeanList;
    private Context context;

    public CourseChargeAdapter(List<CourseModeBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(CourseChargeAdapter.ViewHolder holder, final int position) {
        CourseModeBean bean = dataBeanList.get(position);
        // Per-schedule items show a fixed count label and the price, with the hour count appended
        // in grey through HTML when hour is set. For example, money 300 and hour 20 gives ￥300
        // followed by a grey bracketed note containing 20.
        if (CommonUtil.isOnSchedule(bean.typesign)) {
            holder.mTvMode.setText("1期");
            holder.mTvMoney.setText(Html.fromHtml("￥" + bean.money +
                    (TextUtils.isEmpty(bean.hour) ? "" : "<font color='#333333'>（含" + bean.hour + "课时）")));
        } else {
            // Other items put the hour value, or 1 when it is empty, before the unit text from
            // getChargePattern4. The price falls back to fixed text when money is empty.
            holder.mTvMode.setText((TextUtils.isEmpty(bean.hour) ? "1" : bean.hour) +
                    CommonUtil.getChargePattern4(bean.typesign));
            holder.mTvMoney.setText(TextUtils.isEmpty(bean.money) ? "暂无价格" : ("￥" + bean.money));
        }
    }

    @Override
    public CourseChargeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is taken from the first parent seen and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_course_charge_mode_stu_pay_or_renewal, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mode)
        TextView mTvMode;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

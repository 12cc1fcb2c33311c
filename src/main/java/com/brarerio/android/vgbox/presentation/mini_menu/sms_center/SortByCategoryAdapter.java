/*
 * Feeds a RecyclerView with one row per message category, filling each row from a
 * MsgListBean.DataBean in the list passed to the constructor. onCreateViewHolder inflates the row
 * layout, and the holder binds its views. onBindViewHolder then maps the row's smstype code to a
 * label and color, fills names, content, time and a per-type count, and hides the divider on the
 * last row. A click on a row passes its smstype to the listener set through
 * setOnItemClickListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.NotificationTypeView;

import java.util.List;

public class SortByCategoryAdapter extends RecyclerView.Adapter<SortByCategoryAdapter.SortByCategoryAdapterHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference, not copied, and read on every call, so it must not be null; changes to it
     * show only after a RecyclerView notify call.
     */
    private List<MsgListBean.DataBean> mDataList;

    /**
     * Fields are package-visible rather than private because the binding class in this package
     * assigns them directly.
     */
    class SortByCategoryAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ntv_type)
        NotificationTypeView mTypeView;
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_msg_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.v_divider)
        View mVDivider;

        public SortByCategoryAdapterHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so a missing or wrongly typed view throws
            // here at creation rather than later at bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public SortByCategoryAdapter(Context context, List<MsgListBean.DataBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Read at bind time, so rows bound before this is set get no click handler until they are
     * bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String smsType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final SortByCategoryAdapterHolder holder, int position) {
        final MsgListBean.DataBean data = mDataList.get(position);

        String smstype = data.getSmstype();
        // Switching on a String requires smstype to be non-null, else a NullPointerException is
        // thrown. Codes not listed fall to default and look the same as "00".
        switch (smstype) {
            case "00":
                holder.mTypeView.setType("上课提醒");
                holder.mTypeView.setBgColor(R.color.notification_attend_class);
                break;
            // Codes 05 and 01 share one label and color, as do 09 and 11 further down.
            case "05":
            case "01":
                holder.mTypeView.setType("缴费续费");
                holder.mTypeView.setBgColor(R.color.notification_pay_renew);
                break;
            case "02":
                holder.mTypeView.setType("调课通知");
                holder.mTypeView.setBgColor(R.color.notification_adjust_class);
                break;
            case "03":
                holder.mTypeView.setType("放假通知");
                holder.mTypeView.setBgColor(R.color.notification_holiday);
                break;
            case "15":
                holder.mTypeView.setType("活动通知");
                holder.mTypeView.setBgColor(R.color.notification_activity);
                break;
            case "18":
                holder.mTypeView.setType("签到签退");
                holder.mTypeView.setBgColor(R.color.notification_attend_class);
                break;
            case "17":
                holder.mTypeView.setType("潜在生源短信");
                holder.mTypeView.setBgColor(R.color.potential);
                break;
            case "16":
                holder.mTypeView.setType("短信邀请");
                holder.mTypeView.setBgColor(R.color.invitation);
                break;
            case "04":
                holder.mTypeView.setType("考试通知");
                holder.mTypeView.setBgColor(R.color.notification_exam);
                break;
            case "06":
                holder.mTypeView.setType("生日祝福");
                holder.mTypeView.setBgColor(R.color.notification_birthday);
                break;
            case "07":
                holder.mTypeView.setType("节日祝福");
                holder.mTypeView.setBgColor(R.color.notification_festival);
                break;
            case "08":
                holder.mTypeView.setType("报名成功");
                holder.mTypeView.setBgColor(R.color.notification_campaign);
                break;
            case "13":
                holder.mTypeView.setType("拼团退款");
                holder.mTypeView.setBgColor(R.color.notification_collage_course_refund);
                break;
            case "09":
            case "11":
                holder.mTypeView.setType("拼团成功");
                holder.mTypeView.setBgColor(R.color.notification_collage_course);
                break;
            case "12":
                holder.mTypeView.setType("打卡消课");
                holder.mTypeView.setBgColor(R.color.notification_punch_in);
                break;
            case "14":
                holder.mTypeView.setType("给予拼团待遇");
                holder.mTypeView.setBgColor(R.color.notification_collage_course_benefit);
                break;
            case "19":
                holder.mTypeView.setType("报名退款");
                holder.mTypeView.setBgColor(R.color.notification_collage_course_refund);
                break;
            case "10":
                holder.mTypeView.setType("自定义提醒");
                holder.mTypeView.setBgColor(R.color.notification_custom);
                break;
            default:
                holder.mTypeView.setType("上课提醒");
                holder.mTypeView.setBgColor(R.color.notification_attend_class);
                break;
        }

        // Holders are reused, so every branch below sets the visibility of mTvStuNum and the text
        // of mTvStuName; otherwise a recycled row would keep the previous item's values.
        if (!StringUtils.isEmptyString(data.getStdName())) {
            holder.mTvStuNum.setVisibility(View.VISIBLE);
            // This 200dp cap must match the width compared in onPreDraw below, because the count
            // is shown only when the names reach it.
            holder.mTvStuName.setMaxWidth(ViewUtils.dp2px(mContext, 200.0F));
            // Only the displayed text swaps commas for the list separator; the count below still
            // splits the raw name string on commas.
            holder.mTvStuName.setText(data.getStdName().replaceAll(",", "、"));

            // Show the student count only once the names fill the maximum width
            final ViewTreeObserver observer = holder.mTvStuName.getViewTreeObserver();
            // Width is known only after layout, so the check waits until just before the next
            // draw. A new listener is added on each bind.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The observer is fetched again because the one captured at bind time may no
                    // longer be alive, and removing from a dead observer throws
                    // IllegalStateException. Removing the listener makes it run only once.
                    ViewTreeObserver currentObserver = holder.mTvStuName.getViewTreeObserver();
                    if (currentObserver.isAlive()) {
                        currentObserver.removeOnPreDrawListener(this);
                    }
                    // Example: names "A,B,C" whose text reaches 200dp give "等3人"; a shorter text
                    // leaves the count empty.
                    if (holder.mTvStuName.getMeasuredWidth() >= ViewUtils.dp2px(mContext, 200.0F)) {
                        holder.mTvStuNum.setText("等" + data.getStdName().split(",").length + "人");
                    } else {
                        holder.mTvStuNum.setText("");
                    }
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        } else if (TextUtils.equals("08", data.getSmstype())) {
            holder.mTvStuName.setText("学员报名");
            holder.mTvStuNum.setVisibility(View.GONE);
        } else if (TextUtils.equals("09", data.getSmstype())) {
            holder.mTvStuName.setText("学员参与拼团");
            holder.mTvStuNum.setVisibility(View.GONE);
        } else if (TextUtils.equals("13", data.getSmstype())) {
            holder.mTvStuName.setText("拼团退款");
            holder.mTvStuNum.setVisibility(View.GONE);
        } else if (TextUtils.equals("14", data.getSmstype())) {
            holder.mTvStuName.setText("给予拼团价待遇");
            holder.mTvStuNum.setVisibility(View.GONE);
        } else {
            holder.mTvStuName.setText("");
            holder.mTvStuNum.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(data.getContent())) {
            holder.mTvContent.setText(data.getContent());
        } else {
            holder.mTvContent.setText("暂无内容");
        }

        if (!StringUtils.isEmptyString(data.getCreatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(data.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无时间");
        }

        // The per-type count sits inside a font tag so that Html.fromHtml renders just the number
        // in color.
        holder.mTvCount.setText(Html.fromHtml("共<font color='#1797ce'>" + data.getEachTypeNum() + "</font>条"));

        // Example: with three items, positions 0 and 1 show the divider and position 2, the last,
        // hides it.
        if (position != mDataList.size() - 1) {
            holder.mVDivider.setVisibility(View.VISIBLE);
        } else {
            holder.mVDivider.setVisibility(View.GONE);
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is the item captured at bind time, so a click reports the smstype of
                    // the item this row showed when it was last bound.
                    mOnItemClickListener.onItemClick(v, data.getSmstype());
                }
            });
        }
    }

    @Override
    public SortByCategoryAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false takes the parent's layout params and leaves
        // adding the row to RecyclerView.
        return new SortByCategoryAdapterHolder(mInflater.inflate(R.layout.item_sort_by_category, parent, false));
    }


}

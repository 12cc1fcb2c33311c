/*
 * Fills a RecyclerView with one row per student entry, setting name, age, contact, grade,
 * priority, lock state and time and source text from each bean in onBindViewHolder.
 * onCreateViewHolder inflates the row layout and keeps the parent's Context on first use.
 * onBindViewHolder later reads colors through that Context, so binding depends on a holder having
 * been created first. Taps and long taps on a row go to an optional OnClickListener set with
 * setOnClickListener. With no listener set, taps do nothing and long taps are not consumed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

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

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class WaitingFollowUpAdapter extends RecyclerView.Adapter<WaitingFollowUpAdapter.ViewHolder> {

    /**
     * Held as passed in and may be null, in which case getItemCount reports zero rows.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private OnClickListener listener;
    private Context context;

    public WaitingFollowUpAdapter(List<EnrollManageStudentsBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public WaitingFollowUpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept, and later parents are ignored.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_waiting_follow_up, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        EnrollManageStudentsBean.ListBean bean = dataBeanList.get(position);
        holder.tvName.setText(bean.getEname());
        // Selected only when sex equals Constants.SEX_WOMAN and cleared otherwise, so a reused row
        // never keeps the previous row's state.
        holder.llGenderAge.setSelected(TextUtils.equals(bean.getSex(), Constants.SEX_WOMAN));

        // An empty or "-" age falls back to the birthday, or shows "-" when there is none. Any
        // other age must parse as an integer, since Integer.valueOf throws otherwise. Age "0" with
        // agemonth "8" shows "8" plus the month suffix.
        if (TextUtils.isEmpty(bean.getAge()) || TextUtils.equals(bean.getAge(), "-")) {
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                holder.tvAge.setText(CommonUtil.calculateAgeByBirth(bean.getBirthday()));
            } else {
                holder.tvAge.setText("-");
            }
        } else {
            if (Integer.valueOf(bean.getAge()) == 0 && !TextUtils.isEmpty(bean.getAgemonth())) {
                holder.tvAge.setText(bean.getAgemonth() + "个月");
            } else {
                holder.tvAge.setText(bean.getAge());
            }
        }

        // Only the first non-empty contact is shown, checked in the order phone, WeChat id, WeChat
        // screenshot, QQ. A screenshot URL shows a fixed note rather than the URL itself.
        if (!TextUtils.isEmpty(bean.getPhone())) {
            holder.tvContactWay.setText("电话：" + bean.getPhone());
        } else if (!TextUtils.isEmpty(bean.getWxnumber())) {
            holder.tvContactWay.setText("微信：" + bean.getWxnumber());
        } else if (!TextUtils.isEmpty(bean.getWxpicurl())) {
            holder.tvContactWay.setText("微信：已截图");
        } else if (!TextUtils.isEmpty(bean.getQqnumber())) {
            holder.tvContactWay.setText("QQ：" + bean.getQqnumber());
        } else {
            holder.tvContactWay.setText("暂无联系方式");
        }

        // Grade "G1" with school "S" shows "G1/S". Either value alone is shown by itself, and the
        // view is hidden when both are empty.
        if (!TextUtils.isEmpty(bean.getGrade()) && !TextUtils.isEmpty(bean.getSchool())) {
            holder.tvGradeInfo.setVisibility(View.VISIBLE);
            holder.tvGradeInfo.setText(bean.getGrade() + "/" + bean.getSchool());
        } else if (!TextUtils.isEmpty(bean.getGrade())) {
            holder.tvGradeInfo.setVisibility(View.VISIBLE);
            holder.tvGradeInfo.setText(bean.getGrade());
        } else if (!TextUtils.isEmpty(bean.getSchool())) {
            holder.tvGradeInfo.setVisibility(View.VISIBLE);
            holder.tvGradeInfo.setText(bean.getSchool());
        } else {
            holder.tvGradeInfo.setVisibility(View.GONE);
        }

        // Visible only for "01", "02" and "03", which set the text and color.
        holder.tvPriority.setVisibility(TextUtils.isEmpty(bean.getPriority()) ? View.GONE : View.VISIBLE);
        // Colors resolve through the context cached in onCreateViewHolder.
        if (TextUtils.equals(bean.getPriority(), "01")) {
            holder.tvPriority.setText("快速跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        } else if (TextUtils.equals(bean.getPriority(), "02")) {
            holder.tvPriority.setText("正常跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.weilai_color_117));
        } else if (TextUtils.equals(bean.getPriority(), "03")) {
            holder.tvPriority.setText("长期跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.list_item_title_txt_color_9));
        } else {
            holder.tvPriority.setVisibility(View.GONE);
        }

        // A lock flag of "01" disables the whole row. A disabled row does not deliver taps to the
        // listeners set below, and the button text and selection change to match.
        if (TextUtils.equals(bean.getLockflg(), "01")) {
            holder.tvBtnHandle.setText("锁定中");
            holder.tvBtnHandle.setSelected(false);
            holder.itemView.setEnabled(false);
        } else {
            holder.tvBtnHandle.setText("去处理");
            holder.tvBtnHandle.setSelected(true);
            holder.itemView.setEnabled(true);
        }

        // Every branch shows updatetime, or createtime when updatetime is empty, formatted by
        // TimeUtil.InformationTime. A source label chosen by entrytype follows it, and unknown
        // types get the generic label.
        if (TextUtils.equals(bean.getEntrytype(), "01")) {
            holder.tvTimeAndSource.setText(TimeUtil.InformationTime(TextUtils.isEmpty(bean.getUpdatetime())?bean.getCreatetime():bean.getUpdatetime()) + "·来自手动录入");
        } else if (TextUtils.equals(bean.getEntrytype(), "02")) {
            holder.tvTimeAndSource.setText(TimeUtil.InformationTime(TextUtils.isEmpty(bean.getUpdatetime())?bean.getCreatetime():bean.getUpdatetime()) + "·来自扫码填表");
        } else if (TextUtils.equals(bean.getEntrytype(), "03")) {
            holder.tvTimeAndSource.setText(TimeUtil.InformationTime(TextUtils.isEmpty(bean.getUpdatetime())?bean.getCreatetime():bean.getUpdatetime()) + "·来自预约咨询");
        } else if (TextUtils.equals(bean.getEntrytype(), "04")) {
            holder.tvTimeAndSource.setText(TimeUtil.InformationTime(TextUtils.isEmpty(bean.getUpdatetime())?bean.getCreatetime():bean.getUpdatetime()) + "·来自招生报名");
        } else if (TextUtils.equals(bean.getEntrytype(), "05")) {
            holder.tvTimeAndSource.setText(TimeUtil.InformationTime(TextUtils.isEmpty(bean.getUpdatetime())?bean.getCreatetime():bean.getUpdatetime()) + "·来自拼团活动");
        } else {
            holder.tvTimeAndSource.setText(TimeUtil.InformationTime(TextUtils.isEmpty(bean.getUpdatetime())?bean.getCreatetime():bean.getUpdatetime()) + "·其他来源");
        }

        // The listener receives the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // The name view is passed as the view argument, not the row. The event is consumed only
        // when a listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(holder.tvName, position);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of a NullPointerException.
        if (dataBeanList == null) {
            return 0;
        }
        return dataBeanList.size();
    }

    /**
     * Replaces any earlier listener, and null turns tap handling off.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the position of the row as it was when bound.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and onBindViewHolder reads them on
     * every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout llGenderAge;
        @BindView(R.id.tv_contact_way)
        TextView tvContactWay;
        @BindView(R.id.tv_grade_info)
        TextView tvGradeInfo;
        @BindView(R.id.tv_priority)
        TextView tvPriority;
        @BindView(R.id.tv_btn_handle)
        TextView tvBtnHandle;
        @BindView(R.id.tv_time_and_source)
        TextView tvTimeAndSource;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

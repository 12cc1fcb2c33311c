/*
 * Feeds a RecyclerView with follow-up student records, turning each
 * EnrollManageStudentsBean.ListBean into one row of text, a coloured priority label and
 * follow-method chips. onCreateViewHolder inflates the row and captures the Context on first use;
 * onBindViewHolder and addFollowMethod rely on it for inflation, colours and screen width.
 * onBindViewHolder does all per-row formatting and resets every view it touches, because holders
 * are recycled between records. Taps and long presses go to an optional OnClickListener with the
 * row's position; with no listener, taps do nothing and long presses report unhandled.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/**
 * description：跟进中列表页面 adapter
 */
public class UnderFollowUpAdapter extends RecyclerView.Adapter<UnderFollowUpAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; the adapter reads it on each bind, so the caller must notify
     * the adapter after changing it.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    /**
     * Null until the first onCreateViewHolder call, which precedes binding in a RecyclerView.
     */
    private Context context;
    private OnClickListener listener;

    public UnderFollowUpAdapter(List<EnrollManageStudentsBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * 添加跟进方式
     */
    private void addFollowMethod(LinearLayout linearLayout, String text) {
        // Each call adds one chip view to the end of the row, so the caller empties the row first.
        View view = LayoutInflater.from(context).inflate(R.layout.item_enroll_manage_follow_method, null);
        TextView tvFollowMethod = view.findViewById(R.id.text_view);
        tvFollowMethod.setText(text);
        linearLayout.addView(view);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        EnrollManageStudentsBean.ListBean itemData = dataBeanList.get(position);
        holder.tvName.setText(itemData.getEname());
        holder.llGenderAge.setSelected(TextUtils.equals(itemData.getSex(), Constants.SEX_WOMAN));
        // Age is chosen in this order. A missing or "-" age falls back to an age computed from the
        // birthday, or "-" if there is none. An age of 0 with a month count shows months: age "0"
        // and agemonth "5" give "5" with the month suffix. Any other age is shown as given.
        if (TextUtils.isEmpty(itemData.getAge()) || TextUtils.equals(itemData.getAge(), "-")) {
            if (!TextUtils.isEmpty(itemData.getBirthday())) {
                holder.tvAge.setText(CommonUtil.calculateAgeByBirth(itemData.getBirthday()));
            } else {
                holder.tvAge.setText("-");
            }
        } else if (Integer.valueOf(itemData.getAge()) == 0 && !TextUtils.isEmpty(itemData.getAgemonth())) {
            holder.tvAge.setText(itemData.getAgemonth() + "个月");
        } else {
            holder.tvAge.setText(itemData.getAge());
        }
        holder.tvUpdateTime.setText(TimeUtil.InformationTime(itemData.getUpdatetime()) + "更新");
        // Entry type codes 01 to 05 each map to their own source label; empty or unknown codes get
        // the catch-all label.
        if (TextUtils.equals(itemData.getEntrytype(), "01")) {
            holder.tvComeFrom.setText("来自手动录入");
        } else if (TextUtils.equals(itemData.getEntrytype(), "02")) {
            holder.tvComeFrom.setText("来自扫码填表");
        } else if (TextUtils.equals(itemData.getEntrytype(), "03")) {
            holder.tvComeFrom.setText("来自预约咨询");
        } else if (TextUtils.equals(itemData.getEntrytype(), "04")) {
            holder.tvComeFrom.setText("来自招生报名");
        } else if (TextUtils.equals(itemData.getEntrytype(), "05")) {
            holder.tvComeFrom.setText("来自拼团活动");
        } else {
            holder.tvComeFrom.setText("其他来源");
        }

        // 设置跟进老师
        if (!TextUtils.isEmpty(itemData.getPriority())) {
            holder.tvTeacherName.setText(itemData.getFollowname() + "·");
        } else {
            holder.tvTeacherName.setText(itemData.getFollowname());
        }

        if (TextUtils.equals(itemData.getPriority(), "01")) {
            holder.tvPriority.setText("快速跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        } else if (TextUtils.equals(itemData.getPriority(), "02")) {
            holder.tvPriority.setText("正常跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.weilai_color_117));
        } else if (TextUtils.equals(itemData.getPriority(), "03")) {
            holder.tvPriority.setText("长期跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.list_item_title_txt_color_9));
        } else {
            // Blanks the label for empty or unknown priorities so a recycled row does not keep the
            // previous record's text.
            holder.tvPriority.setText("");
        }
        holder.tvFollowTime.setText(TextUtils.isEmpty(itemData.getFollowtime()) ? "暂无跟进时间" : TimeUtil.changeTimePattern(itemData.getFollowtime(), "yyyy-MM-dd", "M月d日"));
        // 设置跟进方式
        if (!TextUtils.isEmpty(itemData.getFollowmode())) {
            holder.llFollowMethod.setVisibility(View.VISIBLE);
            // Cleared in both branches because a recycled holder still contains the previous
            // record's chips.
            holder.llFollowMethod.removeAllViews();
            // A comma-separated mode string becomes one chip per part; for example, "a,b" gives
            // two chips in that order.
            String[] followModeArr = itemData.getFollowmode().split(",");
            for (int i = 0; i < followModeArr.length; i++) {
                addFollowMethod(holder.llFollowMethod, followModeArr[i]);
            }
        } else {
            holder.llFollowMethod.setVisibility(View.GONE);
            holder.llFollowMethod.removeAllViews();
        }

        // 设置跟进计划
        PotentialStudentCommitBean.ContentBean contentData = null;
        // Content holds JSON for a ContentBean, of which only the text content is shown; an empty
        // string skips parsing, so contentData stays null.
        if (!TextUtils.isEmpty(itemData.getContent())) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<PotentialStudentCommitBean.ContentBean>() {
            }.getType();
            contentData = gson.fromJson(itemData.getContent(), type);
        }
        holder.tvContent.setVisibility(contentData == null || TextUtils.isEmpty(contentData.getTextContent()) ? View.GONE : View.VISIBLE);
        holder.tvNextFollowTime.setVisibility(TextUtils.isEmpty(itemData.getNextfollowtime()) ? View.GONE : View.VISIBLE);
        // With both plan text and a next follow time, the text is capped at half the row width so
        // both fit side by side, and the date text starts with a separator. For example, on a
        // 1080px screen where dp2px(24) is 72px, the cap is (1080-72)/2 = 504px.
        if (contentData != null && !TextUtils.isEmpty(contentData.getTextContent()) && !TextUtils.isEmpty(itemData.getNextfollowtime())) {
            holder.tvContent.setMaxWidth((ViewUtils.getScreenWidth(context) - ViewUtils.dp2px(context, 24)) / 2);
            holder.tvContent.setText(contentData.getTextContent());
            holder.tvNextFollowTime.setText(";下次跟进时间" + TimeUtil.getTimeDays(itemData.getNextfollowtime()));
        } else if (contentData != null && !TextUtils.isEmpty(contentData.getTextContent())) {
            // Text alone may use the full width less the 24dp margin.
            holder.tvContent.setMaxWidth(ViewUtils.getScreenWidth(context) - ViewUtils.dp2px(context, 24));
            holder.tvContent.setText(contentData.getTextContent());
            holder.tvNextFollowTime.setText("");
        } else if (!TextUtils.isEmpty(itemData.getNextfollowtime())) {
            // Without plan text, the date string drops the leading separator.
            holder.tvContent.setText("");
            holder.tvNextFollowTime.setText("下次跟进时间" + TimeUtil.getTimeDays(itemData.getNextfollowtime()));
        } else {
            holder.tvContent.setText("");
            holder.tvNextFollowTime.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; the listener may be set after
                // binding, since it is read on each tap.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // Passes the name view, not the whole row, as the view; returning true
                    // consumes the long press, so no tap follows.
                    listener.onItemLongClick(holder.tvName, position);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_under_follow_up, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout llGenderAge;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_follow_time_hint)
        TextView tvFollowTimeHint;
        @BindView(R.id.tv_follow_time)
        TextView tvFollowTime;
        @BindView(R.id.ll_follow_method)
        LinearLayout llFollowMethod;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_next_follow_time)
        TextView tvNextFollowTime;
        @BindView(R.id.tv_come_from)
        TextView tvComeFrom;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_priority)
        TextView tvPriority;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}

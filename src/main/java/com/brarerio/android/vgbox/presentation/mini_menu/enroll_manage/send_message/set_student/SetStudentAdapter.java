/*
 * Shows students as selectable rows and keeps the ids of the chosen ones. Each bound row shows a
 * name, an age text, a gender-dependent selected state, a phone text and a check mark drawn from
 * selectList. Tapping a row that has a phone toggles its id in selectList, refreshes that row and
 * then tells the registered OnClickListener. Callers read the choice through getSelectList or swap
 * it through setSelectList. A listener must be set before rows are bound, or taps do nothing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message.set_student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SetStudentAdapter extends RecyclerView.Adapter<SetStudentAdapter.ViewHolder> {

    private Context context;
    private OnClickListener listener;

    /**
     * Holds student ids, not positions; addPosition toggles by equals, so an id appears at most
     * once through it.
     */
    private List<String> selectList;

    private List<EnrollManageStudentsBean.ListBean> dataBeanList;

    public SetStudentAdapter(List<EnrollManageStudentsBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        selectList = new ArrayList<>();
    }

    /**
     * Toggles the id: an id already present is removed, an absent one is added. A position of 0 or
     * more refreshes only that row, while a negative one such as -1 redraws the whole list.
     */
    public void addPosition(int position, String id) {
        if (selectList.contains(id)) {
            selectList.remove(id);
        } else {
            selectList.add(id);
        }
        if (position > -1) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list object itself, so later toggles change the caller's list; it must not
     * be null, since binding and addPosition call contains on it.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final EnrollManageStudentsBean.ListBean bean = dataBeanList.get(position);
        holder.mTvName.setText(bean.ename);
        // The gender container is marked selected only when the sex equals Constants.SEX_WOMAN, so
        // its selected state can drive the styling.
        holder.mLlGenderAge.setSelected(TextUtils.equals(bean.getSex(), Constants.SEX_WOMAN));
        // An empty or "-" age falls back to an age computed from the birthday, or "-" when there
        // is none. Otherwise an age of "0" with a month count shows months: age "0" and agemonth
        // "5" gives "5" plus the month suffix. Any other age is shown as given.
        if (TextUtils.isEmpty(bean.getAge()) || TextUtils.equals(bean.getAge(), "-")) {
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                holder.mTvAge.setText(CommonUtil.calculateAgeByBirth(bean.getBirthday()));
            } else {
                holder.mTvAge.setText("-");
            }
        } else {
            if (Integer.valueOf(bean.getAge()) == 0 && !TextUtils.isEmpty(bean.getAgemonth())) {
                holder.mTvAge.setText(bean.getAgemonth()+"个月");
            } else {
                holder.mTvAge.setText(bean.getAge());
            }
        }

        // Rows without a phone show a fixed fallback label instead of the prefixed number.
        holder.mTvPhone.setText(TextUtils.isEmpty(bean.phone) ? "暂无手机号" : "电话：" + bean.phone);
        // The check mark is recomputed from selectList on every bind, so a recycled row shows the
        // current selection, not a stale one.
        holder.mIvCk.setSelected(selectList.contains(bean.id));
            // The click handler is attached only if a listener exists at bind time; rows bound
            // before setOnClickListener keep none until rebound.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows without a phone cannot be selected: the tap is ignored and the
                        // listener is not called.
                        if (TextUtils.isEmpty(bean.phone)) {
                            return;
                        }
                        // Uses the position captured at bind time to toggle, refresh the row and
                        // report to the listener.
                        addPosition(position, bean.id);
                        listener.onItemClick(position);
                    }
                });
            }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_set_student_send_msg_enroll , parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists a class's students with a tick per row and keeps the ticked students as a list of id
 * strings. Tapping a row toggles its id through addPosition, then calls the item listener. The
 * mode set by setFromType picks the id: "03" uses stid, any other value uses systid. It also shows
 * the phone line only for "02". The context is captured on the first onCreateViewHolder, and
 * onBindViewHolder relies on it for backgrounds.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.class_student_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.constant.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：通知学员列表adapter
 */
public class ClassStudentListAdapter extends RecyclerView.Adapter<ClassStudentListAdapter.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder; binding reads it for drawables, so it is only safe
     * after a view has been created.
     */
    private Context context;
    /**
     * 来源类型：02 时显示手机号，03 时按 stid 选择，其余按 systid 选择
     **/
    private String mFromType;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<StudentListSendOjectBean.DataBean> dataBeanList;
    /**
     * Ticked ids; addPosition toggles, so it never adds an id twice itself, but a list passed to
     * setSelectList is used as given.
     */
    private List<String> selectList;

    public ClassStudentListAdapter(List<StudentListSendOjectBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        selectList = new ArrayList<>();
    }

    /**
     * Toggles the id: with ["a"], passing "a" leaves [] and passing "b" gives ["a","b"]; a
     * position above -1 redraws that row, -1 or less redraws all.
     */
    public void addPosition(int position, String id) {
        if (selectList.contains(id)) {
            selectList.remove(id);
        } else {
            this.selectList.add(id);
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

    /**
     * Returns the live list, so later toggles show up in the caller's reference.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    public void setFromType(String fromType) {
        mFromType = fromType;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StudentListSendOjectBean.DataBean dataBean = dataBeanList.get(position);
        holder.mTvName.setText(dataBean.stname);
        holder.mLlGenderAge.setSelected(TextUtils.equals(dataBean.sex, Constants.SEX_WOMAN));
        holder.mTvAge.setText(dataBean.age);
        holder.mTvClass.setText(TextUtils.isEmpty(dataBean.clainfo) ? "暂未分配班级" : dataBean.clainfo);
        // Money, validity, no-class and no-pay views are always hidden here, even though money and
        // validity text is still filled in below.
        holder.mLlMoney.setVisibility(View.GONE);
        holder.mLlPeriodValidity.setVisibility(View.GONE);
        holder.mTvMoney.setText("余额 ¥" + dataBean.balance);
        holder.mTvPeriodValidity.setText("有效至 " + (TextUtils.isEmpty(dataBean.endtime) ? "暂无有效期" : dataBean.endtime));
        holder.mTvNoClass.setVisibility(View.GONE);
        holder.mTvNoPay.setVisibility(View.GONE);
        holder.mTvFinishCourse.setVisibility(TextUtils.equals(dataBean.ststatus, "01") ? View.VISIBLE : View.GONE);
        // Selected state on the phone view marks an empty phone, letting the layout style the
        // placeholder text.
        holder.mTvPhone.setVisibility(TextUtils.equals(mFromType, "02") ? View.VISIBLE : View.GONE);
        holder.mTvPhone.setText(TextUtils.isEmpty(dataBean.phone) ? "暂无手机号码" : dataBean.phone);
        holder.mTvPhone.setSelected(TextUtils.isEmpty(dataBean.phone));

        // Status "01" grays the name and class and swaps the gender/age background; any other
        // status uses the normal look.
        if (TextUtils.equals(dataBean.ststatus, "01")) {
            holder.mTvName.setTextColor(holder.mGrayColor);
            holder.mTvClass.setTextColor(holder.mGrayColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.bg_102_angle_2));
        } else {
            holder.mTvName.setTextColor(holder.mBlackColor);
            holder.mTvClass.setTextColor(holder.mBlackColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.selector_sex_bg));
        }

        // Uses the same id choice as the click handler; in mode "03" a row shows ticked when its
        // stid is in the list, otherwise its systid.
        holder.mIvCk.setSelected(selectList.contains(!TextUtils.equals(mFromType, "03") ? dataBean.systid : dataBean.stid));

        // With no listener set when a row is bound, this bind attaches no click handler, so set
        // the listener before data arrives.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.equals(mFromType, "03")) {
                        addPosition(position, dataBean.systid);
                    } else {
                        addPosition(position, dataBean.stid);
                    }

                    // Called after the toggle, so the selection list already reflects this tap.
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the context from the first parent and keeps it for all later inflation and
        // binding.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_student_list,
                parent, false);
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
        @BindView(R.id.tv_no_pay)
        TextView mTvNoPay;
        @BindView(R.id.tv_no_class)
        TextView mTvNoClass;
        @BindView(R.id.tv_finish_course)
        TextView mTvFinishCourse;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.ll_money)
        LinearLayout mLlMoney;
        @BindView(R.id.tv_period_validity)
        TextView mTvPeriodValidity;
        @BindView(R.id.ll_period_validity)
        LinearLayout mLlPeriodValidity;
        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnClickListener listener;

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public void setOnClickListener(OnClickListener listened) {
        listener = listened;
    }

    /**
     * Replaces the list without any notify call; rows on screen show the new state only when
     * rebound.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

}

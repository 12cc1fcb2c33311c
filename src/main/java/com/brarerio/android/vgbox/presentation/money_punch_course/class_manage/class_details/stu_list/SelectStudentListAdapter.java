/*
 * Shows a list of students as RecyclerView rows and reports taps back through a caller-supplied
 * callback. The adapter keeps the list it was given and inflates one row layout per holder in
 * onCreateViewHolder. onBindViewHolder fills each row from the matching StudentListBean.DataBean:
 * photo, name with optional note, age badge styled by gender, class names, balance, validity date,
 * attendance and review counts, and flag badges. The context used for inflating and image loading
 * is captured from the first parent seen, so a holder must be created before any bind. Click
 * handlers are attached only when a listener has been set before binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class SelectStudentListAdapter extends RecyclerView.Adapter<SelectStudentListAdapter.ViewHolder>{
    /**
     * Taken from the parent in onCreateViewHolder and stays null until the first holder is
     * created.
     */
    private Context context;
    /**
     * Held by reference. A null list counts as empty in getItemCount.
     */
    private List<StudentListBean.DataBean> dataBeanList;
    private OnClickListener listener;

    /**
     * Each callback receives the position captured at bind time, for a tap on the whole row, on
     * the no-class badge or on the no-pay badge.
     */
    public interface OnClickListener{
        void onItemClick(int position);

        void onClassClick(int position);

        void onPayClick(int position);
    }

    public SelectStudentListAdapter(List<StudentListBean.DataBean> dataBeanList){
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return null == dataBeanList ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StudentListBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.stpicurl, holder.mIvHead);
        // The note is appended in parentheses only when it is non-empty. For example, name "Tom"
        // with note "T" shows "Tom(T)", and without a note it shows just "Tom".
        holder.mTvName.setText(dataBean.stname + (TextUtils.isEmpty(dataBean.notename) ? "" : "(" + dataBean.notename + ")"));
        // The badge is selected only when sex equals Constants.SEX_WOMAN.
        holder.mLlGenderAge.setSelected(TextUtils.equals(dataBean.sex, Constants.SEX_WOMAN));
        holder.mTvAge.setText(dataBean.age);
        String classification;
        // A null or empty clainfo shows the fixed "no class assigned" text instead of class names.
        if(TextUtils.isEmpty(dataBean.clainfo)){
            classification = "暂未分配班级";
        }else{
            // clainfo is split on commas. Each entry loses one pair of enclosing parentheses, and
            // an entry left empty gets a placeholder. For example, "(Math),(),Art" becomes Math,
            // placeholder, Art, joined with "、". Java's split drops trailing empty entries, so
            // "Math," yields only Math.
            String[] classNames = dataBean.clainfo.split(",");
            for(int i = 0; i < classNames.length; i++){
                String className = classNames[i];
                if (className.startsWith("(") && className.endsWith(")")) {
                    classNames[i] = className.substring(1, className.length() - 1);
                }
                if (TextUtils.isEmpty(classNames[i])) {
                    classNames[i] = "暂无课程名";
                }
            }
            classification = CommonUtil.arrayToString(classNames, "、");
        }
        holder.mTvClass.setText(classification);
        // The money and validity rows are hidden only when cilflg is exactly "01". The same value
        // shows the no-pay badge below, so the badge and these rows never show together.
        holder.mLlMoney.setVisibility(!TextUtils.isEmpty(dataBean.cilflg) && TextUtils.equals(dataBean.cilflg, "01") ? View.GONE : View.VISIBLE);
        holder.mLlPeriodValidity.setVisibility(!TextUtils.isEmpty(dataBean.cilflg) && TextUtils.equals(dataBean.cilflg, "01") ? View.GONE : View.VISIBLE);
        holder.mTvMoney.setText("余额 ¥" + dataBean.balance);
        // A missing end time shows a placeholder instead of a date.
        holder.mTvPeriodValidity.setText("有效至 " + (TextUtils.isEmpty(dataBean.endtime) ? "暂无有效期" : dataBean.endtime));
        holder.mTvClockingInNum.setText("考勤 " + dataBean.punchnum);
        holder.mTvRecordNum.setText("点评 " + dataBean.growthnum);
        holder.mTvNoClass.setVisibility(TextUtils.equals(dataBean.claflg, "01") ? View.VISIBLE : View.GONE);
        holder.mTvNoPay.setVisibility(TextUtils.equals(dataBean.cilflg, "01") ? View.VISIBLE : View.GONE);
        // The finished-course badge and the gray styling below share the same
        // CommonUtil.isHaveGraduation check over the status, refund and closure flags.
        holder.mTvFinishCourse.setVisibility(CommonUtil.isHaveGraduation(dataBean.ststatus, dataBean.refundflg, dataBean.closureflg) ? View.VISIBLE : View.GONE);
        //是否已结课
        if(CommonUtil.isHaveGraduation(dataBean.ststatus, dataBean.refundflg, dataBean.closureflg)){
            holder.mTvName.setTextColor(holder.mGrayColor);
            holder.mTvClass.setTextColor(holder.mGrayColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.bg_102_angle_2));
        }else{
            holder.mTvName.setTextColor(holder.mBlackColor);
            holder.mTvClass.setTextColor(holder.mBlackColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.selector_sex_bg));
        }
        // The type frame is hidden for every row of this list.
        holder.mFlType.setVisibility(View.GONE);
        // Each bind replaces the three handlers, so they report this bind's position.
        if(null != listener){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            holder.mTvNoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPayClick(position);
                }
            });
            holder.mTvNoClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClassClick(position);
                }
            });
        }
    }

    @Override
    public SelectStudentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is reused for all later inflating and image loading.
        if(null == context){
            context = parent.getContext();
        }
        // attachToRoot is false, so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View convertView = LayoutInflater.from(context).inflate(R.layout.list_item_student_list, parent, false);
        return new ViewHolder(convertView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_finish_course)
        TextView mTvFinishCourse;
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
        @BindView(R.id.tv_clocking_in_num)
        TextView mTvClockingInNum;
        @BindView(R.id.ll_clocking_in_num)
        LinearLayout mLlClockingInNum;
        @BindView(R.id.tv_record_num)
        TextView mTvRecordNum;
        @BindView(R.id.ll_record_num)
        LinearLayout mLlRecordNum;
        @BindView(R.id.ll_info)
        LinearLayout mLlInfo;
        @BindView(R.id.iv_arrow_down)
        ImageView mIvArrowDown;
        @BindView(R.id.tv_no_class)
        TextView mTvNoClass;
        @BindView(R.id.tv_no_pay)
        TextView mTvNoPay;
        @BindView(R.id.fl_type)
        FrameLayout mFlType;

        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;

        public ViewHolder(View view) {
            super(view);
            // Fills every annotated view and color field from the row view. The returned unbinder
            // is not kept.
            ButterKnife.bind(this, view);
        }
    }
}

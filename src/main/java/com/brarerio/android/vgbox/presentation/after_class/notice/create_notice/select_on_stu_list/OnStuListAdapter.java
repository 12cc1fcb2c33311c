/*
 * Shows a list of students with a check mark per row and tracks which ones are chosen as id
 * strings in selectList. The id used for a student depends on mFromType: with "01" it is systid,
 * with anything else (including null) it is stid. A row tap first refuses to act if that id is in
 * noCancelStuList, otherwise toggles the id through addPosition, which refreshes the row, and then
 * reports the position to the listener. Because binding and clicks read mFromType and both lists
 * each time, setFromType, setNoCancelStuList and setSelectList should be called before the list is
 * shown.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list;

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
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择入学学员列表的adapter
 */
public class OnStuListAdapter extends RecyclerView.Adapter<OnStuListAdapter.ViewHolder> {
    /**
     * Held without copying; when null, getItemCount reports zero rows.
     */
    private List<StudentListSendOjectBean.DataBean> dataBeanList;
    private Context context;
    private OnClickListener listener;
    /**
     * Both lists are matched with contains and remove, which compare ids by equals.
     */
    private List<String> selectList,noCancelStuList;
    /**
     * "01" switches the id field to systid, and "02" makes the phone line visible.
     */
    private String mFromType;

    public OnStuListAdapter(List<StudentListSendOjectBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.selectList = new ArrayList<>();
        this.noCancelStuList = new ArrayList<>();
    }

    /**
     * 切换选中状态
     */
    public void addPosition(int position ,String userId){
        if (selectList.contains(userId)){
            selectList.remove(userId);
        }else{
            selectList.add(userId);
        }

        // A negative position, such as -1 when the caller does not know the row, redraws the whole
        // list instead of one row.
        if (position>-1) {
            notifyItemChanged(position);
        }else{
            notifyDataSetChanged();
        }
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public OnStuListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused in binding for the toast and the
        // background drawable.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_on_stu_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnStuListAdapter.ViewHolder holder, final int position) {
        final StudentListSendOjectBean.DataBean dataBean = dataBeanList.get(position);
        holder.mTvName.setText(dataBean.stname);
        holder.mLlGenderAge.setSelected(TextUtils.equals(dataBean.sex, Constants.SEX_WOMAN));
        holder.mTvAge.setText(dataBean.age);
        holder.mTvClass.setText(TextUtils.isEmpty(dataBean.clainfo) ? "暂未分配班级" : dataBean.clainfo);
        // The balance and validity rows are always hidden here, although their text is still
        // filled in below.
        holder.mLlMoney.setVisibility(View.GONE);
        holder.mLlPeriodValidity.setVisibility(View.GONE);
        holder.mTvMoney.setText("余额 ¥"+dataBean.balance);
        holder.mTvPeriodValidity.setText("有效至 "+(TextUtils.isEmpty(dataBean.endtime)?"暂无有效期":dataBean.endtime));
        // The three status labels are always hidden in this list.
        holder.mTvNoClass.setVisibility(View.GONE);
        holder.mTvNoPay.setVisibility(View.GONE);
        holder.mTvFinishCourse.setVisibility(View.GONE);
        //显示手机号码
        holder.mTvPhone.setVisibility(TextUtils.equals(mFromType,"02")?View.VISIBLE:View.GONE);
        holder.mTvPhone.setText(TextUtils.isEmpty(dataBean.phone)?"暂无手机号码":dataBean.phone);
        // The selected state marks a missing phone number so the view's styling can set it apart
        // from a real one.
        holder.mTvPhone.setSelected(TextUtils.isEmpty(dataBean.phone));//无手机号码标识
        //姓名、班级显示黑色
        holder.mTvName.setTextColor(holder.mBlackColor);
        holder.mTvClass.setTextColor(holder.mBlackColor);
        holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.selector_sex_bg));


        // The check mark reflects whether this row's id is in selectList. For example, with
        // mFromType "01" and systid "S1" in the list, the row shows as checked.
        holder.mIvCk.setSelected(selectList.contains(TextUtils.equals(mFromType,"01")?dataBean.systid:dataBean.stid));
        //点击事件：直接通知listener
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //已有回复学生不可取消勾选
                    if (noCancelStuList.contains(TextUtils.equals(mFromType,"01")?dataBean.systid:dataBean.stid)){
                        ToastUtil.toastCenter(context,"已有回复学员不可取消");
                        return;
                    }

                    if (TextUtils.equals(mFromType,"01")){
                        addPosition(position,dataBean.systid);
                    }else{
                    addPosition(position,dataBean.stid);
                    }

                    // Called after the toggle, so the listener sees the updated state through
                    // getSelectList.
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    public interface OnClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns the live list, which later taps keep changing.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Replaces the list that taps will change from now on; rows are not redrawn until the next
     * bind.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    public void setNoCancelStuList(List<String> noCancelStuList) {
        this.noCancelStuList = noCancelStuList;
    }

    /**
     * Only affects rows bound after this call, so set it before the data is displayed.
     */
    public void setFromType(String fromType) {
        mFromType = fromType;
    }
}

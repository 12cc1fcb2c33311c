/*
 * Shows student entries as rows of list_item_repeat_student, with avatar, name, gender/age, class,
 * balance, validity and attendance count. onCreateViewHolder stores the parent's context on its
 * first call. onBindViewHolder relies on that context for image loading and drawables, so a holder
 * must be created before any bind. The list passed to the constructor is kept as given, so callers
 * who change it must notify the adapter themselves.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add.repeat_student;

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

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class RepeatStudentAdapter extends RecyclerView.Adapter<RepeatStudentAdapter.ViewHolder> {

    /**
     * A null list reports zero rows, so onBindViewHolder, which indexes the list without a null
     * check, is not reached for it.
     */
    private List<StudentListBean.DataBean> dataBeanList;
    /**
     * Set lazily in onCreateViewHolder and never replaced afterwards.
     */
    private Context context;

    public RepeatStudentAdapter(List<StudentListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentListBean.DataBean bean = dataBeanList.get(position);
        PicassoUtil.showImage(context, bean.stpicurl, holder.mIvHead);
        // The note name is appended in parentheses only when it is non-empty, e.g. stname "X" with
        // notename "Y" gives "X(Y)", and an empty notename gives just "X".
        holder.mTvName.setText(bean.stname + (TextUtils.isEmpty(bean.notename) ? "" : "(" + bean.notename + ")"));
        // The gender/age container is selected only when sex equals Constants.SEX_MAN; any other
        // value, including null, leaves it unselected.
        holder.mLlGenderAge.setSelected(TextUtils.equals(bean.sex, Constants.SEX_MAN));
        holder.mTvAge.setText(bean.age);
        // An empty or null class shows the fixed "not yet assigned" text instead.
        holder.mTvClass.setText(TextUtils.isEmpty(bean.clainfo) ? "暂未分配班级" : bean.clainfo);
        // The balance and validity rows hide only when cilflg is exactly "01". Any other value,
        // including null or empty, keeps both rows visible.
        holder.mLlMoney.setVisibility(!TextUtils.isEmpty(bean.cilflg) && TextUtils.equals(bean.cilflg, "01") ? View.GONE : View.VISIBLE);
        holder.mLlPeriodValidity.setVisibility(!TextUtils.isEmpty(bean.cilflg) && TextUtils.equals(bean.cilflg, "01") ? View.GONE : View.VISIBLE);
        holder.mTvMoney.setText("余额 ¥" + bean.balance);
        holder.mTvClockingInNum.setText("考勤 " + bean.growthnum);

        // Both branches set the text colors and the background because holders are reused. Without
        // the else branch, a recycled row from a graduated student would keep the gray style.
        if (CommonUtil.isHaveGraduation(bean.ststatus, bean.refundflg, bean.closureflg)) {
            holder.mTvName.setTextColor(holder.mGrayColor);
            holder.mTvClass.setTextColor(holder.mGrayColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.bg_102_angle_2));
        } else {
            holder.mTvName.setTextColor(holder.mBlackColor);
            holder.mTvClass.setTextColor(holder.mBlackColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.selector_sex_bg));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent only and reused for every later row.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row root's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_repeat_student, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The constructor's ButterKnife.bind call fills every annotated field, including the two color
     * ints. It is static so it holds no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_gender)
        ImageView mIvGender;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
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
        @BindView(R.id.tv_clocking_in_num)
        TextView mTvClockingInNum;
        @BindView(R.id.ll_clocking_in_num)
        LinearLayout mLlClockingInNum;
        @BindView(R.id.ll_info)
        LinearLayout mLlInfo;
        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * List adapter for picking students to add to a class. BaseRecyclerviewAdapter supplies the data
 * list and a set of selected positions through getSelectData, setSelceted and removeSelect. Each
 * row shows the head, the name with an optional note, gender styling, age, balance and the first
 * validity end date. A tap toggles the row's selection, but only while its checkbox is enabled. A
 * new selection is refused once the students already in the class plus those selected here reach
 * 35. Callers must set mStuNum through setStuNum before the cap can count existing students.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.LinkedHashSet;
import java.util.List;

public class SelectStuFromClassAdapter extends BaseRecyclerviewAdapter<StudentListBean.DataBean, SelectStuFromClassAdapter.ViewHolder> {

    /**
     * Counted against the 35-student cap in every row's click check; it stays 0 until setStuNum is
     * called.
     */
    private int mStuNum;  //班级目前已有人数

    public SelectStuFromClassAdapter(Context context, List<StudentListBean.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int viewType) {
        return new ViewHolder(itemView, this);
    }

    public int getStuNum() {
        return mStuNum;
    }

    public void setStuNum(int mStuNum) {
        this.mStuNum = mStuNum;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_add_stu_from_class_list;
    }

    class ViewHolder extends BaseViewHolder<StudentListBean.DataBean> {
        @BindView(R.id.checkbox)
        ImageView mCheckbox;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_last_hour)
        TextView mTvLastHour;
        @BindView(R.id.tv_period_validity)
        TextView mTvPeriodValidity;
        @BindView(R.id.bottom)
        View mBottom;
        private Context context;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        @Override
        protected void refresh(List<StudentListBean.DataBean> list, final int position) {
            super.refresh(list, position);
            StudentListBean.DataBean bean = list.get(position);

            PicassoUtil.showImage(context, bean.stpicurl, mIvHead);
            // A student "Li" with notename "Ann" shows "Li(Ann)"; an empty note shows just "Li".
            mTvName.setText(bean.stname + (TextUtils.isEmpty(bean.notename) ? "" : "(" + bean.notename + ")"));
            // The container's selected state marks a female student, and its drawables can style
            // on that.
            mLlGenderAge.setSelected(TextUtils.equals(bean.sex, Constants.SEX_WOMAN));
            mTvAge.setText(bean.age);
            mTvLastHour.setText("余额 ¥" + bean.balance);

            // An empty endtime shows the no-validity text instead.
            if (TextUtils.isEmpty(bean.endtime)) {
                mTvPeriodValidity.setText("暂无有效期");
            } else {
                // endtime may hold several comma-separated values; only the first is shown, so
                // "a,b" shows "a".
                String times[] = bean.endtime.split(",");
                if (times.length > 0) {
                    mTvPeriodValidity.setText("有效至" + times[0]);
                }
            }

            // Only the last row shows the bottom view, so it appears once at the end of the list.
            if (position == getItemCount() - 1) {
                mBottom.setVisibility(View.VISIBLE);
            } else {
                mBottom.setVisibility(View.GONE);
            }

            // The selected set holds row positions; contains(position) boxes the int to an Integer
            // to match them.
            final LinkedHashSet selectedData = adapter.getSelectData();
            mCheckbox.setSelected(selectedData.contains(position));

            //只做UI上的点击，请勿做数据请求
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // at most 35 students per class
                    if(mCheckbox.isEnabled()
                            && !mCheckbox.isSelected()
                            &&(35 - mStuNum - selectedData.size())<1){
                        ToastUtil.toastCenter(context, "已达班级人数上限，无法继续选中");
                        return;
                    }

                    // A disabled checkbox ignores taps entirely.
                    if (mCheckbox.isEnabled()) {

                        if (mCheckbox.isSelected()) {
                            mCheckbox.setSelected(false);
                            adapter.removeSelect(position);
                        } else {
                            mCheckbox.setSelected(true);
                            adapter.setSelceted(position);
                        }

                        // Passing a payload rebinds only this row instead of the whole list.
                        adapter.notifyItemChanged(position, "" + position);
                    }
                }
            });
        }
    }
}

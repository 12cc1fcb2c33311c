/*
 * Shows class-consumption income entries in a list. The base adapter inflates item_endclass_income
 * for every row, createViewHolder2 wraps each inflated view in a holder whose fields ButterKnife
 * fills, and refresh writes the DataBean at the given position into those fields. A row shows the
 * student name, the course name (or a placeholder when it is empty), the time cut to minutes, the
 * consumed hours with a unit suffix, and the amount with a yuan sign.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EndClassIncomeListData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * @describe: 描述  --课消收入明细适配器
 */

public class EndclassIncomeListAdapter extends BaseRecyclerviewAdapter<EndClassIncomeListData.DataBean, EndclassIncomeListAdapter.EndclassIncomeViewHolder> {

    /**
     * Context and the entry list go straight to the base adapter, which owns them.
     */
    public EndclassIncomeListAdapter(Context context, List<EndClassIncomeListData.DataBean> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    protected EndclassIncomeViewHolder createViewHolder2(View view, int viewType) {
        // The holder receives this adapter so the base holder class can refer back to it.
        return new EndclassIncomeViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // One layout serves every viewType, so viewType is ignored here.
        return R.layout.item_endclass_income;
    }

    public class EndclassIncomeViewHolder extends BaseViewHolder<EndClassIncomeListData.DataBean> {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.rl_top)
        RelativeLayout mRlTop;
        @BindView(R.id.tv_income_name)
        TextView mTvIncomeName;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_course_consume_tip)
        TextView mTvCourseConsumeTip;
        @BindView(R.id.tv_course_consume)
        TextView mTvCourseConsume;
        @BindView(R.id.tv_income_money)
        TextView mTvIncomeMoney;
        @BindView(R.id.rl_course)
        RelativeLayout mRlCourse;

        /**
         * The view fields stay null until ButterKnife.bind runs here, and refresh depends on them
         * being set.
         */
        public EndclassIncomeViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<EndClassIncomeListData.DataBean> objList, int position) {
            EndClassIncomeListData.DataBean dataBean = objList.get(position);
            // A null entry returns before any setText, so a recycled row keeps the text of
            // whatever it showed before.
            if (dataBean == null)
                return;

            String stname = dataBean.stname;
            mTvName.setText(stname);//学员姓名

            String claname = dataBean.claname;
            // When StringUtil reports the class name empty, a fixed placeholder text is shown
            // instead.
            if (StringUtil.isEmpty(claname))
                claname = "暂无课程名";
            mTvCourseName.setText(claname);//课程名

            String createtime = dataBean.createtime;
            // Cleared first so a recycled row never keeps an older time when createtime is empty
            // or not exactly 19 characters long.
            mTvTime.setText("");
            if (!TextUtils.isEmpty(createtime))
                if (createtime.length() == 19) {//yyyy-MM-dd HH:mm:ss
                    // For the yyyy-MM-dd HH:mm:ss form, the first 16 characters end at the
                    // minutes, so ":ss" is dropped.
                    mTvTime.setText(createtime.substring(0, 16));//课消时间
                }
            // invalidhour is formatted by CommonUtil.getDoubleString and followed by the hours
            // unit text.
            mTvCourseConsume.setText(CommonUtil.getDoubleString(dataBean.invalidhour) + "课时");//课消

            // actualmoney is formatted by CommonUtil.formartDouble and prefixed with the yuan
            // sign.
            String incomeMoney = "¥" + CommonUtil.formartDouble(dataBean.actualmoney);
            mTvIncomeMoney.setText(incomeMoney);//收入

        }
    }
}

/*
 * Shows course-consumption records in a RecyclerView. The adapter supplies the item layout and
 * creates a ViewHolder for each inflated view. Each holder binds its views through ButterKnife in
 * its constructor and fills them in refresh from the row at the given position. The list passed to
 * the constructor is the one the fragment later changes before it calls notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class TeaCourseConsumeAdapter extends BaseRecyclerviewAdapter<TeaCourseConsumeRecResponse.DataBean, TeaCourseConsumeAdapter.ViewHolder> {


    public TeaCourseConsumeAdapter(Context mContext, List<TeaCourseConsumeRecResponse.DataBean> mData) {
        super(mContext, mData);
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        // Each holder gets a reference to this adapter, which the base holder takes in its
        // constructor.
        return new ViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tea_course_rec;
    }

    static class ViewHolder extends BaseViewHolder<TeaCourseConsumeRecResponse.DataBean> {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_consume_hour)
        TextView mTvConsumeHour;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
            // The @BindView fields are only filled by this call, so it must run before refresh
            // touches them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<TeaCourseConsumeRecResponse.DataBean> listdata, int pos) {
            super.refresh(listdata, pos);
            // Only the time and consumed-hours views are filled from the row. mTvTeacher keeps
            // whatever the layout gives it.
            TeaCourseConsumeRecResponse.DataBean item = listdata.get(pos);
            mTvTime.setText(TimeUtil.formartDate(item.lesdate));
            // The consumed-hours count (expendcnt) goes through CommonUtil.getDoubleString and is
            // placed between the fixed prefix and unit texts.
            mTvConsumeHour.setText("上课课时："+ CommonUtil.getDoubleString(item.expendcnt) +"课时");
        }
    }
}

/*
 * Fills one row of a per-class attendance summary list. The constructor injects the row's views
 * through ButterKnife. refresh then reads the DataBean at the given position and writes the class
 * name, student count, teacher count, total record count and last record time into those views. A
 * tap on the record frame passes the row position to the punch-in listener held by the owning
 * adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByClass;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.adapter.AttendanceRecByClassAdapter;

import java.util.List;

public class AttencRecByClassViewHolder extends BaseViewHolder<AttendanceDataByClass.DataBean> {
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_stu_num)
    TextView mTvStuNum;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.tv_time_recent)
    TextView mTvTimeRecent;
    @BindView(R.id.tv_all_raws)
    TextView mTvAllRaws;
    @BindView(R.id.tv_teacher_num)
    TextView mTvTeacherNum;
    @BindView(R.id.fl_rec)
    FrameLayout mFlRec;

    /**
     * ButterKnife.bind must run here, before any refresh call; otherwise every view field is still
     * null and refresh fails with a NullPointerException.
     */
    public AttencRecByClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);

    }

    @Override
    protected void refresh(final List<AttendanceDataByClass.DataBean> datas, final int position) {
        // A null list updates nothing, so a recycled holder keeps the previous row's text and
        // listener. A non-null list must contain position, or get throws.
        if (datas!=null){
            AttendanceDataByClass.DataBean dataBean = datas.get(position);
            mTvClassName.setText(dataBean.getClaname());
            mTvStuNum.setText(dataBean.getStuNum() + "名学员");
            // The selected state reflects whether the class has students: stuNum 0 leaves it
            // unselected and 3 selects it.
            mTvRecord.setSelected(dataBean.getStuNum()>0);
            // Each refresh replaces the frame's listener with one that captures this position. The
            // cast throws ClassCastException if the holder was built with another
            // BaseRecyclerviewAdapter. The adapter's punch-in listener must be set before a tap.
            mFlRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AttendanceRecByClassAdapter)adapter).getPunchInClickListener().onClick(position);
                }
            });
            mTvTeacherNum.setText(dataBean.getTeacherNum()+"人");
            mTvAllRaws.setText(dataBean.getRecordTotalNum()+"条");
            // A null or empty last time shows a fixed placeholder; otherwise the value is shown
            // unchanged.
            if (StringUtil.isEmpty(dataBean.getLastTime())){
                mTvTimeRecent.setText("暂未记录考勤");
            }else {
                mTvTimeRecent.setText("" + dataBean.getLastTime());
            }
        }
    }
}

/*
 * Draws one date row in an attendance timeline. Four progress rings show attended, leave and
 * absent counts against their sum, plus an overall count. Connector lines above and below are
 * hidden at the ends of the list. refresh sets the lines first, so they are right even when the
 * bean is null, and then resets and refills each ring.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.CircleProgress;

import java.util.List;

/**
 * Describe:机构出勤记录按日期统计-环形
 */
public class AttencRecByDateProgressViewHolder extends BaseViewHolder<AttendanceDataByDate.DataBean>{

    @BindView(R.id.progress_attend)
    CircleProgress mProgressAttend;
    @BindView(R.id.progress_leave)
    CircleProgress mProgressLeave;
    @BindView(R.id.progress_absence)
    CircleProgress mProgressAbsence;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.progress_all)
    CircleProgress mProgressAll;

    public AttencRecByDateProgressViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);
        ButterKnife.bind(this, convertView);
    }

    @Override
    protected void refresh(List<AttendanceDataByDate.DataBean> list, int position) {
        // There is no null check on the list here: it must be non-null and the position must be in
        // range.
        AttendanceDataByDate.DataBean bean = list.get(position);
        // INVISIBLE keeps the line's space in the layout. The first row has no line above and the
        // last row none below, and a one-row list hides both.
        if (position == 0){
            lineTop.setVisibility(View.INVISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
        }
        if (position == list.size() - 1){
            lineBottom.setVisibility(View.INVISIBLE);
        } else {
            lineBottom.setVisibility(View.VISIBLE);
        }
        // A null bean keeps the lines just set, but leaves the date and the rings showing their
        // previous values.
        if (bean == null){
            return;
        }
        // A null date leaves the date text from the row's earlier use.
        if (bean.getDate() != null){
            mTvDate.setText(TimeUtil.getDateDetail(bean.getDate()));
        }
        float attend = bean.getAttend();
        float absence = bean.getAbsence();
        float unAttendCnt = bean.getUnAttendCnt();
        // All three rings share this sum as their maximum. For example, attend 3, absence 1 and
        // unAttendCnt 1 give a sum of 5 and values of 3/5, 1/5 and 1/5. Note that absence feeds
        // the leave ring and unAttendCnt feeds the absence ring.
        float sum = attend + absence + unAttendCnt;
        mProgressAttend.reset();
        mProgressLeave.reset();
        mProgressAbsence.reset();
        mProgressAll.reset();
        mProgressAttend.setMaxValue(sum);
        mProgressAttend.setValue(attend);

        mProgressLeave.setMaxValue(sum);
        mProgressLeave.setValue(absence);

        mProgressAbsence.setMaxValue(sum);
        mProgressAbsence.setValue(unAttendCnt);
        // Max and value are both ctidCnt, so this ring is set to its own maximum whatever the
        // count is.
        mProgressAll.setMaxValue(bean.getCtidCnt());
        mProgressAll.setValue(bean.getCtidCnt());
    }
}

/*
 * Fills one date row of an attendance list with counts. It shows attended, leave, absent and total
 * numbers and a shortened date, between connector lines that are hidden at the list ends. refresh
 * reads the bean at the position, rounds each float count to a whole number and writes it as text.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class AttencRecByDateViewHolder extends BaseViewHolder<AttendanceDataByDate.DataBean>{

    @BindView(R.id.tv_attend_num)
    TextView mTvAttendNum;
    @BindView(R.id.tv_leave_num)
    TextView mTvLeaveNum;
    @BindView(R.id.tv_absence_num)
    TextView mTvAbsenceNum;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_all_num)
    TextView mTvAllNum;

    public AttencRecByDateViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);
        ButterKnife.bind(this, convertView);
    }

    @Override
    protected void refresh(List<AttendanceDataByDate.DataBean> list, int position) {
        if (list != null){
            // The first row hides its top line and the last row its bottom line; INVISIBLE keeps
            // their space.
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
            AttendanceDataByDate.DataBean bean = list.get(position);
            // Math.round on a float gives an int, so 2.6 shows as "3". The leave column shows
            // getAbsence and the absence column shows getUnAttendCnt.
            mTvAttendNum.setText(Math.round(bean.getAttend()) + "");
            mTvAbsenceNum.setText(Math.round(bean.getUnAttendCnt()) + "");
            mTvLeaveNum.setText(Math.round(bean.getAbsence()) + "");
            // A total of exactly 0 shows " - " rather than "0"; any other value is rounded.
            if (bean.getCtidCnt() == 0.0f){
                mTvAllNum.setText(" - ");
            } else {
                mTvAllNum.setText(Math.round(bean.getCtidCnt()) + "");
            }

            // Drops the first five characters, so a value shaped yyyy-MM-dd becomes MM-dd. A null
            // date or one shorter than five characters throws.
            mTvDate.setText(bean.getDate().substring(5));
        }
    }
}

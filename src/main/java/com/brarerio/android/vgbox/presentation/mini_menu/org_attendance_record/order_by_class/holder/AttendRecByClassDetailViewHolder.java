/*
 * Fills one entry of a class's attendance detail timeline. The constructor injects the views
 * through ButterKnife. refresh first hides the connecting top line on the first row, then fills
 * the entry from the DataBean at that position: record time, recorder, a status badge, teacher,
 * lesson hours consumed, student count and lesson time. The badge's text and its selected and
 * enabled flags depend only on the allclatype code.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByClassDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class AttendRecByClassDetailViewHolder extends BaseViewHolder<AttendanceDataByClassDetail.DataBean> {
    @BindView(R.id.line_top)
    View mLineTop;
    @BindView(R.id.view_ring)
    View mViewRing;
    @BindView(R.id.ll_lines)
    LinearLayout mLlLines;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_detail_recorder)
    TextView mTvDetailRecorder;
    @BindView(R.id.tv_attend_time)
    TextView mTvAttendTime;
    @BindView(R.id.tv_consume)
    TextView mTvConsume;
    @BindView(R.id.tv_person_num)
    TextView mTvNum;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.iv_attend_status)
    TextView mIvAttendStatus;

    /**
     * ButterKnife.bind must finish before refresh runs; refresh uses every injected field.
     */
    public AttendRecByClassDetailViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void refresh(List<AttendanceDataByClassDetail.DataBean> list, int position) {
        // list is not null-checked, so it must be non-null and contain position, or this line
        // throws.
        AttendanceDataByClassDetail.DataBean dataBean = list.get(position);
        // The top line's visibility is set before the null check, so the first row hides its
        // connector even when its bean is null.
        if (position == 0) {
            mLineTop.setVisibility(View.GONE);
        } else {
            mLineTop.setVisibility(View.VISIBLE);

        }
        // A null bean returns early and leaves the text views showing whatever a recycled holder
        // last displayed.
        if (dataBean == null)
            return;
        String creattime = dataBean.getCreatetime();//记录时间

        String cname = dataBean.getCname();

        String allclatype = dataBean.getAllclatype();

        String claname = dataBean.getClaname();//班级名
        String tname = dataBean.getTname();//老师名
        String allclalesdate = dataBean.getAllclalesdate();//上课时间，老师上课时间
        double allclaexpendcnt = dataBean.getAllclaexpendcnt();//一节课消耗，消耗课时
        int stdnum = dataBean.getStdNum();//学生人数

        mTvCreateTime.setText(creattime);
        // An empty or null recorder name falls back to a fixed label.
        if (StringUtil.isEmpty(cname)){
            mTvDetailRecorder.setText("老师");
        }else {
            mTvDetailRecorder.setText(cname);
        }
        // The code is compared by calling equals on the literal, so a null code falls through to
        // the last branch. "02" gives selected and enabled, "03" gives neither, and any other code
        // gives enabled only.
        if("02".equals(allclatype)){//状态为请假
            mIvAttendStatus.setSelected(true);
            mIvAttendStatus.setEnabled(true);
            mIvAttendStatus.setText("请假");
        }else if ("03".equals(allclatype)){//状态为未到
            mIvAttendStatus.setSelected(false);
            mIvAttendStatus.setEnabled(false);
            mIvAttendStatus.setText("未到");
        }else {
            mIvAttendStatus.setSelected(false);
            mIvAttendStatus.setEnabled(true);
            mIvAttendStatus.setText("出勤");
        }
        // The teacher view uses tname first, then cname, then a placeholder. With tname empty and
        // cname set, the same name appears in both the recorder and teacher views.
        if (StringUtil.isEmpty(tname)){
            if (StringUtil.isEmpty(cname)){
                mTvTeaName.setText("暂无");
            }else{
                mTvTeaName.setText(cname);
            }
        }else {
            mTvTeaName.setText(tname);
        }
        // Concatenating a double always prints a decimal part: 1.5 shows as "1.5" and 2 shows as
        // "2.0", each followed by the suffix.
        mTvConsume.setText(allclaexpendcnt+"课时");
        mTvNum.setText(stdnum+"人");
        mTvAttendTime.setText(allclalesdate);
    }
}

/*
 * Fills a dated header row of the attendance detail list: the month label, the create time as day
 * text, the record and person counts, and a bottom line. The month is the part of createtime
 * before the first '-', or TimeUtil.getCurrentMon() when there is no '-'. The line is shown only
 * while the next item falls in the same month.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByTeaDetail;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

/**
 * 根据老师排序进入的老师右侧考勤详情——》头布局
 */
public class AttendRecByTeaDetailHeaderViewHolder extends BaseViewHolder<AttendanceDataByTeaDetail.DataBean> {


    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.red_point)
    View mRedPoint;
    @BindView(R.id.line_bottom)
    View mLineBottom;
    @BindView(R.id.tv_rec_num)
    TextView mTvRecNum;
    @BindView(R.id.tv_person_num)
    TextView mTvPersonNum;


    public AttendRecByTeaDetailHeaderViewHolder(View itemView, BaseRecyclerviewAdapter mAdapter) {
        super(itemView, mAdapter);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 判断月份是否相同（比较前两个字符）
     */
    private boolean judegeSameMonth(String a, String b) {
        // A null on either side counts as the same month, which keeps the line visible. Non-null
        // strings need at least two characters, or substring throws.
        if (a == null) return true;
        if (b == null) return true;
        String substringA = a.substring(0, 2);
        String substringB = b.substring(0, 2);
        // For example, "03-15" and "03-02" both yield "03" and match, while "03-01" and "02-28" do
        // not.
        boolean equals = substringA.equals(substringB);
        return equals;
    }


    @Override
    protected void refresh(List<AttendanceDataByTeaDetail.DataBean> datas, int p) {
        AttendanceDataByTeaDetail.DataBean dataBean = datas.get(p);
        String createTime = dataBean.getCreatetime();
        int recordNum = dataBean.getRecordNum();
        int stidNum = dataBean.getStidNum();


        String nowMon = TimeUtil.getCurrentMon();//现在的月份
        String mon = nowMon;//默认为当前月份
        // Unlike in judegeSameMonth, createtime must be non-null here because contains is called
        // on it. For example, "03-15" gives the month "03" and the text "03月".
        if (createTime.contains("-")) {
            mon = createTime.split("-")[0];
        }
        mTvMonth.setText(mon + "月");
        mTvDay.setText(createTime);

        //记录数
        mTvRecNum.setText(recordNum + "");
        //人数
        mTvPersonNum.setText(stidNum + "");


        //如果后一个的月份与该view的月份不同隐藏
        if (datas.size() > p + 1 && !judegeSameMonth(datas.get(p + 1).getCreatetime(), createTime)) {
            // Every branch sets the visibility, so a recycled header never keeps the previous
            // item's state. For example, with "03-15", "03-02", "02-28" the line shows only under
            // the first item: the second is followed by a new month and the third is last.
            mLineBottom.setVisibility(View.INVISIBLE);
        } else if (datas.size() == p + 1) {
            mLineBottom.setVisibility(View.INVISIBLE);//最后一个
        } else {
            mLineBottom.setVisibility(View.VISIBLE);
        }

    }

}

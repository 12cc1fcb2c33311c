/*
 * Fills one row of the attendance summary list from a DataBean: the avatar (with a fallback
 * drawable), the name, an optional label, the student and record counts, and the latest-time line.
 * The constructor binds the annotated view fields through ButterKnife and keeps the adapter.
 * refresh later reads the adapter's sortbyCreateTea flag to choose which empty-time message to
 * show. refresh receives the whole list plus a position and reads only that element.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByTea;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.adapter.AttendanceRecByTeaAdapter;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

/**
 * 根据老师排序
 */
public class AttencRecByTeaViewHolder extends BaseViewHolder<AttendanceDataByTea.DataBean> {

    @BindView(R.id.iv_avatar)
    RadiusEdgeImageView mIvAvatar;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_tea_label)
    TextView mTvTeaLabel;
    @BindView(R.id.ll_top_info)
    LinearLayout mLlTopInfo;
    @BindView(R.id.tv_total_hint)
    TextView mTvTotalHint;
    @BindView(R.id.tv_record_count)
    TextView mTvRecordCount;
    @BindView(R.id.tv_count_hint)
    TextView mTvCountHint;
    @BindView(R.id.tv_stu_count)
    TextView mTvStuCount;
    @BindView(R.id.tv_stu_count_hint)
    TextView mTvStuCountHint;
    @BindView(R.id.tv_latest_send_time)
    TextView mTvLatestSendTime;
    @BindView(R.id.body)
    RelativeLayout mBody;
    /**
     * Kept as the concrete adapter type so that refresh can read its sortbyCreateTea flag.
     */
    AttendanceRecByTeaAdapter recByTeaAdapter;

    public AttencRecByTeaViewHolder(View itemView, AttendanceRecByTeaAdapter adapter) {
        super(itemView, adapter);
        // Fills every @BindView field through the generated binding; this must run before refresh,
        // which uses those fields directly.
        ButterKnife.bind(this, itemView);
        this.recByTeaAdapter = adapter;
    }

    @Override
    protected void refresh(List<AttendanceDataByTea.DataBean> datas, int position) {
        // With a null list nothing is set, so a recycled row keeps the content of the item it
        // showed before.
        if (datas != null) {
            AttendanceDataByTea.DataBean dataBean = datas.get(position);
            Context context = getConvertView().getContext();
            PicassoUtil.showImageWithDefault(context, dataBean.getUserpicurl(), mIvAvatar, R.mipmap.teachers);
            mTvTeaName.setText(dataBean.getName());
            // Hidden when the label is empty and made visible again otherwise, because a recycled
            // row may still be GONE from an earlier item.
            if (StringUtil.isEmpty(dataBean.getLabel())) {
                mTvTeaLabel.setVisibility(View.GONE);
            } else {
                mTvTeaLabel.setVisibility(View.VISIBLE);
                mTvTeaLabel.setText(dataBean.getLabel());
            }
            mTvStuCount.setText(dataBean.getStdNum());
            mTvRecordCount.setText(dataBean.getRecordNum());

            if (StringUtil.isEmpty(dataBean.getCreatetime())) {
                // When there is no create time, the adapter flag picks between a "none sent yet"
                // message and a "no records" message.
                mTvLatestSendTime.setText(recByTeaAdapter.sortbyCreateTea ? "暂未发送考勤记录" : "暂无考勤记录");
            } else {
                mTvLatestSendTime.setText("最近：" + TimeUtil.InformationTime(dataBean.getCreatetime()));
            }
        }
    }


}

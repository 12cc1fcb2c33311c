/*
 * Fills one row of the student notification list that reports an approved leave request,
 * optionally combined with a class reschedule. The constructor binds the annotated view fields to
 * the row's layout. Refresh then reads the DataBean at the given position and writes the read
 * marker, the approval sentence, the organisation name and logo, a display time, the student name,
 * and the leave and adjustment details. Visibility is set in both branches of each condition,
 * because a recycled row would otherwise keep the previous item's visibility.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class StuAskForLeaveViewHolder extends BaseViewHolder<NotificationBean.DataBean> {

    @BindView(R.id.v_read_flag)
    View mVReadFlag;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_org_info)
    LinearLayout mLlOrgInfo;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_ask_for_leave_time)
    TextView mTvAskForLeaveTime;
    @BindView(R.id.tv_leave_class_name)
    TextView mTvLeaveClassName;
    @BindView(R.id.ll_ask_for_leave_info)
    LinearLayout mLlAskForLeaveInfo;
    @BindView(R.id.tv_adjust_time)
    TextView mTvAdjustTime;
    @BindView(R.id.tv_adjust_class_name)
    TextView mTvAdjustClassName;
    @BindView(R.id.ll_adjust)
    LinearLayout mLlAdjustInfo;
    @BindView(R.id.ll_adjust_class)
    LinearLayout mLlAdjustClass;

    public StuAskForLeaveViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void refresh(List<NotificationBean.DataBean> list, int position) {
        NotificationBean.DataBean dataBean = list.get(position);
        // A read flag of "00" shows the marker. Otherwise it becomes INVISIBLE rather than GONE,
        // so the row keeps its layout space and the text does not shift between read and unread
        // items.
        if ("00".equals(dataBean.getReadflg())) {
            mVReadFlag.setVisibility(View.VISIBLE);
        } else {
            mVReadFlag.setVisibility(View.INVISIBLE);
        }
        // The cname passes through StringUtils.getLongNameString with a limit of 5 and the suffix
        // "..." before the approval sentence is built around it.
        String cNameString = StringUtils.getLongNameString(dataBean.getCname(), 5,
                "...");
        StringBuilder sb = new StringBuilder();
        sb.append(cNameString).append("已批准您的请假");
        // Only an adjuststatus of exactly "01" shows the adjustment block and appends its suffix
        // to the sentence; any other value, null included, hides the block.
        if ("01".equals(dataBean.getAdjuststatus())) {//并调课
            mLlAdjustInfo.setVisibility(View.VISIBLE);
            sb.append("·并调课");
            // The adjusted slot is written as date, space, start, dash, end; a date D with times S
            // and E reads "D S-E".
            String adjustTime = dataBean.getAlterExactdate() + " "
                    + dataBean.getAlterStarttime()
                    + "-" + dataBean.getAlterEndtime();
            mTvAdjustTime.setText(adjustTime);
            String adjustClassName = dataBean.getAlterClasstext();
            // A missing adjusted class name shows a fixed placeholder, so the label is never
            // blank.
            if (TextUtils.isEmpty(adjustClassName)) {
                mTvAdjustClassName.setText("暂无班级");
            } else {
                mTvAdjustClassName.setText(adjustClassName);
            }
        } else {
            mLlAdjustInfo.setVisibility(View.GONE);
        }
        mTvContent.setText(sb.toString());
        mTvOrgName.setText(dataBean.getOname());
        // The display time prefers getTime, then getCreatetime, and only uses the fixed
        // placeholder when both are empty. A row with only a createtime is therefore formatted
        // from that value.
        String time = "暂无时间";
        if (!TextUtils.isEmpty(dataBean.getTime())) {
            time = TimeUtil.InformationTime(dataBean.getTime());
        } else if (!TextUtils.isEmpty(dataBean.getCreatetime())) {
            time = TimeUtil.InformationTime(dataBean.getCreatetime());
        }
        mTvTime.setText(time);
        String orgPicUrl = dataBean.getLogosurl();
        PicassoUtil.showImage(itemView.getContext(), orgPicUrl, mIvOrgLogo);
        mTvStuName.setText(dataBean.getStdName());
        // The original leave slot uses the same date, space, start, dash, end layout as the
        // adjusted slot.
        String leaveTime = dataBean.getExactdate() + " "
                + dataBean.getStarttime()
                + "-" + dataBean.getEndtime();
        mTvAskForLeaveTime.setText(leaveTime);
        // With no leave class text, a placeholder is shown and the ll_adjust_class block is
        // hidden. That block depends only on classtext, not on adjuststatus.
        if (TextUtils.isEmpty(dataBean.getClasstext())) {
            mTvLeaveClassName.setText("暂无班级信息");
            mLlAdjustClass.setVisibility(View.GONE);
        } else {
            mTvLeaveClassName.setText(dataBean.getClasstext());
            mLlAdjustClass.setVisibility(View.VISIBLE);
        }


    }

}

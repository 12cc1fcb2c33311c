/*
 * Fills one row of a notification list with a student's payment or renewal notice, built from a
 * NotificationBean.DataBean. The constructor binds the view fields through ButterKnife. refresh
 * then reads the item at the given position and writes every field: send time, student name,
 * organization name and logo, course, reason, discount explanation and the unread marker. Sections
 * that are optional are hidden when their string is empty. Their visibility is set on every call,
 * so a recycled row does not keep the previous item's layout.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

/**
 * 报名缴费练习通知
 */
public class StuPaymentNotificationViewHolder extends BaseViewHolder<NotificationBean.DataBean> {
    @BindView(R.id.icon_unread)
    View         mIconUnread;//未读
    @BindView(R.id.tv_date)
    TextView     mTvDate; //时间
    @BindView(R.id.tv_invite_name)
    TextView     mTvStuName;  //学生姓名
    @BindView(R.id.tv_org_name)
    TextView     mTvOrgName;  //机构名称
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_course_name)
    TextView     mTvCourseName;//续费课程name

    @BindView(R.id.tv_renewal_reason)
    TextView mTvRenewalReason; //续费理由
    @BindView(R.id.tv_content)
    TextView mTvContent; //续费说明
    @BindView(R.id.ll_buy_course)
    LinearLayout mLlBuyCourse;
    public StuPaymentNotificationViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
        super(itemView, baseRecyclerviewAdapter);
        // Binding must happen here, before any refresh call, because every @BindView field stays
        // null until ButterKnife.bind assigns it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void refresh(List<NotificationBean.DataBean> list, int position) {
        // The position must be a valid index into list, or get throws.
        NotificationBean.DataBean dataBean = list.get(position);
        String type = dataBean.getType();
        String title = dataBean.getTitle();
        String content = dataBean.getContent();
        String logosurl = dataBean.getLogosurl();//机构头像
        String studentName = dataBean.getStdName();
        String oname = dataBean.getOname();
        String courseName = dataBean.getClaname();


        //时间
        mTvDate.setText(TimeUtil.InformationTime(dataBean.getSendtime()+":00"));
        //姓名
        mTvStuName.setText(studentName);
        //机构名称
        mTvOrgName.setText(oname);
        //机构头像
        PicassoUtil.showImage(itemView.getContext(), logosurl, mIvOrgLogo);

        //续费课程
        if(StringUtil.isEmpty(courseName)) {
            // An empty course name hides the whole purchase row. The course TextView is written
            // only in the visible branch, so a hidden row can still hold an earlier item's text.
            mLlBuyCourse.setVisibility(View.GONE);
        }else {
            mLlBuyCourse.setVisibility(View.VISIBLE);
            mTvCourseName.setText(courseName);
        }
        String reason = dataBean.getRenewreason();
        if(StringUtils.isEmptyString(reason)){
            mTvRenewalReason.setVisibility(View.GONE);
        }else {
            mTvRenewalReason.setVisibility(View.VISIBLE);
        }
        // The reason is written in both branches, so an empty reason also clears text left by a
        // previously bound item.
        mTvRenewalReason.setText(reason);

        //续费说明
        String discountexplain = dataBean.getDiscountexplain();
        mTvContent.setText(discountexplain);

        // This follows the same rule as the reason: the text is always set, and the view is shown
        // only when the discount explanation is non-empty.
        if(StringUtils.isEmptyString(discountexplain)){
            mTvContent.setVisibility(View.GONE);
        }else {
            mTvContent.setVisibility(View.VISIBLE);
        }



        // Only a read flag of exactly "00" shows the unread dot. Any other value, including null,
        // hides it, because "00".equals(null) is false.
        if("00".equals(dataBean.getReadflg())) {
            mIconUnread.setVisibility(View.VISIBLE);
        } else {
            mIconUnread.setVisibility(View.GONE);
        }


    }
}

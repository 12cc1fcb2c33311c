/*
 * Fills one row of a student notification list from a NotificationBean.DataBean. The constructor
 * binds the annotated view fields to the row's layout, and refresh reads the item at the given
 * position and writes the title, the student and organisation line, the logo, the content, the
 * sender, the send time and the unread marker. Each value that refresh can change is set in both
 * branches of its condition. A reused row therefore never keeps the title, show-all label, sender
 * or unread marker from the item it showed before.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.view.View;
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
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.TextViewLinesUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class StuAllNotificationViewHolder extends BaseViewHolder<NotificationBean.DataBean> {

    @BindView(R.id.icon_unread)
    View mIconUnread;
    @BindView(R.id.tv_remind_type)
    TextView mTvRemindType;
    @BindView(R.id.tv_class_info)
    TextView mTvClassInfo;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cname)
    TextView mTvCname;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_show_all_text)
    TextView mTvShowAllText;

    public StuAllNotificationViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        // The fields must be bound before refresh runs, because refresh writes straight into them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void refresh(List<NotificationBean.DataBean> list, int position) {
        NotificationBean.DataBean dataBean = list.get(position);
        String type = dataBean.getType();
        String remindType = dataBean.getTitle();
        String content = dataBean.getContent();
        String logoUrl = dataBean.getLogosurl();
        String stdName = dataBean.getStdName();
        String org = dataBean.getOname();

        // A null or empty title falls back to a fixed default heading, so the heading row is never
        // left blank.
        if (StringUtil.isEmpty(dataBean.getTitle())) {
            mTvRemindType.setText("通知提醒");
        } else {
            mTvRemindType.setText(dataBean.getTitle());
        }

        // Student and organisation names are joined with a middle dot; a null part shows as the
        // text null through string concatenation.
        String classInfo = stdName + "·" + org;
        mTvClassInfo.setText(classInfo);
        PicassoUtil.showImage(itemView.getContext(), logoUrl, mIvOrgLogo);
        mTvContent.setText(CommonUtil.getNotificationContent(dataBean));

        // The content's line count is measured against the screen width less 22dp. With 5 measured
        // lines the show-all label becomes visible; with exactly 3 it stays hidden.
        int textLines = TextViewLinesUtil.getTextViewLines(mTvContent
                , SizeUtil.getScreenWidth(itemView.getContext()) - SizeUtil.dip2px(itemView.getContext(), 22));

        if (textLines > 3) {
            mTvShowAllText.setVisibility(View.VISIBLE);
        } else {
            mTvShowAllText.setVisibility(View.GONE);
        }
        // Display is capped at three lines whatever the count, so longer content is cut and the
        // show-all label marks that more exists.
        mTvContent.setMaxLines(3);

        // When the item has no cname, the tname value is shown as the sender instead.
        if (StringUtil.isEmpty(dataBean.getCname())) {
            mTvCname.setText(dataBean.getTname());
        } else {
            mTvCname.setText(dataBean.getCname());
        }


        // The send time gets a ":00" seconds field appended before TimeUtil.InformationTime
        // formats it.
        mTvTime.setText(TimeUtil.InformationTime(dataBean.getSendtime() + ":00"));

        // Only a read flag of exactly "00" shows the unread marker; any other value, null
        // included, hides it, since "00".equals(null) is false.
        if ("00".equals(dataBean.getReadflg())) {
            mIconUnread.setVisibility(View.VISIBLE);
        } else {
            mIconUnread.setVisibility(View.GONE);
        }
    }
}

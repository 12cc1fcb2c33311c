/*
 * Binds one attendance record to a timeline-style row: connector lines that depend on the row's
 * place in the list, the recording time, a class or package title, the recorder and teacher, a
 * status label, consumed and remaining amounts, an optional note with a bold prefix, and an expiry
 * or used-up warning. The constructor binds the views through ButterKnife and resolves two text
 * colours once. refresh reads the bean at the given position and sets each section's text and
 * visibility from it, so nothing is held between binds except those colours.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class AttendRecDetailViewHolder extends BaseViewHolder<AttendanceRecData.DataBean> {

    @BindView(R.id.line_top)
    View mLineTop;
    @BindView(R.id.view_ring)
    View mViewRing;
    @BindView(R.id.ll_lines)
    LinearLayout mLlLines;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_payment_pkg_name)
    TextView mTvPaymentPkgName;
    @BindView(R.id.tv_detail_recorder)
    TextView mTvDetailRecorder;
    @BindView(R.id.tv_attend_time)
    TextView mTvAttendTime;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.ll_course_name)
    LinearLayout mLlCourseName;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.ll_tea_name)
    LinearLayout mLlTeaName;
    @BindView(R.id.ll_consume_and_lasthour)
    LinearLayout mLlConsumeAndLastHour;
    @BindView(R.id.tv_consume)
    TextView mTvConsume;
    @BindView(R.id.ll_consume)
    LinearLayout mLlConsume;
    @BindView(R.id.tv_last_hour)
    TextView mTvLastHour;
    @BindView(R.id.ll_last_hour)
    LinearLayout mLlLastHour;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;
    @BindView(R.id.ll_backup)
    LinearLayout mLlBackup;
    @BindView(R.id.tv_out_of_date)
    TextView mTvOutOfDate;
    @BindView(R.id.tv_remhour)
    TextView mTvRemhour;
    @BindView(R.id.ll_out_of_date)
    LinearLayout mLlOutOfDate;
    @BindView(R.id.rl_info_top)
    LinearLayout mRlInfoTop;
    @BindView(R.id.iv_attend_status)
    TextView mIvAttendStatus;
    @BindView(R.id.view_footer)
    View mFooter;

    /**
     * Resolved once in the constructor rather than on each bind; refresh uses red when the
     * remaining amount is zero or below and the normal colour otherwise.
     */
    int redTextColor,normalTextColor;

    public AttendRecDetailViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        // ButterKnife.bind must run before any @BindView field is used, including the colour
        // lookups that follow.
        ButterKnife.bind(this, itemView);
        Context context = itemView.getContext();
        redTextColor = ContextCompat.getColor(context,R.color.weilai_color_112);
        normalTextColor = ContextCompat.getColor(context,R.color.weilai_color_101);
    }

    @Override
    protected void refresh(List<AttendanceRecData.DataBean> array, int position) {

        AttendanceRecData.DataBean dataBean = array.get(position);

        // The first row hides the connector above it and the last row hides the footer, so the
        // drawn line starts and ends with the list; a single-item list hides both.
        if (position == 0) {
            mLineTop.setVisibility(View.INVISIBLE);
        } else {
            mLineTop.setVisibility(View.VISIBLE);
        }

        if (position == array.size() - 1) {
            mFooter.setVisibility(View.INVISIBLE);
        } else {
            mFooter.setVisibility(View.VISIBLE);
        }

        // A null bean still gets its connector and footer set above, but every other view keeps
        // what this recycled holder showed for its previous item.
        if (dataBean == null) {
            return;
        }

        String createtime = dataBean.getCreatetime();
        String cname = dataBean.getCname();
        String lesdate = dataBean.getLesdate();
        String type = dataBean.getType();
        String claname = dataBean.getClaname();
        String aliasname = dataBean.getAliasname();
        String tname = dataBean.getTname();
        double expendcnt = dataBean.getExpendcnt();
        String back = dataBean.getBack();
        double remhour = dataBean.getRemhour();
        String typesign = dataBean.getTypesign();
        String typeDesc = dataBean.getType();
        //创建时间
        mTvCreateTime.setText(TimeUtil.InformationTime(createtime));
        //具体上课日期
        mTvAttendTime.setText(lesdate);

        //课程名称
        if (StringUtil.isEmpty(claname)) {
            mLlCourseName.setVisibility(View.GONE);
        } else {
            mLlCourseName.setVisibility(View.VISIBLE);
            mTvCourseName.setText(claname);
        }


        // The title is chosen in order: with an empty stdid it is the bean's classname; otherwise
        // the alias; otherwise claname. Example: stdid set, alias empty, claname "A" shows "A".
        if (StringUtil.isEmpty(dataBean.getStdid())) {
            mTvPaymentPkgName.setText(dataBean.getClassname());
        } else if (StringUtil.isEmpty(aliasname)) {//别名为空时用班级名称
            mTvPaymentPkgName.setText(claname);
        } else {
            mTvPaymentPkgName.setText(aliasname);
        }

        // An empty recorder name falls back to a fixed label.
        if (!StringUtil.isEmpty(cname)) {
            mTvDetailRecorder.setText(cname);//登记人
        } else {
            mTvDetailRecorder.setText("老师");
        }

        //出勤状态
        if ("02".equals(typeDesc)) {
            // Type "02" gives selected and enabled, "03" unselected and disabled, and any other
            // value, null included, unselected and enabled; the literal is the receiver of equals,
            // so a null type cannot throw.
            mIvAttendStatus.setSelected(true);
            mIvAttendStatus.setEnabled(true);
            mIvAttendStatus.setText("请假");
        } else if ("03".equals(typeDesc)) {
            mIvAttendStatus.setSelected(false);
            mIvAttendStatus.setEnabled(false);
            mIvAttendStatus.setText("未到");
        } else {
            mIvAttendStatus.setSelected(false);
            mIvAttendStatus.setEnabled(true);
            mIvAttendStatus.setText("出勤");
        }

        // The teacher falls back to the recorder name and then to a placeholder when tname is
        // empty.
        if (StringUtil.isEmpty(tname)) {
            if (StringUtil.isEmpty(cname)) {
                mTvTeaName.setText("暂无");
            } else {
                mTvTeaName.setText(cname);
            }

        } else {
            mTvTeaName.setText(tname);
        }

        // Only these four typesign codes show the consumed and remaining block, and both amounts
        // get the same unit suffix from getTypesignUnit.
        if ("00".equals(typesign) || "01".equals(typesign) || "04".equals(typesign)  || "05".equals(typesign)) {
            mLlConsumeAndLastHour.setVisibility(View.VISIBLE);
            mTvConsume.setText(CommonUtil.getDoubleString(expendcnt) + CommonUtil.getTypesignUnit(typesign));
            mTvLastHour.setText(CommonUtil.getDoubleString(remhour) + CommonUtil.getTypesignUnit(typesign));
            // Zero counts as used up, so a remaining amount of 0 is red as well as any negative
            // one.
            if(remhour <= 0){
                mTvLastHour.setTextColor(redTextColor);
            } else {
                mTvLastHour.setTextColor(normalTextColor);
            }
        } else {
            mLlConsumeAndLastHour.setVisibility(View.GONE);
        }


        boolean backEmpty = StringUtil.isEmpty(back);
        if (backEmpty) {
            mLlBackup.setVisibility(View.GONE);
        } else {
            mLlBackup.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString("附言：" + back);
            // The end index 3 is the length of the fixed prefix, so only the prefix is bold;
            // changing that prefix means changing this index.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvBackup.setText(spannableString);
        }

        //判断是否过期
        boolean isOutOfDate = false;
        // Both dates must be non-empty before they are compared; only a result of exactly -1 from
        // getCompareDays marks the record out of date, and any other value leaves it in date.
        if (!StringUtils.isEmptyString(dataBean.getEndtime()) && !StringUtils.isEmptyString(dataBean.getLesdate())) {
            int difference = TimeUtil.getCompareDays(dataBean.getEndtime(), dataBean.getLesdate());
            if (difference == -1) {
                isOutOfDate = true;
            }
        }

        if (isOutOfDate) {
            mLlOutOfDate.setVisibility(View.VISIBLE);
            mTvOutOfDate.setText("课程已过有效期" + (StringUtils.isEmptyString(dataBean.getEndtime())?"":("(" + dataBean.getEndtime() + ")")) + "，请及时续费");

            // remainHourDesc stays null unless isOnHour accepts typesign and expirehour is
            // positive, and null hides mTvRemhour. Example: typesign "00" with expirehour 2 gets
            // the "00" unit label; any other accepted code gets the other label.
            String remainHourDesc = null;
            if (CommonUtil.isOnHour(typesign)){
                if (dataBean.getExpirehour()>0) {
                    remainHourDesc = "过期课时：" + CommonUtil.getDoubleString(dataBean.getExpirehour()) + ("00".equals(typesign)?"课时":"次");
                }
            }

            if (remainHourDesc != null){
                mTvRemhour.setText(remainHourDesc);
                mTvRemhour.setVisibility(View.VISIBLE);
            } else {
                mTvRemhour.setVisibility(View.GONE);
            }
        } else {
            // When the record is still in date, a remaining amount of zero or less under a
            // typesign that isOnHour accepts shows the used-up warning with the expired-amount
            // line hidden; otherwise the whole warning block is hidden.
            if (remhour <= 0 && CommonUtil.isOnHour(typesign)){
                mLlOutOfDate.setVisibility(View.VISIBLE);
                mTvOutOfDate.setText("课程已用完或已欠费，请及时续费");
                mTvRemhour.setVisibility(View.GONE);
            } else {
                mLlOutOfDate.setVisibility(View.GONE);
            }
        }
    }
}

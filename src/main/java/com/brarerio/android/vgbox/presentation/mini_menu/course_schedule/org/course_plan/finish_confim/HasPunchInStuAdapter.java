/*
 * Shows a list of students who have punched in for a lesson, one row each. A row has the student's
 * name, an attendance badge, the class-hour deduction, the chosen package with its remaining
 * balance, and a collapsible teacher comment. The base adapter takes the row layout from
 * getLayoutId and a holder from createViewHolder2. Each holder's refresh reads the student at its
 * position and calls the adapter's setAttendStatus to style the badge. Refresh also writes the
 * attend type and the deduction count into the student's punch-in package, so displaying a row
 * changes the list's beans.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class HasPunchInStuAdapter extends BaseRecyclerviewAdapter<PunchInDataResponse.StuListBean,BaseViewHolder<PunchInDataResponse.StuListBean>> {
    /**
     * Kept so setAttendStatus can resolve drawables and colors.
     */
    private Context context;

    public HasPunchInStuAdapter(Context context, List<PunchInDataResponse.StuListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view,this);
    }

    /**
     * Styles the badge from the two-digit code: 02 gives the leave badge and 03 the absent badge.
     * Any other value, including null or an unknown code, falls through to the present badge.
     */
    public void setAttendStatus(TextView view, String attendType) {
        //（01-出勤 02请假 03未到 04不考勤）
        if ((TextUtils.equals("02", attendType))) {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_stroke_ff4443_radius_30));
            view.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
            view.setText("请假");
        } else if ((TextUtils.equals("03", attendType))) {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_bg_ffffff_stroke_999999_radius_30));
            view.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
            view.setText("未到");
        } else {//01、04
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_bg_ffffff_stroke_1797ce_radius_50));
            view.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
            view.setText("出勤");
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_has_punch_in_stu;
    }

    /**
     * This is an inner class so that refresh can call setAttendStatus on the enclosing adapter.
     */
    public class ViewHolder extends BaseViewHolder<PunchInDataResponse.StuListBean>{
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_attend_status)
        TextView mTvAttendStatus;
        @BindView(R.id.tv_last_hour)
        TextView mTvLastHour;
        @BindView(R.id.tv_consume_status)
        TextView mTvConsumeStatus;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.tv_content)
        ShowAllTextView mTvContent;

        /**
         * These colors are resolved once, when the holder is bound. colorLastHour and colorRed are
         * the two colors used for a negative remaining balance.
         */
        @BindColor(R.color.weilai_color_104)
        int colorLastHour;
        @BindColor(R.color.color_black_333333)
        int colorGrey; //灰色
        @BindColor(R.color.weilai_color_003)
        int colorBlue; //蓝色
        @BindColor(R.color.weilai_color_112)
        int colorRed; //红色

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Binding here fills the annotated fields before refresh can use them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<PunchInDataResponse.StuListBean> list, int position) {
            PunchInDataResponse.StuListBean bean = list.get(position);
            mTvName.setText(bean.getStname());     //名称
            int pkgSize = bean.getPkgSize();//是否有课时包
            // attendType decides both the badge and whether a package is charged. Type 04 records
            // attendance without deducting hours.
            String attendType = bean.attendType;
            setAttendStatus(mTvAttendStatus, attendType);
            if (TextUtils.equals(attendType, "04")) {
                mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                mTvLastHour.setText("不选择任何课程包");
            } else {
                if (bean.getPunchInPkg() != null) {
                    PunchInRequestBean punchInPkg = bean.getPunchInPkg();
                    // This writes into the bean held by the list, and it repeats every time the
                    // row is refreshed.
                    punchInPkg.setAttendType(bean.getType());//设置考勤类型
                    String lasthour = punchInPkg.getLasthour();//剩余课包(课时)数
                    String typesign = punchInPkg.getTypesign();
                    String secondWeiZi;
                    // secondWeiZi is the remaining balance with its unit. For example, lasthour
                    // "3" with typesign 01 gives "3次". Typesign 00 or 05 counts hours, 04 counts
                    // hours or times, and any other type falls back to days until the end time.
                    if ("00".equals(typesign) || "05".equals(typesign)) { //课时包
                        secondWeiZi = lasthour + "课时";
                    } else if ("01".equals(typesign)) { //课次包
                        secondWeiZi = lasthour + "次";
                    } else if ("04".equals(typesign)) { //课时次包
                        secondWeiZi = lasthour + "课时（次）";
                    } else { //需要获取天数
                        String outOfDateDays = punchInPkg.getEndtime();
                        if (StringUtil.isEmpty(outOfDateDays)) {
                            secondWeiZi = "暂无";
                        } else {
                            long day = TimeUtil.getOutOfDateDays(outOfDateDays);
                            // A negative day count is clamped to 0, so the days form never holds a
                            // minus sign.
                            day = day < 0 ? 0 : day;
                            secondWeiZi = day + "天";
                        }
                    }
                    // A pkgSize of zero or below shows the not-purchased text even when a package
                    // object exists.
                    if (pkgSize > 0) {
                        if (TextUtils.equals(attendType, "04")) { //不扣课时
                            punchInPkg.setStdid(null);
                            punchInPkg.setExpendcnt(0);
                            punchInPkg.setCilid(null);
                            punchInPkg.setPaymentid(null);
                            mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                            mTvLastHour.setText("不选择任何课程包");
                        } else {
                            // The student's deduction overwrites the package's value and is shown
                            // as a double, so 1 appears as 课时扣减1.0.
                            punchInPkg.setExpendcnt(bean.getExpendcnt());
                            double expendcnt = punchInPkg.getExpendcnt();
                            mTvConsumeStatus.setText("课时扣减" + expendcnt);
                            //当前所选择的课程包名称
                            String selectCourseName = bean.getPunchInPkg().getSelectCourseName();
                            // The selected course name is added in brackets only when the package
                            // has a non-empty altercilid.
                            mTvLastHour.setText(bean.getPunchInPkg().getPkgTextInfo() +
                                    //课程包附加字段
                                    (!TextUtils.isEmpty(bean.getPunchInPkg().getAltercilid()) ? "(" + selectCourseName + ")" : "") +
                                    "(剩余" + secondWeiZi + ")");
                            // A minus sign means the balance is negative. For example, lasthour
                            // "-2" with typesign 00 gives "-2课时". Its span in the label runs from
                            // its first indexOf match to that index plus 4, and that span is
                            // colored apart from the rest using colorLastHour and colorRed.
                            if (secondWeiZi.contains("-")) {
                                String text = mTvLastHour.getText().toString();
                                CommonUtil.setTextWithTwoColor(mTvLastHour, text.indexOf(secondWeiZi), text.indexOf(secondWeiZi) + secondWeiZi.length(), text, colorLastHour, colorRed);
                            }
                        }
                    } else {
                        mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                        mTvLastHour.setText("暂未购买课程");
                    }
                } else {
                    mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                    mTvLastHour.setText("暂未购买课程");
                }
            }

            //老师评语
            String back = null;
            if (bean.getPunchInPkg() != null) {
                back = bean.getPunchInPkg().getBack();
            } else if (!TextUtils.isEmpty(bean.getBack())) {
                back = bean.getBack();
            }
            mTvContent.setHideOpenHint("...展开", " 收起");
            // The comment view is hidden when there is no comment. setTextContent still receives
            // the text, limited to 3 lines, and a click expands the full text.
            mTvContent.setVisibility(TextUtils.isEmpty(back) ? View.GONE : View.VISIBLE);
            mTvContent.setTextContent(back, 3);
            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvContent.setShowAll();
                }
            });
        }
    }

}

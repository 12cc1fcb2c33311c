/*
 * Shows one renewal-reminder DataBean in a plain list row with no selection control. The
 * constructor has ButterKnife fill the view fields. refresh then writes the student name, expiry
 * text, course name, balance and remaining quantity, and sets an unread marker and the status
 * labels from the item's code fields. It follows the same display rules as the selectable row in
 * this package, minus the checkbox.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * Bound to a BaseRecyclerviewAdapter rather than the selection-aware adapter, because it keeps no
 * selection state.
 */
public class IncomeRenewalViewHolder extends BaseViewHolder<IncomeRenewalRemindListData.DataBean> {

    /**
     * A plain View used as a marker; only its visibility changes.
     */
    @BindView(R.id.icon_unread)
    View mIconUnread;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_last_money)
    TextView mTvLastMoney;
    @BindView(R.id.tv_left_tip)
    TextView mTvLeftTip;
    @BindView(R.id.tv_left_hour)
    TextView mTvLeftHour;
    @BindView(R.id.tv_label_ignore)
    TextView mTvLabelIgnore;
    @BindView(R.id.tv_lable_owe)
    TextView mTvLableOwe;
    @BindView(R.id.tv_lable_out_of_date)
    TextView mTvLableOutOfDate;
    @BindView(R.id.tv_expiring)
    TextView mTvExpiring;
    @BindView(R.id.tv_use_up)
    TextView mTvUseUp;
    @BindView(R.id.tv_label_app_remind)
    TextView mTvLabelAppRemind;
    @BindView(R.id.tv_label_app_privately)
    TextView mTvLabelAppPrivately;
    @BindView(R.id.tv_label_app_msg)
    TextView mTvLabelAppMsg;

    public IncomeRenewalViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        // Fills every @BindView field from itemView, which refresh depends on, so it must come
        // before any refresh call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads datas.get(position). A null entry returns at once and leaves the previous content in
     * place.
     */
    @Override
    protected void refresh(List<IncomeRenewalRemindListData.DataBean> datas, int position) {
        IncomeRenewalRemindListData.DataBean data = datas.get(position);

        if (data == null) {
            return;
        }

        // Reminder status 00 shows the unread marker. Any other value, null included, makes it
        // INVISIBLE rather than GONE, so it keeps its space and the row's layout does not shift.
        if ("00".equals(data.getReminderStatus())) {
            mIconUnread.setVisibility(View.VISIBLE);
        } else {
            mIconUnread.setVisibility(View.INVISIBLE);
        }

        mTvClassName.setText(data.getStname());
        // A null or empty end time blanks the field; otherwise the 到期 suffix follows the value.
        if (!TextUtils.isEmpty(data.getEndtime())) {
            mTvEndTime.setText(data.getEndtime() +"到期");
        }else{
            mTvEndTime.setText("");
        }
        mTvCourseName.setText(data.getClaname());
        // Negative balances display as ¥0.00, and other values are passed to
        // CommonUtil.formartDouble behind a ¥ sign.
        if (data.getSurplus() < 0) {
            mTvLastMoney.setText("¥0.00");
        } else {
            mTvLastMoney.setText("¥" + CommonUtil.formartDouble(data.getSurplus()));
        }

        // Codes 00, 05 and 04 use the 课时 unit, 01 uses 次, and any other code, null included, uses
        // days.
        if ("00".equals(data.getTypesign())|| "05".equals(data.getTypesign())|| "04".equals(data.getTypesign())) {
            // A trailing ".0" is dropped for display. For example, 12.0 becomes "12", while 2.5
            // stays "2.5".
            String hourS =String.valueOf(data.getLasthour()).replaceAll("\\.0$", "");
            mTvLeftHour.setText(hourS+ "课时");
            mTvLeftTip.setText("剩余课时");
        } else if("01".equals(data.getTypesign())){
            // The trimmed value is labelled as a count, so 4.0 shows as 4 followed by 次.
            String hourS =String.valueOf(data.getLasthour()).replaceAll("\\.0$", "");
            mTvLeftHour.setText(hourS+ "次");
            mTvLeftTip.setText("剩余次数");
        }else{
            // The suffix is only on the non-empty side of the ternary: a missing value reads "0"
            // with no unit, while "12" reads 12 followed by 天.
            mTvLeftHour.setText(TextUtils.isEmpty(data.getDaysRemaining())?"0":data.getDaysRemaining()+ "天");
            mTvLeftTip.setText("剩余天数");
        }

        // An ignored item, code 01, shows just the ignore label and hides the other seven,
        // whatever the remaining fields say.
        if("01".equals(data.getNeglect())){
            mTvLabelIgnore.setVisibility(View.VISIBLE);
            mTvExpiring.setVisibility(View.GONE);
            mTvLableOutOfDate.setVisibility(View.GONE);
            mTvLableOwe.setVisibility(View.GONE);
            mTvUseUp.setVisibility(View.GONE);
            mTvLabelAppMsg.setVisibility(View.GONE);
            mTvLabelAppRemind.setVisibility(View.GONE);
            mTvLabelAppPrivately.setVisibility(View.GONE);
        }else{
            // Each label below is set explicitly on every refresh, so labels left visible by an
            // earlier item are not carried over.
            mTvLabelIgnore.setVisibility(View.GONE);
            if ("00".equals(data.getAppStatus())) {
                mTvLabelAppRemind.setVisibility(View.VISIBLE);
            } else {
                mTvLabelAppRemind.setVisibility(View.GONE);
            }
            if ("01".equals(data.getSmsStatus())) {
                mTvLabelAppMsg.setVisibility(View.VISIBLE);
            } else {
                mTvLabelAppMsg.setVisibility(View.GONE);
            }


            // Only the exact value 00 hides the private label; null or any other value shows it.
            if ("00".equals(data.getPrivately())) {
                mTvLabelAppPrivately.setVisibility(View.GONE);
            } else {
                mTvLabelAppPrivately.setVisibility(View.VISIBLE);
            }
            // Four codes each show one label and hide the other three: 00 owe, 01 out of date, 02
            // used up, 03 expiring. An unknown status hides all four.
            if ("00".equals(data.getCourseStatus())) {
                mTvLableOwe.setVisibility(View.VISIBLE);
                mTvExpiring.setVisibility(View.GONE);
                mTvLableOutOfDate.setVisibility(View.GONE);
                mTvUseUp.setVisibility(View.GONE);
            } else {
                if ("01".equals(data.getCourseStatus())) {
                    mTvLableOutOfDate.setVisibility(View.VISIBLE);
                    mTvExpiring.setVisibility(View.GONE);
                    mTvLableOwe.setVisibility(View.GONE);
                    mTvUseUp.setVisibility(View.GONE);
                } else {
                    if ("02".equals(data.getCourseStatus())) {
                        mTvUseUp.setVisibility(View.VISIBLE);
                        mTvExpiring.setVisibility(View.GONE);
                        mTvLableOutOfDate.setVisibility(View.GONE);
                        mTvLableOwe.setVisibility(View.GONE);
                    } else {
                        if ("03".equals(data.getCourseStatus())) {
                            mTvExpiring.setVisibility(View.VISIBLE);
                            mTvLableOutOfDate.setVisibility(View.GONE);
                            mTvLableOwe.setVisibility(View.GONE);
                            mTvUseUp.setVisibility(View.GONE);
                        } else {
                            mTvExpiring.setVisibility(View.GONE);
                            mTvLableOutOfDate.setVisibility(View.GONE);
                            mTvLableOwe.setVisibility(View.GONE);
                            mTvUseUp.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

    }

    /**
     * A null code becomes "null" through the concatenation and lands on the default, as 02 does.
     * Codes 00 and 01 share one label.
     */
    private String getIncomeTypeString(String type) {
        switch ("" + type) {
            case "00":
                return "课程";
            case "01":
                return "课程";
            case "05":
                return "拼团";
            case "06":
                return "报名";
            case "02":
            default:
                return "商品";
        }
    }

    /**
     * Uses the same codes as getIncomeTypeString with longer labels, and unknown or null codes
     * reach the default.
     */
    private String getTagString(String type) {
        switch ("" + type) {
            case "00":
                return "缴费";
            case "01":
                return "续费";
            case "05":
                return "拼团活动";
            case "06":
                return "招生报名";
            case "02":
            default:
                return "商品购买";
        }
    }

    /**
     * Only codes 01 to 04 have a label; everything else returns the fallback text.
     */
    private String getPmethodString(String pmethod) {
        switch ("" + pmethod) {
            case "01":
                return "现金";
            case "02":
                return "刷卡";
            case "03":
                return "微信转账";
            case "04":
                return "支付宝";
            default:
                return "暂无支付方式";
        }
    }
}

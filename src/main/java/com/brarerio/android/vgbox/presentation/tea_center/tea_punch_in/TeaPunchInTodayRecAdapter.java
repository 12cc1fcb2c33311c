/*
 * Lists one day's punch records as a vertical timeline. Each row has a dot, connector lines, the
 * punch time, an on-duty or off-duty name, an optional late or early-leave label, and the Wi-Fi
 * name or address used for the punch. Row position drives both the connectors and which record is
 * checked against the shift times.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaPunchInAddressAndGps;
import com.brarerio.android.vgbox.bean.TeaPunchInInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class TeaPunchInTodayRecAdapter extends BaseRecyclerviewAdapter<TeaPunchInInfo.DataBean.RecordListBean, TeaPunchInTodayRecAdapter.ViewHolder> {
    public TeaPunchInTodayRecAdapter(Context context, List<TeaPunchInInfo.DataBean.RecordListBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_today_tea_rec;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    /**
     * Declared static, so it holds no reference to the enclosing adapter; it reaches the item
     * count through the adapter handed to BaseViewHolder.
     */
    static class ViewHolder extends BaseViewHolder<TeaPunchInInfo.DataBean.RecordListBean> {
        @BindView(R.id.line_head_top)
        View mLineHeadTop;
        @BindView(R.id.iv_point)
        View mIvPoint;
        @BindView(R.id.line_head_foot)
        View mLineHeadFoot;
        @BindView(R.id.ll_line_head)
        LinearLayout mLlLineHead;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_punch_in_name)
        TextView mTvPunchInName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.tv_address_or_wifi_name)
        TextView mTvAddressOrWifiName;

        ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<TeaPunchInInfo.DataBean.RecordListBean> data, int position) {
            TeaPunchInInfo.DataBean.RecordListBean tmpData = data.get(position);
            // The line above the dot is hidden on the first row and the line below it on the last
            // row, so the timeline starts and ends at a dot.
            mLineHeadTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            mLineHeadFoot.setVisibility(position == adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The label is reset to hidden on every bind because holders are reused. It reappears
            // only when the late or early-leave check below matches.
            mTvLabel.setVisibility(View.GONE);
            // punchtime is parsed as yyyy-MM-dd HH:mm:ss, and only the hour and minute are kept
            // for display and comparison.
            String time = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", tmpData.punchtime);
            // Only the type "00" counts as an on-duty punch. Any other value, including null,
            // falls to the off-duty branch, and TextUtils.equals accepts a null.
            if (TextUtils.equals("00", tmpData.punchtype)) {
                mIvPoint.setBackgroundResource(R.drawable.shape_oval_blue);
                mTvPunchInName.setText("上班打卡");
                if (position == 0) {
                    // The late check applies only to the first row and compares strings, not
                    // times. This orders correctly only when both are zero-padded HH:mm; for
                    // example, "09:05".compareTo("09:00") is positive, so the label is shown.
                    if (null != tmpData.workshift && time.compareTo(tmpData.workshift) > 0) {
                        //显示迟到
                        mTvLabel.setText("迟到");
                        mTvLabel.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mIvPoint.setBackgroundResource(R.drawable.shape_oval_campaign_orange);
                mTvPunchInName.setText("下班打卡");
                // The early-leave check applies only to the last row. For example,
                // "17:30".compareTo("18:00") is negative, so the label is shown.
                if (position == adapter.getItemCount() - 1) {
                    if (null != tmpData.closingtime && time.compareTo(tmpData.closingtime) < 0) {
                        //显示早退
                        mTvLabel.setText("早退");
                        mTvLabel.setVisibility(View.VISIBLE);
                    }
                }
            }
            mTvTime.setText(time);
            if (tmpData.getPunchInfo() != null) {
                TeaPunchInAddressAndGps.WifiInfoBean wifiInfo = tmpData.getPunchInfo().wifiInfo;
                // A Wi-Fi name takes precedence over the address when punch info carries both.
                if (wifiInfo != null) {
                    mTvAddressOrWifiName.setText(wifiInfo.name);
                    CommonUtil.setDrawableLeft(mTvAddressOrWifiName, R.mipmap.wifi1_ico);
                } else {
                    TeaPunchInAddressAndGps.AddressBean addressBean = tmpData.getPunchInfo().address;
                    mTvAddressOrWifiName.setText(addressBean.address);
                    CommonUtil.setDrawableLeft(mTvAddressOrWifiName, R.mipmap.dingwei_ico);
                }
            } else {
                // The text and icon are cleared so a reused row does not keep a previous record's
                // location.
                mTvAddressOrWifiName.setText("");
                mTvAddressOrWifiName.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}

/*
 * Binds a list of course payment records into RecyclerView rows. For each record, onBindViewHolder
 * turns code fields into display text: the payment method code becomes a method name, and the
 * typesign code becomes a unit through handleTypesign. It then chooses the row's shape from the
 * sign of the actual amount. A negative amount gives a refund row with the detail lines hidden.
 * Otherwise it gives a purchase row titled with the hours bought, showing either gifted hours or a
 * start date, plus an end date. The last position uses the footer view type, whose holder hides
 * the divider line.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CoursePayAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CoursePayListBean.DataBean> list = new ArrayList<>();

    /**
     * View types for rows; only the divider line differs between them.
     */
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_FOOT = 1;

    /**
     * Stores the caller's list itself, replacing the field's initial list, so the adapter reflects
     * later changes to it once notified.
     */
    public CoursePayAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves both view types; the holder constructor applies the divider
        // difference.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_pay, null);
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String type = list.get(position).getTypesign();

        String buyHours = list.get(position).getAllhour();

        String pmethodO = list.get(position).getPmethod();
        String pmethod = "";
        // Mapping: "01" gives cash, "02" card, "03" WeChat, and any other non-empty code falls
        // through to Alipay; a null or empty code gives "暂无" (none).
        if (pmethodO != null && !pmethodO.equals("")) {
            if (pmethodO.equals("01")) {// 现金
                pmethod = "现金";
            } else if (pmethodO.equals("02")) {// 刷卡
                pmethod = "刷卡";
            } else if (pmethodO.equals("03")) {// 微信
                pmethod = "微信";
            } else { // 支付宝
                pmethod = "支付宝";
            }
        } else {
            pmethod = "暂无";
        }

        //经办人
        String name = list.get(position).getName();

        //折扣优惠
        String cause = list.get(position).getCause() + "";

        String other = list.get(position).getBackup();

        String payTime = list.get(position).getPaytime();
        String actualmoney = list.get(position).getActualmoney() + "";

        String startTime = list.get(position).getStarttime() + "";

        //购买课时
        StringBuffer buffer = new StringBuffer();
        // Builds the purchase title, e.g. allhour "10" with typesign "00" gives "购买课时：10课时"; an
        // empty allhour becomes 0 and an empty or unknown typesign adds no unit.
        buffer.append("购买课时：");
        if (!StringUtils.isEmptyString(buyHours)) {
            buffer.append(buyHours);
        } else {
            buffer.append(0);
        }
        if (!StringUtils.isEmptyString(type)) {
            buffer.append(handleTypesign(type));
        } else {
            buffer.append("");
        }

        String endTime = list.get(position).getEndtime() + "";
        // The agent row is shown or hidden by the name alone, so it always tracks the current
        // item.
        if (!StringUtils.isEmptyString(name)) {
            viewHolder.agentView.setText("经办人：" + name);
            viewHolder.agentView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.agentView.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(cause)) {
            viewHolder.discountView.setText("折扣优惠：" + cause);
        }

        if (!StringUtils.isEmptyString(other)) {
            viewHolder.otherView.setText("其他备注：" + other);
        }

        if (!StringUtils.isEmptyString(payTime)) {
            viewHolder.timeView.setText(payTime);
        }

        if (!StringUtils.isEmptyString(pmethod)) {
            viewHolder.payWayView.setText("付款方式：" + pmethod);
        }
        if (!StringUtils.isEmptyString(actualmoney)) {
            // The sign is read from the text: "-200" displays as "-¥200", since substring(1) drops
            // the leading minus before the prefix is added, under the refund title with all detail
            // rows hidden.
            if (actualmoney.contains("-")) {
                viewHolder.amountView.setSelected(false);
                viewHolder.amountView.setText("-¥" + actualmoney.substring(1, actualmoney.length()));
                viewHolder.title.setText("退费");
                viewHolder.extraOrStartView.setVisibility(View.GONE);
                viewHolder.discountView.setVisibility(View.GONE);
                viewHolder.payWayView.setVisibility(View.GONE);
                viewHolder.otherView.setVisibility(View.GONE);
                viewHolder.endView.setVisibility(View.GONE);

            } else {
                // Purchases set selected true and refunds false, so the amount view's state tells
                // them apart. Every detail row is made visible again in case this holder last
                // showed a refund.
                viewHolder.amountView.setSelected(true);
                viewHolder.amountView.setText("+¥" + actualmoney);
                viewHolder.title.setText(buffer.toString());
                viewHolder.extraOrStartView.setVisibility(View.VISIBLE);
                viewHolder.discountView.setVisibility(View.VISIBLE);
                viewHolder.payWayView.setVisibility(View.VISIBLE);
                viewHolder.otherView.setVisibility(View.VISIBLE);
                viewHolder.endView.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmptyString(type)) {
                    // Codes "00" and "01" show a gifted amount in the same unit plus a valid-until
                    // date. For example, largess "2" with typesign "01" gives "赠送课时：2次". Every
                    // other code shows a start date and an end date in the same two views instead.
                    if ("00".equals(type) || "01".equals(type)) {
                        String largessStr = list.get(position).getLargess();
                        if (!StringUtils.isEmptyString(largessStr)) {
                            viewHolder.extraOrStartView.setText("赠送课时：" + largessStr + handleTypesign(type));
                        } else {
                            viewHolder.extraOrStartView.setText("赠送课时：" + "暂无");
                        }
                        if (!StringUtils.isEmptyString(endTime)) {
                            viewHolder.endView.setText("有效期至：" + endTime);
                        } else {
                            viewHolder.endView.setText("有效期至：" + "暂无");
                        }
                    } else {
                        if (!StringUtils.isEmptyString(endTime)) {
                            viewHolder.endView.setText("结束日期：" + endTime);
                        } else {
                            viewHolder.endView.setText("结束日期：" + "暂无");
                        }
                        String starttime = list.get(position).getStarttime();
                        if (!StringUtils.isEmptyString(starttime)) {
                            viewHolder.extraOrStartView.setText("开始日期：" + list.get(position).getStarttime());
                        } else {
                            viewHolder.extraOrStartView.setText("开始日期：" + "暂无");
                        }
                    }
                }
            }
        } else {
            // With no amount text, all detail rows are hidden; the title and amount views are left
            // unchanged here.
            viewHolder.extraOrStartView.setVisibility(View.GONE);
            viewHolder.discountView.setVisibility(View.GONE);
            viewHolder.payWayView.setVisibility(View.GONE);
            viewHolder.otherView.setVisibility(View.GONE);
            viewHolder.endView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a typesign code to its unit suffix: "00" 课时, "01" 次, "21" 天, "22" 月, "23" 季度, "24" 年,
     * "03" 学期; any other code returns an empty string. A switch on a null String throws
     * NullPointerException, so callers check for an empty code first.
     */
    private String handleTypesign(String type) {
        String string = "";
        switch (type) {
            case "00":
                string = "课时";
                break;
            case "01":
                string = "次";
                break;
            case "21":
                string = "天";
                break;
            case "22":
                string = "月";
                break;
            case "23":
                string = "季度";
                break;
            case "24":
                string = "年";
                break;
            case "03":
                string = "学期";
                break;
        }
        return string;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The final position is the footer, so a one-item list shows no divider; an empty list
        // compares against -1 and never matches.
        if (position == (list.size() - 1)) {
            return TYPE_FOOT;
        }
        return TYPE_NOMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView, viewLine;
        LinearLayout linesLayout;
        //title
        TextView title, timeView, amountView, extraOrStartView, discountView, payWayView, agentView, endView, otherView;
        RelativeLayout contentLayout;

        public ViewHolder(View rootView, int viewType) {
            super(rootView);
            this.rootView = rootView;
            viewLine = rootView.findViewById(R.id.view_line);
            linesLayout = (LinearLayout) rootView.findViewById(R.id.ll_lines);
            title = (TextView) rootView.findViewById(R.id.title);
            payWayView = (TextView) rootView.findViewById(R.id.tv_pay_way);
            agentView = (TextView) rootView.findViewById(R.id.tv_agent);
            discountView = (TextView) rootView.findViewById(R.id.tv_fale);
            otherView = (TextView) rootView.findViewById(R.id.tv_other);
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            amountView = (TextView) rootView.findViewById(R.id.tv_change_monkey);
            extraOrStartView = (TextView) rootView.findViewById(R.id.tv_extra_or_start);
            endView = (TextView) rootView.findViewById(R.id.tv_end);
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);

            // Holders are reused only within their own view type, so the divider visibility chosen
            // here holds for the holder's whole life.
            switch (viewType) {
                case TYPE_NOMAL:
                    viewLine.setVisibility(View.VISIBLE);
                    break;
                case TYPE_FOOT:
                    viewLine.setVisibility(View.GONE);
                    break;
            }

        }
    }

}

/*
 * Binds a course's payment records into a RecyclerView list using the item_course_pay layout. For
 * each record it turns the payment-method code into a label and builds a title from the bought
 * amount plus a unit word from handleTypesign. It also fills the agent, discount, remark and time
 * lines. The amount then chooses the layout. A negative amount shows a refund with the detail
 * lines hidden. A positive amount shows the purchase title plus either bonus hours with a validity
 * date or start and end dates. An empty amount hides the detail lines. The last position uses the
 * footer view type, whose holder hides the connecting line.
 */
package com.brarerio.android.vgbox.activity.cuurse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

/**
 * 缴费记录的适配器
 */
public class CoursePayAdapter extends RecyclerView.Adapter {
    /**
     * View type codes. The ViewHolder constructor reads them once to show or hide the connecting
     * line.
     */
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_FOOT = 1;
    /**
     * Replaced by the constructor's list; the caller's reference is kept, so changes to that list
     * show up on the next bind.
     */
    private List<CoursePayListBean.DataBean> list = new ArrayList<CoursePayListBean.DataBean>();
    private Context context;

    public CoursePayAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes are not applied and the
        // layout manager supplies default params. The view type goes to the holder to fix the line
        // visibility at creation.
        View view = View.inflate(context, R.layout.item_course_pay, null);
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String typesign = list.get(position).getTypesign();
        String allhour = list.get(position).getAllhour();

        String paytype = list.get(position).getPmethod();
        String payType = "";//支付方式
        // A null or empty method gives 暂无. "01", "02" and "03" map to 现金, 刷卡 and 微信, and any other
        // non-empty code falls through to 支付宝.
        if (paytype != null && !paytype.equals("")) {
            if (paytype.equals("01")) {
                payType = "现金";
            } else if (paytype.equals("02")) {
                payType = "刷卡";
            } else if (paytype.equals("03")) {
                payType = "微信";
            } else {
                payType = "支付宝";
            }
        } else {
            payType = "暂无";
        }

        String name = list.get(position).getName();//经办人
        String cause = list.get(position).getCause() + "";//折扣优惠
        String backup = list.get(position).getBackup();//其他备注
        String paytime = list.get(position).getPaytime();//支付时间
        String actualmoney = list.get(position).getActualmoney() + "";//实交金额
        String starttime = list.get(position).getStarttime() + "";//开始时间
        String endtime = list.get(position).getEndtime() + "";//结束时间
        //title
        StringBuffer allHour = new StringBuffer();//总课时*****课时
        // Title text is the prefix, then the bought amount or 0 when missing, then the unit word.
        // For example, allhour "10" with typesign "01" gives 购买课时：10次.
        allHour.append("购买课时：");
        //typesign//订单类型
        if (!StringUtils.isEmptyString(allhour)) {
            allHour.append(allhour);
        } else {
            allHour.append(0);
        }
        if (!StringUtils.isEmptyString(typesign)) {
            // handleTypesign is only reached with a non-empty code here; a switch on a null String
            // would throw.
            allHour.append(handleTypesign(typesign));
        } else {
            allHour.append("");
        }


        // Each text line is set or cleared on every bind, so a reused holder does not show the
        // previous record's agent, discount, remark, time or payment method.
        if (!StringUtils.isEmptyString(name)) {
            viewHolder.agent.setText("经办人：" + name);
        } else {
            viewHolder.agent.setText("");
        }
        if (!StringUtils.isEmptyString(cause)) {
            viewHolder.discount.setText("折扣优惠：" + cause);
        } else {
            viewHolder.discount.setText("");
        }
        if (!StringUtils.isEmptyString(backup)) {
            viewHolder.otherRemark.setText("其他备注：" + backup);
        } else {
            viewHolder.otherRemark.setText("");
        }
        if (!StringUtils.isEmptyString(paytime)) {
            viewHolder.time.setText(paytime);
        } else {
            viewHolder.time.setText("");
        }
        if (!StringUtils.isEmptyString(payType)) {
            viewHolder.payWay.setText("付款方式：" + payType);
        } else {
            viewHolder.payWay.setText("");
        }

        // All five detail lines are made visible first because the refund and empty-amount
        // branches hide them. Without this, a recycled holder would keep them hidden.
        viewHolder.extraOrStart.setVisibility(View.VISIBLE);
        viewHolder.discount.setVisibility(View.VISIBLE);
        viewHolder.payWay.setVisibility(View.VISIBLE);
        viewHolder.otherRemark.setVisibility(View.VISIBLE);
        viewHolder.endTime.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmptyString(actualmoney)) {//金额不为空时
            // Any minus sign marks a refund. The first character is dropped, so "-200" shows as
            // -¥200. The early return skips the purchase title and the date texts, whose views are
            // hidden here anyway.
            if (actualmoney.contains("-")) {//减少金额
                //money
                viewHolder.changeMonkey.setSelected(false);
                viewHolder.changeMonkey.setText("-¥" + actualmoney.substring(1, actualmoney.length()));
                viewHolder.title.setText("退费");
                viewHolder.extraOrStart.setVisibility(View.GONE);
                viewHolder.discount.setVisibility(View.GONE);
                viewHolder.payWay.setVisibility(View.GONE);
                viewHolder.otherRemark.setVisibility(View.GONE);
                viewHolder.endTime.setVisibility(View.GONE);
                return;
            }
            //money
            viewHolder.changeMonkey.setSelected(true);
            viewHolder.changeMonkey.setText("+¥" + actualmoney);
            //title
            viewHolder.title.setText(allHour.toString());
            if (!StringUtils.isEmptyString(typesign)) {//当typesign不为空时，根据不同的类型，显示的文字不同
                // Hour- and count-based packages show bonus hours with the same unit word and a
                // 有效期至 date. They then return, so the start and end date texts below are not
                // applied.
                if ("00".equals(typesign) || "01".equals(typesign)) {//课时或者次数
                    String largess = list.get(position).getLargess();//赠送课时
                    if (!StringUtils.isEmptyString(largess)) {
                        viewHolder.extraOrStart.setText("赠送课时：" + largess + handleTypesign(typesign));
                    } else {
                        viewHolder.extraOrStart.setText("赠送课时：暂无");
                    }

                    if (!StringUtils.isEmptyString(endtime)) {
                        viewHolder.endTime.setText("有效期至：" + endtime);
                    } else {
                        viewHolder.endTime.setText("有效期至：" + "暂无");
                    }
                    return;
                }
                //结束时间
                if (!StringUtils.isEmptyString(endtime)) {
                    viewHolder.endTime.setText("结束日期：" + endtime);
                } else {
                    viewHolder.endTime.setText("结束日期：暂无");
                }

                //开始时间
                if (!StringUtils.isEmptyString(list.get(position).getStarttime())) {
                    viewHolder.extraOrStart.setText("开始日期：" + list.get(position).getStarttime());
                } else {
                    viewHolder.extraOrStart.setText("开始日期：暂无");
                }
            }

        } else {//金额为空时
            //赠送课时
            viewHolder.extraOrStart.setVisibility(View.GONE);
            //折扣优惠
            viewHolder.discount.setVisibility(View.GONE);
            //付款方式
            viewHolder.payWay.setVisibility(View.GONE);
            //其他备注
            viewHolder.otherRemark.setVisibility(View.GONE);
            //结束日期
            viewHolder.endTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer; a one-record list makes position 0 the footer.
        if (position == list.size() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NOMAL;
        }
    }


    /**
     * Caches the row's views. extraOrStart and endTime carry different labels depending on the
     * package type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        //线的容器
        LinearLayout linesLayout;
        //上面的线
        View viewLine;
        //二对一班 有人报名
        TextView title;
        //付款方式：在线支付
        TextView payWay;
        //经办人
        TextView agent;
        //折扣优惠：0元
        TextView discount;
        //赠送课时或者开始日期
        TextView extraOrStart;
        //其他备注：支付成功
        TextView otherRemark;
        //4-14 15:05
        TextView time;
        //+￥500
        TextView changeMonkey;
        //结束日期：2016年5月 或者 有效期至：2016年5月
        TextView endTime;

        RelativeLayout contentLayout;

        ViewHolder(View view, int viewType) {
            super(view);
            rootView = view;
            viewLine = view.findViewById(R.id.view_line);
            linesLayout = (LinearLayout) view.findViewById(R.id.ll_lines);
            title = (TextView) view.findViewById(R.id.title);
            payWay = (TextView) view.findViewById(R.id.tv_pay_way);
            agent = (TextView) view.findViewById(R.id.tv_agent);
            discount = (TextView) view.findViewById(R.id.tv_fale);
            otherRemark = (TextView) view.findViewById(R.id.tv_other);
            time = (TextView) view.findViewById(R.id.tv_time);
            changeMonkey = (TextView) view.findViewById(R.id.tv_change_monkey);
            extraOrStart = (TextView) view.findViewById(R.id.tv_extra_or_start);
            endTime = (TextView) view.findViewById(R.id.tv_end);
            contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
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


    //处理类型
    private String handleTypesign(String typesign) {
        // Maps a package type code to its unit word, for both the title and the bonus hours. An
        // unknown code yields an empty string, so the number is shown without a unit.
        String sign = "";
        switch (typesign) {
            case "00":
                sign = "课时";
                break;
            case "01":
                sign = "次";
                break;
            case "21":
                sign = "天";
                break;
            case "22":
                sign = "月";
                break;
            case "23":
                sign = "季度";
                break;
            case "24":
                sign = "年";
                break;
            case "03":
                sign = "学期";
                break;
        }
        return sign;
    }
}
